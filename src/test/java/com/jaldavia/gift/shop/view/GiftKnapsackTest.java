package com.jaldavia.gift.shop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.jaldavia.core.service.SC;
import com.jaldavia.gift.R;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.gift.api.IGiftModuleSvr;
import com.jaldavia.ui.BaseToolBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GiftKnapsackTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /**
     * Builds one head wear entry whose id is the name's length, so the two entries here get 5 and
     * 6 and stay distinct.
     */
    private static JSONObject owned(String name, long expireTime) {
        JSONObject item = new JSONObject();
        item.put("headwearId", name.length());
        item.put("headwearName", name);
        item.put("picUrl", name + ".png");
        item.put("expireTime", expireTime);
        return item;
    }

    @Test
    public void wearsAndTakesOffAHeadWearAndShowsTheExpiredOnes() throws Exception {
        StandInServer.Account me = AppRun.login("wearer");
        me.items.put("headwear", new com.alibaba.fastjson.JSONArray());
        // An expiry 86400000 ms (one day) ahead keeps Crown valid, while OldHat expired one second
        // ago.
        me.items.getJSONArray("headwear").add(owned("Crown", System.currentTimeMillis() + 86400000L));
        me.items.getJSONArray("headwear").add(owned("OldHat", System.currentTimeMillis() - 1000));
        SC.get(IGiftModuleSvr.class).openGiftShop(RuntimeEnvironment.getApplication(), true, 0L);
        Activity shop = Robolectric.buildActivity(GiftShopActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        AppRun.tap(shop.findViewById(R.id.gift_shop_knapsack));
        Activity knapsack = Robolectric.buildActivity(GiftKnapsackAttiredActivity.class,
                shadowOf(shop).getNextStartedActivity()).setup().get();
        // Polls until the list has a first row carrying the equip button; await hands back the
        // list once the lambda stops returning null.
        RecyclerView all = AppRun.await(() -> {
            RecyclerView list = knapsack.findViewById(R.id.rv_gift_all_attired);
            return list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.iv_gift_equip) != null ? list : null;
        });
        // The same button toggles. The first tap wears the head wear and the server sets
        // headwearUrl; the second tap takes it off and clears it.
        AppRun.tap(all.getChildAt(0).findViewById(R.id.iv_gift_equip));
        AppRun.await(() -> me.user.getString("headwearUrl"));
        assertEquals("Crown.png", me.user.getString("headwearUrl"));
        AppRun.tap(all.getChildAt(0).findViewById(R.id.iv_gift_equip));
        AppRun.await(() -> me.user.getString("headwearUrl") == null);
        assertEquals(null, me.user.getString("headwearUrl"));
        // The taken-off head wear stays in the owned list.
        assertEquals("[Crown]", AppRun.texts(all.getChildAt(0).findViewById(R.id.tv_car_name)));

        // the toolbar's right title: the expired ones, the head wear page
        AppRun.tap(((BaseToolBar) knapsack.findViewById(R.id.toolbar)).getTvRightTitle());
        FragmentActivity expired = Robolectric.buildActivity(GiftExpireActivity.class,
                shadowOf(knapsack).getNextStartedActivity()).setup().get();
        String shown = AppRun.await(() -> {
            for (Fragment page : expired.getSupportFragmentManager().getFragments()) {
                // A page whose view is not created yet gives null and is skipped until a later
                // poll.
                RecyclerView list = page.getView() == null ? null : page.getView().findViewById(R.id.gift_shop_rv_page);
                // The type 0 page is the head wear page, and the other pages of the expired screen
                // are ignored.
                if (page.getArguments().getInt("type") == 0 && list != null && list.getChildCount() > 0
                        && list.getChildAt(0).findViewById(R.id.tv_car_name) != null) {
                    return AppRun.texts(list);
                }
            }
            return null;
        });
        // Only the expired item shows on that page.
        assertTrue(shown.contains("[OldHat]"));
        assertFalse(shown.contains("[Crown]"));
    }
}
