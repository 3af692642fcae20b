/*
 * Assigns each of ApplicationDiagnoseActivity's thirteen annotated view fields from the given root
 * view, and clears them again in unbind. It attaches no listeners, because the activity wires the
 * toolbar and copy button itself, so unbind has only fields to reset. A missing id or a view of
 * the wrong type makes the constructor throw before the activity can use any field.
 */
package com.jaldavia.mobile_gm.ui.me.setting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.app.R;
import com.jaldavia.ui.BaseToolBar;

public class ApplicationDiagnoseActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings were already
     * cleared.
     */
    private ApplicationDiagnoseActivity target;


    @UiThread
    public ApplicationDiagnoseActivity_ViewBinding(ApplicationDiagnoseActivity target, View source) {
        this.target = target;

        target.appToolBar = Utils.findRequiredViewAsType(source, R.id.app_tool_bar, "field 'appToolBar'", BaseToolBar.class);
        target.tvCopyDiagnoseInfo = Utils.findRequiredViewAsType(source, R.id.tv_copy_diagnose_info, "field 'tvCopyDiagnoseInfo'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
        target.tvApplicationName = Utils.findRequiredViewAsType(source, R.id.tv_application_name, "field 'tvApplicationName'", TextView.class);
        target.tvApplicationCode = Utils.findRequiredViewAsType(source, R.id.tv_application_code, "field 'tvApplicationCode'", TextView.class);
        target.tvBuildCode = Utils.findRequiredViewAsType(source, R.id.tv_build_code, "field 'tvBuildCode'", TextView.class);
        target.tvDeviceCode = Utils.findRequiredViewAsType(source, R.id.tv_device_code, "field 'tvDeviceCode'", TextView.class);
        target.tvSystemVersion = Utils.findRequiredViewAsType(source, R.id.tv_system_version, "field 'tvSystemVersion'", TextView.class);
        target.tvUUId = Utils.findRequiredViewAsType(source, R.id.tv_uuid, "field 'tvUUId'", TextView.class);
        target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
        target.tvNetwork = Utils.findRequiredViewAsType(source, R.id.tv_network, "field 'tvNetwork'", TextView.class);
        target.tvNetworkType = Utils.findRequiredViewAsType(source, R.id.tv_network_type, "field 'tvNetworkType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplicationDiagnoseActivity target = this.target;
        // A second unbind throws instead of silently succeeding, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected even while the activity object is still
        // referenced.
        target.appToolBar = null;
        target.tvCopyDiagnoseInfo = null;
        target.tvTime = null;
        target.tvUserId = null;
        target.tvApplicationName = null;
        target.tvApplicationCode = null;
        target.tvBuildCode = null;
        target.tvDeviceCode = null;
        target.tvSystemVersion = null;
        target.tvUUId = null;
        target.tvOperator = null;
        target.tvNetwork = null;
        target.tvNetworkType = null;
    }
}
