package com.jaldavia.room;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavia.core.service.SC;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.room.api.IRoomModulesSvr;
import com.jaldavia.room.function.FunctionItem;
import com.jaldavia.room.setting.RoomSettingActivity;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.room.IRoomService;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** The room tests' run: opening a room as the app does, and tapping the room's menus. */
public final class RoomRun {

    /**
     * Static helpers only.
     */
    private RoomRun() {
    }

    /** Opens the room of this owner as a tap on it in the hall does; the room screen, once the room is entered. */
    public static RoomActivity enter(long roomUid) throws InterruptedException {
        // A plain screen stands in for the hall; only the intent it records is needed.
        Activity hall = Robolectric.buildActivity(Activity.class).setup().get();
        SC.get(IRoomModulesSvr.class).enterRoom(hall, roomUid, "");
        Intent open = AppRun.await(() -> shadowOf(hall).getNextStartedActivity());
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, open).setup().get();
        // Returns only once the session reports the room entered, so callers can read the room's
        // info at once.
        AppRun.await(() -> CoreManager.getCore(IRoomService.class).getRoomSession().getEnterInfo().isEnterRoom());
        return room;
    }

    /** The owner opens the room and enters it; the user enters too and takes this seat. The room screen. */
    public static RoomActivity withUserOnSeat(StandInServer.Account owner, OtherUser user, int key) throws InterruptedException {
        // The room is opened by the account logged into the app, so owner must be that account;
        // the title is the same for every owner.
        CoreManager.getCore(IHomeService.class).getHomeMgr().openRoom("Alice's room", 3, 1, "");
        // Entering before the server records the room would find no room.
        AppRun.await(() -> AppRun.server().rooms.get(owner.uid));
        RoomActivity room = enter(owner.uid);
        takeSeat(room, owner, user, key);
        return room;
    }

    /** The user enters the owner's room and takes this seat, shown on the room screen. */
    public static void takeSeat(RoomActivity room, StandInServer.Account owner, OtherUser user, int key) throws InterruptedException {
        // The user enters through his own connection; the reply carries the roomId the seat
        // request needs.
        long roomId = user.send("newsEnterChatRoom", "room_uid", owner.uid).getJSONObject("data").getJSONObject("room_info").getLongValue("roomId");
        user.send("updateQueue", "room_id", roomId, "key", key, "uid", user.account.uid);
        // The seat counts as taken only once the room screen shows the user's nick in brackets.
        AppRun.await(() -> shows(seat(room, key), "[" + user.account.user.getString("nick") + "]"));
    }

    /** Taps the room's function button; the function panel, once its items are laid out. */
    static Dialog functions(RoomActivity room) throws InterruptedException {
        AppRun.await(() -> true);
        AppRun.tap(room.findViewById(R.id.room_iv_function));
        Dialog functions = ShadowDialog.getLatestDialog();
        RecyclerView items = functions.findViewById(R.id.room_rv_function);
        // The panel is returned only after its list has laid out children, so callers can tap them
        // by index.
        return AppRun.await(() -> items.getChildCount() > 0 ? functions : null);
    }

    /** The names of the function panel's items. */
    static String functionNames(Dialog functions) {
        return AppRun.texts(functions.getWindow().getDecorView());
    }

    /** Opens the room's settings screen from the room's function panel. */
    static RoomSettingActivity settings(RoomActivity room) throws InterruptedException {
        // Data index i is tapped as child i, which holds only while every item is laid out in
        // adapter order.
        RecyclerView items = functions(room).findViewById(R.id.room_rv_function);
        List<FunctionItem> functions = ((BaseQuickAdapter<FunctionItem, ?>) items.getAdapter()).getData();
        // the settings item (its name is in the language the user picked)
        for (int i = 0; i < functions.size(); i++) {
            if (functions.get(i).getType() == 11) {
                AppRun.tap(items.getChildAt(i));
            }
        }
        return Robolectric.buildActivity(RoomSettingActivity.class, shadowOf(room).getNextStartedActivity()).setup().get();
    }

    /** The row of the screen's list showing this text, once laid out. */
    static View row(Activity screen, String text) {
        // Gives the main looper 100 ms of delayed work so the list's rows are laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return AppRun.listRowShowing(screen.getWindow().getDecorView(), text);
    }

    /** The view of this seat (0..7) of the room screen. */
    public static View seat(RoomActivity room, int key) {
        // the frames that lay the seats out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView seats = room.findViewById(R.id.room_rv_chairs);
        // The key indexes the chairs' children directly, which holds only while all seats are laid
        // out.
        return seats.getChildAt(key).findViewById(R.id.room_chair_item_view);
    }

    /** Whether the view shows this text, once laid out. */
    public static boolean shows(View view, String text) {
        // Text is read from views, so layout must run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return AppRun.texts(view).contains(text);
    }

    /** Taps the item with this text in the latest dialog shown (a seat's menu, a confirmation). */
    public static void tap(String text) throws InterruptedException {
        // The wait afterwards lets the tap's work run before the caller checks its effect.
        AppRun.tapInDialog(text);
        AppRun.await(() -> true);
    }
}
