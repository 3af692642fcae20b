/*
 * Callbacks the presenter uses to hand server results back to the dialog.
 */
package com.jaldavia.home.moment.comment;

import java.util.List;

public interface ICommentsView {
    void onCommentsLoaded(List comments);

    void onCommentDeleted(int position);

    void onCommentLikeChanged(int position);

    void onCommentReplied(int commentId);
}
