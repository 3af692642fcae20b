/*
 * Holds the current user's flags for a room: admin, room owner, on a seat, speak ban, speak toggle
 * and voice mute. The user's id is not stored; each call reads it from the auth core.
 */
package com.jaldavia.service.api.room.info;

import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.io.Serializable;

public class MasterInfo implements Serializable {
    private boolean mIsAdmin;// 管理员
    private boolean mIsRoomOwner;
    private boolean mIsOnChair;
    private boolean mIsBanSpeak;
    private boolean mIsSpeakOnOff;
    private boolean mIsMuteVoice;

    /**
     * Read fresh on each call, so the value follows whichever user the auth core reports at that
     * moment.
     */
    public long getMyId() {
        return CoreManager.getCore(IAuthCore.class).getCurrentUid();
    }

    public boolean isAdmin() {
        return mIsAdmin;
    }

    public boolean isBanSpeak() {
        return mIsBanSpeak;
    }

    public boolean isMuteVoice() {
        return mIsMuteVoice;
    }

    public boolean isOnChair() {
        return mIsOnChair;
    }

    public boolean isRoomOwner() {
        return mIsRoomOwner;
    }

    public boolean isSpeakOnOff() {
        return mIsSpeakOnOff;
    }

    public void setBanSpeak(boolean banSpeak) {
        // Only this setter logs its change.
        L.infoFormat("MasterInfo", "setBanSpeak banSpeak: %b", banSpeak);
        mIsBanSpeak = banSpeak;
    }

    public void setIsAdmin(boolean mIsAdmin) {
        this.mIsAdmin = mIsAdmin;
    }

    public void setIsMuteVoice(boolean mIsMuteVoice) {
        this.mIsMuteVoice = mIsMuteVoice;
    }

    public void setIsOnChair(boolean mIsOnChair) {
        this.mIsOnChair = mIsOnChair;
    }

    public void setIsSpeakOnOff(boolean mIsSpeakOnOff) {
        this.mIsSpeakOnOff = mIsSpeakOnOff;
    }

    /**
     * Stores whether the given owner id equals the current uid at call time; the flag is not
     * recomputed if the logged-in user changes later.
     */
    public void setRoomOwner(long owner) {
        mIsRoomOwner = getMyId() == owner;
    }

    /**
     * Leaves out mIsRoomOwner.
     */
    @Override
    public String toString() {
        return "[myId:" + getMyId() +
                ", mIsAdmin:" + mIsAdmin +
                ", mIsOnChair:" + mIsOnChair +
                ", mIsBanSpeak:" + mIsBanSpeak +
                ", mIsSpeakOnOff:" + mIsSpeakOnOff +
                ", mIsMuteVoice:" + mIsMuteVoice +
                "]";
    }
}
