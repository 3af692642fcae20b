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

    private FrameLayout container;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewBillActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        BillChoiceFragment choiceFragment = new BillChoiceFragment();
        choiceFragment.setRecordClickListener(this);
        getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), choiceFragment)
                .commit();
    }

    private void showRecords(Fragment records) {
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
        finish();
    }
}
