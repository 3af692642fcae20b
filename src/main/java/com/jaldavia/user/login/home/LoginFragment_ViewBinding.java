/*
 * Connects LoginFragment to views under the given root. The constructor looks up the agreement
 * text and the two tappable rows through Utils, which throws if an id is missing, and routes
 * debounced clicks to the fragment's handlers. unbind reverses this once by clearing the fragment
 * field and removing both listeners. A second call throws.
 */
package com.jaldavia.user.login.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.user.R;

public class LoginFragment_ViewBinding implements Unbinder {

    /**
     * The Target.
     */
    private LoginFragment target;
    private View phoneView;
    private View idView;

    /**
     * Instantiates a new Login fragment view binding.
     *
     * @param target the target
     * @param source the source
     */
    @UiThread
    public LoginFragment_ViewBinding(LoginFragment target, View source) {
        this.target = target;

        target.mAgreement = Utils.findRequiredViewAsType(source, R.id.user_new_login_tv_agreement,
                "field 'mAgreement'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.user_new_login_ll_phone, "method 'onUserNewLoginLLPhoneClick'");
        // Kept so unbind can detach this row's listener later. The same holds for idView.
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserNewLoginLLPhoneClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_new_login_ll_id, "method 'onUserNewLoginLLIdClick'");
        idView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserNewLoginLLIdClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes any repeated unbind fail at the check above.
        this.target = null;

        target.mAgreement = null;

        phoneView.setOnClickListener(null);
        phoneView = null;
        idView.setOnClickListener(null);
        idView = null;
    }
}
