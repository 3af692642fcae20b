/*
 * Feeds the room display view from the room session and from room events. The view is refreshed
 * both when joining succeeds and at creation if the user is already inside the room, so it fills
 * whichever happens first. Every event handler runs on the main thread and returns early when no
 * view is attached.
 */
package com.jaldavia.room.exhibition;

import com.jaldavia.room.RoomBasePresenter;
import com.jaldavia.service.api.live.LiveEvent;
import com.jaldavia.service.api.room.RoomEvent;
import com.dalvenix.core.log.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomExhibitionPresenter extends RoomBasePresenter<IRoomExhibitionView> {


    @Override
    protected void joinRoomSuccess() {
        refreshView();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Covers the case where the user is already in the room when the presenter is created.
        if (mRoomSession.getEnterInfo().isEnterRoom()) {
            // 已在房间内时直接初始化数据
            refreshView();
        }

    }

    private void refreshView() {

        if (getView() == null) {
            return;
        }
        getView().refresh();
        // The session's current top spender may be null, and showRichView handles that by hiding
        // the avatar.
        getView().showRichView(mRoomSession.getConsumeInfo());
    }

    /**
     * 麦位变化
     * @param event 业务数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairChange(RoomEvent.OnChairChange event) {

        if (getView() == null) {
            return;
        }
        // After any seat change, the music button's visibility follows whether the current user
        // holds a mic seat.
        getView().setMusicVisible(isSelfOnMic());

    }

    /**
     * 批量查询房间土豪消息
     *
     * @param  event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConsumeInfos(RoomEvent.OnConsumeInfos event) {

        if (getView() == null) {
            return;
        }

        // The list is read from the session, not from the event; this handler never reads the
        // event object itself.
        getView().showRichConsumers(mRoomSession.getConsumeInfoList());
    }

    /**
     * 房间信息更新
     *
     * @param event 业务数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomInfoUpdate(RoomEvent.OnRoomInfoUpdate event) {
        L.debug(TAG, "onRoomInfoUpdate");
        if (getView() == null) {
            return;
        }

        getView().refresh();

    }



    /**
     * 添加管理员成功
     *
     * @param event 业务数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddAdminSuccess(RoomEvent.OnAddAdminSuccess event) {
        L.debug(TAG, "onAddAdminSuccess");
        if (getView() == null) {
            return;
        }

        getView().refresh();

    }

    /**
     * 移除管理员成功
     *
     * @param event 业务数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveAdminSuccess(RoomEvent.OnRemoveAdminSuccess event) {
        L.debug(TAG, "onRemoveAdminSuccess");
        if (getView() == null) {
            return;
        }

        getView().refresh();

    }

    /**
     * 显示当前网络
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkQuality(LiveEvent.OnNetworkQuality event) {
        if (getView() == null) {
            return;
        }

        // Only events whose uid is 0 update the indicator. Quality reports for any other uid are
        // ignored.
        if (event.getUid() == 0) {
            getView().updateNetworkQuality(event.getType());
        }
    }


    /**
     * 获取土豪信息成功
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRichSuccess(RoomEvent.OnGetRichSuccess event) {
        if (getView() == null) {
            return;
        }
        getView().showRichView(event.getConsumeInfo());
    }
}
