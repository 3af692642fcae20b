/*
 * Screen for changing the account's bound phone number through three stages held in step. In stage
 * 1 the current number is shown masked, and the confirm button moves to stage 2. In stage 2 an SMS
 * code sent to the current number is checked by PhoneBinderPresenter, whose success event calls
 * showNewPhoneStep to enter stage 3. In stage 3 the new number and its code are sent for binding,
 * and showBindSuccess then closes the screen. Each successful code request starts a 60-second
 * countdown on the get-code button; it is cancelled on entering stage 3 and in onDestroy.
 */
package com.jaldavia.user.setting.safety.phone;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.jaldavia.user.R;
import com.jaldavia.user.R2;
import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.BellToast;

/**
 * 解綁手机页面
 */
public class PhoneBinderActivity extends MVPBaseActivity<IPhoneView, PhoneBinderPresenter> implements IPhoneView {

    /**
     * Running SMS countdown, or null when none is active. It is cancelled and cleared wherever the
     * button must become usable again.
     */
    private CountDownTimer countDownTimer;

    @BindView(R2.id.user_btb_bind_bar)
    BaseToolBar userBtbBindBar;
    @BindView(R2.id.user_tv_bind_tip)
    TextView userTvBindTip;
    @BindView(R2.id.user_et_bind_phone)
    EditText userEtBindPhone;
    @BindView(R2.id.user_ll_bind_phone)
    LinearLayout userLlBindPhone;
    @BindView(R2.id.user_ll_auth_phone)
    LinearLayout userLlAuthPhone;
    @BindView(R2.id.user_ll_bind_tip)
    LinearLayout userLlBindTip;
    @BindView(R2.id.user_et_bind_sms_code)
    EditText userEtBindSmsCode;
    @BindView(R2.id.user_tv_bind_get_sms_code)
    TextView userTvBindGetSmsCode;
    @BindView(R2.id.user_tv_phone)
    TextView userTvPhone;
    @BindView(R2.id.user_ll_phone)
    LinearLayout userLlPhone;
    @BindView(R2.id.user_tv_bind_config)
    TextView userTvBindConfig;

    // 1: 显示已绑定手机, 2: 验证原手机验证码, 3: 绑定新手机
    private int step = 1;


    @Override
    @NonNull
    protected PhoneBinderPresenter createPresenter() {
        return new PhoneBinderPresenter();
    }

    @Override
    public void startSmsCountdown() {
        // Counts down 60 seconds in 1-second ticks, showing whole seconds left. For example, 42300
        // ms remaining becomes 42300 / 1000 = 42, shown as "42S".
        countDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                userTvBindGetSmsCode.setText(millisUntilFinished / 1000 + "S");
            }

            @Override
            public void onFinish() {
                userTvBindGetSmsCode.setEnabled(true);
                userTvBindGetSmsCode.setText(getString(R.string.reacquire));
            }
        }.start();
        // Disabling the button blocks another request until onFinish re-enables it.
        userTvBindGetSmsCode.setEnabled(false);
    }


    @Override
    public void findView() {
        LanuageContextUtils.applyLanguage(this);
        // Fills the @BindView fields; every other method here uses them.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_phone_binder;
    }

    @Override
    public void showNewPhoneStep() {
        userLlBindTip.setVisibility(View.VISIBLE);
        userTvBindTip.setText(getString(R.string.enter_new_phone_and_code));
        userTvBindTip.setVisibility(View.VISIBLE);
        step = 3;
        userLlBindPhone.setVisibility(View.VISIBLE);
        userTvBindGetSmsCode.setEnabled(true);
        userTvBindGetSmsCode.setText(getString(R.string.get_phone_code));
        userTvBindConfig.setText(getString(R.string.deter_bind));
        // Clearing the code field and cancelling the timer removes what stage 2 left behind, so
        // the old number's code and countdown do not carry over.
        userEtBindSmsCode.setText("");
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void showBindSuccess() {
        BellToast.show(getString(R.string.user_setting_bind_success));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    @OnClick(R2.id.user_tv_bind_get_sms_code)
    public void onUserTvBindGetSmsCodeClicked() {
        String phone;
        // In stage 3 the code goes to the newly typed number; in stages 1 and 2 it goes to the
        // profile's current number. An empty number shows a prompt and sends nothing.
        if (step == 3) {
            phone = userEtBindPhone.getText().toString().trim();
        } else {
            phone = CoreManager.getService(IUserService.class).getProfile().getUserInfo().getPhone();
        }
        if (TextUtils.isEmpty(phone)) {
            BellToast.show(getString(R.string.please_enter_you_phone));
            return;
        }
        mPresenter.requestSmsCode(phone);
    }

    @OnClick(R2.id.user_tv_bind_config)
    public void onUserTvBindConfigClicked() {
        // Stage 1 only swaps in the code-entry layout and hides the current-number line, without
        // any request. The button stays grey until the code field has text, through the watcher in
        // setListener.
        if (step == 1) {
            step = 2;
            userTvBindTip.setVisibility(View.VISIBLE);
            userLlPhone.setVisibility(View.GONE);
            userTvBindConfig.setText(getString(R.string.user_next));
            userTvBindConfig.setBackgroundResource(R.drawable.shape_e6e6e6_10dp);
            userLlBindTip.setVisibility(View.GONE);
            userLlAuthPhone.setVisibility(View.VISIBLE);
        } else if (step == 2) {
            String code = userEtBindSmsCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                BellToast.show(getString(R.string.login_auth_code));
                return;
            }
            // Stage 2 checks the code for the profile's current number. The move to stage 3
            // happens only when the presenter reports success.
            mPresenter.checkSmsCode(CoreManager.getService(IUserService.class).getProfile().getUserInfo().getPhone(), code);
        } else {
            String code = userEtBindSmsCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                BellToast.show(getString(R.string.login_auth_code));
                return;
            }
            String phone = userEtBindPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                BellToast.show(getString(R.string.please_enter_you_phone));
                return;
            }
            mPresenter.bindNewPhone(phone, code);
        }
    }


    @Override
    public void setListener() {
        userBtbBindBar.setOnLeftImgBtnClickListener(new BaseToolBar.OnLeftImgBtnClickListener() {
            @Override
            public void onLeftBtnImgClickListener() {
                finish();
            }
        });
        userEtBindSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the confirm button's background follows the field; the click handler still
                // does its own empty check.
                String phoneCode = editable.toString().trim();
                if (TextUtils.isEmpty(phoneCode)) {
                    userTvBindConfig.setBackgroundResource(R.drawable.shape_e6e6e6_10dp);
                } else {
                    userTvBindConfig.setBackgroundResource(R.drawable.user_setting_logout_bg);
                }
            }
        });
    }

    @Override
    public void setView() {
        UserInfo userInfo = CoreManager.getService(IUserService.class).getProfile().getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
            try {
                String phone = userInfo.getPhone();
                // 隐藏第 4 到第 7 位数字
                phone = phone.substring(0, 3) + "****" + phone.substring(7);
                userTvPhone.setText(getString(R.string.you_had_bind_phone) + phone);
                userTvBindTip.setText(String.format(getString(R.string.deter_phone_code), phone));
                // The tip holding the masked number stays hidden until stage 2 shows it.
                userTvBindTip.setVisibility(View.GONE);
            } catch (Exception e) {
                CoreUtils.crashIfDebug(e, "CashInfo phone exception");
            }
        }
    }

}
