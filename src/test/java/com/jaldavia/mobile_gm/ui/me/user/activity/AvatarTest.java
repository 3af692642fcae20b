/*
 * Checks that a picture picked from the gallery on the profile edit page is uploaded and saved as
 * the account's avatar. It reuses UserInfoModifyTest to reach the edit page and to answer the
 * picture dialog with a generated image. It then waits for the upload's progress dialog to close,
 * saves through the toolbar, reads the avatar URL the server stored and downloads it.
 */
package com.jaldavia.mobile_gm.ui.me.user.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.ui.BaseToolBar;

import java.io.InputStream;
import java.net.URL;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** A new avatar from the gallery on the profile edit page: uploaded to the file service, saved in my profile. */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void aPickedPictureBecomesMyAvatar() throws Exception {
        StandInServer.Account me = AppRun.login("bob");
        UserInfoModifyActivity edit = UserInfoModifyTest.editPage(UserInfoModifyTest.myPage("bob"));

        AppRun.tap(edit.findViewById(R.id.civ_avatar));
        // Idling makes sure the picture dialog has been shown before it is fetched as the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog choices = ShadowDialog.getLatestDialog();
        UserInfoModifyTest.pickFromGallery(edit, choices);
        shadowOf(Looper.getMainLooper()).idle();
        // the upload's progress dialog closes when the file service has answered
        assertNotNull(AppRun.await(() -> ShadowDialog.getLatestDialog() != choices && !ShadowDialog.getLatestDialog().isShowing()));

        AppRun.tap(edit.<BaseToolBar>findViewById(R.id.toolbar).getTvRightTitle());
        String avatar = AppRun.await(() -> me.user.getString("avatar"));
        // The stored avatar must be a file URL on the app's server, and fetching it must return a
        // non-empty body.
        assertTrue(avatar.startsWith(AppRun.server().url() + "/files/"));
        try (InputStream served = new URL(avatar).openStream()) {
            assertTrue(served.readAllBytes().length > 0);
        }
    }
}
