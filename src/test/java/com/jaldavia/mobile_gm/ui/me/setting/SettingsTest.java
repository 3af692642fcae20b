package com.jaldavia.mobile_gm.ui.me.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.ui.me.setting.activity.AboutActivity;
import com.jaldavia.mobile_gm.ui.me.setting.activity.ApplicationDiagnoseActivity;
import com.jaldavia.mobile_gm.ui.me.setting.activity.FeedbackActivity;
import com.jaldavia.mobile_gm.ui.me.setting.activity.LanguageSettingActivity;
import com.jaldavia.mobile_gm.ui.me.setting.activity.MessageNotDisturbActivity;
import com.jaldavia.mobile_gm.ui.web.CommonWebViewActivity;
import com.jaldavia.mobile_gm.ui.web.JSInterface;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.user.main.data.info.SettingFragment;
import com.pelridor.xchat_framework.util.util.SpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

import server.StandInServer;

/** The settings pages, opened from the settings panel of the "me" page as the user taps them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private StandInServer.Account me;
    private AppCompatActivity host;

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Before
    public void logIn() throws Exception {
        // System.nanoTime makes each test's user name new, so no account carries state from an
        // earlier test.
        me = AppRun.login("setter" + System.nanoTime());
        // A bare activity that only hosts the panel dialog fragment and receives the intents it
        // starts.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Opens the settings panel (as the "me" page does), taps the item and starts the activity it asks for. */
    private <T extends Activity> T open(int item, Class<T> type) {
        SettingFragment panel = new SettingFragment();
        panel.show(host.getSupportFragmentManager(), "setting");
        // Idling runs the pending fragment transaction; until then getDialog is still null.
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.tap(panel.getDialog().findViewById(item));
        return start(host, type);
    }

    private static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails with both class names when the tap started a different page.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void tapDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppRun.tap(dialog.findViewById(id));
        // Lets the handlers the dialog button posts run before the test checks their effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void languageChoiceIsSentKeptAndAppliedOnTheNextStart() throws Exception {
        LanguageSettingActivity page = open(R.id.user_rl_language, LanguageSettingActivity.class);
        // Chooses simplified Chinese, then confirms with the toolbar's right title and the
        // dialog's OK button.
        page.<android.widget.RadioGroup>findViewById(R.id.rg_language).check(R.id.zh_rcn);
        AppRun.tap(page.<BaseToolBar>findViewById(R.id.toolbar).getTvRightTitle());
        tapDialog(R.id.common_tv_dialog_ok);

        // The choice reaches the server as its qualifier string.
        assertEquals("zh-rCN", AppRun.await(() -> me.user.getString("language")));
        Intent restart = AppRun.await(() -> {
            // The restart comes after a delay, so each poll advances the main looper by one second
            // before checking for a started intent.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shadowOf(page).getNextStartedActivity();
        });
        // The restart is an implicit intent named by action; resolveActivity proves some activity
        // in the manifest answers it.
        assertEquals("com.jaldavia.home.MainActivity", restart.getAction());
        assertNotNull(page.getPackageManager().resolveActivity(restart, 0));

        // A freshly built page with applyLanguage shows what the kept choice gives: the Chinese
        // locale, the zh-rCN text of R.string.close and the zh_rcn button checked.
        Activity next = Robolectric.buildActivity(LanguageSettingActivity.class).setup().get();
        com.jaldavia.mobile_gm.utils.LanuageContextUtils.applyLanguage(next);
        assertEquals(Locale.SIMPLIFIED_CHINESE, next.getResources().getConfiguration().getLocales().get(0));
        assertEquals("关闭", next.getString(R.string.close));
        assertTrue(next.<android.widget.RadioButton>findViewById(R.id.zh_rcn).isChecked());
    }

    @Test
    public void confirmingTheLanguageAlreadyChosenKeepsIt() throws Exception {
        // Saves English as the choice before the page opens, so the page must start with that
        // button checked.
        SpUtils.put(host, "language", "en");
        LanguageSettingActivity page = open(R.id.user_rl_language, LanguageSettingActivity.class);
        assertTrue(page.<android.widget.RadioButton>findViewById(R.id.english).isChecked());
        AppRun.tap(page.<BaseToolBar>findViewById(R.id.toolbar).getTvRightTitle());
        tapDialog(R.id.common_tv_dialog_ok);

        // Confirming an unchanged choice still sends it to the server.
        assertEquals("en", AppRun.await(() -> me.user.getString("language")));
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneIsRefused() throws Exception {
        FeedbackActivity page = open(R.id.user_tv_feedback, FeedbackActivity.class);
        BaseToolBar toolbar = page.findViewById(R.id.toolbar);
        // Blank content is refused with the enter-text toast.
        page.<EditText>findViewById(R.id.edt_content).setText("  ");
        clickRight(toolbar);
        assertEquals(page.getString(R.string.enter_feedback_text), ShadowToast.getTextOfLatestToast());

        page.<EditText>findViewById(R.id.edt_content).setText("the room list is slow");
        page.<EditText>findViewById(R.id.edt_contact).setText("me@example.org");
        clickRight(toolbar);
        // Polls until the latest toast is the success text, because the refusal toast stays latest
        // until a new one appears.
        assertEquals(page.getString(R.string.submitted_successfully), AppRun.await(() -> {
            String toast = ShadowToast.getTextOfLatestToast();
            return page.getString(R.string.submitted_successfully).equals(toast) ? toast : null;
        }));
        assertTrue(page.isFinishing());
    }

    /** The toolbar's right button (its third view: back, title, right button, right title). */
    private static void clickRight(BaseToolBar toolbar) {
        // Relies on the child order named above, where index 2 is the right button.
        AppRun.tap(toolbar.getChildAt(2));
    }

    @Test
    public void doNotDisturbIsChosenAndKept() {
        // Built directly rather than opened from the panel.
        MessageNotDisturbActivity page = Robolectric.buildActivity(MessageNotDisturbActivity.class).setup().get();
        TextView state = page.findViewById(R.id.tv_msg_disturb);
        // Off by default, so the state shows the close text.
        assertEquals(page.getString(R.string.close), state.getText().toString());
        AppRun.tap(page.findViewById(R.id.rl_private_latter_not_disturb));
        tapText(page.getString(R.string.all_objects));
        assertEquals(page.getString(R.string.all), state.getText().toString());

        // A new instance reads the kept choice, so the setting outlives the page.
        MessageNotDisturbActivity again = Robolectric.buildActivity(MessageNotDisturbActivity.class).setup().get();
        assertEquals(page.getString(R.string.all), again.<TextView>findViewById(R.id.tv_msg_disturb).getText().toString());
    }

    private static void tapText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, and
        // the first match is tapped.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        AppRun.tap(found.get(0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aboutOpensItsWebPagesAndDiagnoseShowsTheUser() {
        CommonWebViewActivity web = openPolicyPage();
        // The policy page loads from the server's address.
        assertTrue(shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl().startsWith(AppRun.server().url()));

        ApplicationDiagnoseActivity diagnose = open(R.id.user_tv_diagnosis, ApplicationDiagnoseActivity.class);
        // The diagnose page's user id line ends with the logged-in uid.
        assertTrue(diagnose.<TextView>findViewById(R.id.tv_user_id).getText().toString().endsWith(String.valueOf(me.uid)));
    }

    @Test
    public void authorityShowsTheNotificationSwitchAndOpensTheBatteryWhitelist() {
        // With notifications disabled for the app, the push switch must show off.
        shadowOf(host.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        com.jaldavia.mobile_gm.ui.me.setting.activity.AuthoritySettingActivity page =
                open(R.id.user_tv_notification, com.jaldavia.mobile_gm.ui.me.setting.activity.AuthoritySettingActivity.class);
        assertFalse(page.<android.widget.Switch>findViewById(R.id.sw_activity_push).isChecked());
        AppRun.tap(page.findViewById(R.id.tv_baimingdan));
        // The whitelist item asks the system to ignore battery optimizations for the app.
        assertEquals(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(page).getNextStartedActivity().getAction());
    }

    @Test
    public void bindAPhoneWithItsCode() throws Exception {
        android.app.Activity manage = open(R.id.user_setting_manage_account, com.jaldavia.mobile_gm.ui.me.setting.activity.ManageAccountActivity.class);
        ((android.view.ViewGroup) manage.findViewById(android.R.id.content)).getChildAt(0).findViewsWithText(
                found, manage.getString(R.string.bind_your_mobile_phone_first), android.view.View.FIND_VIEWS_WITH_TEXT);
        // Taps the first view in the page's content that shows the bind-first text.
        AppRun.tap(found.get(0));
        com.jaldavia.mobile_gm.ui.me.setting.activity.BindPhoneActivity page =
                start(manage, com.jaldavia.mobile_gm.ui.me.setting.activity.BindPhoneActivity.class);
        page.<EditText>findViewById(R.id.phone_value).setText("13800000001");
        AppRun.tap(page.findViewById(R.id.send_validate_code));
        // The server keys sent codes by the number with 86 in front, so 13800000001 becomes
        // 8613800000001; the account keeps that same form.
        String code = AppRun.await(() -> AppRun.server().smsCodes.get("8613800000001"));
        page.<EditText>findViewById(R.id.validate_code_value).setText(code);
        AppRun.tap(page.findViewById(R.id.bind_phone));

        // Waits for the success tip view to exist before reading its text.
        AppRun.await(() -> page.findViewById(R.id.setting_tip));
        assertEquals(page.getString(R.string.user_setting_bind_success), page.<TextView>findViewById(R.id.setting_tip).getText().toString());
        assertEquals("8613800000001", me.user.getString("phone"));
    }

    /**
     * Used by the view search above; JUnit builds a new test instance per test method, so each
     * test starts with an empty list.
     */
    private final java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();

    /** The privacy policy's web page, opened from the about page. */
    private CommonWebViewActivity openPolicyPage() {
        AboutActivity about = open(R.id.user_rl_about, AboutActivity.class);
        AppRun.tap(about.findViewById(R.id.tv_private_policy));
        return start(about, CommonWebViewActivity.class);
    }

    /** A long press on a page's picture (its address, as a page shows it) and "save": the picture is saved to the gallery. */
    @Test
    public void aWebPagePictureIsSaved() throws Exception {
        CommonWebViewActivity web = openPolicyPage();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A 4x4 RGB PNG made with desktop ImageIO and uploaded through the server, so the page has
        // a real picture URL.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        String picture = (String) AppRun.call("/file/upload", "ticket", me.token, "name", "poster.png",
                "file", java.util.Base64.getEncoder().encodeToString(png.toByteArray()));
        android.webkit.WebView page = web.findViewById(R.id.webview);
        // Fakes the hit test so the long press finds an image at that URL.
        shadowOf(page).setHitTestResult(org.robolectric.shadows.ShadowWebView.createHitTestResult(
                android.webkit.WebView.HitTestResult.IMAGE_TYPE, picture));
        shadowOf(page).getOnLongClickListener().onLongClick(page);
        // Item 0 of the long-press menu is save.
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertNotNull(AppRun.await(() -> web.getString(R.string.base_save_success).equals(ShadowToast.getTextOfLatestToast())));
        String[] saved = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM).list();
        // The saved file's name starts with BELL_.
        assertTrue(saved[0].startsWith("BELL_"));
    }

    /** A page starts WeChat pay on a phone without WeChat: the page stays open (there is nothing to return from). */
    @Test
    public void weChatPayWithoutWeChatKeepsThePage() {
        CommonWebViewActivity web = openPolicyPage();
        // With activity checking on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, as on a phone without the payment app.
        shadowOf(web.getApplication()).checkActivities(true);
        android.webkit.WebView page = web.findViewById(R.id.webview);
        // The weixin pay URL goes through the page's own URL handling.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "weixin://wap/pay?prepayid=wx1");
        assertFalse(web.isFinishing());
    }

    /** A volume key on a web page goes on to the phone's volume: the page keeps only the back key. */
    @Test
    public void aWebPageLeavesTheVolumeKeysToThePhone() {
        CommonWebViewActivity web = openPolicyPage();
        // False means the page did not consume the key, so the system handles it.
        assertFalse(web.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void webPageScriptsReachTheApp() {
        // Built directly with a url extra instead of through the about page.
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class,
                new Intent().putExtra("url", AppRun.server().url() + "/activity/page.html")).setup().get();
        // The script bridge is registered on the WebView under the name androidJsObj.
        JSInterface js = (JSInterface) shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getJavascriptInterface("androidJsObj");
        // The bridge gives scripts the logged-in user's token as the ticket and the uid as text.
        assertEquals(me.token, js.getTicket());
        assertEquals(String.valueOf(me.uid), js.getUid());
        js.openChargePage();
        assertEquals("com.jaldavia.mobile_gm.ui.me.wallet.charge.ChargeAndWithDrawActivity",
                shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        js.closeWin(true);
        assertTrue(web.isFinishing());
    }
}
