/*
 * Forwards moment actions (delete, follow, unfollow, like toggle) to the home service's moment
 * manager, and receives results as EventBus events on the main thread. Each result is passed to an
 * empty protected hook that subclasses override. The public methods without a type call the typed
 * overloads with type -1. Every handler drops its event while getView() is null, so hooks run only
 * with a view attached. The follow handlers update the moment's fans flag before their hook, and
 * the delete handlers show a toast before theirs.
 */
package com.jaldavia.home.moment;

import com.jaldavia.home.R;
import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.home.bean.MomentBean;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseMomentPresenter<UIInterface> extends FlatEventPresenter<UIInterface> {

    /**
     * 请求删除某条动态
     */
    public void requestDeleteMoment(int position, int momentId) {
        // Passes -1 as the type. The manager call below takes momentId before position, the
        // reverse of this method's parameter order.
        requestDeleteMoment(-1, position, momentId);
    }

    /**
     * 添加关注
     */
    public void addFollow(MomentBean data, int position) {
        addFollow(-1, data, position);
    }

    /**
     * 点赞或取消
     */
    public void addOrRemoveMomentLike(MomentBean data, int position) {
        addOrRemoveMomentLike(-1, data, position);
    }

    /**
     * 取消关注
     */
    public void removeFollow(MomentBean data, int position) {
        removeFollow(-1, data, position);
    }

    /**************************** UI层无需关注 *********************************/
    public void addFollow(int type, MomentBean data, int position) {
        // The manager is looked up through CoreManager on every call rather than held in a field.
        CoreManager.getCore(IHomeService.class).getMomentMgr().addFollow(type, data, position);
    }

    /**************************** UI层无需关注 *********************************/
    public void addOrRemoveMomentLike(int type, MomentBean data, int position) {
        CoreManager.getCore(IHomeService.class).getMomentMgr().addOrRemoveMomentLike(type, data, position);
    }

    /**************************** UI层无需关注 *********************************/
    public void removeFollow(int type, MomentBean data, int position) {
        CoreManager.getCore(IHomeService.class).getMomentMgr().removeFollow(type, data, position);
    }

    /**************************** UI层无需关注 *********************************/
    public void requestDeleteMoment(int type, int position, int momentId) {
        CoreManager.getCore(IHomeService.class).getMomentMgr().deleteMoment(type, momentId, position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddOrRemoveMomentLikeSuccess(HomeEvent.OnAddOrRemoveMomentLikeSuccess event) {
        // Events can arrive after the view has detached; the null check stops the hook from
        // touching a missing view.
        if (getView() == null) return;
        onMomentLikeChanged(event);
    }

    protected void onMomentLikeChanged(HomeEvent.OnAddOrRemoveMomentLikeSuccess event) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMomentDetailSuccess(HomeEvent.OnMomentDetailSuccess event) {
        if (getView() == null) return;
        onMomentDetailLoaded(event.getMoment());
    }

    protected void onMomentDetailLoaded(MomentBean data) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentDeleteFailed(HomeEvent.OnMomentDeleteFailed event) {
        if (getView() == null) return;
        // The toast is shown before the subclass hook runs, even when the hook is left as the
        // empty default.
        toast(BasicConfig.INSTANCE.getAppContext().getString(R.string.detele_error));
        onMomentDeleteError(event);
    }

    protected void onMomentDeleteError(HomeEvent.OnMomentDeleteFailed event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentDeleteSuccess(HomeEvent.OnMomentDeleteSuccess event) {
        if (getView() == null) return;
        toast(BasicConfig.INSTANCE.getAppContext().getString(R.string.detele_success));
        onMomentRemoved(event);
    }

    protected void onMomentRemoved(HomeEvent.OnMomentDeleteSuccess event) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddFollowSuccess(HomeEvent.OnAddFollowSuccess event) {
        if (getView() == null) return;
        L.infoMessage("关注成功。。。。。。。。。");
        // The flag is set on the moment object carried by the event, before the hook runs, so the
        // hook sees the updated follow state.
        event.getMoment().setFansFlag(true);
        onFollowAdded(event);
    }

    protected void onFollowAdded(HomeEvent.OnAddFollowSuccess event) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveFollowSuccess(HomeEvent.OnRemoveFollowSuccess event) {
        if (getView() == null) return;
        L.infoMessage("取消关注成功。。。。。。。。。");
        // This mirrors the follow handler: the flag is cleared on the event's moment before the
        // hook runs.
        event.getMoment().setFansFlag(false);
        onFollowRemoved(event);
    }

    protected void onFollowRemoved(HomeEvent.OnRemoveFollowSuccess event) {
    }
}
