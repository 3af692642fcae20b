package com.jaldavia.mobile_gm.ui.me.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaldavia.app.R;
import com.jaldavia.home.MainActivity;
import com.jaldavia.mobile_gm.AppRun;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** My album from the profile edit page: a picture from the gallery is uploaded and added, then deleted. */
@RunWith(RobolectricTestRunner.class)
public class UserPhotosTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void aPictureIsAddedToMyAlbumAndDeleted() throws Exception {
        StandInServer.Account me = AppRun.login("bob");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 4)).setup().get();
        AppRun.await(() -> AppRun.texts(main.getWindow().getDecorView()).contains("bob"));
        main.findViewById(R.id.user_info_layout).performClick();
        UserInfoModifyActivity edit = Robolectric.buildActivity(UserInfoModifyActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.layout_photo).performClick(); // the album row (the binding names layout_photo)
        UserModifyPhotosActivity album = Robolectric.buildActivity(UserModifyPhotosActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        GridView photos = album.findViewById(R.id.gv_photos);
        assertEquals(1, photos.getAdapter().getCount()); // the add item

        photos.getAdapter().getView(0, null, photos).findViewById(R.id.iv_user_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (TextView item : AppRun.findAll(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class)) {
            if (album.getString(R.string.local_gallery).contentEquals(item.getText())) {
                item.performClick();
            }
        }
        Intent gallery = shadowOf(album).getNextStartedActivityForResult().intent;
        File picture = new File(album.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(album).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertNotNull(AppRun.await(() -> photos.getAdapter().getCount() == 2));
        JSONObject added = me.user.getJSONArray("privatePhoto").getJSONObject(0);
        assertTrue(added.getString("photoUrl").startsWith(AppRun.server().url() + "/files/"));

        photos.getAdapter().getView(1, null, photos).findViewById(R.id.iv_photo_delete).performClick();
        assertNotNull(AppRun.await(() -> photos.getAdapter().getCount() == 1));
        assertTrue(me.user.getJSONArray("privatePhoto").isEmpty());
    }
}
