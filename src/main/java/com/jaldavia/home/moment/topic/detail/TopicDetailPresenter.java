/*
 * Asks the home service's topic manager for a page of a topic's moments and forwards the EventBus
 * results to the view on the main thread. The request returns nothing. Later, the success or
 * failure subscriber pushes the list, or null on failure, to showTopicMomentList. The hooks
 * overridden from BaseMomentPresenter turn follow, like, detail and delete results into
 * updateMoment or onMomentDeleted calls.
 */
package com.jaldavia.home.moment.topic.detail;

import com.jaldavia.home.moment.BaseMomentPresenter;
import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.home.bean.MomentBean;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicDetailPresenter extends BaseMomentPresenter<ITopicDetailView> {

    public void requestTopicMomentList(int topicId, int requestType, int currentPageNo, int pageSize) {
        CoreManager.getCore(IHomeService.class)
                .getTopicMgr()
                .requestTopicMoments(topicId, requestType, currentPageNo, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicDetailMomentSuccess(HomeEvent.OnTopicDetailMomentSuccess event) {
        // The view may be detached by the time the event arrives; the result is then dropped.
        if (getView() == null) {
            return;
        }

        getView().showTopicMomentList(event.getMoments());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicDetailMomentFailed(HomeEvent.OnTopicDetailMomentFailed event) {
        if (getView() == null) {
            return;
        }
        // Failure reaches the view as a null list.
        getView().showTopicMomentList(null);
    }

    /**
     * Unlike the list subscribers, these hooks expect an attached view: requireNonNull throws
     * NullPointerException when it is gone.
     */
    @Override
    protected void onFollowRemoved(HomeEvent.OnRemoveFollowSuccess event) {
        // The flag is set on the event's moment before it is passed on, because updateMoment
        // copies the follow flag onto the listed instance.
        event.getMoment().setFansFlag(false);
        Objects.requireNonNull(getView()).updateMoment(event.getMoment());
    }

    @Override
    protected void onMomentRemoved(HomeEvent.OnMomentDeleteSuccess event) {
        // The position is always sent as -1; the activity ignores it and finds the row by dynamic
        // id.
        Objects.requireNonNull(getView()).onMomentDeleted(-1, event.getDynamicId());
    }

    @Override
    protected void onMomentDetailLoaded(MomentBean momentBean) {
        // The base handling runs first, then the loaded moment's like and follow state goes to the
        // view.
        super.onMomentDetailLoaded(momentBean);
        Objects.requireNonNull(getView()).updateMoment(momentBean);
    }

    @Override
    protected void onFollowAdded(HomeEvent.OnAddFollowSuccess event) {
        event.getMoment().setFansFlag(true);
        Objects.requireNonNull(getView()).updateMoment(event.getMoment());
    }

    @Override
    protected void onMomentLikeChanged(HomeEvent.OnAddOrRemoveMomentLikeSuccess event) {
        Objects.requireNonNull(getView()).updateMoment(event.getMoment());
    }

}
