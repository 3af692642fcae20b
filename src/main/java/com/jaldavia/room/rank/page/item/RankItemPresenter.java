/*
 * Requests a ranking list from the room service and passes the answer on to the rank item view. A
 * failure event shows the empty state. A success event is handed over with its rank and total as
 * the date and page that the view checks against.
 */
package com.jaldavia.room.rank.page.item;

import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankItemPresenter extends BasePresenter<IRankItemView> {

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onGetRoomConsumeFailed(RoomEvent.OnGetRoomConsumeFailed event) {
      if (getView() == null) {
         return;
      }
      getView().showNoData();
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onGetRoomConsumeSuccess(RoomEvent.OnGetRoomConsumeSuccess event) {
      if (getView() == null) {
         return;
      }
      getView().showRankList(event.getConsumeInfos(), event.getRank(), event.getTotal());
   }

   public void requestRankData(int page, int date) {
      // The service takes the date first and the page second, the reverse of this method's
      // parameter order.
      CoreManager.getService(IRoomService.class).getRoomBasicMgr().getEntranceCtrl().requestBigListData(date, page);
   }
}
