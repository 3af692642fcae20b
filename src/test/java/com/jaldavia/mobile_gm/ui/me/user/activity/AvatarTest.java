package com.jaldavia.mobile_gm.ui.me.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.jaldavia.home.MainActivity;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.ui.BaseToolBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 4)).setup().get();
        AppRun.await(() -> AppRun.texts(main.getWindow().getDecorView()).contains("bob"));
        main.findViewById(R.id.user_info_layout).performClick();
        UserInfoModifyActivity edit = Robolectric.buildActivity(UserInfoModifyActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        edit.findViewById(R.id.civ_avatar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog choices = ShadowDialog.getLatestDialog();
        for (TextView item : AppRun.findAll(choices.getWindow().getDecorView(), TextView.class)) {
            if (edit.getString(R.string.local_gallery).contentEquals(item.getText())) {
                item.performClick();
            }
        }
        Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picture = new File(edit.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();
        // the upload's progress dialog closes when the file service has answered
        assertNotNull(AppRun.await(() -> ShadowDialog.getLatestDialog() != choices && !ShadowDialog.getLatestDialog().isShowing()));

        edit.<BaseToolBar>findViewById(R.id.toolbar).getTvRightTitle().performClick();
        String avatar = AppRun.await(() -> me.user.getString("avatar"));
        assertTrue(avatar.startsWith(AppRun.server().url() + "/files/"));
        try (InputStream served = new URL(avatar).openStream()) {
            assertTrue(served.readAllBytes().length > 0);
        }
    }
}
