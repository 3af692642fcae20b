/*
 * Binds a PayForgetActivity to its layout. The constructor finds eighteen views by id under source
 * and assigns them to the activity's fields. Five of those views also get debounced click
 * listeners that call the matching handler on the activity. The five clickable views are also held
 * here, so unbind can remove their listeners after the activity's fields are cleared. unbind
 * clears everything once, and a second call throws IllegalStateException.
 */
package com.jaldavia.mobile_gm.ui.me.setting.pay.forget;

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

public class PayForgetActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind. unbind checks it first in order to reject a second call.
     */
    private PayForgetActivity target;

    /**
     * One field per click-bound view. These are kept apart from the activity's fields because
     * unbind sets those to null before it removes the listeners.
     */
    private View viewPayGetSmsCode;
    private View viewGetSmcCode;
    private View viewAuthConfig;
    private View viewSetConfig;
    private View viewBindConfig;

    /**
     * Any missing id or wrong view type stops the binding with an error that names the quoted
     * field. So the layout must contain all eighteen ids, including both the phone panel and the
     * bind panel.
     */
    @UiThread
    public PayForgetActivity_ViewBinding(final PayForgetActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found untyped, cast into the activity field,
        // stored here, then given its listener.
        View view;
        target.userPayForgetBar = Utils.findRequiredViewAsType(source, R.id.user_pay_forget_bar, "field 'userPayForgetBar'", BaseToolBar.class);
        target.userEtPayPhone = Utils.findRequiredViewAsType(source, R.id.user_et_pay_phone, "field 'userEtPayPhone'", TextView.class);
        target.userEtPaySmsCode = Utils.findRequiredViewAsType(source, R.id.user_et_pay_sms_code, "field 'userEtPaySmsCode'", EditText.class);
        // Both get-code views are wired: this one to onUserEtPaySmsCodeClicked, and the bind
        // panel's to onTvGetSmcCodeClicked. In the activity, both handlers call requestSmsCode.
        view = Utils.findRequiredView(source, R.id.user_tv_pay_get_sms_code, "field 'userTvPayGetSmsCode' and method 'onUserEtPaySmsCodeClicked'");
        target.userTvPayGetSmsCode = Utils.castView(view, R.id.user_tv_pay_get_sms_code, "field 'userTvPayGetSmsCode'", TextView.class);
        viewPayGetSmsCode = view;
        // The listener captures target, so until unbind removes it, the view keeps the activity
        // reachable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onUserEtPaySmsCodeClicked();
            }
        });
        target.userLlPayPhoneRoot = Utils.findRequiredViewAsType(source, R.id.user_ll_pay_phone_root, "field 'userLlPayPhoneRoot'", LinearLayout.class);
        target.userEtPayPwd = Utils.findRequiredViewAsType(source, R.id.user_et_pay_pwd, "field 'userEtPayPwd'", EditText.class);
        target.userEtConfigPwd = Utils.findRequiredViewAsType(source, R.id.user_et_config_pwd, "field 'userEtConfigPwd'", EditText.class);
        target.userLlPayPwdRoot = Utils.findRequiredViewAsType(source, R.id.user_ll_pay_pwd_root, "field 'userLlPayPwdRoot'", LinearLayout.class);
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
        target.etRealCardType = Utils.findRequiredViewAsType(source, R.id.et_real_card_type, "field 'etRealCardType'", TextView.class);
        target.etRealIDCardNum = Utils.findRequiredViewAsType(source, R.id.et_real_IDCard_Num, "field 'etRealIDCardNum'", EditText.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", TextView.class);
        target.etSmcCode = Utils.findRequiredViewAsType(source, R.id.et_smc_code, "field 'etSmcCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_smc_code, "field 'tvGetSmcCode' and method 'onTvGetSmcCodeClicked'");
        target.tvGetSmcCode = Utils.castView(view, R.id.tv_get_smc_code, "field 'tvGetSmcCode'", TextView.class);
        viewGetSmcCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTvGetSmcCodeClicked();
            }
        });
        target.userLlBindRoot = Utils.findRequiredViewAsType(source, R.id.user_ll_bind_root, "field 'userLlBindRoot'", LinearLayout.class);
        // Each of the three confirm buttons (auth, set and bind) is wired to its own handler on
        // the activity.
        view = Utils.findRequiredView(source, R.id.user_tv_pay_auth_config, "field 'userAuthConfig' and method 'onUserTvPayAuthClicked'");
        target.userAuthConfig = Utils.castView(view, R.id.user_tv_pay_auth_config, "field 'userAuthConfig'", TextView.class);
        viewAuthConfig = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onUserTvPayAuthClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_tv_pay_set_config, "field 'userSetConfig' and method 'onUserTvPaySetClicked'");
        target.userSetConfig = Utils.castView(view, R.id.user_tv_pay_set_config, "field 'userSetConfig'", TextView.class);
        viewSetConfig = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onUserTvPaySetClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_tv_pay_bind_config, "field 'userBindConfig' and method 'onUserTvPayBindClicked'");
        target.userBindConfig = Utils.castView(view, R.id.user_tv_pay_bind_config, "field 'userBindConfig'", TextView.class);
        viewBindConfig = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onUserTvPayBindClicked();
            }
        });
    }

    /**
     * this.target is read and cleared first, so a repeated call throws here instead of running on
     * fields that are already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        PayForgetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases every view reference the activity holds. The activity's timer callbacks test
        // two of these fields for null for this reason.
        target.userPayForgetBar = null;
        target.userEtPayPhone = null;
        target.userEtPaySmsCode = null;
        target.userTvPayGetSmsCode = null;
        target.userLlPayPhoneRoot = null;
        target.userEtPayPwd = null;
        target.userEtConfigPwd = null;
        target.userLlPayPwdRoot = null;
        target.etRealName = null;
        target.etRealCardType = null;
        target.etRealIDCardNum = null;
        target.etPhoneNumber = null;
        target.etSmcCode = null;
        target.tvGetSmcCode = null;
        target.userLlBindRoot = null;
        target.userAuthConfig = null;
        target.userSetConfig = null;
        target.userBindConfig = null;

        // Listeners are detached through the binder's own fields, because the matching activity
        // fields are already null at this point.
        viewPayGetSmsCode.setOnClickListener(null);
        viewPayGetSmsCode = null;
        viewGetSmcCode.setOnClickListener(null);
        viewGetSmcCode = null;
        viewAuthConfig.setOnClickListener(null);
        viewAuthConfig = null;
        viewSetConfig.setOnClickListener(null);
        viewSetConfig = null;
        viewBindConfig.setOnClickListener(null);
        viewBindConfig = null;
    }
}
