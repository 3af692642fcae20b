/*
 * Connects AboutActivity's annotated fields and click methods to views inside a given root view,
 * and undoes that in unbind. The constructor looks up each id in source and stores the view on the
 * target. It also wires the four link views so that a click calls the matching activity method.
 * The views that carry listeners are kept here so unbind can detach them. After unbind the binding
 * is spent, and a second call throws.
 */
package com.jaldavia.mobile_gm.ui.me.setting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.app.R;
import com.jaldavia.ui.BaseToolBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind, which marks the binding as already used.
     */
    private AboutActivity target;

    private View tvPrivatePolicyView;
    private View bbsProtocolView;
    private View chargeProtocolView;
    private View contactView;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the field if the id is
        // absent from source or the view has another type. A layout without these ids therefore
        // fails at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BaseToolBar.class);
        target.imgAboutLogo = Utils.findRequiredViewAsType(source, R.id.img_about_logo, "field 'imgAboutLogo'", RoundedImageView.class);
        target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
        target.versions = Utils.findRequiredViewAsType(source, R.id.versions, "field 'versions'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_private_policy, "field 'tvPrivatePolicy' and method 'onTvPrivatePolicyClicked'");
        target.tvPrivatePolicy = Utils.castView(view, R.id.tv_private_policy, "field 'tvPrivatePolicy'", TextView.class);
        tvPrivatePolicyView = view;
        // DebouncingOnClickListener drops clicks that come too quickly after an earlier one, so a
        // fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvPrivatePolicyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.bbs_protocol, "field 'bbsProtocol' and method 'onBbsProtocolClicked'");
        target.bbsProtocol = Utils.castView(view, R.id.bbs_protocol, "field 'bbsProtocol'", TextView.class);
        bbsProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBbsProtocolClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.charge_protocol, "field 'chargeProtocol' and method 'onChargeProtocolClicked'");
        target.chargeProtocol = Utils.castView(view, R.id.charge_protocol, "field 'chargeProtocol'", TextView.class);
        chargeProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChargeProtocolClicked();
            }
        });
        // The contact view has no field on the activity; it is looked up only to attach its click
        // handler.
        view = Utils.findRequiredView(source, R.id.contact, "method 'onTvContactClicked'");
        contactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvContactClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // Copying target into a local first lets the activity's fields be cleared after the
        // binding's own reference is reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.imgAboutLogo = null;
        target.one = null;
        target.versions = null;
        target.tvPrivatePolicy = null;
        target.bbsProtocol = null;
        target.chargeProtocol = null;

        // Removing the listeners releases the anonymous classes, which hold the activity through
        // the captured target.
        tvPrivatePolicyView.setOnClickListener(null);
        tvPrivatePolicyView = null;
        bbsProtocolView.setOnClickListener(null);
        bbsProtocolView = null;
        chargeProtocolView.setOnClickListener(null);
        chargeProtocolView = null;
        contactView.setOnClickListener(null);
        contactView = null;
    }
}
