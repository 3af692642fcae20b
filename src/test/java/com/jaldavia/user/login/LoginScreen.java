package com.jaldavia.user.login;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.user.R;
import com.jaldavia.user.login.account.AccountDialog;
import com.jaldavia.user.login.home.IdLoginFragment;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The login tests' way into the login screen as the splash opens it, its pages and its toasts. */
public final class LoginScreen {

    private LoginScreen() {
    }

    /**
     * Opens LoginActivity with the permissions it asks for granted; its background video plays an empty clip
     * (Robolectric's media player has no decoder).
     */
    static LoginActivity open() {
        return open(new Intent());
    }

    /** Opens LoginActivity as this intent starts it (its page_type extra names the first page). */
    public static LoginActivity open(Intent intent) {
        // Granted before the activity is built, so LoginActivity does not stop to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** The view of the login page with this tag, once shown. */
    public static View page(LoginActivity login, String tag) throws InterruptedException {
        // Finding the tag is not enough. The page must also be visible, so a page that is added
        // but hidden is not taken.
        Fragment page = AppRun.await(() -> {
            Fragment f = login.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.isVisible() ? f : null;
        });
        return page.requireView();
    }

    /** Logs in from the login screen's id page with the account id and password; answers the activity it opens next. */
    public static Intent logInWithId(LoginActivity login, long uid, String password) throws InterruptedException {
        AppRun.tap(login.findViewById(R.id.user_new_login_ll_id));
        View page = page(login, IdLoginFragment.TAG);
        ((TextView) page.findViewById(R.id.id_value)).setText(String.valueOf(uid));
        ((TextView) page.findViewById(R.id.pass_value)).setText(password);
        // A second of main-looper time passes before the login tap, as in IdLoginTest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRun.tap(page.findViewById(R.id.login));
        // The next activity is awaited because it starts only after the server answers the login.
        return AppRun.await(() -> shadowOf(login).getNextStartedActivity());
    }

    /** Taps the view and lets the main looper run (ButterKnife takes one tap per looper turn). */
    static void tap(View page, int id) {
        AppRun.tap(page.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Types the phone number into a page with the phone and code fields, asks for the code and types the code the
     * server sent to that number (China's code, the app's default).
     */
    static void enterPhoneAndCode(View page, String phone) throws InterruptedException {
        ((TextView) page.findViewById(R.id.user_new_login_et_phone)).setText(phone);
        tap(page, R.id.user_new_login_tv_get_verify_code);
        // The code is looked up under the number with the 86 prefix. If another country is picked
        // on the page, this lookup does not find it.
        String code = AppRun.await(() -> AppRun.server().smsCodes.get("86" + phone));
        ((TextView) page.findViewById(R.id.user_new_login_et_verify_code)).setText(code);
    }

    /** The account dialog once shown, with its list of accounts laid out. */
    static Dialog accountDialog() throws InterruptedException {
        Dialog dialog = AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof AccountDialog ? ShadowDialog.getLatestDialog() : null);
        // The list is laid out here so that callers can read its rows with getChildAt right away.
        layOut(dialog.findViewById(R.id.user_new_login_dialog_rv_account));
        return dialog;
    }

    /** Lays out a list on a large screen, so that it makes a row for each item. */
    static void layOut(View list) {
        // Exact specs give the list a fixed 1000 by 3000 size, whatever its parent would allow.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
    }

    /** Waits for a toast with this text. */
    static String toast(String text) throws InterruptedException {
        // Returns null until the latest toast has this text, so the wait goes on. An earlier toast
        // with other text does not end it.
        return AppRun.await(() -> text.equals(ShadowToast.getTextOfLatestToast()) ? text : null);
    }
}
