/*
 * Runs the launch screen: sets the app language, sends users with no stored token to login, and
 * otherwise shows a cached splash image with a skip countdown while the token refresh runs. The
 * login result comes back through the EventBus subscribers at the bottom. These run on the main
 * thread and either open login or mark login as done. The main screen is then reached by the end
 * of the countdown, a tap, or at once when no image was shown. The navigatedToMain flag makes sure
 * main is opened once at most.
 */
package com.jaldavia.mobile_gm.ui.launch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.jaldavia.core.service.SC;
import com.jaldavia.home.MainActivity;
import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.base.activity.BaseMvpActivity;
import com.jaldavia.mobile_gm.home.api.IHomeModuleSvr;
import com.jaldavia.mobile_gm.user.api.IUserModuleSvr;
import com.jaldavia.service.api.connect.IConnectSvr;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.UserEvent;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.language.PictureLanguageUtils;
import com.netease.nimlib.sdk.StatusCode;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.EasyTimer;
import com.dalvenix.core.util.LimitClickUtils;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.im.login.ImLoginEvent;
import com.pelridor.xchat_core.initial.IInitView;
import com.pelridor.xchat_core.initial.InitInfo;
import com.pelridor.xchat_core.initial.InitPresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.glide.GlideApp;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.pelridor.xchat_framework.util.util.SpUtils;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(InitPresenter.class)
public class SplashActivity extends BaseMvpActivity<IInitView, InitPresenter> implements IInitView, View.OnClickListener {

    private static final String TAG = SplashActivity.class.getSimpleName();

    private TextView skipView;
    private EasyTimer countdownTimer = new EasyTimer();
    /**
     * Seconds shown on the skip label; startTimer's callback counts it down past zero.
     */
    private int skipCountdown = 3;
    //是否登录成功
    private boolean loginSucceeded = false;
    /**
     * True when showSplash found no image URL, so onLoginSuccess goes straight to main instead of
     * waiting for the countdown or a tap. It stays false when showSplash is never called because
     * the token was empty.
     */
    private boolean noSplashImage = false;
    private InitInfo localSplashInfo;
    private ImageView splashImage;
    //专门用来预防重复点击
    private final LimitClickUtils clickLimiter = new LimitClickUtils();
    /**
     * Shared by gotoMain and skipToMain so that a late timer tick or a second tap cannot open the
     * main screen twice.
     */
    private boolean navigatedToMain = false;
    /**
     * Stops a second tap on the image from starting another deep-link navigation.
     */
    private boolean linkOpened = false;

    private void gotoMain() {
        if (navigatedToMain) {
            return;
        }
        navigatedToMain = true;
        L.debug(TAG, "gotoMain");
        // Stops the countdown before leaving, so no tick can fire after this activity has
        // finished.
        cancelTimer();
        SC.get(IHomeModuleSvr.class).openHomeMain(this);
        this.finish();
    }


    private void cancelTimer() {
        if (countdownTimer != null) {
            L.debug(TAG, "cancelTimer");
            countdownTimer.stop();
            countdownTimer = null;
        }
    }

    private void gotoLogin() {
        L.debug(TAG, "gotoLogin");
        // This activity stays open here; it is finished later by a kick-out or by reaching main.
        SC.get(IUserModuleSvr.class).openLogin(this, 0);
    }


