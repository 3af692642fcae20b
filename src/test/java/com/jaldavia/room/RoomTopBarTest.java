/*
 * Exercises the room's top bar as a visitor. bob opens and enters his room, and alice enters
 * through the UI. The test opens the online list, follows bob, unfollows him, then minimizes the
 * room. Following is checked on both sides: by the server's /fans/islike answer and by the
 * drawable the follow icon was built from. Minimizing goes through the more dialog and then the
 * notice's OK. After that the room screen is finishing, yet the session still reports being in the
 * room.
 */
package com.jaldavia.room;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.service.api.room.IRoomService;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** The room's top bar: the users online, following the room's owner and unfollowing, the more menu's minimize. */
@RunWith(RobolectricTestRunner.class)
public class RoomTopBarTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void listsTheUsersOnlineFollowsTheOwnerAndMinimizes() throws Exception {
        OtherUser bob = new OtherUser("bob");
        bob.call("/live-room/room/openRoom", "title", "Bob's room", "type", "3", "tagId", "1");
        bob.send("newsEnterChatRoom", "room_uid", bob.account.uid);
        StandInServer.Account alice = AppRun.login("alice");
        RoomActivity room = RoomRun.enter(bob.account.uid);

        AppRun.tap(room.findViewById(R.id.room_ll_online));
        // The online list is the latest dialog after the tap; its decor view holds its whole view
        // tree, so both names can be searched.
        Dialog online = AppRun.await(ShadowDialog::getLatestDialog);
        assertNotNull(AppRun.await(() -> RoomRun.shows(online.getWindow().getDecorView(), "bob")
                && RoomRun.shows(online.getWindow().getDecorView(), "alice")));
        online.dismiss();

        View follow = room.findViewById(R.id.room_iv_master_attention);
        // Waits for the follow icon to become visible before the first tap.
        assertNotNull(AppRun.await(() -> follow.getVisibility() == View.VISIBLE));
        AppRun.tap(follow);
        // After following, the icon must come from room_master_attention, and after unfollowing
        // (next check) from room_master_is_attention, the ids as they stand.
        assertNotNull(AppRun.await(() -> follows(bob, alice.uid) && shows(follow, R.drawable.room_master_attention)));
        AppRun.tap(follow);
        assertNotNull(AppRun.await(() -> !follows(bob, alice.uid) && shows(follow, R.drawable.room_master_is_attention)));

        // minimized: the first time the app tells of the floating window's permission, and the screen closes on its OK
        minimize(room);
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.common_tv_dialog_ok));
        assertTrue(room.isFinishing());
        // The session's enter info still says the user is in the room, so closing the screen this
        // way does not leave the room.
        assertTrue(CoreManager.getCore(IRoomService.class).getRoomSession().getEnterInfo().isEnterRoom());
    }

    /**
     * Keeps the dialog that was latest before the tap, so the wait can tell the newly shown more
     * dialog apart from it. Tapping the small row must close the more dialog.
     */
    private static void minimize(RoomActivity room) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        AppRun.tap(room.findViewById(R.id.room_iv_more));
        Dialog more = AppRun.await(() -> ShadowDialog.getLatestDialog() == before ? null : ShadowDialog.getLatestDialog());
        AppRun.tap(more.findViewById(R.id.room_rl_small));
        assertFalse(more.isShowing());
        AppRun.await(() -> true);
    }

    /**
     * Compares the resource id Robolectric's shadow records for the ImageView's current drawable
     * with the given id.
     */
    private static boolean shows(View icon, int drawable) {
        return shadowOf(((ImageView) icon).getDrawable()).getCreatedFromResId() == drawable;
    }

    /** Whether this user follows the room's owner, as the server keeps it. */
    private static boolean follows(OtherUser owner, long uid) {
        try {
            // uid is the follower and isLikeUid the room's owner. A null answer fails when unboxed
            // to boolean inside the try, so it surfaces as IllegalStateException.
            return (Boolean) owner.call("/fans/islike", "uid", String.valueOf(uid), "isLikeUid", String.valueOf(owner.account.uid));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
