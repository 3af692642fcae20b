package com.jaldavia.mobile_gm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jaldavia.home.MainActivity;
import com.jaldavia.mobile_gm.ui.launch.activity.SplashActivity;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.user.R;
import com.jaldavia.user.login.LoginActivity;
import com.jaldavia.user.login.LoginScreen;
import com.jaldavia.user.login.home.LoginFragment;
import com.pelridor.xchat_core.initial.InitPresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;

/**
 * The start: the manifest's application, then its launcher activity, against the stand-in server.
 * Also the README's start command: it prints what the first screen shows and where the app goes next.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** A new install: the process keeps no login of an earlier test of this class (the app's cores are static singletons). */
    @Before
    public void newInstall() {
        CoreManager.getCore(IUserService.class).getMgr().logout();
        AppRun.server().content.remove("splash");
    }

    private static Intent start(String how) throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppRun.await(() -> shadowOf(splash).getNextStartedActivity());
        System.out.println(how + ": the first screen, " + splash.getClass().getSimpleName() + ", shows " + AppRun.texts(splash.getWindow().getDecorView())
                + "; next: " + (next == null ? "nothing" : next.getComponent().getClassName()));
        assertNotNull(next);
        return next;
    }

    /**
     * A new user's start on a phone in this language: the splash opens the login screen, whose agreement shows its two
     * links; the user logs in through the id page to the main screen, and the next start goes there with the saved login.
     */
    private static void startLogInAndStartAgain(String name, String agreement, String terms, String privacy) throws Exception {
        StandInServer.Account user = AppRun.server().register(name, "secret", name);
        Intent toLogin = start("no saved login");
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = LoginScreen.open(toLogin);

        TextView shown = LoginScreen.page(login, LoginFragment.TAG).findViewById(R.id.user_new_login_tv_agreement);
        Spanned text = (Spanned) shown.getText();
        assertEquals(agreement, text.toString());
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(terms, text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals(privacy, text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());

        Intent next = LoginScreen.logInWithId(login, user.uid, "secret");
        assertEquals("com.jaldavia.home.MainActivity", next.getComponent().getClassName());

        assertEquals("com.jaldavia.home.MainActivity", start("saved ticket and token").getComponent().getClassName());
    }

    @Test
    public void opensTheEnglishLoginWithoutASavedLoginAndMainWithOne() throws Exception {
        startLogInAndStartAgain("alice", "By logging in you confirm you agree to our 《User Agreement》 and 《Privacy Policy》",
                "User Agreement", "Privacy Policy");
    }

    /**
     * A logged-in user's start with the splash picture the operators publish (the app fetched it at its start before):
     * a tap on it goes to the main screen with the picture's link and type (3: the main screen opens it as a web page
     * within its first 2 s, a real-time rule too tight for a loaded test machine).
     */
    @Test
    public void theSplashPictureTakesItsLinkToTheMainScreen() throws Exception {
        String page = AppRun.server().url() + "/activity/summer.html";
        AppRun.server().content.put("splash", JSON.parseArray("[{pict:'" + AppRun.server().url() + "/files/splash.png',link:'" + page + "',type:3}]"));
        AppRun.login("carol");
        start("saved login, no splash picture kept yet");
        AppRun.await(() -> new InitPresenter().getLocalSplashVo() != null);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View picture = splash.findViewById(com.jaldavia.app.R.id.iv_activity);
        Intent next = AppRun.await(() -> {
            AppRun.tap(picture);
            return shadowOf(splash).getNextStartedActivity();
        });
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(page, next.getStringExtra("url"));
        assertEquals(3, next.getIntExtra("type", 0));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void opensTheChineseLoginOnAChinesePhone() throws Exception {
        startLogInAndStartAgain("li", "登录即表示您已同意《用户协议》和《隐私权政策》", "用户协议", "隐私权政策");
    }
}
