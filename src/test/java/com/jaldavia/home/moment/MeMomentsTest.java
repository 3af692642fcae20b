/*
 * Publishes two moments for a logged-in user on the server, opens that user's moments screen
 * directly with the uid, and checks that the moments are listed newest first. It then deletes the
 * top one through the item's action popup and the confirmation dialog. Afterwards both the adapter
 * and the server's own listing for that uid must hold only the first moment.
 */
package com.jaldavia.home.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavia.home.R;
import com.jaldavia.home.moment.me.MeMomentsActivity;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.service.api.home.bean.MomentBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MeMomentsTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void listsMyMomentsAndDeletesOne() throws Exception {
        StandInServer.Account me = AppRun.login("mae");
        AppRun.server().call("/dynamic/circle/releaseDynamics", me, "content", "first");
        AppRun.server().call("/dynamic/circle/releaseDynamics", me, "content", "second");
        // nothing in the app starts this screen: opened with the uid it reads
        MeMomentsActivity screen = Robolectric.buildActivity(MeMomentsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MeMomentsActivity.class).putExtra("uid", me.uid)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        BaseQuickAdapter<MomentBean, ?> adapter = (BaseQuickAdapter<MomentBean, ?>) list.getAdapter();
        // Two entries means both published moments were loaded, with the later one, second, at
        // position 0.
        AppRun.await(() -> adapter.getData().size() == 2);
        assertEquals("second", adapter.getData().get(0).getContent());

        // Advancing the main looper by one second lets the list lay out its rows before a view
        // holder is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView.ViewHolder first = AppRun.await(() -> list.findViewHolderForAdapterPosition(0));
        PublishMomentTest.click(first.itemView.findViewById(R.id.iv_action));
        // The action tap opens a popup, and the latest popup window is that menu; its delete row
        // opens the confirmation dialog.
        PopupWindow options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        PublishMomentTest.click(options.getContentView().findViewById(R.id.ll_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        PublishMomentTest.click(confirm.findViewById(R.id.common_tv_dialog_ok));
        assertNotNull(AppRun.await(() -> adapter.getData().size() == 1));
        assertEquals("first", adapter.getData().get(0).getContent());
        // The server's listing for the same uid returns a list of one, showing that the delete
        // reached the server and not only the adapter.
        assertEquals(1, ((List<?>) AppRun.server().call("/dynamic/circle/getDynamicByUid", me,
                "queryUid", String.valueOf(me.uid), "currPage", "1", "pageSize", "20")).size());
    }
}
