/*
 * Turns list and item-change events from the event bus into calls on the moment tab view. List
 * results and failures are passed on only when their type equals mType, so several tabs can listen
 * to the same events. Item events go through the base presenter, and the hooks here set the follow
 * flag and pass the changed moment or the deleted id to the view. setType must run before
 * requestMomentList, as the fragment's loadPage ensures.
 */
package com.jaldavia.home.moment;

import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.home.bean.MomentBean;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MomentsTabPresenter extends BaseMomentPresenter<IMomentsTabView>
{

    private int mType;

    /**
     * Delivered on the main thread, so the view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentSuccess(HomeEvent.OnMomentSuccess event)
    {
        if (getView() != null && mType == event.getType())
            getView().showMoments(event.getMoments());
    }

	@Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestListFailed(HomeEvent.OnRequestListFailed event)
    {
        // A failure shows null, which the refresh helper treats as an empty page, and that also
        // ends its loading state.
        if (getView() != null && mType == event.getType())
            getView().showMoments(null);
    }

	@Override
    public void onAddFollowSuccess(HomeEvent.OnAddFollowSuccess event)
    {
        if (shouldSkip(event.getMomentType())) return;
        super.onAddFollowSuccess(event);
    }

	@Override
    protected void onFollowAdded(HomeEvent.OnAddFollowSuccess event)
    {
        super.onFollowAdded(event);
        // The flag is set on the event's moment first, so that updateMoment copies the new value
        // into the selected item.
        event.getMoment().setFansFlag(true);
        //调用表示关注成功
        Objects.requireNonNull(getView()).updateMoment(event.getMoment());

    }

	@Override
    protected void onMomentRemoved(HomeEvent.OnMomentDeleteSuccess event)
    {
        super.onMomentRemoved(event);
        // Passes -1 as the position, and the view finds the row by dynamic id instead. These hooks
        // call requireNonNull, which throws if they run while no view is attached.
        Objects.requireNonNull(getView()).onMomentDeleted(-1, event.getDynamicId());
    }

	@Override
    protected void onMomentDetailLoaded(MomentBean bean)
    {
        super.onMomentDetailLoaded(bean);
        Objects.requireNonNull(getView()).updateMoment(bean);
    }

	@Override
    protected void onMomentLikeChanged(HomeEvent.OnAddOrRemoveMomentLikeSuccess event)
    {
        super.onMomentLikeChanged(event);
        Objects.requireNonNull(getView()).updateMoment(event.getMoment());
    }

	@Override
    public void onMomentDeleteFailed(HomeEvent.OnMomentDeleteFailed event)
    {
        if (shouldSkip(event.getMomentType())) return;
        super.onMomentDeleteFailed(event);
    }

	@Override
    public void onMomentDeleteSuccess(HomeEvent.OnMomentDeleteSuccess event)
    {
        if (shouldSkip(event.getMomentType())) return;
        super.onMomentDeleteSuccess(event);
    }

    //取消关注成功会回调该方法
    @Override
    public void onRemoveFollowSuccess(HomeEvent.OnRemoveFollowSuccess event)
    {
        if (shouldSkip(event.getMomentType())) return;
        super.onRemoveFollowSuccess(event);
    }

    @Override
    public void onAddOrRemoveMomentLikeSuccess(HomeEvent.OnAddOrRemoveMomentLikeSuccess event)
    {
        if (shouldSkip(event.getMomentType())) return;
        super.onAddOrRemoveMomentLikeSuccess(event);
    }

	@Override
    protected void onFollowRemoved(HomeEvent.OnRemoveFollowSuccess event)
    {
        super.onFollowRemoved(event);
        event.getMoment().setFansFlag(false);
        //调用表示取消关注成功
        Objects.requireNonNull(getView()).updateMoment(event.getMoment());

    }

    /**
     * 发起请求
     *
     * @param page  页码
     * @param limit 页大小
     */
    public void requestMomentList(int page, int limit)
    {
        // Sends the tab type with the page number and size. The list handlers above compare the
        // type of each result event with mType.
        CoreManager.getCore(IHomeService.class).getMomentMgr().requestMomentList(mType, page, limit);
    }

	private boolean shouldSkip(int position)
    {
        return false;
    }

	public void setType(int type)
    {
        this.mType = type;
    }


}
