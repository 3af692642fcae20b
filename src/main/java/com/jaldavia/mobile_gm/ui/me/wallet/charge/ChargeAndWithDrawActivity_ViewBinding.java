/*
 * Connects the activity's annotated fields and click methods to views found under the given root
 * view. The constructor looks up each view by id, casts it and stores it on the target. For each
 * of the four clickable views it also keeps the view here and attaches a debouncing listener that
 * forwards to the matching activity method. unbind reverses this once: it nulls the target's
 * fields, detaches the listeners and drops the kept views, and a second call throws
 * IllegalStateException.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.charge;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.app.R;
import com.jaldavia.ui.BaseToolBar;

public class ChargeAndWithDrawActivity_ViewBinding implements Unbinder {

    /**
     * These views are kept only so that unbind can remove the listeners attached to them.
     */
    private View userBtnConfigClickView;
    private View ivWalletChargeViewClickView;
    private View userLlWechatChargeClickView;
    private View userLlGoogleChargeClickView;
    /**
     * Non-null while bound. null means the bindings have already been cleared.
     */
    private ChargeAndWithDrawActivity target;
    @UiThread
    public ChargeAndWithDrawActivity_ViewBinding(final ChargeAndWithDrawActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required, so a layout without one of these ids, or a view of another
        // type, fails during binding. The description string names the field or method in that
        // failure.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BaseToolBar.class);
        target.userTvGold = Utils.findRequiredViewAsType(source, R.id.user_tv_gold, "field 'userTvGold'", TextView.class);
        target.tvRechargeGold = Utils.findRequiredViewAsType(source, R.id.tv_recharge_gold, "field 'tvRechargeGold'", TextView.class);
        target.rlWalletGold = Utils.findRequiredViewAsType(source, R.id.rl_wallet_gold, "field 'rlWalletGold'", LinearLayout.class);
        target.userLvChargeGold = Utils.findRequiredViewAsType(source, R.id.user_lv_charge_gold, "field 'userLvChargeGold'", RecyclerView.class);
        // For clickable fields the view is found once, and that same instance serves both the
        // field cast and the listener.
        view = Utils.findRequiredView(source, R.id.user_btn_config, "field 'userBtnConfig' and method 'onUserBtnConfig'");
        target.userBtnConfig = Utils.castView(view, R.id.user_btn_config, "field 'userBtnConfig'", Button.class);
        userBtnConfigClickView = view;
        // The forwarded click still passes through the activity's own 1000 ms LimitClickUtils
        // check inside onUserBtnConfig.
        userBtnConfigClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserBtnConfig();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wallet_charge_view, "field 'ivWalletChargeView' and method 'onIvWalletChargeViewClicked'");
        target.ivWalletChargeView = Utils.castView(view, R.id.iv_wallet_charge_view, "field 'ivWalletChargeView'", ImageView.class);
        ivWalletChargeViewClickView = view;
        ivWalletChargeViewClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvWalletChargeViewClicked();
            }
        });
        target.clnscm = Utils.findRequiredViewAsType(source, R.id.ll_nscm, "field 'clnscm'", ConstraintLayout.class);
        target.nscmDetail = Utils.findRequiredViewAsType(source, R.id.tv_nscm_detail, "field 'nscmDetail'", TextView.class);
        target.tvNscmProgress = Utils.findRequiredViewAsType(source, R.id.tv_nscm_progress, "field 'tvNscmProgress'", TextView.class);
        target.tvNscmLeft = Utils.findRequiredViewAsType(source, R.id.tv_nscm_left, "field 'tvNscmLeft'", TextView.class);
        target.userIVWechat = Utils.findRequiredViewAsType(source, R.id.user_iv_wechat_charge_checked, "field 'userIVWechat'", ImageView.class);
        target.userIVGoogle = Utils.findRequiredViewAsType(source, R.id.user_iv_google_charge_checked, "field 'userIVGoogle'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.user_ll_wechat_charge, "field 'userLlWechatCharge' and method 'onUserLlWechatChargeClicked'");
        target.userLlWechatCharge = Utils.castView(view, R.id.user_ll_wechat_charge, "field 'userLlWechatCharge'", LinearLayout.class);
        userLlWechatChargeClickView = view;
        userLlWechatChargeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserLlWechatChargeClicked();
            }
        });
        // This row has no field on the activity, only a click method, so it is found but not cast
        // or stored on the target.
        view = Utils.findRequiredView(source, R.id.user_ll_google_charge, "method 'onUserLlAlpayChargeClicked'");
        userLlGoogleChargeClickView = view;
        userLlGoogleChargeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserLlAlpayChargeClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before this.target is cleared, so its fields can still
        // be nulled after the guard below.
        ChargeAndWithDrawActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of clearing the fields twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.userTvGold = null;
        target.tvRechargeGold = null;
        target.rlWalletGold = null;
        target.userLvChargeGold = null;
        target.userBtnConfig = null;
        target.ivWalletChargeView = null;
        target.clnscm = null;
        target.nscmDetail = null;
        target.tvNscmProgress = null;
        target.tvNscmLeft = null;
        target.userIVWechat = null;
        target.userIVGoogle = null;
        target.userLlWechatCharge = null;

        // The listeners are removed so these views stop calling into the activity after unbind.
        userBtnConfigClickView.setOnClickListener(null);
        userBtnConfigClickView = null;
        ivWalletChargeViewClickView.setOnClickListener(null);
        ivWalletChargeViewClickView = null;
        userLlWechatChargeClickView.setOnClickListener(null);
        userLlWechatChargeClickView = null;
        userLlGoogleChargeClickView.setOnClickListener(null);
        userLlGoogleChargeClickView = null;
    }
}
