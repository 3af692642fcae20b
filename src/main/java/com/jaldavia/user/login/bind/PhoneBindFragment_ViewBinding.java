/*
 * Wires PhoneBindFragment's layout views into its five view fields and connects taps. The get-code
 * view calls onUserNewLoginTvGetVerifyCodeClick, and the user_new_login_iv_next view calls
 * onUserNewLoginIvNextClick. Views that carry listeners are kept so unbind can detach them, and
 * every required lookup throws if its id is missing from the layout.
 */
package com.jaldavia.user.login.bind;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.user.R;

public class PhoneBindFragment_ViewBinding implements Unbinder {
    private PhoneBindFragment target;
    private View viewGetVerifyCode;
    private View viewNext;

    @UiThread
    public PhoneBindFragment_ViewBinding(PhoneBindFragment target, View source) {
        this.target = target;

        View view;
        target.mUserNewLoginTvNext = Utils.findRequiredViewAsType(source, R.id.user_new_login_tv_next,
                "field 'mUserNewLoginTvNext'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_new_login_tv_get_verify_code,
                "field 'mUserNewLoginTvGetVerifyCode' and method 'onUserNewLoginTvGetVerifyCodeClick'");
        target.mUserNewLoginTvGetVerifyCode = Utils.castView(view, R.id.user_new_login_tv_get_verify_code,
                "field 'mUserNewLoginTvGetVerifyCode'", TextView.class);
        viewGetVerifyCode = view;
        // Debouncing drops rapid repeat taps, so one burst of taps makes one SMS code request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserNewLoginTvGetVerifyCodeClick();
            }
        });
        target.mUserNewLoginEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.user_new_login_et_verify_code,
                "field 'mUserNewLoginEtVerifyCode'", EditText.class);
        target.mUserNewLoginEtPhone = Utils.findRequiredViewAsType(source, R.id.user_new_login_et_phone,
                "field 'mUserNewLoginEtPhone'", EditText.class);
        target.mUserNewLoginTvCountryCode = Utils.findRequiredViewAsType(source, R.id.user_new_login_tv_country_code,
                "field 'mUserNewLoginTvCountryCode'", TextView.class);
        // The tap handler hangs off user_new_login_iv_next, while the field the watchers toggle is
        // user_new_login_tv_next. A layout change to either id affects only its own role.
        view = Utils.findRequiredView(source, R.id.user_new_login_iv_next, "method 'onUserNewLoginIvNextClick'");
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserNewLoginIvNextClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws, because target is set to null on the first. Fields and listeners
        // are cleared so that neither side keeps the other alive.
        PhoneBindFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUserNewLoginTvNext = null;
        target.mUserNewLoginTvGetVerifyCode = null;
        target.mUserNewLoginEtVerifyCode = null;
        target.mUserNewLoginEtPhone = null;
        target.mUserNewLoginTvCountryCode = null;

        viewGetVerifyCode.setOnClickListener(null);
        viewGetVerifyCode = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
