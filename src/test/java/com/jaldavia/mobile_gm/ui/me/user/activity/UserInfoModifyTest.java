package com.jaldavia.mobile_gm.ui.me.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

import server.StandInServer;

/** Editing my profile from my page: an empty nick is refused; nick, gender, birthday and signature are saved. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoModifyTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** The view of the tree that shows this text. */
    private static View withText(View v, String text) {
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
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 4)).setup().get();
        AppRun.await(() -> AppRun.texts(main.getWindow().getDecorView()).contains("alice"));
        main.findViewById(R.id.user_info_layout).performClick();
        UserInfoModifyActivity edit = Robolectric.buildActivity(UserInfoModifyActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View save = edit.<BaseToolBar>findViewById(R.id.toolbar).getTvRightTitle();

        edit.findViewById(R.id.user_iv_nick_delete).performClick();
        save.performClick();
        assertEquals(edit.getString(R.string.nick_not_null), ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.tv_nick)).setText("Alicia");
        ((EditText) edit.findViewById(R.id.tv_desc)).setText("likes music");
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.layout_sex).performClick();
        Dialog genders = ShadowDialog.getLatestDialog();
        withText(genders.getWindow().getDecorView(), edit.getString(R.string.female)).performClick();
        edit.onDateSet(null, 1995, 4, 20);
        save.performClick();

        assertTrue(AppRun.await(() -> "Alicia".equals(me.user.getString("nick"))));
        assertEquals(2, me.user.getIntValue("gender"));
        assertEquals("1995-05-20", me.user.getString("birthStr"));
        assertEquals("likes music", me.user.getString("signture"));
        AppRun.await(edit::isFinishing);
        assertTrue(AppRun.texts(main.getWindow().getDecorView()).contains("Alicia"));
    }
}
