/*
 * Wires AccountDialog's layout views into its fields and click methods. It fills the RecyclerView
 * and submit TextView fields, routes submit and close taps to the dialog's two handlers, and keeps
 * the tapped views so unbind can detach them. Each required lookup throws if its id is absent from
 * the layout.
 */
package com.jaldavia.user.login.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.user.R;

public class AccountDialog_ViewBinding implements Unbinder {
    private AccountDialog target;
    private View viewSubmit;
    private View viewClose;

    @UiThread
    public AccountDialog_ViewBinding(AccountDialog target, View source) {
        this.target = target;

        View view;
        target.mUserNewLoginDialogRvAccount = Utils.findRequiredViewAsType(source, R.id.user_new_login_dialog_rv_account,
                "field 'mUserNewLoginDialogRvAccount'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.user_new_login_dialog_account_tv_submit,
                "field 'mTvAccount' and method 'onUserNewLoginDialogAccountTvSubmitClick'");
        target.mTvAccount = Utils.castView(view, R.id.user_new_login_dialog_account_tv_submit, "field 'mTvAccount'",
                TextView.class);
        viewSubmit = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double
        // tap calls the submit handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserNewLoginDialogAccountTvSubmitClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_new_login_dialog_iv_close, "method 'onUserNewLoginDialogIvCloseClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserNewLoginDialogIvCloseClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second call to unbind throws, since target is cleared on the first call. Clearing the
        // fields and listeners drops the references between the dialog and its views.
        AccountDialog target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUserNewLoginDialogRvAccount = null;
        target.mTvAccount = null;

        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
