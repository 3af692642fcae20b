/*
 * Sends blacklist fetch and removal requests to the setting controller and, when a query succeeds,
 * gives the view the list held in the room session.
 */
package com.jaldavia.room.setting.black;

import com.jaldavia.room.RoomBasePresenter;
import com.jaldavia.service.api.room.RoomEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomBlackPresenter extends RoomBasePresenter<IBlackView> {

  public void requestBlackList() {
    mRoomBasicMgr.getSettingCtrl().requestRoomBlackList();
  }

  public void removeBlack(String account) {
    mRoomBasicMgr.getSettingCtrl().removeBlack(account);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onQueryBlackSuccess(RoomEvent.OnQueryBlackSuccess success) {
    if (getView() == null) {
      return;
    }
    // The event's contents are not used; the list is read from the session's setting info instead.
    getView().showBlackList(mRoomSession.getSettingInfo().getBlackList());
  }
}
