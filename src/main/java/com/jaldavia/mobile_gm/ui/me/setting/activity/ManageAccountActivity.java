/*
 * Builds, in code, a vertical list of three tappable text entries, each running its own action.
 * One opens BindPhoneActivity, and the others open PaySetPwdActivity with false to set the payment
 * password or true to change it.
 */
package com.jaldavia.mobile_gm.ui.me.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.ui.me.setting.pay.PaySetPwdActivity;

/**
 * Account settings: bind a phone, set or change the payment password.
 */
public class ManageAccountActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Entries appear in the order they are added.
        addEntry(root, R.string.bind_your_mobile_phone_first,
                () -> startActivity(new Intent(this, BindPhoneActivity.class)));
        addEntry(root, R.string.set_payment_password, () -> PaySetPwdActivity.startSetPwd(this, false));
        addEntry(root, R.string.modify_payment_password, () -> PaySetPwdActivity.startSetPwd(this, true));
        // The list is the whole content view, with no toolbar.
        setContentView(root);
    }

    /**
     * Each entry gets 16 dp padding (48 px at density 3), 15 sp text and full width. A tap simply
     * runs the given Runnable.
     */
    private void addEntry(LinearLayout root, int titleRes, Runnable action) {
        TextView entry = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        entry.setPadding(padding, padding, padding, padding);
        entry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        entry.setText(titleRes);
        entry.setOnClickListener(v -> action.run());
        root.addView(entry, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
