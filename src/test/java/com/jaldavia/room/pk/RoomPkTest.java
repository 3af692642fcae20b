/*
 * Starts a PK in alice's own room by handing RoomPkPresenter a PkVoteInfo, instead of tapping
 * through the PK dialog. bob is only registered on the server, never logged in, so he takes part
 * as the receiving side by uid alone. The test waits for a PkingDialog showing bob's name on side
 * B and for the session's PK info to report a PK. It then ends the PK with the dialog's finish
 * button.
 */
package com.jaldavia.room.pk;

import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.room.R;
import com.jaldavia.room.RoomActivity;
import com.jaldavia.room.RoomRun;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.room.IRoomService;
import com.pelridor.xchat_core.pk.bean.PkVoteInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** The owner starts a PK between two users as the PK dialog does; the room shows the PK with both sides,
 * and the owner ends it. */
@RunWith(RobolectricTestRunner.class)
public class RoomPkTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void theOwnerStartsAPkAndTheRoomShowsIt() throws Exception {
        StandInServer.Account bob = AppRun.server().register("bob", "secret", "bob");
        StandInServer.Account alice = AppRun.login("alice");
        CoreManager.getCore(IHomeService.class).getHomeMgr().openRoom("Alice's room", 3, 1, "");
        assertNotNull(AppRun.await(() -> AppRun.server().rooms.get(alice.uid)));
        RoomActivity room = RoomRun.enter(alice.uid);

        // alice is the initiator and bob the receiver, and a timing of 60 is passed as is.
        PkVoteInfo info = new PkVoteInfo();
        info.setInitiateUid(alice.uid);
        info.setReceiveUid(bob.uid);
        info.setTiming(60);
        // The presenter is created bare, with no view attached, and its executedPK call sends the
        // start.
        new RoomPkPresenter().executedPK(info);

        // Polls until the latest dialog is a PkingDialog and its side B name reads bob;
        // contentEquals compares the CharSequence from getText without converting it to a String.
        assertNotNull(AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof PkingDialog
                && "bob".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.roomTvPkNameB)).getText())));
        assertNotNull(AppRun.await(() -> CoreManager.getCore(IRoomService.class).getRoomSession().getPkInfo().isPk()));

        // The finish button is looked up on the latest dialog, the PkingDialog waited for above.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.roomIvPkFinish));
        assertNotNull(AppRun.await(() -> !CoreManager.getCore(IRoomService.class).getRoomSession().getPkInfo().isPk()));
    }
}