    /**
     * 设置app语言
     */
    private void setupLanguage() {
        // The stored code is written on first run from the device locale and read on later runs.
        // The codes map to setAppLanguage as "en" to 2 and "zh-rCN" to 0, and anything else to 1.
        // A device language such as "fr" stores "zh", which again maps to 1 on later launches.
        String storedLang = (String) SpUtils.get(BaseApp.application, "language", "");
        if (TextUtils.isEmpty(storedLang)) {
            //获取手机默认的语言设置
            Locale defaultLocale = Locale.getDefault();
            String nativeLang = defaultLocale.getLanguage();
            if (nativeLang.equals("en")) {//英语
                SpUtils.put(BaseApp.application, "language", "en");
                PictureLanguageUtils.setAppLanguage(this, 2);
            } else if (nativeLang.equals("zh")) {//中文
                SpUtils.put(BaseApp.application, "language", "zh-rCN");
                PictureLanguageUtils.setAppLanguage(this, 0);
            } else {//其他
                SpUtils.put(BaseApp.application, "language", "zh");
                PictureLanguageUtils.setAppLanguage(this, 1);
            }
        } else {
            //根据存储的语言设置
            if (storedLang.equals("en")) {
                PictureLanguageUtils.setAppLanguage(this, 2);
            } else if (storedLang.equals("zh-rCN")) {
                PictureLanguageUtils.setAppLanguage(this, 0);
            } else {
                PictureLanguageUtils.setAppLanguage(this, 1);
            }
        }
    }

    private void showSplash() {
        localSplashInfo = getMvpPresenter().getLocalSplashVo();
        L.debugFormat(TAG, "mLocalSplashVo = %s", (localSplashInfo == null) ? "null" : localSplashInfo.toString());
        // Any missing link in the chain, or an empty picture URL, counts as no image, and the
        // countdown is not started.
        if (localSplashInfo == null || localSplashInfo.getSplashVo() == null || TextUtils.isEmpty(localSplashInfo.getSplashVo().getPict())) {
            noSplashImage = true;
            L.debug(TAG, "showSplash image url is null");
            return;
        }
        String pictUrl = localSplashInfo.getSplashVo().getPict();
        L.debugFormat(TAG, "showSplash pictUrl: %s", pictUrl);
        GlideApp.with(this)
                .load(pictUrl)
                .dontAnimate()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(splashImage);
        // The countdown only runs when an image URL exists, so the skip label stays hidden
        // otherwise.
        noSplashImage = false;
        startTimer();
    }

    /**
     * 点击闪屏图后跳转主页
     */
    private synchronized void skipToMain(int type, String url) {
        if (navigatedToMain) {
            return;
        }
        L.debug(TAG, "skipToMain");
        navigatedToMain = true;
        // Unlike gotoMain, this opens MainActivity directly and hands it the splash link and type
        // as extras. The timer is stopped later, when finish() leads to onDestroy.
        Intent flagIntent = new Intent();
        flagIntent.putExtra("url", url);
        flagIntent.putExtra("type", type);
        flagIntent.setClass(this, MainActivity.class);
        startActivity(flagIntent);
        this.finish();
    }

    /**
     * 开始倒计时
     */
    private void startTimer() {
        L.debug(TAG, "startTimer");
        countdownTimer.setInterval(1000);
        skipView.setVisibility(View.VISIBLE);
        skipView.setText(getResources().getString(R.string.common_splash_skip, skipCountdown));
        countdownTimer.setCallback(new Runnable() {
            @Override
            public void run() {
                // Shows the current value, then decrements it. Starting from 3, the ticks show 3,
                // 2, 1 and 0, and after the fourth tick the value is -1, so main opens about four
                // seconds after start. This path does not check loginSucceeded.
                skipView.setText(getResources().getString(R.string.common_splash_skip, skipCountdown--));
                if (skipCountdown < 0) {
                    gotoMain();
                }
            }
        });
        countdownTimer.start();
    }

    protected void initPresenterData() {
        getMvpPresenter().init();
    }

    @Override
    public void onInitSuccess(InitInfo initVo) {

    }

