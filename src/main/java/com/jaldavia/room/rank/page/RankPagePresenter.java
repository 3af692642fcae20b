/*
 * Relays two main-thread bus events to the rank page view: a room consumption result becomes a
 * loaded rank list, and a page-change action becomes a tab refresh. Each handler returns early
 * when no view is attached.
 */
package com.jaldavia.room.rank.page;

import com.jaldavia.room.RoomAction;
import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankPagePresenter extends BasePresenter<IRankPageView> {

   /**
    * MAIN thread mode delivers the event on the UI thread, so the view can be updated directly.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onGetRoomConsumeSuccess(RoomEvent.OnGetRoomConsumeSuccess event) {
      if (getView() == null) {
         return;
      }
      getView().onRankListLoaded(event.getConsumeInfos(), event.getRank(), event.getTotal());
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onRankPageChange(RoomAction.OnRankPageChange event) {
      if (getView() == null) {
         return;
      }
      getView().onTabRefresh(event.getPosition());
   }


}
