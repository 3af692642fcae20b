/*
 * Collects the outcome of a room-enter attempt as a serializable bean: an error code and message,
 * flags for entered, password needed, PK message, share, rejoin and create, and a retry count.
 */
package com.jaldavia.service.api.room.info;

import java.io.Serializable;

public class RoomEnterInfo implements Serializable {
    /**
     * Defaults to 0 and mErrorMessage to null; no code here sets one when the other changes.
     */
    private int mErrorCode;
    private String mErrorMessage;
    private boolean mIsEnterRoom;
    private boolean mIsNeedPwd;
    private boolean mIsPkOpenMsg;
    private boolean mIsShare;
    /**
     * Starts at 1 rather than 0; setRetryCount overwrites it without a range check, so callers own
     * any counting.
     */
    private int mRetryCount = 1;
    private boolean mIsRejoin;
    private boolean mIsNeedCreate;

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public boolean isEnterRoom() {
        return mIsEnterRoom;
    }

    /**
     * The accessor name repeats "Is" because it is built from the mIsShare field.
     */
    public boolean isIsShare() {
        return mIsShare;
    }

    public boolean isNeedCreate() {
        return mIsNeedCreate;
    }

    public boolean isNeedPwd() {
        return mIsNeedPwd;
    }

    public boolean isPkOpenMsg() {
        return mIsPkOpenMsg;
    }

    public boolean isRejoin() {
        return mIsRejoin;
    }

    public void setErrorCode(int mErrorCode) {
        this.mErrorCode = mErrorCode;
    }

    public void setErrorMessage(String mErrorMessage) {
        this.mErrorMessage = mErrorMessage;
    }

    public void setIsEnterRoom(boolean mIsEnterRoom) {
        this.mIsEnterRoom = mIsEnterRoom;
    }

    public void setIsNeedPwd(boolean mIsNeedPwd) {
        this.mIsNeedPwd = mIsNeedPwd;
    }

    public void setIsPkOpenMsg(boolean mIsPkOpenMsg) {
        this.mIsPkOpenMsg = mIsPkOpenMsg;
    }

    public void setIsRejoin(boolean mIsRejoin) {
        this.mIsRejoin = mIsRejoin;
    }

    public void setIsShare(boolean mIsShare) {
        this.mIsShare = mIsShare;
    }

    /**
     * Unlike the other setters, named setNeedCreate without the Is prefix.
     */
    public void setNeedCreate(boolean mIsNeedCreate) {
        this.mIsNeedCreate = mIsNeedCreate;
    }

    public void setRetryCount(int count) {
        mRetryCount = count;
    }

}
