/*
 * Declares what a seat-grid view must offer: speaking and value updates for single seats by index,
 * a full chair-list refresh, received faces, and dialogs, menus, pickers and charm records keyed
 * by seat index or user id.
 */
package com.jaldavia.room.chair;

import com.jaldavia.service.api.room.info.ChairPlayer;
import com.pelridor.erban.libcommon.widget.ButtonItem;
import com.pelridor.xchat_core.room.face.FaceReceiveInfo;

import java.util.List;

public interface IRoomChairView {
    void setSeatSpeaking(int seatIndex, boolean hasSound);

    void showConfirmDialog(long uid, int operateType, String tip);

    void showButtonMenu(List<ButtonItem> buttonItems);

    void updateSeatValue(int seatIndex, int value);

    void showCharmRecord(long uid);

    void updateChairs(List<ChairPlayer> chairPlayers);

    void onReceiveFace(List<FaceReceiveInfo> faceInfo);

    void showCountdownPicker(int seatIndex);

    void showTakeUpMicDialog();


}
