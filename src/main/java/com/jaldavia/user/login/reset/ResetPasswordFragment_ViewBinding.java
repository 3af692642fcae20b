/*
 * Fills ResetPasswordFragment's view fields with views found by id in the given root view, and
 * routes clicks on three of them to the fragment's handlers. ButterKnife.bind in the fragment
 * creates this object. unbind later clears every field and listener it set. The clicked views are
 * kept only so their listeners can be removed.
 */
package com.jaldavia.user.login.reset;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.user.R;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null on unbind, which is how a second unbind call is detected.
     */
    private ResetPasswordFragment target;
    /**
     * Views that received click listeners, held so unbind can detach them.
     */
    private View nextView;
    private View hiddenView;
    private View confirmHiddenView;

    @UiThread
    public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
        this.target = target;
        target.mUserEtPassword = Utils.findRequiredViewAsType(source, R.id.user_new_login_et_password, "field 'mUserEtPassword'", EditText.class);
        target.mUserEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.user_new_login_et_confirm_password, "field 'mUserEtConfirmPassword'", EditText.class);
        // The next button is both a field and a click target, so it is found once, cast for the
        // field and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.user_new_login_tv_next, "field 'mUserTvNext' and method 'onUserIvNextClick'");
        target.mUserTvNext = Utils.castView(view, R.id.user_new_login_tv_next, "field 'mUserTvNext'", TextView.class);
        nextView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserIvNextClick();
            }
        }

        );
        view = Utils.findRequiredView(source, R.id.user_new_login_iv_hidden, "field 'mUserIvHidden' and method 'onUserIvHiddenClick'");
        target.mUserIvHidden = Utils.castView(view, R.id.user_new_login_iv_hidden, "field 'mUserIvHidden'", ImageView.class);
        hiddenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on so the handler can set its selected state.
                target.onUserIvHiddenClick(p0);
            }
        }

        );
        view = Utils.findRequiredView(source, R.id.user_new_login_iv_confirm_hidden, "field 'mUserIvConfirmHidden' and method 'onUserIvConfirmHiddenClick'");
        target.mUserIvConfirmHidden = Utils.castView(view, R.id.user_new_login_iv_confirm_hidden, "field 'mUserIvConfirmHidden'", ImageView.class);
        confirmHiddenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserIvConfirmHiddenClick(p0);
            }
        }

        );
        // The two panels and the toolbar are plain fields with no listeners.
        target.mUserContent = Utils.findRequiredViewAsType(source, R.id.user_new_login_ll_forget_content, "field 'mUserContent'", LinearLayout.class);
        target.mUserIsFind = Utils.findRequiredViewAsType(source, R.id.user_ll_login_is_find, "field 'mUserIsFind'", LinearLayout.class);
        target.mBaseToolBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mBaseToolBar'", BaseToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied locally so the binding's own reference can be cleared first while the fragment's
        // fields are still reachable.
        ResetPasswordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.mUserEtPassword = null;
        target.mUserEtConfirmPassword = null;
        target.mUserTvNext = null;
        target.mUserIvHidden = null;
        target.mUserIvConfirmHidden = null;
        target.mUserContent = null;
        target.mUserIsFind = null;
        target.mBaseToolBar = null;
        // Detaching the listeners stops the views from calling into the fragment after unbind.
        this.nextView.setOnClickListener(null);
        this.nextView = null;
        this.hiddenView.setOnClickListener(null);
        this.hiddenView = null;
        this.confirmHiddenView.setOnClickListener(null);
        this.confirmHiddenView = null;
    }
}
