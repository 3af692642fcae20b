package com.jaldavia.service.api.home.moment.comment;

import com.jaldavia.service.api.home.bean.CommentBean;

public interface ICommentMgr {

    void publishComment(int momentId, String commentText, int momentUserId, int type);

    void editComment(int momentId, String commentText);

    void deleteComment(int commentId, int position);

    void reportComment(int commentId, int type, String reason);

    void likeComment(int momentId, int action, int momentUserId);

    void replyComment(CommentBean comment, int position);
}
