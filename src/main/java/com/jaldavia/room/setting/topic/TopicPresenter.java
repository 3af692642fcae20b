/*
 * Saves a new topic by sending the setting controller a settings bean with only its play info set,
 * then tells the view once an update succeeds.
 */
package com.jaldavia.room.setting.topic;

import com.jaldavia.room.RoomBasePresenter;
import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.service.api.room.bean.RoomSettingBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicPresenter extends RoomBasePresenter<ITopicView> {

    /** The room's topic is its play info. */
    public void saveTopic(String topic) {
        RoomSettingBean bean = new RoomSettingBean();
        bean.setPlayInfo(topic);
        mRoomBasicMgr.getSettingCtrl().updateRoomInfo(bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRoomInfoSuccess(RoomEvent.OnUpdateRoomInfoSuccess success) {
        // Any update success event received here triggers the callback, whether or not isUpdated
        // is set.
        if (getView() != null) {
            getView().onSaveSuccess();
        }
    }
}