    @Override
    public void onClick(View v) {
        clickLimiter.isFastClick(v.getId(), 2000);
        // Taps do nothing until login has succeeded. A link with a non-zero type opens main with
        // that link, and otherwise the tap just goes to main.
        if (v.getId() == R.id.iv_activity) {
            if (localSplashInfo == null || localSplashInfo.getSplashVo() == null) {
                return;
            }
            String link = localSplashInfo.getSplashVo().getLink();
            int type = localSplashInfo.getSplashVo().getType();
            L.debugFormat(TAG, "onClick: link: %s, type: %d", link, type);
            if (loginSucceeded) {
                if (!TextUtils.isEmpty(link) && type != 0) {
                    if (!linkOpened) {
                        linkOpened = true;
                        skipToMain(type, link);
                    }
                } else {
                    gotoMain();
                }
            }
        } else if (v.getId() == R.id.common_tv_skip) {
            if (loginSucceeded) {
                gotoMain();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flag is set before super.onCreate so it is in place before any content is
        // attached.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        //设置app语言
        setupLanguage();
        // When the launcher starts this activity while the app's task already exists underneath,
        // finishing returns the user to that task instead of showing the splash again.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        setContentView(R.layout.activity_splash);
        CoreUtils.register(this);
        splashImage = (ImageView) findViewById(R.id.iv_activity);
        skipView = (TextView) findViewById(R.id.common_tv_skip);
        splashImage.setOnClickListener(this);
        skipView.setOnClickListener(this);
        setSwipeBackEnable(false);
        // On recreation, the intent is replaced by an empty one so the original launch intent is
        // not handled a second time.
        if (savedInstanceState != null) {
            setIntent(new Intent());
        }

        initPresenterData();
        // An empty token means no saved session, so the splash and the refresh are skipped.
        if (TextUtils.isEmpty(CoreManager.getCore(IUserService.class).getProfile().getUserAccount().getToken())) {//判断token是否为空
            gotoLogin();
        } else {
            //显示闪屏
            showSplash();
            // The refresh result is handled by onLoginSuccess or onLoginFailed below, which decide
            // whether this screen moves on to main or to login.
            CoreManager.getCore(IUserService.class).getMgr().getLoginCtrl().refreshToken();
        }
    }

    @Override
    protected void onDestroy() {
        L.debug(TAG, "onDestroy");
        if (splashImage != null) {
            splashImage.clearAnimation();
        }
        cancelTimer();
        CoreUtils.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKicout(ImLoginEvent.OnKicout event) {
        StatusCode statusCode = event.getStatusCode();
        // Only these statuses show a toast; any other status still runs the full logout below.
        if (statusCode == StatusCode.KICKOUT || statusCode == StatusCode.KICK_BY_OTHER_CLIENT || statusCode == StatusCode.FORBIDDEN) {
            BellToast.show(getString(R.string.kicked_off_the_line));
        } else if (statusCode == StatusCode.DATA_UPGRADE) {
            BellToast.show(getString(R.string.kicked_off_the_line1));
        } else if (statusCode == StatusCode.PWD_ERROR) {
            BellToast.show(getString(R.string.kicked_off_the_line2));
        }
        // Tear-down order: leave the room, then log out of auth and user, then close the socket,
        // and only then open login and finish.
        CoreManager.getCore(IRoomService.class).getRoomBasicMgr().leaveRoom();
        CoreManager.getCore(IAuthCore.class).logout();
        CoreManager.getCore(IUserService.class).getMgr().logout();
        CoreManager.getCore(IConnectSvr.class).destroySocket();
        SC.get(IUserModuleSvr.class).openLogin(this, 0);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginFailed(UserEvent.OnLoginFailed event) {
        toast(event.getFailMessage());
        // Stopping the timer keeps a later tick from opening main after the login has failed.
        cancelTimer();
        gotoLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(UserEvent.OnLoginSuccess event) {
        L.debug(TAG, "onLoginSuccess: ");
        loginSucceeded = true;
        // When an image is showing, navigation is left to the countdown or a tap, which now pass
        // the loginSucceeded check.
        if (noSplashImage) {
            gotoMain();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() returning the newest intent, since this activity may be reused rather
        // than recreated.
        setIntent(intent);
    }

    @Override
    protected boolean needSteepStateBar() {
        return true;
    }
}
