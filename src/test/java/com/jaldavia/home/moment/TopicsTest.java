/*
 * Lists the topics tab and one topic's moments. Ann posts one moment with topicId 1 and one
 * without, and kim logs in. The test switches the moments pager to item 2 and polls the child
 * fragments for a topic fragment whose list has two rows. Tapping the first topic starts a
 * TopicDetailActivity, built by hand, whose list holds only the moment filed under that topic.
 */
package com.jaldavia.home.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavia.home.MainActivity;
import com.jaldavia.home.R;
import com.jaldavia.home.moment.topic.detail.TopicDetailActivity;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.service.api.home.bean.MomentBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void listsTheTopicsAndATopicsMoments() throws Exception {
        StandInServer.Account ann = AppRun.server().register("ann", "secret", "Ann");
        AppRun.server().call("/dynamic/circle/releaseDynamics", ann, "content", "my song", "topicId", "1");
        AppRun.server().call("/dynamic/circle/releaseDynamics", ann, "content", "no topic");
        AppRun.login("kim");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 2)).setup().get();
        Fragment moments = main.getSupportFragmentManager().findFragmentByTag(MomentsFragment.TAG);
        ViewPager pager = moments.getView().findViewById(R.id.view_pager);
        // The topics tab is found among the moments fragment's child fragments rather than through
        // the pager adapter.
        pager.setCurrentItem(2);
        RecyclerView topics = (RecyclerView) AppRun.await(() -> {
            // The fragment's root view is the RecyclerView itself. A null return, until a topic
            // fragment exists with two rows laid out, makes await keep polling.
            for (Fragment f : moments.getChildFragmentManager().getFragments()) {
                if (f instanceof com.jaldavia.home.moment.topic.TopicFragment && f.getView() != null
                        && ((RecyclerView) f.getView()).getChildCount() == 2) {
                    return f.getView();
                }
            }
            return null;
        });
        assertNotNull(topics);
        // Removing "[]" drops empty texts, leaving each topic's name followed by its count of
        // moments.
        assertEquals("[#Music][1][#Pets][0]", AppRun.texts(topics).replace("[]", ""));

        PublishMomentTest.click(topics.getChildAt(0));
        Intent detail = shadowOf(main).getNextStartedActivity();
        TopicDetailActivity page = Robolectric.buildActivity(TopicDetailActivity.class, detail).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        BaseQuickAdapter<MomentBean, ?> adapter = (BaseQuickAdapter<MomentBean, ?>) list.getAdapter();
        // One item, not two: the moment posted without a topic is left out of the topic's list.
        AppRun.await(() -> adapter.getData().size() == 1);
        assertEquals("my song", adapter.getData().get(0).getContent());
    }
}
