/*
 * Buys from the gift shop reached through the me page's shop button and gives an item to a
 * followed user, using the server account's gold as the check. The user first follows the friend
 * so the give screen lists them. Each purchase is confirmed through the common dialog's OK button
 * and then awaited through a change in goldNum before the exact amount is asserted.
 */
package com.jaldavia.gift.shop.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.gift.R;
import com.jaldavia.home.MainActivity;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.ui.me.user.activity.UserInfoModifyTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GiftShopTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** The shown page's list, once it holds items. */
    private static RecyclerView page(Activity activity) throws InterruptedException {
        // Returns the list only when the adapter has items and rows are laid out, so getChildAt on
        // the result has a row to give.
        return AppRun.await(() -> {
            RecyclerView list = activity.findViewById(R.id.gift_shop_rv_page);
            return list != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0 ? list : null;
        });
    }

    /**
     * Taps OK on whichever dialog opened last, so it must follow the tap that opens the
     * confirmation.
     */
    private static void confirm() {
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(com.jaldavia.app.R.id.common_tv_dialog_ok));
    }

    @Test
    public void buysACarAndAHeadWearAndGivesOneToAFollowedUser() throws Exception {
        StandInServer.Account friend = AppRun.server().register("friend", "secret", "Friend");
        StandInServer.Account me = AppRun.login("buyer");
        // The follow makes the friend appear among the followed users on the give page.
        AppRun.server().call("/fans/like", me, "likedUid", String.valueOf(friend.uid), "type", "1");
        me.wallet.put("goldNum", 1000);
        // the me page's shop button (UserPageFragment.onHomeMeShopClicked)
        MainActivity main = UserInfoModifyTest.myPage("buyer");
        AppRun.tap(main.findViewById(com.jaldavia.app.R.id.home_iv_me_shop));
        Intent shop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(GiftShopActivity.class, shop).setup().get();

        RecyclerView cars = page(activity);
        // The first car costs 300, so 1000 falls to 700.
        AppRun.tap(cars.getChildAt(0).findViewById(R.id.iv_gift_car_buy));
        confirm();
        AppRun.await(() -> me.wallet.getIntValue("goldNum") != 1000);
        assertEquals(700, me.wallet.getIntValue("goldNum"));

        AppRun.tap(tab(activity, "head wear"));
        RecyclerView headWears = page(activity);
        // The second head wear row costs 500, taking 700 to 200.
        AppRun.tap(headWears.getChildAt(1).findViewById(R.id.iv_gift_car_buy));
        confirm();
        AppRun.await(() -> me.wallet.getIntValue("goldNum") != 700);
        assertEquals(200, me.wallet.getIntValue("goldNum"));
        // The car list found earlier still shows Rocket first after the switch to the head wear
        // tab.
        assertEquals("[Rocket]", AppRun.texts(cars.getChildAt(0).findViewById(R.id.tv_car_name)));

        // give one to someone: the page of the ones followed and the friends; bought for them
        me.wallet.put("goldNum", 600);
        // Gold is reset to 600, so buying the same 500-gold head wear for the friend leaves the
        // 100 checked at the end.
        AppRun.tap(headWears.getChildAt(1).findViewById(R.id.iv_gift_car_give));
        Activity give = Robolectric.buildActivity(GiftShopGivenActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView followed = AppRun.await(() -> {
            RecyclerView list = give.findViewById(R.id.rv_list);
            return list.getChildCount() > 0 && AppRun.texts(list).contains("[Friend]") ? list : null;
        });
        AppRun.tap(followed.getChildAt(0).findViewById(R.id.bu_invite));
        confirm();
        // The friend's items are read on the server, and the given head wear arrives as their
        // first headwear entry.
        AppRun.await(() -> friend.items.getJSONArray("headwear") != null && !friend.items.getJSONArray("headwear").isEmpty());
        assertEquals("Halo", friend.items.getJSONArray("headwear").getJSONObject(0).getString("headwearName"));
        assertEquals(100, me.wallet.getIntValue("goldNum"));
    }

    /**
     * Returns the first view on the screen whose text contains the title; with no match, get(0)
     * throws IndexOutOfBoundsException.
     */
    private static View tab(Activity activity, String title) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
