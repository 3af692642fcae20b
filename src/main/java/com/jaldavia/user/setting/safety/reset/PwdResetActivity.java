/*
 * Hosts the password reset flow. A presenter turns bus events into calls on this view. The view
 * swaps between a forgot-password fragment and a reset fragment in one container, shows a progress
 * dialog, toasts results and runs a 60-second SMS countdown. The countdown reports the seconds
 * left by sending timer events rather than touching views. The wait dialog is opened by
 * showWaitDialog and closed by the error, account and SMS callbacks. On success the activity
 * finishes.
 */
package com.jaldavia.user.setting.safety.reset;

import android.os.CountDownTimer;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.service.api.user.LoginAction;
import com.jaldavia.service.api.user.login.UserAccount;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.jaldavia.user.R;
import com.jaldavia.user.R2;
import com.jaldavia.user.login.account.AccountDialog;
import com.jaldavia.user.login.forget.ForgetPasswordFragment;
import com.jaldavia.user.login.reset.ResetPasswordFragment;
import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_framework.util.util.BellToast;

import java.util.List;

public class PwdResetActivity extends MVPBaseActivity<IUserResetView, PwdResetPresenter>
        implements IUserResetView {

    @BindView(R2.id.user_reset_tool_bar)
    BaseToolBar userResetToolBar;
    @BindView(R2.id.user_reset_fl_layout)
    FrameLayout userResetFlLayout;


    /**
     * Created on the first wait dialog and reused afterwards, so dismissWaitDialog does nothing
     * before then.
     */
    private DialogManager dialogManager;
    /**
     * Non-null only while a countdown has been started and not yet stopped; stopCountdown cancels
     * it and clears the field.
     */
    private CountDownTimer countDownTimer;

    private void startSmsCountdown() {
        // Runs for 60 s with one tick per second, and each tick publishes the whole seconds left.
        // For example, 42700 ms left gives 42 because the division truncates. The finish callback
        // sends 0.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds;
                seconds = (int) (millisUntilFinished / 1000);
                CoreUtils.send(new LoginAction.OnSmsTimerUpdate(seconds));
            }

            @Override
            public void onFinish() {
                CoreUtils.send(new LoginAction.OnSmsTimerUpdate(0));
            }
        };
        countDownTimer.start();
    }

    @Override
    public void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void showWaitDialog() {
        // A dialog cannot be attached to a finishing or destroyed activity, so the request is
        // ignored in that state.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (dialogManager == null) {
            dialogManager = new DialogManager(this);
        }
        dialogManager.showProgress(this, getString(R.string.base_wait_latter));
    }

    public void dismissWaitDialog() {
        if (dialogManager != null) {
            dialogManager.dismiss();
        }
    }

    @Override
    public void showFragment(int type, long userId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Both fragments are looked up by tag, so a screen switch reuses instances already added
        // instead of stacking new ones.
        Fragment forgetPwdFragment = fragmentManager.findFragmentByTag(ForgetPasswordFragment.TAG);
        ResetPasswordFragment resetPwdFragment = (ResetPasswordFragment) fragmentManager.findFragmentByTag(ResetPasswordFragment.TAG);

        // Whichever fragment is visible is hidden first, so a type other than 4 or 5 leaves the
        // container with nothing shown.
        if (forgetPwdFragment != null && forgetPwdFragment.isVisible()) {
            transaction.hide(forgetPwdFragment);
        }
        if (resetPwdFragment != null && resetPwdFragment.isVisible()) {
            transaction.hide(resetPwdFragment);
        }

        if (type == 4) {
            if (forgetPwdFragment == null) {
                forgetPwdFragment = ForgetPasswordFragment.newInstance();
                transaction.add(R.id.user_reset_fl_layout, forgetPwdFragment,
                        ForgetPasswordFragment.TAG);
            }
            transaction.show(forgetPwdFragment);
        } else if (type == 5) {
            if (resetPwdFragment == null) {
                resetPwdFragment = ResetPasswordFragment.newInstance();
                transaction.add(R.id.user_reset_fl_layout, resetPwdFragment,
                        ResetPasswordFragment.TAG);
            }
            // The user id is set on every switch, so a reused reset fragment gets the newly chosen
            // account.
            resetPwdFragment.setUserId(userId);
            transaction.show(resetPwdFragment);
        }
        // Commits even after the activity state is saved, so a switch caused by a late event still
        // applies; the change can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    @NonNull
    @Override
    protected PwdResetPresenter createPresenter() {
        return new PwdResetPresenter();
    }

    @Override
    public void onSmsSent() {
        dismissWaitDialog();
        BellToast.show(getString(R.string.sms_sent_successfully));
        startSmsCountdown();
    }

    @Override
    public void findView() {
        LanuageContextUtils.applyLanguage(this);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_pwd_reset;
    }

    @Override
    public void showError(String message) {
        dismissWaitDialog();
        BellToast.show(message);
    }

    @Override
    public void showAccounts(List<UserAccount> accounts) {
        dismissWaitDialog();
        // A null or empty account list counts as bad data: a toast appears and no dialog opens.
        if (accounts == null || accounts.size() <= 0) {
            BellToast.show(getString(R.string.data_error_later));
            return;
        }
        // The dialog is attached to the app's top activity, which need not be this one.
        AccountDialog.createWithMode5(BaseApp.instance.getTopActivity(), accounts).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling on destroy stops further timer events once the screen is gone.
        stopCountdown();
    }

    @Override
    public void setListener() {
        userResetToolBar.setOnLeftImgBtnClickListener(new BaseToolBar.OnLeftImgBtnClickListener() {
            @Override
            public void onLeftBtnImgClickListener() {
                finish();
            }
        });
    }

    @Override
    public void setView() {
        // The flow starts on the forgot-password step; the user id 0 is ignored for type 4,
        // because only the type 5 branch reads it.
        showFragment(4, 0);
    }

    @Override
    public void showSetPwdSuccess() {
        BellToast.show(getString(R.string.user_setting_set_success));
        finish();
    }
}
