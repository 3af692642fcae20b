package com.jaldavia.room.chair;

import com.jaldavia.service.api.room.info.ChairPlayer;
import com.pelridor.erban.libcommon.widget.ButtonItem;
import com.pelridor.xchat_core.room.face.FaceReceiveInfo;

import java.util.List;

public interface IRoomChairView {
    void setSeatLocked(int seatIndex, boolean isLock);

    void showUserInfo(long uid, int seatIndex, String shareId);

    void updateButtons(List<ButtonItem> buttonItems);

    void updateSeatValue(int seatIndex, int value);

    void showUserEnter(long uid);

    void updateChairs(List<ChairPlayer> chairPlayers);

    void onReceiveFace(List<FaceReceiveInfo> faceInfo);

    void showSeatVoice(int seatIndex);

    void clearChairs();


}
