/*
 * Fills the @BindView fields of BinderAlipayActivity from a root view and clears them again. The
 * constructor resolves each id in the source view and casts it to the field's type; unbind nulls
 * the same nine fields and the stored activity, so a second unbind fails.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.app.R;
import com.jaldavia.ui.BaseToolBar;
import com.qualerix.library_ui.widget.DrawableTextView;

public class BinderAlipayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null here to detect a repeated call.
     */
    private BinderAlipayActivity activity;

    @UiThread
    public BinderAlipayActivity_ViewBinding(BinderAlipayActivity target, View source) {
        this.activity = target;
        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted field name goes into that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BaseToolBar.class);
        target.etAlipayNum = Utils.findRequiredViewAsType(source, R.id.et_alipay_num, "field 'etAlipayNum'", EditText.class);
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", TextView.class);
        target.etSmcCode = Utils.findRequiredViewAsType(source, R.id.et_smc_code, "field 'etSmcCode'", EditText.class);
        target.etIdCardCode = Utils.findRequiredViewAsType(source, R.id.et_real_id_card, "field 'etIdCardCode'", EditText.class);
        target.etAlipayName = Utils.findRequiredViewAsType(source, R.id.et_alipay_name, "field 'etAlipayName'", EditText.class);
        target.tvGetSmcCode = Utils.findRequiredViewAsType(source, R.id.tv_get_smc_code, "field 'tvGetSmcCode'", TextView.class);
        target.btnBinder = Utils.findRequiredViewAsType(source, R.id.btn_binder, "field 'btnBinder'", DrawableTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BinderAlipayActivity target = this.activity;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.toolbar = null;
        target.etAlipayNum = null;
        target.etRealName = null;
        target.etPhoneNumber = null;
        target.etSmcCode = null;
        target.etIdCardCode = null;
        target.etAlipayName = null;
        target.tvGetSmcCode = null;
        target.btnBinder = null;
    }
}
