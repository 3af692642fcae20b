/*
 * Hosts the login screens: a muted, looping background video sits behind a container in which page
 * fragments are swapped by a numeric page type, and this class starts the Google, Facebook, phone
 * and ID logins. Login requests arrive through login() and are dispatched by doLogin() either to
 * the presenter or to the Google and Facebook SDKs. Their outcomes return as ILoginView callbacks
 * such as onLoggedIn, showAccountError and switchPage. The fields pageType, loginType, account and
 * password carry state between these calls, and dialogManager is shared by the progress and tip
 * dialogs. onActivityResult feeds both the Facebook callback manager and the Google sign-in
 * handling.
 */
package com.jaldavia.user.login;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.core.service.SC;
import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.home.api.IHomeModuleSvr;
import com.jaldavia.mobile_gm.ui.common.widget.ScaleVideoView;
import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.service.api.app.IAppService;
import com.jaldavia.service.api.user.LoginAction;
import com.jaldavia.service.api.user.login.UserAccount;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.jaldavia.ui.permission.EasyPermissions;
import com.jaldavia.user.R;
import com.jaldavia.user.R2;
import com.jaldavia.user.login.account.AccountDialog;
import com.jaldavia.user.login.bind.PhoneBindFragment;
import com.jaldavia.user.login.forget.ForgetPasswordFragment;
import com.jaldavia.user.login.home.IdLoginFragment;
import com.jaldavia.user.login.home.LoginFragment;
import com.jaldavia.user.login.info.LoginInfoFragment;
import com.jaldavia.user.login.phone.PhoneLoginFragment;
import com.jaldavia.user.login.reset.ResetPasswordFragment;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.Config;
import com.dalvenix.core.util.LimitClickUtils;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.util.DeviceUuidFactory;
import com.pelridor.xchat_framework.thirdsdk.umeng.UmengEventId;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.pelridor.xchat_framework.util.util.ImeUtil;
import com.pelridor.xchat_framework.util.util.SpUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class LoginActivity extends MVPBaseActivity<ILoginView, LoginPresenter> implements ILoginView {

    private static final String TAG = LoginActivity.class.getSimpleName();

    /**
     * Created lazily by showLoading or showToast. hideLoading only dismisses it, while
     * releaseResources dismisses it and clears the reference.
     */
    private DialogManager dialogManager;

    /**
     * Login method chosen by the last login() call: 2 Google, 3 phone, 4 ID, 5 Facebook. The
     * initial -1 matches no case, so doLogin shows the choose-login-type toast.
     */
    private int loginType = -1;
    /**
     * Credentials kept from login() for doLogin(). They are passed unchanged to the presenter for
     * phone and ID logins and are unused for Google and Facebook.
     */
    private String account;
    private String password;
    /**
     * Page currently shown, set by switchPage. handleBack uses it to choose between sending the
     * task to the background (page 0) and returning to page 0.
     */
    private int pageType;

    // 视频背景
    @BindView(R2.id.video_view)
    ScaleVideoView mVideoView;
    // 新首页登录背景视频覆盖视图
    @BindView(R2.id.user_new_login_video_cover)
    View mUserNewLoginVideoCover;

    /**
     * 限制点击事件 处理器
     */
    private final LimitClickUtils clickLimiter = new LimitClickUtils();

    /**
     * Non-null only while an SMS countdown is running; stopCountdown cancels it and clears the
     * reference.
     */
    private CountDownTimer countDownTimer;


    /**
     * Built in onCreate with an ID-token request, then used for both silent and interactive
     * sign-in.
     */
    private GoogleSignInClient googleSignInClient = null;

    /**
     * Limits reportClient to one run per activity instance, since it is reached both from the
     * permission check callback and from onPermissionsAllGranted.
     */
    private boolean oaidReported = false;

    // 接入 Facebook 登录
    CallbackManager callbackManager;

    /**
     * 请求系統的权限
     */
    private final String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Built at construction because setListener registers it and onActivityResult forwards every
     * result to it.
     */
    public LoginActivity() {
        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * Only the raw token string is handed to the presenter, which passes it to the login
     * controller.
     */
    private void handleFbToken(AccessToken token) {
        mPresenter.signInWithFb(token.getToken());
    }

    /**
     * Resolves a finished Google sign-in task: on success the account goes to
     * signInWithGoogleAccount, on failure the progress dialog is hidden. Only SIGN_IN_REQUIRED
     * falls back to the interactive sign-in intent under request code 10086, whose result comes
     * back through onActivityResult to this same method.
     */
    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            signInWithGoogleAccount(account);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.e(TAG, "signInResult:failed code=" + e.getStatusCode());
            hideLoading();
            if (e.getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_REQUIRED) {
                startActivityForResult(googleSignInClient.getSignInIntent(), 10086);
            }
        }
    }

    /**
     * The keyboard is hidden first. Back from page 0 sends the whole task to the background
     * instead of finishing; from any other page it returns to page 0.
     */
    private void handleBack() {
        ImeUtil.hideIme(this);
        if (pageType == 0) {
            moveTaskToBack(true);
        } else {
            switchToPage(0);
        }
    }

    /**
     * The grant callback here and onPermissionsAllGranted both end in reportClient, which
     * oaidReported keeps to a single run.
     */
    private void requestPermissionsAndInit() {
        checkPermission(() -> reportClient(), R.string.ask_again, permissions);
    }


    /**
     * 初始化背景视频
     */
    private void initVideoBackground() {
        // Plays the bundled clip muted and looping. The cover view stays visible until the player
        // reports that video rendering has started, so no empty frame shows before that.
        try {
            mVideoView.setRawData(R.raw.new_login_background);
            mVideoView.setVolume(0, 0);
            mVideoView.setLooping(true);
            mVideoView.prepare(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setOnInfoListener((mp1, what, extra) -> {
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            mUserNewLoginVideoCover.setVisibility(View.GONE);
                        }
                        // Returning true marks every info event as handled, not only the
                        // rendering-start one.
                        return true;
                    });
                    mVideoView.start();
                }
            });
        } catch (IOException e) {
        }

    }

    /**
     * Registers the analytics data once. When no "oaid" value is stored yet in the "bells" config,
     * it generates a device UUID, saves it there and in BasicConfig, and asks the presenter to
     * report the client. With a value already stored, only the registration runs, so the report is
     * sent only on the run that first creates the value.
     */
    private void reportClient() {
        if (oaidReported) {
            return;
        }
        CoreManager.getCore(IAppService.class).sensorsDataRegister();
        oaidReported = true;
        String myOaid = Config.get(BaseApp.context, "bells").getString("oaid", "");
        L.debug(TAG, "reportClient myOaid = " + myOaid);
        if (TextUtils.isEmpty(myOaid)) {
            myOaid = DeviceUuidFactory.getDeviceUuid(BaseApp.context);
            Config.get(BaseApp.context, "bells").putString("oaid", myOaid);
            BasicConfig.INSTANCE.setOaid(myOaid);
            if (mPresenter != null) {
                mPresenter.report();
            }
        }
    }

    /**
     * Shared by enterMain and onDestroy. Clearing dialogManager makes a later showLoading build a
     * new manager.
     */
    private void releaseResources() {
        stopCountdown();
        if (dialogManager != null) {
            dialogManager.dismiss();
            dialogManager = null;
        }
    }

    private void startGoogleSignIn() {
        // Silent sign-in is tried first. The listener is tied to this activity, so it is removed
        // if the activity stops before the task completes.
        Task<GoogleSignInAccount> task = googleSignInClient.silentSignIn();
        task.addOnCompleteListener(this, completedTask -> handleGoogleSignInResult(completedTask));
    }

    private void startFacebookSignIn() {
        LoginManager loginManager = LoginManager.getInstance();
        // Requests only the public_profile permission. The outcome reaches the callback registered
        // in setListener by way of onActivityResult.
        loginManager.logInWithReadPermissions(this, Collections.singletonList("public_profile"));
    }

    /**
     * Starts the login screen in a fresh task: CLEAR_TASK with NEW_TASK removes the activities of
     * any existing task, so this screen becomes the only one. setView reads pageType back; for
     * example, start(ctx, 1) opens the phone login page.
     */
    public static void start(Context context, int pageType) {
        L.infoMessage("start new login............");
        Intent intent = new Intent();
        intent.putExtra("page_type", pageType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    private void doLogin() {
        // Calls arriving within 1000 ms of the previous one under the "startLogin" key are
        // dropped. Facebook starts without a progress dialog, while the Google dialog is hidden
        // again in handleGoogleSignInResult or signInWithGoogleAccount.
        if (clickLimiter.isFastClick("startLogin", 1000)) {
            return;
        }
        switch (loginType) {
            // facebook
            case 5:
                startFacebookSignIn();
                break;
            case 4:
                showLoading();
                mPresenter.doIdLogin(account, password);
                break;
            case 3:
                showLoading();
                mPresenter.doPhoneLogin(account, password);
                break;
            case 2:
                showLoading();
                startGoogleSignIn();
                break;
            default:
                toast(getString(R.string.please_choose_login_type));
                break;
        }
    }

    private void signInWithGoogleAccount(GoogleSignInAccount account) {
        // A null account or an empty ID token ends the flow after the progress dialog is hidden,
        // with no further message.
        hideLoading();
        if (account != null && !TextUtils.isEmpty(account.getIdToken())) {
            mPresenter.signInWithGoogle(account.getIdToken());
        }
    }


    private void toast(String message) {
        toast(message, Toast.LENGTH_SHORT);
    }


    /**
     * 停止验证码倒计时
     */
    @Override
    public void stopCountdown() {
        // Does nothing when no countdown is running.
        L.info(TAG, "stopCountDown");
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /*** 关闭进度对话框*/
    @Override
    public void hideLoading() {
        L.debug(TAG, "dismissProcessDialog");
        // The manager is kept after dismissing, so the next showLoading reuses it.
        if (dialogManager != null) {
            dialogManager.dismiss();
        }
    }


    /**
     * 验证码登录成功后检查是否需要补充资料之后会调用
     */
    @Override
    public void enterMain() {
        // The home screen is opened before this screen's timer and dialog are released and the
        // activity finishes, so the login screen does not stay in the back stack.
        SC.get(IHomeModuleSvr.class).openHomeMain(this);
        releaseResources();
        finish();
    }


    /**
     * 登录并显示用户信息后会调用
     *
     * @param hasMobile 是否绑定手机
     * @param hasNews   是否补充资料
     */
    @Override
    public void onLoggedIn(boolean hasMobile, boolean hasNews) {
        // Stores "86" under "country_code" as onCreate does, then routes the user. Without a
        // mobile number it goes to page 6. With a mobile number and hasNews true it goes to page
        // 7, and with hasNews false it goes straight to enterMain; for example, onLoggedIn(true,
        // false) opens the home screen and finishes.
        SpUtils.put(this, "country_code", "86");
        if (hasMobile) {
            if (hasNews) {
                hideLoading();
                switchToPage(7);
            } else {
                enterMain();
            }
        } else {
            hideLoading();
            switchToPage(6);
        }
    }

    @Override
    public void switchPage(int pageType, long uid) {
        // Hides every visible login fragment, then adds the requested one on first use under its
        // tag and shows it, so later calls find and reuse it instead of creating duplicates. Pages
        // are 0 login home, 1 phone login, 2 ID login, 4 forget password, 5 reset password, 6
        // phone bind and 7 login info. Any other value, such as 3, leaves all of them hidden.
        L.infoMessage("switchPage -> " + pageType + ", erBanNo -> " + uid);
        this.pageType = pageType;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Fragment loginFragment = fragmentManager.findFragmentByTag(LoginFragment.TAG);
        Fragment idLoginFragment = fragmentManager.findFragmentByTag(IdLoginFragment.TAG);
        Fragment phoneLoginFragment = fragmentManager.findFragmentByTag(PhoneLoginFragment.TAG);
        Fragment fm1 = fragmentManager.findFragmentByTag(ForgetPasswordFragment.TAG);
        ResetPasswordFragment fm2 = (ResetPasswordFragment) fragmentManager.findFragmentByTag(ResetPasswordFragment.TAG);
        Fragment fm3 = fragmentManager.findFragmentByTag(PhoneBindFragment.TAG);
        Fragment loginInfoFragment = fragmentManager.findFragmentByTag("LoginInfoFragment");
        if (loginInfoFragment != null && loginInfoFragment.isVisible()) {
            fragmentTransaction.hide(loginInfoFragment);
        }
        if (idLoginFragment != null && idLoginFragment.isVisible())
            fragmentTransaction.hide(idLoginFragment);
        if (loginFragment != null && loginFragment.isVisible())
            fragmentTransaction.hide(loginFragment);
        if (fm1 != null && fm1.isVisible()) {
            fragmentTransaction.hide(fm1);
        }
        if (phoneLoginFragment != null && phoneLoginFragment.isVisible()) {
            fragmentTransaction.hide(phoneLoginFragment);
        }
        if (fm2 != null && fm2.isVisible()) {
            fragmentTransaction.hide(fm2);
        }
        if (fm3 != null && fm3.isVisible()) {
            fragmentTransaction.hide(fm3);
        }
        if (this.pageType == 0) {
            if (loginFragment == null) {
                loginFragment = LoginFragment.newInstance();
                fragmentTransaction.add(R.id.user_new_login_fl_layout, loginFragment, LoginFragment.TAG);
            }
            fragmentTransaction.show(loginFragment);
        } else if (this.pageType == 2) {
            if (idLoginFragment == null) {
                idLoginFragment = IdLoginFragment.newInstance();
                fragmentTransaction.add(R.id.user_new_login_fl_layout, idLoginFragment, IdLoginFragment.TAG);
            }
            fragmentTransaction.show(idLoginFragment);
        } else if (this.pageType == 1) {
            if (phoneLoginFragment == null) {
                phoneLoginFragment = PhoneLoginFragment.newInstance();
                fragmentTransaction.add(R.id.user_new_login_fl_layout, phoneLoginFragment, PhoneLoginFragment.TAG);
            }
            fragmentTransaction.show(phoneLoginFragment);
        } else if (this.pageType == 4) {
            if (fm1 == null) {
                fm1 = ForgetPasswordFragment.newInstance();
                fragmentTransaction.add(R.id.user_new_login_fl_layout, fm1, ForgetPasswordFragment.TAG);
            }
            fragmentTransaction.show(fm1);
        } else if (this.pageType == 5) {
            if (fm2 == null) {
                fm2 = ResetPasswordFragment.newInstance();
                fragmentTransaction.add(R.id.user_new_login_fl_layout, fm2, ResetPasswordFragment.TAG);
            }
            // The reset page receives uid every time it is shown, including on reuse; switchToPage
            // passes 0.
            fm2.setUserId(uid);
            fragmentTransaction.show(fm2);
        } else if (this.pageType == 6) {
            if (fm3 == null) {
                fm3 = PhoneBindFragment.newInstance();
                fragmentTransaction.add(R.id.user_new_login_fl_layout, fm3, PhoneBindFragment.TAG);
            }
            fragmentTransaction.show(fm3);
        } else if (this.pageType == 7) {
            if (loginInfoFragment == null) {
                loginInfoFragment = new LoginInfoFragment();
                fragmentTransaction.add(R.id.user_new_login_fl_layout, loginInfoFragment, "LoginInfoFragment");
                // Runs only when the info fragment is first created, so registrationComplete is
                // reported once per creation of that fragment.
                CoreManager.getCore(IAppService.class).registrationComplete();
            }
            fragmentTransaction.show(loginInfoFragment);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state was
        // saved; such a change is not kept if that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 获取寄存账号信息后会调用
     *
     * @param accounts     账号列表
     * @param accountType 账号弹窗类型（5 或 3）
     */
    @Override
    public void showAccountList(List<UserAccount> accounts, int accountType) {
        // Hides the progress dialog first. A null or empty list shows a data error toast, and an
        // account type other than 5 or 3 shows nothing. The dialog is attached to the top activity
        // of the app's activity stack.
        hideLoading();
        if (accounts == null || accounts.size() <= 0) {
            BellToast.showText(getString(R.string.data_error_later));
            return;
        }
        if (accountType == 5) {
            AccountDialog.createWithMode5(BaseApp.activityStack.getTopActivity(), accounts).show();
        } else if (accountType == 3) {
            AccountDialog.createWithMode3(BaseApp.activityStack.getTopActivity(), accounts).show();
        }
    }

    /**
     * 登录失败后会调用
     *
     * @param message 错误信息
     */
    @Override
    public void showAccountError(String message) {
        hideLoading();
        BellToast.showText(message);
    }

    /**
     * 需要创建相应的Presenter，继承自BasePresenter
     * 注意继承的写法，当前Activity绑定TView类型，绑定XPresenter
     */
    @Override
    @NonNull
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    /**
     * 记录登录参数并发起登录
     *
     * @param loginType 登录类型：2 Google，3 手机，4 ID，5 Facebook
     * @param account   账号
     * @param password  密码
     */
    @Override
    public void login(int loginType, String account, String password) {
        // The parameters are stored first because doLogin reads them from the fields.
        this.loginType = loginType;
        this.account = account;
        this.password = password;
        doLogin();
    }

    @Override
    protected void attachBaseContext(Context context) {
        // Wraps the base context so that lookups of the "audio" service go to the application
        // context, while every other service still comes from the activity context.
        final Context contextWrapper = new ContextWrapper(context) {
            @Override
            public Object getSystemService(String name) {
                final Object systemService;
                if ("audio".equals(name)) {
                    systemService = getApplicationContext().getSystemService(name);
                } else {
                    systemService = super.getSystemService(name);
                }
                return systemService;
            }
        };
        super.attachBaseContext(contextWrapper);
    }

    public void startCountdown() {
        L.info(TAG, "startCountdown");
        // Counts 60 seconds in one-second ticks and sends the whole seconds left; for example,
        // 42,300 ms remaining sends 42. onFinish sends 0 to mark the end.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int i = (int) (millisUntilFinished / 1000);
                CoreUtils.send(new LoginAction.OnSmsTimerUpdate(i));
            }

            @Override
            public void onFinish() {
                CoreUtils.send(new LoginAction.OnSmsTimerUpdate(0));
            }
        };
        countDownTimer.start();
    }


    /**
     * 验证码发送成功后会调用
     */
    @Override
    public void onSmsCodeSent() {
        hideLoading();
        BellToast.showText(getString(R.string.sms_sent_successfully));
        // The countdown starts only after the success tip, once the code has actually been sent.
        startCountdown();
    }

    public void switchToPage(int pageType) {
        // Pages switched without a user id pass 0 as the uid.
        switchPage(pageType, 0L);
    }

    @Override
    public void findView() {
        // The language is applied before ButterKnife binds the annotated views.
        LanuageContextUtils.applyLanguage(this);//* 设置当前语言
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_login;
    }

    @Override
    public void showLoading() {
        L.debug(TAG, "showProcessDialog");
        // Nothing is shown while the activity is finishing or destroyed. The manager is created on
        // first use and reused afterwards.
        if (!this.isFinishing() && !this.isDestroyed()) {
            if (dialogManager == null) {
                dialogManager = new DialogManager(this);
            }
            dialogManager.showProgress(this, getString(R.string.waiting_text));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Facebook callback manager. Request code 10086 marks the
        // interactive Google sign-in started in handleGoogleSignInResult.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086) {
            // The Task returned from this call is always completed, no need to attach a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        // The ID token request is what gives signInWithGoogleAccount a token to pass on. Without
        // it, getIdToken returns null and the Google login ends without a call to the presenter.
        gsoBuilder.requestIdToken(getString(R.string.server_client_id));
        GoogleSignInOptions gso = gsoBuilder.build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        SpUtils.put(this, "country_code", "86");

        // Ends any earlier session before a new login: the presenter leaves the room, logs out and
        // closes the socket.
        mPresenter.reset();
        // 初始化视频背景
        mVideoView.post(() -> {
            initVideoBackground();
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the countdown and the dialog even when the screen closes without enterMain.
        super.onDestroy();
        releaseResources();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and passed to handleBack, so the default finishing of the
        // activity never happens here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /** 权限相关*/
    @Override
    public void onPermissionsAllGranted() {
        L.debug(TAG, "onPermissionsAllGranted: ");
        reportClient();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        L.debug(TAG, "onPermissionsDenied: requestCode = " + requestCode);
        L.debug(TAG, "onPermissionsDenied: perms = " + perms);
        // Shows the app-settings prompt for the denied permissions. The listener passed here
        // finishes the login screen when its button is clicked.
        EasyPermissions.showAppSettingsDialog(LoginActivity.this,
                getString(R.string.perm_tip),
                R.string.setting,
                R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoginActivity.this.finish();
                    }

                }, perms);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        L.debug(TAG, "onPermissionsGranted: requestCode = " + requestCode);
        L.debug(TAG, "onPermissionsGranted: perms = " + perms);
    }

    @Override
    public void showToast(String msg) {
        // Hides any progress dialog, then uses the same dialog manager to show the message as a
        // tip.
        hideLoading();
        if (!this.isFinishing() && !this.isDestroyed()) {
            if (dialogManager == null) {
                dialogManager = new DialogManager(this);
            }
            dialogManager.showTip(msg);
        }
    }

    @Override
    public void setListener() {
        // Results reach this callback only through callbackManager.onActivityResult. Success
        // forwards the access token, cancel only logs, and an error shows its message.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // 登录成功
                L.info("signInFaceBook onSuccess：", loginResult.toString());
                AccessToken accessToken = loginResult.getAccessToken();
                handleFbToken(accessToken);
            }

            @Override
            public void onCancel() {
                // 登录取消
                L.info("signInFaceBook onCancel：", "onCancel");
            }

            @Override
            public void onError(FacebookException exception) {
                L.info("signInFaceBook onError：", exception.getMessage());
                // 登录发生错误
                BellToast.showText(exception.getMessage());
            }
        });
        // Sets the "showAgreement" flag, starts the permission request, whose grant path ends in
        // reportClient, and logs the first-open analytics event.
        SpUtils.put(getApplicationContext(), "showAgreement", true);
        requestPermissionsAndInit();
        //添加友盟统计信息
        MobclickAgent.onEvent(this, UmengEventId.getAppFirstOpenEventId());
    }

    @Override
    public void setView() {
        // The page comes from the "page_type" extra set by start() and defaults to 0 when the
        // extra is missing.
        if (getIntent() != null) {
            pageType = getIntent().getIntExtra("page_type", 0);
        }
        switchToPage(pageType);
    }

    private void toast(String message, int duration) {
        // Shown through BellToast with the application context, so it does not depend on this
        // activity.
        BellToast.show(BaseApp.context, message, duration);
    }

}
