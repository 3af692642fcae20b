package com.jaldavia.home.moment;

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


import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MomentDetailTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** The view of the list's row at the adapter position, once the list has laid it out. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        return AppRun.await(() -> laidOut(list, position));
    }

    private static View laidOut(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    @Test
    public void likesAMomentThenCommentsAndRepliesOnItsDetailPage() throws Exception {
        StandInServer.Account ann = AppRun.server().register("ann", "secret", "Ann");
        AppRun.server().call("/dynamic/circle/releaseDynamics", ann, "content", "sunny day");
        AppRun.login("leo");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 2)).setup().get();
        Fragment moments = main.getSupportFragmentManager().findFragmentByTag(MomentsFragment.TAG);
        ViewPager pager = moments.getView().findViewById(R.id.view_pager);
        Fragment recommended = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView feed = recommended.getView().findViewById(R.id.recycler_view);
        View item = row(feed, 0);

        PublishMomentTest.click(item.findViewById(R.id.tv_like));
        assertNotNull(AppRun.await(() -> "1".equals(((TextView) laidOut(feed, 0).findViewById(R.id.tv_like)).getText().toString())));

        row(feed, 0).findViewById(R.id.momentView).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        MomentDetailActivity page = Robolectric.buildActivity(MomentDetailActivity.class, detail).setup().get();
        RecyclerView comments = page.findViewById(R.id.recycler_view);
        assertTrue(AppRun.texts(row(comments, 0)).contains("[sunny day]"));
        EditText input = page.findViewById(R.id.et_comment);
        input.setText("lovely");
        PublishMomentTest.click(page.findViewById(R.id.tv_comment_submit));
        View comment = row(comments, 1);
        assertTrue(AppRun.texts(comment).startsWith("[leo][][][lovely]"));

        PublishMomentTest.click(comment.findViewById(R.id.tv_comment_reply));
        input.setText("thanks");
        PublishMomentTest.click(page.findViewById(R.id.tv_comment_submit));
        AppRun.await(() -> laidOut(comments, 1).findViewById(R.id.ll_child_comment).getVisibility() == View.VISIBLE);
        PublishMomentTest.click(row(comments, 1).findViewById(R.id.ll_child_comment));
        CommentsDialog replies = (CommentsDialog) ShadowDialog.getLatestDialog();
        RecyclerView replyList = replies.findViewById(R.id.rv_comments);
        assertTrue(AppRun.texts(row(replyList, 0)).startsWith("[leo][][][leo: thanks]"));
    }
}
