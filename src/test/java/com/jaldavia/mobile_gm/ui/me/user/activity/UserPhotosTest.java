/*
 * Checks the album page reached from the profile edit page. An empty album shows only the add
 * entry; picking a gallery picture through it uploads the file and adds a photo, and the delete
 * icon removes that photo again. Each step is checked both in the grid adapter's count and in the
 * privatePhoto array of the server's account record.
 */
package com.jaldavia.mobile_gm.ui.me.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        UserInfoModifyActivity edit = UserInfoModifyTest.editPage(UserInfoModifyTest.myPage("bob"));
        // Idling lets the work posted by the edit page run before the album row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.tap(edit.findViewById(R.id.layout_photo)); // the album row (the binding names layout_photo)
        UserModifyPhotosActivity album = Robolectric.buildActivity(UserModifyPhotosActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        GridView photos = album.findViewById(R.id.gv_photos);
        assertEquals(1, photos.getAdapter().getCount()); // the add item

        // Tapping the add entry's image opens the picture dialog that pickFromGallery answers.
        AppRun.tap(photos.getChildAt(0).findViewById(R.id.iv_user_photo));
        shadowOf(Looper.getMainLooper()).idle();
        UserInfoModifyTest.pickFromGallery(album, ShadowDialog.getLatestDialog());
        // A count of 2 means the upload finished and the new photo sits beside the add entry; the
        // server's first album entry must then point at its files path.
        assertNotNull(AppRun.await(() -> photos.getAdapter().getCount() == 2));
        JSONObject added = me.user.getJSONArray("privatePhoto").getJSONObject(0);
        assertTrue(added.getString("photoUrl").startsWith(AppRun.server().url() + "/files/"));

        // The grid child may not be laid out yet, so the await waits for child 1, the new photo,
        // before its delete icon is tapped.
        AppRun.tap(AppRun.await(() -> photos.getChildAt(1)).findViewById(R.id.iv_photo_delete));
        assertNotNull(AppRun.await(() -> photos.getAdapter().getCount() == 1));
        assertTrue(me.user.getJSONArray("privatePhoto").isEmpty());
    }
}
