/*
 * Holds the profile edit test and the helpers that AvatarTest and UserPhotosTest reuse. myPage
 * builds the main screen with the page extra 4 and waits until the nick shows; editPage taps the
 * profile row and builds the page that tap started; pickFromGallery answers a picture dialog with
 * a generated JPEG. The test clears the nick to see it refused, fills in the nick and the
 * signature, picks a gender from its dialog, sets a date through the page's date callback, saves,
 * and then polls the server's account record for each field.
 */
package com.jaldavia.mobile_gm.ui.me.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.jaldavia.home.MainActivity;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.ui.BaseToolBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import server.StandInServer;

/** Editing my profile from my page: an empty nick is refused; nick, gender, birthday and signature are saved. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoModifyTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** The main screen on my page (the "me" tab), once it shows my nick. */
    public static MainActivity myPage(String nick) throws InterruptedException {
        // The profile loads asynchronously, so the await polls the window's visible texts until
        // the nick appears.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 4)).setup().get();
        AppRun.await(() -> AppRun.texts(main.getWindow().getDecorView()).contains(nick));
        return main;
    }

    /** The edit page, opened from my page's profile row. */
    static UserInfoModifyActivity editPage(MainActivity main) {
        AppRun.tap(main.findViewById(R.id.user_info_layout));
        // Building from the exact intent the tap started passes along whatever extras the main
        // screen added.
        return Robolectric.buildActivity(UserInfoModifyActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Chooses the local gallery in the picture dialog that this page opened, and picks a new picture there. */
    static void pickFromGallery(Activity page, Dialog choices) throws IOException {
        // Every text view in the dialog whose text equals the local gallery label is tapped, not
        // only the first.
        for (TextView item : AppRun.findAll(choices.getWindow().getDecorView(), TextView.class)) {
            if (page.getString(R.string.local_gallery).contentEquals(item.getText())) {
                AppRun.tap(item);
            }
        }
        // The gallery choice must start an ACTION_PICK for a result. A real 40 by 40 JPEG at
        // quality 90 is then written to the cache directory so the page has actual bytes to read.
        Intent gallery = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picture = new File(page.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers RESULT_OK with the file's URI as data, the way a gallery app returns the chosen
        // picture.
        shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** The view of the tree that shows this text. */
    private static View withText(View v, String text) {
        // Searches depth-first in child order, checking the view itself first, so the first match
        // wins. Unlike findViewsWithText, the match is exact and case-sensitive, and null means
        // nothing matched.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void emptyNickIsRefusedAndTheProfileIsSaved() throws Exception {
        StandInServer.Account me = AppRun.login("alice");
        MainActivity main = myPage("alice");
        UserInfoModifyActivity edit = editPage(main);
        View save = edit.<BaseToolBar>findViewById(R.id.toolbar).getTvRightTitle();

        // Clearing the nick with its delete icon and then saving is refused with the nick-not-null
        // toast.
        AppRun.tap(edit.findViewById(R.id.user_iv_nick_delete));
        AppRun.tap(save);
        assertEquals(edit.getString(R.string.nick_not_null), ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.tv_nick)).setText("Alicia");
        ((EditText) edit.findViewById(R.id.tv_desc)).setText("likes music");
        // Idling lets the text change handling run before the gender dialog is opened.
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.tap(edit.findViewById(R.id.layout_sex));
        Dialog genders = ShadowDialog.getLatestDialog();
        // Choosing female is expected to be stored as gender 2 on the server.
        AppRun.tap(withText(genders.getWindow().getDecorView(), edit.getString(R.string.female)));
        // The callback takes a zero-based month, as DatePickerDialog does, so 1995, 4, 20 is saved
        // as 1995-05-20.
        edit.onDateSet(null, 1995, 4, 20);
        AppRun.tap(save);

        // Saving has reached the server once the nick changes; the other fields are read only
        // after that.
        assertTrue(AppRun.await(() -> "Alicia".equals(me.user.getString("nick"))));
        assertEquals(2, me.user.getIntValue("gender"));
        assertEquals("1995-05-20", me.user.getString("birthStr"));
        assertEquals("likes music", me.user.getString("signture"));
        AppRun.await(edit::isFinishing);
        // The main screen, still alive, then shows the new nick.
        assertTrue(AppRun.texts(main.getWindow().getDecorView()).contains("Alicia"));
    }
}
