/*
 * Passes manager queries and removals to the setting controller and turns their EventBus results
 * into view updates. A successful query and a successful removal both push the session's current
 * manager list to the view, so a removal refreshes the screen without a second query. A failed
 * query passes its error text on.
 */
package com.jaldavia.room.setting.manager;

import com.jaldavia.room.RoomBasePresenter;
import com.jaldavia.service.api.room.RoomEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomManagerPresenter extends RoomBasePresenter<IManagerView> {

  public void requestManager() {
    mRoomBasicMgr.getSettingCtrl().requestRoomManagers();
  }

  public void removeManager(String account) {
    mRoomBasicMgr.getSettingCtrl().removeManager(account);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onQueryManagerSuccess(RoomEvent.OnQueryManagerSuccess success) {
    if (getView() == null) {
      return;
    }
    getView().showManagers(mRoomSession.getSettingInfo().getManagerList());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRemoveAdminSuccess(RoomEvent.OnRemoveAdminSuccess success) {
    if (getView() == null) {
      return;
    }
    getView().showManagers(mRoomSession.getSettingInfo().getManagerList());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onQueryManagerFailed(RoomEvent.OnQueryManagerFailed failed) {
    if (getView() == null) {
      return;
    }
    // The view shows the message and switches to its empty placeholder.
    getView().showQueryError(failed.getErrorMessage());
  }
}
