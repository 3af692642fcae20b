/*
 * Binds a PaySetPwdActivity to its layout. The constructor finds each required view under the
 * source root by id and stores it in the activity's fields. Three of those views also get
 * debounced click listeners that forward to the activity's handler methods. The three clickable
 * views are kept in this binder's own fields so that unbind can later detach their listeners.
 * unbind is meant to run once after construction: it clears the activity's view fields and the
 * listeners, and a second call throws IllegalStateException.
 */
package com.jaldavia.mobile_gm.ui.me.setting.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.app.R;
import com.jaldavia.ui.BaseToolBar;

public class PaySetPwdActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets this to null, which is how a repeated
     * unbind call is detected.
     */
    private PaySetPwdActivity target;

    /**
     * The three click-bound views are held apart from the activity's fields because unbind sets
     * those fields to null before it removes the listeners.
     */
    private View viewGetSmsCode;
    private View viewForgetText;
    private View viewConfig;

    /**
     * Each lookup fails at once if the id is absent from the layout or the view has another type.
     * The quoted description names the field, and the handler where there is one, in that error.
     */
    @UiThread
    public PaySetPwdActivity_ViewBinding(final PaySetPwdActivity target, View source) {
        this.target = target;

        // Reused for each view that gets both a field and a click listener. Such a view is first
        // found untyped, then cast for the field, then kept for the listener.
        View view;
        target.payBar = Utils.findRequiredViewAsType(source, R.id.user_pay_set_tool_bar, "field 'payBar'", BaseToolBar.class);
        target.userEtPayPhone = Utils.findRequiredViewAsType(source, R.id.user_et_pay_phone, "field 'userEtPayPhone'", TextView.class);
        target.userEtPaySmsCode = Utils.findRequiredViewAsType(source, R.id.user_et_pay_sms_code, "field 'userEtPaySmsCode'", EditText.class);
        // Clicks on the SMS-code view are routed to the activity's onTvPayConfigClicked.
        view = Utils.findRequiredView(source, R.id.user_tv_pay_get_sms_code, "field 'userTvPayGetSmsCode' and method 'onTvPayConfigClicked'");
        target.userTvPayGetSmsCode = Utils.castView(view, R.id.user_tv_pay_get_sms_code, "field 'userTvPayGetSmsCode'", TextView.class);
        viewGetSmsCode = view;
        // The anonymous listener captures target, so until unbind removes it, this view keeps the
        // activity reachable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTvPayConfigClicked();
            }
        });
        target.userLlPayPhoneRoot = Utils.findRequiredViewAsType(source, R.id.user_ll_pay_phone_root, "field 'userLlPayPhoneRoot'", LinearLayout.class);
        target.userEtPayPwd = Utils.findRequiredViewAsType(source, R.id.user_et_pay_pwd, "field 'userEtPayPwd'", EditText.class);
        target.userEtConfigPwd = Utils.findRequiredViewAsType(source, R.id.user_et_config_pwd, "field 'userEtConfigPwd'", EditText.class);
        target.userLlPayPwdRoot = Utils.findRequiredViewAsType(source, R.id.user_ll_pay_pwd_root, "field 'userLlPayPwdRoot'", LinearLayout.class);
        target.userEtOldPwd = Utils.findRequiredViewAsType(source, R.id.user_et_old_pwd, "field 'userEtOldPwd'", EditText.class);
        target.userEtNewPwd = Utils.findRequiredViewAsType(source, R.id.user_et_new_pwd, "field 'userEtNewPwd'", EditText.class);
        target.userEtResetConfigPwd = Utils.findRequiredViewAsType(source, R.id.user_et_reset_config_pwd, "field 'userEtResetConfigPwd'", EditText.class);
        // Clicks on the forget-text view call the activity's onForgetPayPwdClicked.
        view = Utils.findRequiredView(source, R.id.user_tv_pay_forget_text, "field 'userTvPayForgetText' and method 'onForgetPayPwdClicked'");
        target.userTvPayForgetText = Utils.castView(view, R.id.user_tv_pay_forget_text, "field 'userTvPayForgetText'", TextView.class);
        viewForgetText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onForgetPayPwdClicked();
            }
        });
        target.userLlPayResetRoot = Utils.findRequiredViewAsType(source, R.id.user_ll_pay_reset_root, "field 'userLlPayResetRoot'", LinearLayout.class);
        // Clicks on the config view call the activity's onSetPayPwdClicked.
        view = Utils.findRequiredView(source, R.id.user_tv_pay_config, "field 'userTvPayConfig' and method 'onSetPayPwdClicked'");
        target.userTvPayConfig = Utils.castView(view, R.id.user_tv_pay_config, "field 'userTvPayConfig'", TextView.class);
        viewConfig = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSetPayPwdClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaySetPwdActivity target = this.target;
        // this.target is read and cleared before anything else, so a second unbind fails here
        // instead of running on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the view hierarchy be collected while the activity
        // object itself still lives.
        target.payBar = null;
        target.userEtPayPhone = null;
        target.userEtPaySmsCode = null;
        target.userTvPayGetSmsCode = null;
        target.userLlPayPhoneRoot = null;
        target.userEtPayPwd = null;
        target.userEtConfigPwd = null;
        target.userLlPayPwdRoot = null;
        target.userEtOldPwd = null;
        target.userEtNewPwd = null;
        target.userEtResetConfigPwd = null;
        target.userTvPayForgetText = null;
        target.userLlPayResetRoot = null;
        target.userTvPayConfig = null;

        // Listener removal goes through the binder's own view fields, because the activity's
        // fields were just set to null. After this, no view keeps a listener that points back at
        // target.
        viewGetSmsCode.setOnClickListener(null);
        viewGetSmsCode = null;
        viewForgetText.setOnClickListener(null);
        viewForgetText = null;
        viewConfig.setOnClickListener(null);
        viewConfig = null;
    }
}
