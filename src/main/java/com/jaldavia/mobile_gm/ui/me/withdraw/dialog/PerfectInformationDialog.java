/*
 * Bottom sheet listing three account steps, driven by a CashInfo: phone binding, real-name
 * verification and payment password. After binding in onCreate, each step that the CashInfo
 * reports as done gets the bound text and a different background, and its row is disabled. Tapping
 * a remaining row opens the matching screen and dismisses the sheet. Tapping outside the sheet or
 * the close icon dismisses it.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.ui.me.setting.activity.BindPhoneActivity;
import com.jaldavia.mobile_gm.ui.me.setting.pay.PaySetPwdActivity;
import com.jaldavia.mobile_gm.ui.web.CommonWebViewActivity;
import com.jaldavia.service.api.user.bean.CashInfo;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelridor.xchat_core.WebUrl;

public class PerfectInformationDialog extends BottomSheetDialog {
    @BindView(R.id.user_iv_prefect_close)
    ImageView userIvPrefectClose;
    @BindView(R.id.user_tv_prefect_phone_text)
    TextView userTvPrefectPhoneText;
    @BindView(R.id.user_tv_phone_prefect)
    TextView userTvPhonePrefect;
    @BindView(R.id.user_rl_prefect_phone)
    RelativeLayout userRlPrefectPhone;
    @BindView(R.id.user_tv_prefect_auth_text)
    TextView userTvPrefectAuthText;
    @BindView(R.id.user_tv_auth_prefect)
    TextView userTvAuthPrefect;
    @BindView(R.id.user_rl_prefect_auth)
    RelativeLayout userRlPrefectAuth;
    @BindView(R.id.user_tv_prefect_pwd_text)
    TextView userTvPrefectPwdText;
    @BindView(R.id.user_tv_pwd_prefect)
    TextView userTvPwdPrefect;
    @BindView(R.id.user_rl_prefect_pwd)
    RelativeLayout userRlPrefectPwd;
    public PerfectInformationDialog(Context context, CashInfo cashInfo) {
        // Uses the ErbanBottomSheetDialog style; the context is kept to start the follow-up
        // screens and to load drawables.
        super(context, R.style.ErbanBottomSheetDialog);
        this.context = context;
        this.cashInfo = cashInfo;
    }

    /**
     * With a null CashInfo, every row keeps its layout state and stays clickable.
     */
    private void showBindStatus() {
        if (cashInfo != null) {
            if (cashInfo.isHasPhone()) {
                // A disabled row no longer runs its click handler, so a completed step can't be
                // reopened from here.
                userRlPrefectPhone.setEnabled(false);
                userTvPhonePrefect.setText(getContext().getString(R.string.user_binded));
                userTvPhonePrefect.setBackground(context.getResources().getDrawable(R.drawable.shape_user_cash_un_open_bind_bg));
            }
            if (cashInfo.isHasVerified()) {
                userRlPrefectAuth.setEnabled(false);
                userTvAuthPrefect.setText(getContext().getString(R.string.user_binded));
                userTvAuthPrefect.setBackground(context.getResources().getDrawable(R.drawable.shape_user_cash_un_open_bind_bg));
            }
            if (cashInfo.isHasPaymentPassword()) {
                userRlPrefectPwd.setEnabled(false);
                userTvPwdPrefect.setText(getContext().getString(R.string.user_binded));
                userTvPwdPrefect.setBackground(context.getResources().getDrawable(R.drawable.shape_user_cash_un_open_bind_bg));
            }
        }
    }

    /**
     * Both are set in the constructor and read after onCreate, by showBindStatus and the click
     * handlers.
     */
    private Context context;
    private CashInfo cashInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_dialog_prefect_information);
        // Unlike the pay password dialog, a touch outside cancels this one.
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because it writes to the bound views.
        showBindStatus();
    }

    @Override
    public void show() {
        try {
            // An exception thrown while showing is printed and swallowed.
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // The sheet's window spans the screen width and wraps its content height.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }
    /**
     * The close icon only dismisses the sheet; nothing is started.
     */
    @OnClick(R.id.user_iv_prefect_close)
    public void onUserIvPrefectCuser_rl_prefect_phoneloseClicked() {
        dismiss();
    }

    @OnClick(R.id.user_rl_prefect_auth)
    public void onUserRlPrefectAuthClicked() {
        // Opens the real-name verification web page at WebUrl.VERIFIED_REAL_NAME, then closes the
        // sheet.
        CommonWebViewActivity.start(context, WebUrl.VERIFIED_REAL_NAME);
        dismiss();
    }

    @OnClick(R.id.user_rl_prefect_phone)
    public void onUserRlPrefectPhoneClicked() {
        // Starts BindPhoneActivity with a plain explicit intent from the stored context.
        context.startActivity(new Intent(context, BindPhoneActivity.class));
        dismiss();
    }

    @OnClick(R.id.user_rl_prefect_pwd)
    public void onUserRlPrefectPwdClicked() {
        // Opens the payment password setup through PaySetPwdActivity.startSetPwd, passing false.
        PaySetPwdActivity.startSetPwd(context, false);
        dismiss();
    }
}
