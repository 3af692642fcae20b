/*
 * Mediates between CommentsDialog and the home service's comment manager. Request methods start
 * operations through CoreManager, and results arrive later as HomeEvent objects that the
 * @Subscribe handlers receive on the main thread. Each handler returns early when no view is
 * attached, then forwards results to ICommentsView, shows a toast or only logs. Submit text is
 * checked here, before any network call.
 */
package com.jaldavia.home.moment.comment;

import android.text.TextUtils;

import com.jaldavia.home.R;
import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.home.bean.CommentBean;
import com.jaldavia.ui.mvp.BasePresenter;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;

import java.text.MessageFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentsPresenter extends BasePresenter<ICommentsView> {
    private String mIdPath;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnReplyCommentFailed(HomeEvent.OnReplyCommentFailed event) {
        // Every handler starts with this null check, so events that arrive after the view detaches
        // are dropped.
        if (getView() == null) return;
        toast(event.getErrorMessage());
        L.errorMessage(" 发送评论失败 " + event.getErrorMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnRequestCommentListFailed(HomeEvent.OnRequestCommentListFailed event) {
        if (getView() == null) return;
        L.errorMessage("加载失败 -> " + event.getErrorMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddOrRemoveCommentLikeFailed(HomeEvent.OnAddOrRemoveCommentLikeFailed event) {
        if (getView() == null) return;
        L.errorMessage("点赞或取消点赞失败 - >" + event.getErrorMessage());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddOrRemoveCommentLikeSuccess(HomeEvent.OnAddOrRemoveCommentLikeSuccess event) {
        if (getView() == null) return;
        // The position sent with requestCommentLike returns in this event, so the view can refresh
        // just that row.
        getView().onCommentLikeChanged(event.getPosition());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCommentFailed(HomeEvent.OnDeleteCommentFailed event) {
        if (getView() == null) return;
        toast(event.getErrorMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCommentSuccess(HomeEvent.OnDeleteCommentSuccess event) {
        if (getView() == null) return;
        getView().onCommentDeleted(event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplyCommentSuccess(HomeEvent.OnReplyCommentSuccess event) {
        if (getView() == null) return;
        toast(BasicConfig.INSTANCE.getAppContext().getString(R.string.commit_success));
        // Passes on the comment id carried by the event, and the view reloads the list from it.
        getView().onCommentReplied(event.getCommentId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestCommentListSuccess(HomeEvent.OnRequestCommentListSuccess event) {
        if (getView() == null) return;
        getView().onCommentsLoaded(event.getComments());
    }

    public void requestCommentLike(CommentBean commentBean, int position) {
        IHomeService homeSvr = CoreManager.getCore(IHomeService.class);
        homeSvr.getCommentMgr().addOrRemoveCommentLike(commentBean, position);
    }

    /**
     * Results come back through onRequestCommentListSuccess or onRequestCommentListFailed, not as
     * a return value.
     */
    public void requestCommentList(int currentIndex, String idPath, int currentPageNo, int pageSize) {
        IHomeService homeSvr = CoreManager.getCore(IHomeService.class);
        homeSvr.getCommentMgr().requestChildComments(currentIndex, idPath, currentPageNo, pageSize);
    }

    public void requestCommentSubmit(int resolvedCommentId, String content) {
        // Empty text stops here with a toast and no request. The dialog passes trimmed text, so
        // whitespace-only input ends here too.
        if (TextUtils.isEmpty(content)) {
            toast(BasicConfig.INSTANCE.getAppContext().getString(R.string.commit_context_not_null));
            return;
        }
        // Length counts Java chars, so a 301-character reply is refused with a toast naming the
        // 300 limit, while exactly 300 goes through.
        if (content.length() > 300) {
            toast(MessageFormat.format(BasicConfig.INSTANCE.getAppContext().getString(R.string.commit_context_cannot_exceed_words), 300));
            return;
        }
        IHomeService homeSvr = CoreManager.getCore(IHomeService.class);
        // The first argument is fixed at -1, and the target comment is the id the dialog resolved
        // from its reply state.
        homeSvr.getCommentMgr().replyComment(-1, resolvedCommentId, content);
    }


    public void requestDeleteComment(int targetId, int position) {
        IHomeService homeSvr = CoreManager.getCore(IHomeService.class);
        // The position passed in returns with the success event, so the view removes the matching
        // row.
        homeSvr.getCommentMgr().deleteComment(targetId, position);
    }

    public void setIdPath(String idPath) {
        this.mIdPath = idPath;
    }
}
