/*
 * Declares comment operations on a moment: listing top-level and child comments, submitting,
 * replying, deleting and toggling likes, all returning void.
 */
package com.jaldavia.service.api.home.moment.comment;

import com.jaldavia.service.api.home.bean.CommentBean;

public interface ICommentMgr {

    void requestChildComments(int commentId, String idPath, int currPage, int pageSize);

    void submitComment(int momentId, String content);

    void deleteComment(int commentId, int position);

    void replyComment(int dynamicId, int commentId, String content);

    void requestComments(int momentId, int currPage, int pageSize);

    void addOrRemoveCommentLike(CommentBean comment, int position);
}
