/*
 * Bottom sheet for picking a withdrawal method (Alipay or bank card) or opening the screen that
 * binds either account. It is built through create with the user's CashInfo and the current
 * cashType, and onCreate binds the views and calls bindWayViews. That method marks each account
 * that is filled in as bound and selects the check item matching cashType. Tapping a check item
 * sends CashAction.OnCashTypeChange through CoreUtils.send and closes the sheet, but only when
 * that account is present. Tapping a bind item starts the matching binding activity and closes the
 * sheet.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.ui.me.withdraw.activity.BinderAlipayActivity;
import com.jaldavia.mobile_gm.ui.me.withdraw.activity.BinderBankCardPayActivity;
import com.jaldavia.mobile_gm.ui.me.withdraw.cash.CashAction;
import com.jaldavia.service.api.user.bean.CashInfo;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_framework.util.TextViewDrawableUtils;

public class WithdrawWayDialog extends BottomSheetDialog {

    @BindView(R.id.user_iv_charge_close)
    ImageView userIvChargeClose;
    @BindView(R.id.user_tv_bind_alipay_text)
    TextView userTvBindAlipayText;
    @BindView(R.id.user_tv_alipay_bind)
    TextView userTvAlipayBind;

    @BindView(R.id.user_tv_bind_bank_text)
    TextView userTvBindBankText;
    @BindView(R.id.user_tv_bank_bind)
    TextView userTvBankBind;

    @BindView(R.id.user_tv_alipay_check)
    TextView userTvAlipayCheck;
    @BindView(R.id.user_tv_bank_check)
    TextView userTvBankCheck;


    /**
     * The context given at creation, used to load drawables and start the binding activities.
     */
    private Context context;

    /**
     * May be null; then nothing is marked as bound and the check items do nothing, but the bind
     * items still start their activities.
     */
    private CashInfo cashInfo;
    /**
     * cashType 2 selects the Alipay check and 3 selects the bank check; any other value selects
     * neither.
     */
    private int cashType;

    /**
     * Private, so instances come from create.
     */
    private WithdrawWayDialog(CashInfo cashInfo, int cashType, @NonNull Context context) {
        super(context, R.style.WithDrawWayBottomSheetDialog);
        this.context = context;
        this.cashInfo = cashInfo;
        this.cashType = cashType;
    }

    private Unbinder binder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_style_layout);
        // ButterKnife.bind on a dialog looks up views in its window, so it must run after
        // setContentView.
        binder = ButterKnife.bind(this);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        bindWayViews();

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Widens the sheet to full screen width while keeping its height fitted to the content.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(layoutParams);
        }
    }


    private void bindWayViews() {
        if (cashInfo != null) {

            // A non-empty Alipay account switches the row to its bound look: a new icon, the
            // change-bind label, white text and the bound background. It also reveals the check
            // item.
            if (!TextUtils.isEmpty(cashInfo.getAliPayAccount())) {
                Drawable drawable = TextViewDrawableUtils.getDrawable(context, R.drawable.user_charge_bind_alipay);
                userTvBindAlipayText.setCompoundDrawables(drawable, null, null, null);
                userTvAlipayBind.setText(getContext().getString(R.string.change_bind));
                userTvAlipayBind.setTextColor(Color.WHITE);
                userTvAlipayBind.setBackground(context.getResources().getDrawable(R.drawable.shape_user_cash_bind_bg));
                userTvAlipayCheck.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(cashInfo.getBankAccount())) {
                Drawable drawable = TextViewDrawableUtils.getDrawable(context, R.drawable.user_charge_bind_bank);
                userTvBindBankText.setCompoundDrawables(drawable, null, null, null);
                userTvBankBind.setText(getContext().getString(R.string.change_bind));
                userTvBankBind.setTextColor(Color.WHITE);
                userTvBankBind.setBackground(context.getResources().getDrawable(R.drawable.shape_user_cash_bind_bg));
                userTvBankCheck.setVisibility(View.VISIBLE);
            }
            // Selection is set even when the account is empty, so the matching check can be
            // selected while still hidden.
            userTvAlipayCheck.setSelected(cashType == 2);
            userTvBankCheck.setSelected(cashType == 3);
        }

        // These listeners are set even when cashInfo is null and pass it on unchanged to the
        // activity.
        userTvAlipayBind.setOnClickListener(view -> {
            BinderAlipayActivity.start(context, cashInfo);
            dismiss();
        });

        userTvBankBind.setOnClickListener(view -> {
            BinderBankCardPayActivity.start(context, cashInfo);
            dismiss();
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the bound view fields when the sheet leaves the window.
        if (binder != null) {
            binder.unbind();
        }
    }

    public static WithdrawWayDialog create(CashInfo cashInfo, int cashType, Context context) {
        return new WithdrawWayDialog(cashInfo, cashType, context);
    }

    @OnClick(R.id.user_iv_charge_close)
    public void onUserIvChargeCloseClicked() {
        dismiss();
    }

    @OnClick(R.id.user_tv_alipay_check)
    public void onUserRlBindAlpayClicked() {
        if (cashInfo == null)
            return;
        if (!TextUtils.isEmpty(cashInfo.getAliPayAccount())) {
            CoreUtils.send(new CashAction.OnCashTypeChange(2));
            dismiss();
        }

    }

    @OnClick(R.id.user_tv_bank_check)
    public void onUserRlBindBankClicked() {
        if (cashInfo == null)
            return;
        if (!TextUtils.isEmpty(cashInfo.getBankAccount())) {
            CoreUtils.send(new CashAction.OnCashTypeChange(3));
            dismiss();
        }

    }
}
