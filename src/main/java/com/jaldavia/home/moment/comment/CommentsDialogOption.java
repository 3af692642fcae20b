/*
 * Carries the settings a CommentsDialog reads once in its constructor: viewer uid, root comment
 * id, idPath, displayed total count and moment id. Values left unset stay 0 or null, and a
 * commentId of 0 stops the dialog from loading any page.
 */
package com.jaldavia.home.moment.comment;

public class CommentsDialogOption {
    private long uid;
    private int commentId;
    private String idPath;
    private int count;
    private int momentId;

    public int getCommentId() {
        return commentId;
    }

    public int getCount() {
        return count;
    }

    public String getIdPath() {
        return idPath;
    }

    public int getMomentId() {
        return momentId;
    }

    public long getUid() {
        return uid;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIdPath(String idPath) {
        this.idPath = idPath;
    }

    public void setMomentId(int momentId) {
        this.momentId = momentId;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "CommentsDialogOption{" +
                "uid=" + uid +
                ", commentId=" + commentId +
                ", idPath='" + idPath + '\'' +
                ", count=" + count +
                ", momentId=" + momentId +
                '}';
    }
}
