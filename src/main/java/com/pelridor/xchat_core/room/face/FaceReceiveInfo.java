/*
 * One user's entry in a face message: uid, nick, face id and a list of result indexes.
 * FaceCoreImpl matches uid against the current user and faceId against FaceInfo ids.
 */
package com.pelridor.xchat_core.room.face;

import java.io.Serializable;
import java.util.List;

/**
 * 某个用户发出的一个表情（含随机结果）
 */
public class FaceReceiveInfo implements Serializable {

    private long uid;
    private String nick;
    private int faceId;
    /**
     * Null until set, and no range is checked here.
     */
    private List<Integer> resultIndexes;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getFaceId() {
        return faceId;
    }

    public void setFaceId(int faceId) {
        this.faceId = faceId;
    }

    public List<Integer> getResultIndexes() {
        return resultIndexes;
    }

    public void setResultIndexes(List<Integer> resultIndexes) {
        this.resultIndexes = resultIndexes;
    }
}
