/*
 * Wraps the comment endpoints of the home moment feature: liking a comment, fetching top-level and
 * child comment pages, posting a comment on a moment, replying to a comment and deleting one. Each
 * method builds a fresh parameter map from CommonParamUtil's defaults, adds the current user's uid
 * and ticket from IAuthCore, and sends it through RetrofitManager. Results never return to the
 * caller. Each callback posts a HomeEvent through CoreUtils.send, so the caller must listen for
 * the matching success and failure events.
 */
package com.jaldavia.service.impl.home.moment.comment;

import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.bean.CommentBean;
import com.jaldavia.service.api.home.moment.comment.ICommentMgr;
import com.jaldavia.service.impl.home.HomeUriProvider;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.List;
import java.util.Map;

/**
 * 评论管理
 */
public class CommentMgr implements ICommentMgr {
    private static final String TAG = "CommentMgr";

    /**
     * Read from IAuthCore on each request rather than cached, so a login or ticket change after
     * construction is reflected in the next call.
     */
    private String getTicket() {
        return CoreManager.getCore(IAuthCore.class).getTicket();
    }

    private long getCurrentUid() {
        return CoreManager.getCore(IAuthCore.class).getCurrentUid();
    }

    /**
     * Sends the like/unlike toggle to the server and, on success, updates the passed bean in
     * place. The same object comes back inside the success event together with the caller's list
     * position.
     */
    @Override
    public void addOrRemoveCommentLike(CommentBean commentBean, int position) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        // Concatenating with "" turns the long uid into its decimal string, because the map holds
        // only strings.
        params.put("uid", "" + getCurrentUid());
        params.put("ticket", getTicket());
        params.put("commentId", "" + commentBean.getCommentId());
        params.put("dynamicId", "" + commentBean.getDynamicId());
        RetrofitManager.getInstance().postRequest(HomeUriProvider.praiseOrCancelComment(), params, new RetrofitManager.MyCallBack<ServiceResult<Integer>>() {
            @Override
            public void onError(Exception e) {
                L.error(TAG, "onError: ",e);
                CoreUtils.send(new HomeEvent.OnAddOrRemoveCommentLikeFailed(e.getMessage()));
            }

            @Override
            public void onResponse(ServiceResult<Integer> response) {
                // A reply only counts as success when isSuccess() is true. Any other server reply
                // posts the failure event with the server's error message instead of the exception
                // text.
                if (response.isSuccess()) {
                    // The like flag is flipped locally rather than read from the reply, while the
                    // count is taken from the server. For example, if likeFlag is false and the
                    // server returns 5, the bean ends with likeFlag true and likeCount 5.
                    commentBean.setLikeFlag(!commentBean.isLikeFlag());
                    commentBean.setLikeCount(response.getData());
                    CoreUtils.send(new HomeEvent.OnAddOrRemoveCommentLikeSuccess(commentBean, position));
                } else {
                    CoreUtils.send(new HomeEvent.OnAddOrRemoveCommentLikeFailed(response.getErrorMessage()));
                }
            }
        });
    }

    /**
     * Fetches one page of replies under a parent comment. It posts the same list success and
     * failure events as requestComments, so a listener cannot tell the two kinds of page apart by
     * event type.
     */
    @Override
    public void requestChildComments(int commentId, String idPath, int currentPage, int pageSize) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", "" + getCurrentUid());
        params.put("ticket", getTicket());
        params.put("commentId", "" + commentId);
        params.put("currPage", "" + currentPage);
        params.put("pageSize", "" + pageSize);
        // idPath is put into the map exactly as passed, with no conversion.
        params.put("idPath", idPath);
        RetrofitManager.getInstance().getRequest(HomeUriProvider.getChildComments(), params, new RetrofitManager.MyCallBack<ServiceResult<List<CommentBean>>>() {
            @Override
            public void onError(Exception e) {
                L.error(TAG, "onError: ",e);
                CoreUtils.send(new HomeEvent.OnRequestCommentListFailed(e.getMessage()));
            }

            @Override
            public void onResponse(ServiceResult<List<CommentBean>> response) {
                if (response.isSuccess()) {
                    CoreUtils.send(new HomeEvent.OnRequestCommentListSuccess(response.getData()));
                } else {
                    CoreUtils.send(new HomeEvent.OnRequestCommentListFailed(response.getErrorMessage()));
                }
            }
        });
    }

    /**
     * Posts a new top-level comment on a moment. The moment id travels under the "dynamicCircleid"
     * key, and the success event carries that id plus the server's message.
     */
    @Override
    public void submitComment(int momentId, String content) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", "" + getCurrentUid());
        params.put("ticket", getTicket());
        params.put("dynamicCircleid", "" + momentId);
        params.put("commentContent", content);
        RetrofitManager.getInstance().postRequest(HomeUriProvider.reviewDynamics(), params, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                L.error(TAG, "onError: ",e);
                // Both the network-error path and the server-failure path report the same fixed
                // failure text, so the exception detail reaches only the log.
                CoreUtils.send(new HomeEvent.OnSubmitCommentFailed("评论失败"));
            }

            @Override
            public void onResponse(ServiceResult response) {
                if (response.isSuccess()) {
                    CoreUtils.send(new HomeEvent.OnSubmitCommentSuccess(momentId, response.getMessage()));
                } else {
                    CoreUtils.send(new HomeEvent.OnSubmitCommentFailed("评论失败"));
                }
            }
        });
    }

    /**
     * Replies to an existing comment. Only commentId and the text are sent. dynamicId is used only
     * to tag the success event so listeners know which moment changed.
     */
    @Override
    public void replyComment(int dynamicId, int commentId, String content) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", "" + getCurrentUid());
        params.put("ticket", getTicket());
        params.put("commentId", "" + commentId);
        params.put("commentContent", content);
        RetrofitManager.getInstance().postRequest(HomeUriProvider.reviewComment(), params, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                L.error(TAG, "onError: ",e);
                CoreUtils.send(new HomeEvent.OnReplyCommentFailed("评论失败"));
            }

            @Override
            public void onResponse(ServiceResult response) {
                if (response.isSuccess()) {
                    CoreUtils.send(new HomeEvent.OnReplyCommentSuccess(dynamicId, commentId, response.getMessage()));
                } else {
                    CoreUtils.send(new HomeEvent.OnReplyCommentFailed("评论失败"));
                }
            }
        });
    }

    /**
     * Removes a comment by id. The position is not sent; it is only handed back in the success
     * event so the caller can drop that row from its list.
     */
    @Override
    public void deleteComment(int commentId, int position) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", "" + getCurrentUid());
        params.put("ticket", getTicket());
        params.put("commentId", "" + commentId);
        RetrofitManager.getInstance().postRequest(HomeUriProvider.removeComment(), params, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                L.error(TAG, "onError: ",e);
                CoreUtils.send(new HomeEvent.OnDeleteCommentFailed("删除失败"));
            }

            @Override
            public void onResponse(ServiceResult response) {
                if (response.isSuccess()) {
                    CoreUtils.send(new HomeEvent.OnDeleteCommentSuccess(position));
                } else {
                    CoreUtils.send(new HomeEvent.OnDeleteCommentFailed("删除失败"));
                }
            }
        });
    }

    /**
     * Loads one page of top-level comments for a moment, using "currPage" and "pageSize" as the
     * paging keys.
     */
    @Override
    public void requestComments(int momentId, int currentPage, int pageSize) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", "" + getCurrentUid());
        params.put("ticket", getTicket());
        params.put("currPage", "" + currentPage);
        params.put("pageSize", "" + pageSize);
        params.put("dynamicId", "" + momentId);
        RetrofitManager.getInstance().getRequest(HomeUriProvider.getDynamicComments(), params, new RetrofitManager.MyCallBack<ServiceResult<List<CommentBean>>>() {
            @Override
            public void onError(Exception e) {
                L.error(TAG, "onError: ",e);
                // This branch uses the exception's message, unlike the submit and delete failures,
                // which send a fixed string.
                CoreUtils.send(new HomeEvent.OnRequestCommentListFailed(e.getMessage()));
            }

            @Override
            public void onResponse(ServiceResult<List<CommentBean>> response) {
                if (response.isSuccess()) {
                    CoreUtils.send(new HomeEvent.OnRequestCommentListSuccess(response.getData()));
                } else {
                    CoreUtils.send(new HomeEvent.OnRequestCommentListFailed(response.getErrorMessage()));
                }
            }
        });
    }
}
