package com.jaldavia.room.top;

import com.jaldavia.service.api.room.info.ChairPlayer;
import com.jaldavia.service.api.room.info.RoomInfo;
import com.pelridor.xchat_core.room.face.FaceReceiveInfo;

import java.util.List;

/**
 * View contract for the room top bar, driven by RoomTopPresenter on the main thread.
 */
public interface IRoomTopView {
    /**
     * 更新房间信息
     *
     * @param roomInfo 房间信息
     */
    void showRoomInfo(RoomInfo roomInfo);

    /**
     * 显示房主麦位
     *
     * @param chairPlayer 房主麦位信息
     */
    void showChairPlayer(ChairPlayer chairPlayer);

    /**
     * 更新在线人数
     *
     * @param count 在线人数
     */
    void updateOnlineCount(int count);

    /**
     * 更新魅力值
     */
    void refreshCharm();

    /**
     * 更新表情
     *
     * @param faceReceiveInfos 表情
     */
    void onReceiveFace(List<FaceReceiveInfo> faceReceiveInfos);

    /**
     * 设置黑名单状态
     *
     * @param account       账号
     * @param isAddBlacklist 是否已加入黑名单
     */
    void updateBlackState(String account, boolean isAddBlacklist);

    /**
     * showHint is false when the update only comes from a check of the attention state.
     */
    void updateAttentionState(long uid, boolean isAttention, boolean showHint);

    void removeAttention(long uid);

    /**
     * The presenter calls this only for the room owner, and always with showHint false.
     */
    void setOwnerAttention(boolean attention, boolean showHint);

    /**
     * hasSound is the room owner's current voice activity; false after the owner leaves.
     */
    void setSpeaking(boolean hasSound);
}
