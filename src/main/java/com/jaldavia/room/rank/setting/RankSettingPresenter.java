/*
 * Sends the chosen contribution-rank mode to the room settings controller and reacts to
 * room-update results. Both handlers are EventBus subscribers that run on the main thread. A
 * failure event shows a toast, and a success event tells the bound view.
 */
package com.jaldavia.room.rank.setting;

import com.jaldavia.room.R;
import com.jaldavia.room.RoomBasePresenter;
import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.service.api.room.bean.RoomSettingBean;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.BellToast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankSettingPresenter extends RoomBasePresenter<IRankSettingView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRoomInfoFailed(RoomEvent.OnUpdateRoomInfoFailed event) {
        // The failure toast uses the application context, so it does not need a view to be
        // attached.
        BellToast.show(BasicConfig.INSTANCE.getAppContext().getString(R.string.modification_failed_later));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRoomInfoSuccess(RoomEvent.OnUpdateRoomInfoSuccess event) {
        // A null view means nothing is bound to notify, so the success event is ignored rather
        // than dereferenced.
        if (getView() == null) {
            return;
        }
        getView().onModifySuccess();
    }

    public void saveRankState(int rankType) {
        RoomSettingBean settingBean = new RoomSettingBean();
        settingBean.setContribution(rankType);
        mRoomBasicMgr.getSettingCtrl().updateRoomInfo(settingBean);
    }
}
