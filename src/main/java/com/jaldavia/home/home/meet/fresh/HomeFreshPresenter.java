/*
 * Links the fresh feed's view to the home service. Fetch, follow and like requests go out through
 * CoreManager's IHomeService. Results come back as EventBus events on the main thread and are
 * turned into IFreshView calls. Follow, unfollow and like results are applied only when
 * canReceiveEvent() returns false: they set the moment's fans flag and ask the view to refresh the
 * item at the event's position. Pushed moments are inserted, full loads replace the list, and a
 * meet-refresh with count 1 starts a new fetch.
 */
package com.jaldavia.home.home.meet.fresh;

import com.jaldavia.home.HomeAction;
import com.jaldavia.home.moment.BaseMomentPresenter;
import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.home.bean.MomentBean;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFreshPresenter extends BaseMomentPresenter<IFreshView> {

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddFollowSuccess(HomeEvent.OnAddFollowSuccess onAddFollowSuccess) {
        // The view may already be detached when an event arrives, so handlers that touch it return
        // early.
        if (getView() == null) {
            return;
        }
        // These results are handled only when the inherited canReceiveEvent() is false. When it is
        // true, the event is ignored here.
        if (!canReceiveEvent()) {
            L.infoMessage("关注成功。。。。。。。。。");
            onAddFollowSuccess.getMoment().setFansFlag(true);
            onFollowAdded(onAddFollowSuccess);
        }
    }

    @Override
    protected void onFollowAdded(HomeEvent.OnAddFollowSuccess onAddFollowSuccess) {
        onAddFollowSuccess.getMoment().setFansFlag(true);
        // requireNonNull throws NullPointerException if no view is attached. The subscribed caller
        // checks for that first.
        Objects.requireNonNull(getView()).updateMoment(onAddFollowSuccess.getPosition());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveFollowSuccess(HomeEvent.OnRemoveFollowSuccess onRemoveFollowSuccess) {
        if (getView() == null) {
            return;
        }
        if (!canReceiveEvent()) {
            L.infoMessage("取消关注成功。。。。。。。。。");
            onRemoveFollowSuccess.getMoment().setFansFlag(false);
            onFollowRemoved(onRemoveFollowSuccess);
        }
    }

    @Override
    protected void onFollowRemoved(HomeEvent.OnRemoveFollowSuccess onRemoveFollowSuccess) {
        onRemoveFollowSuccess.getMoment().setFansFlag(false);
        Objects.requireNonNull(getView()).updateMoment(onRemoveFollowSuccess.getPosition());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddOrRemoveMomentLikeSuccess(HomeEvent.OnAddOrRemoveMomentLikeSuccess event) {
        if (getView() == null) {
            return;
        }
        if (!canReceiveEvent()) {
            onMomentLikeChanged(event);
        }
    }

    @Override
    protected void onMomentLikeChanged(HomeEvent.OnAddOrRemoveMomentLikeSuccess event) {
        // Like results change no flag here; only the row at the event's position is refreshed.
        Objects.requireNonNull(getView()).updateMoment(event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshDataUpdate(HomeEvent.OnFreshDataUpdate event) {
        if (getView() == null) {
            return;
        }
        // The pushed moment goes through addMoment, which the fragment inserts at the top.
        getView().addMoment(event.getMoment());
    }

    @Override
    protected void onMomentRemoved(HomeEvent.OnMomentDeleteSuccess event) {
        // getView is not checked here, so this throws when no view is attached.
        Objects.requireNonNull(getView()).removeMoment(event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetFreshDataSuccess(HomeEvent.OnGetFreshDataSuccess event) {
        if (getView() == null) {
            return;
        }
        getView().showMoments(event.getMoments());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeMeetRefresh(HomeAction.OnHomeMeetRefresh event) {
        // Only a meet count of exactly 1 starts a new fetch; any other count is ignored.
        if (event.getMeetCount() == 1) {
            requestFreshData();
        }
    }

    @Override
    public void addFollow(int i, MomentBean momentBean, int i1) {
        CoreManager.getCore(IHomeService.class).getMomentMgr().addFollow(i, momentBean, i1);
    }

    @Override
    public void addOrRemoveMomentLike(int i, MomentBean momentBean, int i1) {
        CoreManager.getCore(IHomeService.class).getMomentMgr().addOrRemoveMomentLike(i, momentBean, i1);
    }

    @Override
    public void removeFollow(int i, MomentBean momentBean, int i1) {
        CoreManager.getCore(IHomeService.class).getMomentMgr().removeFollow(i, momentBean, i1);
    }

    @Override
    public void addFollow(MomentBean momentBean, int adapterPosition) {
        // The three two-argument forms all fill the leading int with -1 and pass the item and
        // position unchanged.
        addFollow(-1, momentBean, adapterPosition);

    }

    @Override
    public void addOrRemoveMomentLike(MomentBean momentBean, int adapterPosition) {
        addOrRemoveMomentLike(-1, momentBean, adapterPosition);

    }

    @Override
    public void removeFollow(MomentBean momentBean, int adapterPosition) {
        removeFollow(-1, momentBean, adapterPosition);
    }

    public void requestFreshData() {
        // Returns nothing. The feed is shown only when onGetFreshDataSuccess delivers moments.
        CoreManager.getCore(IHomeService.class).getHomeMgr().requestFreshMoments();
    }
}
