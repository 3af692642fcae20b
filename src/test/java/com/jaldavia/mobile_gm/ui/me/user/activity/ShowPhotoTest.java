/*
 * Seeds the account's album with two photos, builds the main screen with the page extra set to 4,
 * and opens the photo viewer from the album list. The list holds one extra add entry, so two
 * photos make three entries. Clicking list position 1 must open a viewer with two pages, starting
 * on page 1, and tapping a page closes the viewer.
 */
package com.jaldavia.mobile_gm.ui.me.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavia.app.R;
import com.jaldavia.home.MainActivity;
import com.jaldavia.mobile_gm.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** A photo of my album on my page opens full screen; a tap on it closes the viewer. */
@RunWith(RobolectricTestRunner.class)
public class ShowPhotoTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void aTappedPhotoOpensFullScreen() throws Exception {
        StandInServer.Account me = AppRun.login("carol");
        // Set on the server's account record before the main screen is built, so the page's first
        // load includes both photos.
        me.user.put("privatePhoto", new JSONArray().fluentAdd(new JSONObject().fluentPut("pid", 7).fluentPut("photoUrl", "photo/7.png"))
                .fluentAdd(new JSONObject().fluentPut("pid", 8).fluentPut("photoUrl", "photo/8.png")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 4)).setup().get();
        RecyclerView photos = main.findViewById(R.id.rv_pic);
        // Waits for the list to fill from the server: two photos plus the add entry.
        assertNotNull(AppRun.await(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 3)); // and the add item

        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) photos.getAdapter();
        // Calls the adapter's item listener directly for position 1, as a tap on that row would;
        // only the position is passed, with no item view.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 1);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowPhotoActivity.class.getName(), next.getComponent().getClassName());
        ShowPhotoActivity viewer = Robolectric.buildActivity(ShowPhotoActivity.class, next).setup().get();
        // The viewer's content root is the pager itself.
        ViewPager pager = (ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Taps the pager's last child view; a tap on a photo finishes the viewer.
        AppRun.tap(pager.getChildAt(pager.getChildCount() - 1));
        assertTrue(viewer.isFinishing());
    }
}
