/*
 * Checks that the manager role given from a seat menu reaches the user and can be taken back from
 * the room's settings. Bob sits on seat 1 of Alice's room; the add-admin item, once confirmed,
 * sends Bob a manager-add push. The settings' manager list then shows his row, whose remove icon,
 * once confirmed, sends a manager-remove push and leaves the list showing its empty view.
 */
package com.jaldavia.room;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.room.setting.RoomSettingActivity;
import com.jaldavia.room.setting.manager.RoomManagerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The owner makes a user on a seat a manager from the seat's menu; the room's settings list the managers, where the
 * owner removes the user again. */
@RunWith(RobolectricTestRunner.class)
public class RoomManagerTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void theOwnerAddsListsAndRemovesAManager() throws Exception {
        OtherUser bob = new OtherUser("bob");
        RoomActivity room = RoomRun.withUserOnSeat(AppRun.login("alice"), bob, 1);

        AppRun.tap(RoomRun.seat(room, 1));
        RoomRun.tap(room.getString(R.string.button_item_add_admin));
        // Adding a manager asks for confirmation first.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.common_tv_dialog_ok));
        assertNotNull(AppRun.await(() -> bob.pushed("ChatRoomManagerAdd", "member", String.valueOf(bob.account.uid))));

        RoomSettingActivity setting = RoomRun.settings(room);
        AppRun.tap(setting.findViewById(R.id.manager_layout));
        // Builds the manager list from the intent the settings screen started, so it gets that
        // intent's extras.
        Activity managers = Robolectric.buildActivity(RoomManagerActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        // The list fills after a load, so the row is awaited.
        View row = AppRun.await(() -> RoomRun.row(managers, "bob"));
        AppRun.tap(row.findViewById(R.id.room_iv_manager_remove));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.common_tv_dialog_ok));
        assertNotNull(AppRun.await(() -> bob.pushed("ChatRoomManagerRemove", "member", String.valueOf(bob.account.uid))));
        // With the only manager removed, the list shows its empty view.
        assertNotNull(AppRun.await(() -> managers.findViewById(R.id.room_ll_no_manager).getVisibility() == View.VISIBLE));
    }
}
