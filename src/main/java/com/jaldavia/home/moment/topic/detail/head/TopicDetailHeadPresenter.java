/*
 * Sends topic load and vote requests to the home service's topic manager, and turns the HomeEvent
 * results it receives on the main thread into view updates or toasts. Failures of either request
 * only show the event's error message. A successful vote shows a confirmation and re-requests the
 * same topic, so the new counts reach the view through the normal detail-success path.
 */
package com.jaldavia.home.moment.topic.detail.head;

import com.jaldavia.home.R;
import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicDetailHeadPresenter extends BasePresenter<ITopicDetailHeadView> {

    public void requestTopicDetail(long topicId) {
        CoreManager.getCore(IHomeService.class)
            .getTopicMgr()
            .loadTopic(topicId);
    }

    /**
     * @param topicId topic id
     * @param flag    1 = red side, 2 = blue side
     */
    public void requestSupport(int topicId, int flag) {
        CoreManager.getCore(IHomeService.class)
            .getTopicMgr()
            .supportTopic(topicId, flag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicDetailFailed(HomeEvent.OnTopicDetailFailed event) {
        toast(event.getErrorMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicDetailSuccess(HomeEvent.OnTopicDetailSuccess event) {
        // The view may already be detached when the event arrives, so the update is skipped
        // instead of dereferencing a null view.
        if (getView() == null) {
            return;
        }
        getView().showTopicDetail(event.getTopic());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicPartakeFailed(HomeEvent.OnTopicPartakeFailed event) {
        toast(event.getErrorMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicPartakeSuccess(HomeEvent.OnTopicPartakeSuccess event) {
        toast(BasicConfig.INSTANCE.getAppContext().getString(R.string.vote_success));
        // Reloading the voted topic sends fresh ticket counts and the new side flag back through
        // onTopicDetailSuccess.
        requestTopicDetail(event.getTopicId());
    }
}
