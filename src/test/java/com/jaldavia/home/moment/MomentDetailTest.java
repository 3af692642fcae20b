/*
 * Drives the moment detail screen under Robolectric against the server from AppRun. Each test
 * posts through the server's call, logs a user in, and builds the main activity on its moments
 * page. It taps the feed's first row and builds the detail activity from the intent that tap
 * started. The helpers row and laidOut poll a RecyclerView until the row at an adapter position
 * has a view holder, so every assertion reads a row the list has already laid out. One test
 * deletes the user's own moment from the page's more menu; the other likes a moment, comments,
 * likes and unlikes the comment, replies, and opens the replies dialog.
 */
package com.jaldavia.home.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jaldavia.home.MainActivity;
import com.jaldavia.home.R;
import com.jaldavia.home.moment.comment.CommentsDialog;
import com.jaldavia.home.moment.detail.MomentDetailActivity;
import com.jaldavia.mobile_gm.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MomentDetailTest {

    /**
     * Calls AppRun.server() once before any test in the class, so the server the tests register
     * and log in against is in place first; the returned value is not kept.
     */
    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** The view of the list's row at the adapter position, once the list has laid it out. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        // Hands laidOut to AppRun.await as the condition: a null from laidOut means not yet, and
        // the first non-null item view is returned.
        return AppRun.await(() -> laidOut(list, position));
    }

    /** The row's view at the position as laid out now: null while the list has changes still to lay out. */
    private static View laidOut(RecyclerView list, int position) {
        // RecyclerView gives no holder for a position that is not bound, or while adapter updates
        // are still pending layout; that null is what makes the caller keep polling.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Whether the row at the position shows this count of likes, and the like as the caller's own or not. */
    private static boolean likes(RecyclerView list, int position, String count, boolean own) {
        // Any missing piece (no row yet, no like view) yields false rather than throwing, so await
        // keeps polling. For example, likes(comments, 1, "1", true) holds only once row 1 shows
        // "1" and its like view is selected.
        View row = laidOut(list, position);
        TextView like = row == null ? null : row.findViewById(R.id.tv_like);
        return like != null && count.equals(like.getText().toString()) && like.isSelected() == own;
    }

    /** The recommended moments of the main screen's moments page. */
    private static RecyclerView feed() {
        // The "page" extra of 2 opens the main screen on its moments page; setup() takes the
        // activity through create, start and resume so its fragments have views.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 2)).setup().get();
        // The pager's current item is read as the recommended tab, and its RecyclerView is the
        // feed.
        Fragment moments = main.getSupportFragmentManager().findFragmentByTag(MomentsFragment.TAG);
        ViewPager pager = moments.getView().findViewById(R.id.view_pager);
        Fragment recommended = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return recommended.getView().findViewById(R.id.recycler_view);
    }

    /** The detail page of the feed's first moment, as a tap on it opens it. */
    private static MomentDetailActivity openDetail(RecyclerView feed) throws InterruptedException {
        // Robolectric records a started activity instead of launching it, so the detail intent is
        // taken from the application's shadow and built and set up by hand.
        AppRun.tap(row(feed, 0).findViewById(R.id.momentView));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MomentDetailActivity.class, detail).setup().get();
    }

    @Test
    public void deletesMyMomentFromItsPagesMore() throws Exception {
        // Kim both posts and views, so the first feed row and the detail page are kim's own
        // moment, which is what makes the more menu offer deletion.
        StandInServer.Account kim = AppRun.login("kim");
        AppRun.server().call("/dynamic/circle/releaseDynamics", kim, "content", "my walk");
        MomentDetailActivity page = openDetail(feed());
        // On the detail page, row 0 of its list is the moment itself; AppRun.texts joins the row's
        // texts in brackets.
        assertTrue(AppRun.texts(row(page.findViewById(R.id.recycler_view), 0)).contains("[my walk]"));

        // Taps the view showing the more label, then the delete entry in the dialog it opens. The
        // page finishing, and the server then listing no moments for kim's uid on page 1 of size
        // 20, confirm the deletion reached the server.
        AppRun.tap(AppRun.tappableShowing(page.getWindow().getDecorView(), page.getString(R.string.home_more)));
        AppRun.tapInDialog(page.getString(R.string.base_del));
        assertTrue(AppRun.await(page::isFinishing));
        assertEquals(0, ((List<?>) AppRun.server().call("/dynamic/circle/getDynamicByUid", kim,
                "queryUid", String.valueOf(kim.uid), "currPage", "1", "pageSize", "20")).size());
    }

    @Test
    public void likesAMomentThenCommentsAndRepliesOnItsDetailPage() throws Exception {
        // Ann posts and leo views, so the like and the comment are leo's on someone else's moment.
        StandInServer.Account ann = AppRun.server().register("ann", "secret", "Ann");
        AppRun.server().call("/dynamic/circle/releaseDynamics", ann, "content", "sunny day");
        AppRun.login("leo");
        RecyclerView feed = feed();
        View item = row(feed, 0);

        // The like is tapped on the feed row itself, before the detail page opens.
        PublishMomentTest.click(item.findViewById(R.id.tv_like));
        // Reads row 0 again through laidOut on every poll, because the list may rebind the row
        // after the like and the earlier view would then be stale.
        assertNotNull(AppRun.await(() -> {
            View row = laidOut(feed, 0);
            return row != null && "1".equals(((TextView) row.findViewById(R.id.tv_like)).getText().toString());
        }));

        // The detail page's list holds the moment at row 0, and comments from row 1 on.
        MomentDetailActivity page = openDetail(feed);
        RecyclerView comments = page.findViewById(R.id.recycler_view);
        assertTrue(AppRun.texts(row(comments, 0)).contains("[sunny day]"));
        EditText input = page.findViewById(R.id.et_comment);
        input.setText("lovely");
        // After submitting, the new comment is awaited at row 1; it begins with leo's name, two
        // empty texts, then the comment text.
        PublishMomentTest.click(page.findViewById(R.id.tv_comment_submit));
        View comment = row(comments, 1);
        assertTrue(AppRun.texts(comment).startsWith("[leo][][][lovely]"));

        // liking the comment and taking the like back show the server's count
        PublishMomentTest.click(comment.findViewById(R.id.tv_like));
        assertNotNull(AppRun.await(() -> likes(comments, 1, "1", true)));
        // Fetches row 1 again before the second tap, since the first like may have rebound it.
        PublishMomentTest.click(row(comments, 1).findViewById(R.id.tv_like));
        assertNotNull(AppRun.await(() -> likes(comments, 1, "0", false)));

        // The reply button on the comment turns the next submit into a reply to it. The await
        // waits for the comment row's child-comment area to become visible; its result is not
        // checked.
        PublishMomentTest.click(comment.findViewById(R.id.tv_comment_reply));
        input.setText("thanks");
        PublishMomentTest.click(page.findViewById(R.id.tv_comment_submit));
        AppRun.await(() -> {
            View row = laidOut(comments, 1);
            return row != null && row.findViewById(R.id.ll_child_comment).getVisibility() == View.VISIBLE;
        });
        // Tapping the child-comment area opens a CommentsDialog, taken as the latest dialog; its
        // first row shows the reply prefixed with the replier's name.
        PublishMomentTest.click(row(comments, 1).findViewById(R.id.ll_child_comment));
        CommentsDialog replies = (CommentsDialog) ShadowDialog.getLatestDialog();
        RecyclerView replyList = replies.findViewById(R.id.rv_comments);
        assertTrue(AppRun.texts(row(replyList, 0)).startsWith("[leo][][][leo: thanks]"));
    }
}
