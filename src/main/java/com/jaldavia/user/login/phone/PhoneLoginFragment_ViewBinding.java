/*
 * Connects a PhoneLoginFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields and attaches click listeners that forward to the
 * fragment's click methods. The three clickable views are also kept here so unbind can detach
 * their listeners later. unbind undoes all of this, and each binding can be unbound only once.
 */
package com.jaldavia.user.login.phone;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.user.R;

public class PhoneLoginFragment_ViewBinding implements Unbinder {

    private PhoneLoginFragment target;

    private View countryCodeView;
    private View getVerifyCodeView;
    private View submitView;

    @UiThread
    public PhoneLoginFragment_ViewBinding(final PhoneLoginFragment target, View view) {
        this.target = target;

        target.mUserNewLoginTvAgreement = Utils.findRequiredViewAsType(view, R.id.user_new_login_tv_agreement, "field 'mUserNewLoginTvAgreement'", TextView.class);
        View v1 = Utils.findRequiredView(view, R.id.user_new_login_tv_country_code, "field 'mUserNewLoginTvCountryCode' and method 'onUserNewLoginCountryCodeClick'");
        target.mUserNewLoginTvCountryCode = Utils.castView(v1, R.id.user_new_login_tv_country_code, "field 'mUserNewLoginTvCountryCode'", TextView.class);
        countryCodeView = v1;
		// DebouncingOnClickListener ignores clicks that come right after an accepted one, so a
		// double tap does not request two codes or submit twice.
		v1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserNewLoginCountryCodeClick();
            }
        });
		target.mUserNewLoginEtPhone = Utils.findRequiredViewAsType(view, R.id.user_new_login_et_phone, "field 'mUserNewLoginEtPhone'", EditText.class);
        target.mBaseToolBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'mBaseToolBar'", BaseToolBar.class);
        target.mUserNewLoginEtVerifyCode = Utils.findRequiredViewAsType(view, R.id.user_new_login_et_verify_code, "field 'mUserNewLoginEtVerifyCode'", EditText.class);
        View v2 = Utils.findRequiredView(view, R.id.user_new_login_tv_get_verify_code, "field 'mUserNewLoginTvGetVerifyCode' and method 'onUserNewLoginTvGetVerifyCodeClick'");
        target.mUserNewLoginTvGetVerifyCode = Utils.castView(v2, R.id.user_new_login_tv_get_verify_code, "field 'mUserNewLoginTvGetVerifyCode'", TextView.class);
        getVerifyCodeView = v2;
		v2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserNewLoginTvGetVerifyCodeClick();
            }
        });
		View v3 = Utils.findRequiredView(view, R.id.user_new_login_phone_submit, "field 'mUserNewLoginPhoneSubmit' and method 'onUserNewLoginPhoneSubmitClick'");
        target.mUserNewLoginPhoneSubmit = Utils.castView(v3, R.id.user_new_login_phone_submit, "field 'mUserNewLoginPhoneSubmit'", TextView.class);
        submitView = v3;
        v3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserNewLoginPhoneSubmitClick();
            }
        });
	}

    @CallSuper
    @Override
    public void unbind() {
        // Clearing target first makes a second unbind fail with IllegalStateException instead of
        // running again.
        PhoneLoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the fragment holds no views once its view is gone; this is why
        // setCountryCode checks its field for null.
        target.mUserNewLoginTvAgreement = null;
        target.mUserNewLoginTvCountryCode = null;
        target.mUserNewLoginEtPhone = null;
        target.mBaseToolBar = null;
        target.mUserNewLoginEtVerifyCode = null;
        target.mUserNewLoginTvGetVerifyCode = null;
        target.mUserNewLoginPhoneSubmit = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // call into the fragment.
        countryCodeView.setOnClickListener(null);
        countryCodeView = null;
        getVerifyCodeView.setOnClickListener(null);
        getVerifyCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
	}
}
