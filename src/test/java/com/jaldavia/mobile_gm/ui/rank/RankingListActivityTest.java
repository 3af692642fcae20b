/*
 * Seeds gifts on the server at different ages, opens the rankings from the main screen's button
 * and reads every period page of the rich and charm lists. The lists rank givers and receivers by
 * gold, and the whole set of page texts is compared at once. The third pager page shows each
 * gift's top receiver.
 */
package com.jaldavia.mobile_gm.ui.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.jaldavia.home.MainActivity;
import com.jaldavia.home.R;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.ui.rank.activity.RankingListActivity;
import com.jaldavia.mobile_gm.ui.rank.fragment.RankingCharmeItemFragment;
import com.jaldavia.mobile_gm.ui.rank.fragment.RankingRichItemFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.TreeMap;

import server.StandInServer;

/** The rankings from the hall's button: who gave (rich) and who received (charm) the most gold in gifts, by period; each gift's king. */
@RunWith(RobolectricTestRunner.class)
public class RankingListActivityTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /**
     * The gift's id and price are both its gold value, so gifts of different value count as
     * different gifts.
     */
    private static void gift(StandInServer.Account from, StandInServer.Account to, int gold, int daysAgo) {
        JSONObject sent = new JSONObject();
        sent.put("giftId", gold);
        sent.put("giftName", "gift of " + gold);
        sent.put("uid", from.uid);
        sent.put("targetUid", to.uid);
        sent.put("goldPrice", gold);
        sent.put("giftNum", 1);
        // The send time lies daysAgo whole days plus 1000 ms in the past: for 3, 3 × 86,400,000 +
        // 1000 = 259,201,000 ms ago.
        sent.put("giftSendTime", System.currentTimeMillis() - daysAgo * 24L * 3600 * 1000 - 1000);
        AppRun.server().giftsSent.add(sent);
    }

    /** Each period page's texts: "rich 0" is the day's givers, "charm 2" the month's receivers. */
    private static String pages(RankingListActivity screen) {
        // A TreeMap orders the keys, so the text compared in the test comes out in the same order
        // every time.
        Map<String, String> pages = new TreeMap<>();
        for (Fragment list : screen.getSupportFragmentManager().getFragments()) {
            for (Fragment page : list.getChildFragmentManager().getFragments()) {
                String kind = page instanceof RankingRichItemFragment ? "rich " : page instanceof RankingCharmeItemFragment ? "charm " : null;
                // A page whose view is not yet created is left out, so the result grows as the
                // pager builds pages.
                if (kind != null && page.getView() != null) {
                    pages.put(kind + page.getArguments().getInt("dateType"), AppRun.texts(page.getView()));
                }
            }
        }
        return pages.toString();
    }

    @Test
    public void ranksGiversAndReceiversByPeriod() throws Exception {
        StandInServer.Account bob = AppRun.server().register("bob", "secret", "bob");
        StandInServer.Account carol = AppRun.server().register("carol", "secret", "carol");
        StandInServer.Account alice = AppRun.login("alice");
        // Bob gave carol 100 today, carol gave bob 30 three days ago and alice gave bob 10 twenty
        // days ago; dateType 0 holds only the first, 1 adds the second and 2 adds all three.
        gift(bob, carol, 100, 0);
        gift(carol, bob, 30, 3);
        gift(alice, bob, 10, 20);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.tap(main.findViewById(R.id.home_btn_rank));
        Intent next = AppRun.await(() -> shadowOf(main).getNextStartedActivity());
        RankingListActivity screen = Robolectric.buildActivity(RankingListActivity.class, next).setup().get();
        // Only the page with dateType 2 includes alice's old gift, so this waits until the rich
        // pages have loaded.
        AppRun.await(() -> pages(screen).contains("[alice]"));
        screen.<ViewPager>findViewById(R.id.viewPager).setCurrentItem(1);
        // Switching the pager to page 1 builds the charm pages, and the wait ends once the charm
        // page with dateType 2 shows carol. On each page the leader's nick comes second, and the
        // number after the name shown first is the gap to the one ranked above. In the rich list
        // with dateType 1, bob gave 100 and carol 30, a gap of 70. With dateType 2 alice's 10
        // trails carol by 20. Received gold gives 100 - 30 = 70 and 100 - 40 = 60.
        AppRun.await(() -> pages(screen).contains("charm 2=[carol]"));
        // each page: the second, the first (its nick only), the third, then the list from the fourth on
        assertEquals("{charm 0=[][][][][][carol][][][][][][][][][][][], charm 1=[bob][][][][70][carol][][][][][][][][][][][], "
                + "charm 2=[bob][][][][60][carol][][][][][][][][][][][], rich 0=[][][][][][bob][][][][][][][][][][][], "
                + "rich 1=[carol][][][][70][bob][][][][][][][][][][][], rich 2=[carol][][][][70][bob][][][alice][][][][20][][][][]}",
                pages(screen));

        screen.<ViewPager>findViewById(R.id.viewPager).setCurrentItem(2);
        // The third page shows the gift kings once its first slot holds a count marked with X.
        AppRun.await(() -> AppRun.texts(screen.findViewById(R.id.user_rank_ll_first)).contains("X"));
        // the gifts' kings: carol received the most of one gift (the first), bob of the others
        String gifts = AppRun.texts(screen.getSupportFragmentManager().getFragments().get(2).getView());
        // Carol received the most of the 100-gold gift, so she heads the list; bob received the
        // most of the other two gifts.
        assertTrue(gifts, gifts.startsWith("[carol][bob][bob][X1]") && gifts.contains("[gift of 100king of]"));
    }
}
