/*
 * Presents one moment's detail page and its comments. Request methods hand work to the home
 * service's comment and moment managers; results come back as HomeEvent posts that the @Subscribe
 * handlers receive on the main thread and pass to the attached IMomentDetailView as moment
 * redraws, comment-list updates, toasts or log lines. Follow, like and delete results arrive
 * through hooks overridden from BaseMomentPresenter. Each subscriber here acts only when a view is
 * attached and canReceiveEvent() returns false, while the hook overrides require a view and throw
 * NullPointerException without one.
 */
package com.jaldavia.home.moment.detail;

import android.text.TextUtils;

import com.jaldavia.home.R;
import com.jaldavia.home.moment.BaseMomentPresenter;
import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.home.bean.CommentBean;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;

import java.text.MessageFormat;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MomentDetailPresenter extends BaseMomentPresenter<IMomentDetailView> {

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMomentDetailSuccess(HomeEvent.OnMomentDetailSuccess event) {
        // Redraws the whole moment from the fetched bean.
        if (getView() != null && !canReceiveEvent()) {
            getView().showMoment(event.getMoment());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnReplyCommentFailed(HomeEvent.OnReplyCommentFailed event) {
        if (getView() != null && !canReceiveEvent()) {
            toast(event.getErrorMessage());
            L.errorMessage(" 发送评论失败 " + event.getErrorMessage());
        }
    }

    @Override
    protected void onFollowAdded(HomeEvent.OnAddFollowSuccess event) {
        // The follow flag is set on the event's moment before the redraw, so the view shows the
        // new follow state; onFollowRemoved does the same with false.
        event.getMoment().setFansFlag(true);
        Objects.requireNonNull(getView()).showMoment(event.getMoment());
    }

    @Override
    protected void onMomentLikeChanged(HomeEvent.OnAddOrRemoveMomentLikeSuccess event) {
        // Redraws the whole moment from the bean carried by the event.
        Objects.requireNonNull(getView()).showMoment(event.getMoment());
    }

    @Override
    protected void onMomentRemoved(HomeEvent.OnMomentDeleteSuccess event) {
        // Tells the view the moment itself is gone instead of redrawing it.
        Objects.requireNonNull(getView()).onMomentDeleted();
    }

    @Override
    protected void onFollowRemoved(HomeEvent.OnRemoveFollowSuccess event) {
        event.getMoment().setFansFlag(false);
        Objects.requireNonNull(getView()).showMoment(event.getMoment());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddOrRemoveCommentLikeFailed(HomeEvent.OnAddOrRemoveCommentLikeFailed event) {
        if (null != getView() && !canReceiveEvent()) {
            L.errorMessage("点赞或取消点赞失败 - >" + event.getErrorMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddOrRemoveCommentLikeSuccess(HomeEvent.OnAddOrRemoveCommentLikeSuccess event) {
        if (null != getView() && !canReceiveEvent()) {
            // Only the comment's position is passed, so the view updates that single row.
            getView().onCommentLikeChanged(event.getPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCommentFailed(HomeEvent.OnDeleteCommentFailed event) {
        if (null != getView() && !canReceiveEvent())
            toast(event.getErrorMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCommentSuccess(HomeEvent.OnDeleteCommentSuccess event) {
        if (null != getView() && !canReceiveEvent())
            getView().onCommentDeleted(event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentDeleted(HomeEvent.OnMomentDeleted event) {
        if (null != getView() && !canReceiveEvent()) {
            L.errorMessage(event.getMessage());
            toast(event.getMessage());
            // After the moment is reported deleted, the comment editor is switched off as well as
            // showing the message.
            getView().disableCommentEditor();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentDetailFailed(HomeEvent.OnMomentDetailFailed event) {
        if (null != getView() && !canReceiveEvent()) {
            L.errorMessage(event.getErrorMessage());
            toast(event.getErrorMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplyCommentSuccess(HomeEvent.OnReplyCommentSuccess event) {
        if (null != getView() && !canReceiveEvent()) {
            // A successful reply shows a toast and reloads the list, the same steps as a new
            // top-level comment.
            toast(BasicConfig.INSTANCE.getAppContext().getString(R.string.reply_has_been_accelerated_is_under_review));
            getView().reloadComments();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestCommentListFailed(HomeEvent.OnRequestCommentListFailed event) {
        if (null != getView() && !canReceiveEvent()) {
            // A failed fetch passes null instead of an empty list; how that is shown is up to the
            // view.
            getView().showComments(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestCommentListSuccess(HomeEvent.OnRequestCommentListSuccess event) {
        if (null != getView() && !canReceiveEvent()) {
            getView().showComments(event.getComments());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitCommentFailed(HomeEvent.OnSubmitCommentFailed event) {
        if (null != getView() && !canReceiveEvent()) {
            toast(event.getErrorMessage());
            L.errorMessage(" 发送评论失败 " + event.getErrorMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitCommentSuccess(HomeEvent.OnSubmitCommentSuccess event) {
        if (null != getView() && !canReceiveEvent()) {
            toast(BasicConfig.INSTANCE.getAppContext().getString(R.string.commit_success));
            getView().reloadComments();
        }
    }

    /**
     * The index travels with the request; the success handler later reads a position from its
     * event to update one row.
     */
    public void requestCommentLike(CommentBean bean, int index) {
        CoreManager.getCore(IHomeService.class).getCommentMgr().addOrRemoveCommentLike(bean, index);
    }

    /**
     * Results arrive through onRequestCommentListSuccess or onRequestCommentListFailed.
     */
    public void requestCommentList(int dynamicId, int pageNumber, int pageSize) {
        CoreManager.getCore(IHomeService.class).getCommentMgr().requestComments(dynamicId, pageNumber, pageSize);
    }

    /**
     * Checks the text before sending: null or empty content, and content over 300 characters, are
     * refused with a toast and no request is made. Example: a 300-character text is sent, a
     * 301-character one is refused.
     */
    public void requestCommentSubmit(int dynamicId, int commentId, String content) {
        if (TextUtils.isEmpty(content)) {
            toast(BasicConfig.INSTANCE.getAppContext().getString(R.string.commit_context_not_null));
            return;
        }
        if (content.length() > 300) {
            // MessageFormat fills the limit 300 into the resource's pattern.
            toast(MessageFormat.format(BasicConfig.INSTANCE.getAppContext().getString(R.string.commit_context_cannot_exceed_words), 300));
            return;
        }

        // A positive comment id means this is a reply to an existing comment
        if (commentId > 0) {
            CoreManager.getCore(IHomeService.class).getCommentMgr().replyComment(dynamicId, commentId, content);
        } else {
            CoreManager.getCore(IHomeService.class).getCommentMgr().submitComment(dynamicId, content);
        }
    }

    public void requestDeleteComment(int dynamicId, int commentId) {
        CoreManager.getCore(IHomeService.class).getCommentMgr().deleteComment(dynamicId, commentId);
    }

    public void requestMomentDetail(int dynamicId) {
        // The detail comes back via OnMomentDetailSuccess or OnMomentDetailFailed.
        CoreManager.getCore(IHomeService.class).getMomentMgr().requestMomentDetail(dynamicId);
    }
}
