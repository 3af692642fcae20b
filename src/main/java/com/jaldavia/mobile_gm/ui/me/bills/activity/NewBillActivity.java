package com.jaldavia.mobile_gm.ui.me.bills.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.Fragment;

import com.jaldavia.mobile_gm.ui.me.bills.fragment.BillChoiceFragment;
import com.jaldavia.mobile_gm.ui.me.bills.fragment.ChargeBillsFragment;
import com.jaldavia.mobile_gm.ui.me.bills.fragment.GiftExpendFragment;
import com.jaldavia.mobile_gm.ui.me.bills.fragment.GiftIncomeFragment;

/**
 * Bills: the choice of records, then the chosen record list (the bills list of this module).
 */
public class NewBillActivity extends AppCompatActivity implements BillChoiceFragment.OnRecordClick {

    private static final String KEY_CONTAINER_ID = "container_id";
    private static final String TAG_CHOICE = "bill_choice";

    private FrameLayout container;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewBillActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        // The generated id is saved and reused on recreation. Restored fragments go back into the
        // container id they were added to, so a fresh id would leave them without a view.
        container.setId(savedInstanceState != null
                ? savedInstanceState.getInt(KEY_CONTAINER_ID) : View.generateViewId());
        setContentView(container);
        if (savedInstanceState != null) {
            // The listener is not part of saved state, so the restored choice fragment gets it
            // again.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(TAG_CHOICE);
            if (restored instanceof BillChoiceFragment) {
                ((BillChoiceFragment) restored).setRecordClickListener(this);
            }
            // Fragments, including a record list on the back stack, come back from saved state.
            // Adding another choice fragment would duplicate it.
            return;
        }
        BillChoiceFragment choiceFragment = new BillChoiceFragment();
        choiceFragment.setRecordClickListener(this);
        getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), choiceFragment, TAG_CHOICE)
                .commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_CONTAINER_ID, container.getId());
        super.onSaveInstanceState(outState);
    }

    private void showRecords(Fragment records) {
        // On the back stack, so Back returns to the choice page instead of finishing.
        getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), records)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onSendPresentRecordClick() {
        showRecords(new GiftExpendFragment());
    }

    @Override
    public void onReceivePresentRecordClick() {
        showRecords(new GiftIncomeFragment());
    }

    @Override
    public void onRechargeRecordClick() {
        showRecords(new ChargeBillsFragment());
    }

    @Override
    public void onBackClick() {
        // Ends the activity directly, whatever is on the back stack.
        finish();
    }
}
