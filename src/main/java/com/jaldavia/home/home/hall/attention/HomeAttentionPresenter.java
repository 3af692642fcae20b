/*
 * Sends home-data requests to the home manager. It also receives the matching EventBus events on
 * the main thread and forwards each one to the attached IAttentionView. Follow results become
 * either the follow list or the empty state. Footprint results and deletions become the footprint
 * block or its empty state. Praise results update recommended entries.
 */
package com.jaldavia.home.home.hall.attention;

import com.jaldavia.home.HomeAction;
import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_core.praise.PraiseEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeAttentionPresenter extends BasePresenter<IAttentionView> {

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public void onGetHomeAttentionSuccess(HomeEvent.OnGetHomeAttentionSuccess event) {
        // Events may arrive after the view detaches; each handler that touches the view returns
        // early when getView() is null.
        if (null == getView()) {
            return;
        }

        // Success passes through the room list unchanged; the fragment decides between follow
        // block and empty state.
        getView().showFollowList(event.getAttentionRooms());
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public void onGetHomeAttentionFailed(HomeEvent.OnGetHomeAttentionFailed event) {
        if (null == getView()) {
            return;
        }

        // A failed follow request is shown the same way as an empty one.
        getView().showAttentionEmpty();
    }

    public void requestHomeAttention() {
        CoreManager.getCore(IHomeService.class).getHomeMgr().requestHomeAttention();
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public void onGetHomeRecommendSuccess(HomeEvent.OnGetHomeRecommendSuccess event) {
        if (null == getView()) {
            return;
        }

        getView().showRecommendList(event.getRecommends());
    }

    public void requestRecommendRoom() {
        CoreManager.getCore(IHomeService.class).getHomeMgr().requestRecommendRooms();
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public void onGetHomeFootSuccess(HomeEvent.OnGetHomeFootSuccess event) {
        if (null == getView()) {
            return;
        }

        getView().showFootprint(event.getFootRooms());
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public void onGetHomeFootFailed(HomeEvent.OnGetHomeFootFailed event) {
        if (null == getView()) {
            return;
        }

        getView().showFootprintEmpty();
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public void onDeleteFootSuccess(HomeEvent.OnDeleteFootSuccess event) {
        if (null == getView()) {
            return;
        }

        getView().showFootprintEmpty();
    }

    public void requestHomeFootprint() {
        CoreManager.getCore(IHomeService.class).getHomeMgr().requestFootprint();
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public void onHomePageRefresh(HomeAction.OnHomePageRefresh event) {
        // Only a negative page index reloads this page; any other index is ignored. This handler
        // needs no view because it only issues a request.
        if (event.getPageIndex() < 0) {
            requestHomeAttention();
        }
    }

    public void deleteFootprint() {
        CoreManager.getCore(IHomeService.class).getHomeMgr().deleteFootprint();
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public void onClearFoot(HomeAction.OnClearFootprint event) {
        if (null == getView()) {
            return;
        }

        // Raised by the footprint block's delete icon. The view then calls back into
        // deleteFootprint if a footprint block exists.
        getView().clearFootprint();
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public void onAttentionSuccess(PraiseEvent.OnAttentionSuccess event) {
        if (null == getView()) {
            return;
        }

        // Forwards the praised uid and its new state so the matching recommendation can redraw its
        // button.
        getView().updateAttention(event.getUid(), event.isAttention());
    }
}
