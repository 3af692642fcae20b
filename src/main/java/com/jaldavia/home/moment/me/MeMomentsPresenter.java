/*
 * Loads a user's moments page by page and keeps IMeMomentsView in step with follow, like and
 * delete results. Follow and like hooks refresh a single row by position, while deletion goes
 * through a subscriber that removes by moment id. List requests are tagged with this class's
 * simple name, and successes carrying another tag are ignored.
 */
package com.jaldavia.home.moment.me;

import com.jaldavia.home.moment.BaseMomentPresenter;
import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeService;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeMomentsPresenter extends BaseMomentPresenter<IMeMomentsView> {
    @Override
    protected void onFollowAdded(HomeEvent.OnAddFollowSuccess event) {
        // The flag is set on the event's moment before that row is redrawn; onFollowRemoved does
        // the same with false.
        event.getMoment().setFansFlag(true);
        Objects.requireNonNull(getView()).refreshMoment(event.getPosition());
    }

    @Override
    protected void onMomentLikeChanged(HomeEvent.OnAddOrRemoveMomentLikeSuccess event) {
        Objects.requireNonNull(getView()).refreshMoment(event.getPosition());
    }

    @Override
    protected void onFollowRemoved(HomeEvent.OnRemoveFollowSuccess event) {
        event.getMoment().setFansFlag(false);
        Objects.requireNonNull(getView()).refreshMoment(event.getPosition());
    }

    @Override
    protected void onMomentRemoved(HomeEvent.OnMomentDeleteSuccess event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentsDeleteSuccess(HomeEvent.OnMomentDeleteSuccess event) {
        if (getView() == null)
            return;
        getView().removeMoment(event.getDynamicId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestMeMomentFailed(HomeEvent.OnRequestMeMomentFailed event) {
        if (getView() == null)
            return;

        // Passes null rather than an empty list; failures are not filtered by tag.
        getView().showMomentList(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestMeMomentSuccess(HomeEvent.OnRequestMeMomentSuccess event) {
        if (getView() == null)
            return;
        // Only handle results requested by this presenter
        if (!MeMomentsPresenter.class.getSimpleName().equals(event.getCursor()))
            return;
        getView().showMomentList(event.getMoments());
    }

    public void requestMomentList(long userId, int pageNumber, int pageSize) {
        // The simple class name is the cursor that onRequestMeMomentSuccess checks.
        CoreManager.getCore(IHomeService.class).getMomentMgr()
                .requestUserMoments(userId, pageNumber,pageSize, MeMomentsPresenter.class.getSimpleName());
    }

}
