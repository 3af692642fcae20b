/*
 * Builds a list dialog whose items depend on whether a room is open: with a room it offers sharing
 * to fans and sharing through other apps, without one only the latter. The room is read from the
 * room service each time show runs, not when the object is created.
 */
package com.jaldavia.mobile_gm.ui.widget.dialog;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.jaldavia.app.R;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.room.info.RoomInfo;
import com.pelridor.xchat_core.share.IShareCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

/**
 * Share choices: tell the fans about the current room (from a room), or share through another app.
 */
public class ShareDialog {

    private final Context context;
    private boolean fromRoom;

    public ShareDialog(Context context) {
        this.context = context;
    }

    public void setFromRoom(boolean fromRoom) {
        this.fromRoom = fromRoom;
    }

    public void show() {
        // Only a dialog marked fromRoom looks up the current room; a null room info means no fans
        // option.
        final RoomInfo roomInfo = fromRoom
                ? CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo() : null;
        CharSequence[] items = roomInfo != null
                ? new CharSequence[]{context.getString(R.string.home_fans), context.getString(R.string.share_room)}
                : new CharSequence[]{context.getString(R.string.share_room)};
        new AlertDialog.Builder(context)
                .setItems(items, (dialog, which) -> {
                    // Indices follow the item arrays: with a room, 0 is fans and 1 is other apps;
                    // without one, the single item 0 reaches the else branch because roomInfo is
                    // null.
                    if (roomInfo != null && which == 0) {
                        CoreManager.getCore(IShareCore.class).shareToFans(roomInfo.getUid(), roomInfo.getRoomId());
                    } else {
                        shareToApps(roomInfo);
                    }
                })
                .show();
    }

    private void shareToApps(RoomInfo roomInfo) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String text = context.getString(R.string.share_room);
        if (roomInfo != null) {
            // With a room the text gains the room id, for example the share label followed by "
            // ID:123".
            text = text + " ID:" + roomInfo.getRoomId();
        }
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_room)));
    }
}
