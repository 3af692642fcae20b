/*
 * Buys an exchange tool with task coins twice. The account is given 50 coins, then my page and the
 * task center are opened through the shared helpers. The first purchase of the first item, Crown,
 * is made through the adapter's click listener and the dialog's confirm button. It drops the count
 * to 20, so the price is 30, and puts a headwear entry in the account's items. The second attempt,
 * with 20 left and below 30, brings the "Not enough task coins" toast and leaves the wallet
 * unchanged.
 */
package com.jaldavia.user.task.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavia.app.R;
import com.jaldavia.home.MainActivity;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.ui.me.user.activity.UserInfoModifyTest;
import com.jaldavia.service.api.user.bean.task.ExchangeTool;
import com.jaldavia.user.task.TaskCenterActivity;
import com.jaldavia.user.task.TaskCenterTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The task center's exchange page: a tool bought with task coins lands in my items; too few coins are refused. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeToolTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void aToolIsPaidWithTaskCoinsUntilTheyRunShort() throws Exception {
        StandInServer.Account me = AppRun.login("swapper");
        // The wallet is set before any screen opens, so the task center's first load already shows
        // 50.
        me.wallet.put("mcoinNum", 50);
        MainActivity main = UserInfoModifyTest.myPage("swapper");
        TaskCenterActivity center = TaskCenterTest.openFrom(main);
        TextView coins = center.findViewById(R.id.user_tv_task_gold);
        RecyclerView tools = center.findViewById(R.id.user_rv_exchange_recycler);
        // Waiting for both the adapter and the "50" text ensures the list and the balance are
        // loaded before the click runs.
        assertNotNull(AppRun.await(() -> tools.getAdapter() != null && "50".equals(coins.getText().toString())));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) tools.getAdapter();
        assertEquals("Crown", ((ExchangeTool.ItemsBean) adapter.getData().get(0)).getItemName());

        // the page's rows get no room under Robolectric's layout, so the row's tap is the adapter's own click listener
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.user_btn_exchange_config));
        // 50 minus the price gives "20", so Crown costs 30.
        assertNotNull(AppRun.await(() -> "20".equals(coins.getText().toString())));
        assertEquals("Crown", me.items.getJSONArray("headwear").getJSONObject(0).getString("headwearName"));

        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.user_btn_exchange_config));
        assertNotNull(AppRun.await(() -> "Not enough task coins".equals(ShadowToast.getTextOfLatestToast())));
        // The server-side wallet is still 20 after the refusal, so the failed exchange charged
        // nothing.
        assertEquals(20, me.wallet.getIntValue("mcoinNum"));
    }
}
