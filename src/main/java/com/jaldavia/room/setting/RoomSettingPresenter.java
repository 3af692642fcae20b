/*
 * Forwards room-settings actions to the setting controller reached through mRoomBasicMgr and
 * passes the controller's EventBus results to the attached ISettingView. Requests leave through
 * the two public methods. Replies come back later as RoomEvent posts delivered on the main thread,
 * and each handler drops the event when no view is attached.
 */
package com.jaldavia.room.setting;

import com.jaldavia.room.RoomBasePresenter;
import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.service.api.room.bean.RoomSettingBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomSettingPresenter extends RoomBasePresenter<ISettingView> {

    public void requestRoomTag() {
        // The tag query passes the fixed argument 3; the tags come back later through
        // onGetRoomTagSuccess, not as a return value.
        mRoomBasicMgr.getSettingCtrl().queryRoomTags(3);
    }

    public void updateRoomInfo(RoomSettingBean bean) {
        mRoomBasicMgr.getSettingCtrl().updateRoomInfo(bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRoomTagSuccess(RoomEvent.OnGetRoomTagSuccess success) {
        if (getView() == null) {
            return;
        }
        getView().onResultRequestTagAllSuccess(success.getTags());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRoomInfoSuccess(RoomEvent.OnUpdateRoomInfoSuccess success) {
        if (getView() == null) {
            return;
        }
        if (!success.isUpdated()) {
            getView().onSaveSuccess();
        }
    }

    /**
     * Only failures marked not retryable reach the user as a message; retryable ones are ignored
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRoomInfoFailed(RoomEvent.OnUpdateRoomInfoFailed failed) {
        if (getView() == null) {
            return;
        }
        if (!failed.isRetryable()) {
            getView().showMessage(failed.getErrorMessage());
        }
    }
}
