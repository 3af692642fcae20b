/*
 * Checks the moments page's tabs over one long scenario. Ann posts 25 moments and mia logs in; the
 * recommended tab loads a first page of 20, newest first, and scrolling to the end loads the
 * remaining 5. After a 26th post, a refresh reloads only the first page. Following ann from a feed
 * row updates the server's record of mia's follows and the row's state, and the follow tab, once
 * refreshed, shows ann's moments. A second tap asks before unfollowing. pullToRefresh fires the
 * refresh listener directly instead of a gesture.
 */
package com.jaldavia.home.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.jaldavia.home.MainActivity;
import com.jaldavia.home.R;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.service.api.home.bean.MomentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MomentsFeedTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void showsTheFeedByTabRefreshedAndPaged() throws Exception {
        StandInServer.Account ann = AppRun.server().register("ann", "secret", "Ann");
        // Twenty-five moments means a page of 20 leaves 5 for the second page; "moment 25" is the
        // newest.
        for (int i = 1; i <= 25; i++) {
            AppRun.server().call("/dynamic/circle/releaseDynamics", ann, "content", "moment " + i);
        }
        StandInServer.Account mia = AppRun.login("mia");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 2)).setup().get();
        Fragment moments = main.getSupportFragmentManager().findFragmentByTag(MomentsFragment.TAG);
        ViewPager pager = moments.getView().findViewById(R.id.view_pager);
        MomentsTabFragment recommended = (MomentsTabFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView list = recommended.getView().findViewById(R.id.recycler_view);
        BaseQuickAdapter<MomentBean, ?> adapter = (BaseQuickAdapter<MomentBean, ?>) list.getAdapter();
        // Waits for the first page; newest first puts "moment 25" at index 0.
        AppRun.await(() -> adapter.getData().size() == 20);
        System.out.println(AppRun.texts(list));
        assertEquals("moment 25", adapter.getData().get(0).getContent());

        // Item 0 is the follow tab; mia follows nobody yet, so its list shows only the no-follow
        // text and the go-follow prompt.
        MomentsTabFragment followed = (MomentsTabFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        assertEquals("[" + main.getString(R.string.home_moment_no_follow) + "][" + main.getString(R.string.home_moment_go_follow) + "]",
                AppRun.texts(followed.getView().findViewById(R.id.recycler_view)));

        // Scrolls to the last row and lets the main looper run a second so that scroll's load-more
        // can fire. After 20 + 5 = 25 items, index 24 is the oldest, "moment 1".
        list.scrollToPosition(adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRun.await(() -> adapter.getData().size() == 25);
        assertEquals("moment 1", adapter.getData().get(24).getContent());

        // A refresh starts again from page 1, so the adapter holds 20 items with "moment 26"
        // first, not 26 items.
        AppRun.server().call("/dynamic/circle/releaseDynamics", ann, "content", "moment 26");
        pullToRefresh(moments.getView().findViewById(R.id.home_moment_refresh_layout));
        AppRun.await(() -> "moment 26".equals(adapter.getData().get(0).getContent()));
        assertEquals(20, adapter.getData().size());

        // mia follows ann from her moment (the row shows it); the follow tab, pulled down, shows ann's moments followed
        View annsMoment = AppRun.await(() -> AppRun.listRowShowing(list, "[moment "));
        View follow = annsMoment.findViewById(R.id.iv_follow);
        AppRun.tap(follow);
        // mia.following is the server's record of her follows, so this waits for the follow
        // request to arrive. The next await waits for the list to show the followed label.
        assertNotNull(AppRun.await(() -> mia.following.contains(ann.uid)));
        String followedState = "[" + main.getString(R.string.main_attentioned) + "]";
        assertNotNull(AppRun.await(() -> AppRun.texts(list).contains(followedState)));
        // Tapping the follow tab's title switches the pager to item 0, which the follow tab's
        // refresh then fills.
        AppRun.tap(AppRun.tappableShowing(moments.getView(), main.getString(R.string.home_follow)));
        assertEquals(0, pager.getCurrentItem());
        pullToRefresh(moments.getView().findViewById(R.id.home_moment_refresh_layout));
        RecyclerView followedList = followed.getView().findViewById(R.id.recycler_view);
        View annsFollowed = AppRun.await(() -> AppRun.listRowShowing(followedList, "[moment 26]"));
        System.out.println("the follow tab shows " + AppRun.texts(followedList));
        assertTrue(AppRun.texts(annsFollowed).contains(followedState));

        // a second tap on the follow asks to cancel it, and unfollows
        AppRun.tap(annsFollowed.findViewById(R.id.iv_follow));
        // The second tap on a followed user shows a confirm dialog; tapping its OK button removes
        // ann from mia's follows on the server.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(ask.getWindow().getDecorView()).contains("[" + main.getString(R.string.is_cancel_follow) + "]"));
        AppRun.tap(ask.findViewById(R.id.common_tv_dialog_ok));
        assertNotNull(AppRun.await(() -> !mia.following.contains(ann.uid)));
    }

    /** What the layout does when the user pulls it down: it tells its listener. */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // Reads SwipeRefreshLayout's private listener field and calls onRefresh, which skips the
        // pull gesture and its animation. If the library renames that field, getDeclaredField
        // throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
