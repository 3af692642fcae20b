package com.jaldavia.user.login;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.jaldavia.mobile_gm.AppRun;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The login tests' way into the login screen as the splash opens it, its pages and its toasts. */
final class LoginScreen {

    private LoginScreen() {
    }

    /** Opens LoginActivity; its background video plays an empty clip (Robolectric's media player has no decoder). */
    static LoginActivity open() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The view of the login page with this tag, once shown. */
    static View page(LoginActivity login, String tag) throws InterruptedException {
        Fragment page = AppRun.await(() -> {
            Fragment f = login.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.isVisible() ? f : null;
        });
        return page.requireView();
    }

    /** Waits for a toast with this text. */
    static String toast(String text) throws InterruptedException {
        return AppRun.await(() -> text.equals(ShadowToast.getTextOfLatestToast()) ? text : null);
    }
}
