/*
 * Describes one gift recipient with plain mutable fields: uid, nick, avatar and a flag for whether
 * the gift goes to the host.
 */
package com.pelridor.xchat_core.gift;

import java.io.Serializable;

/**
 * 送礼目标（麦上的一个人）
 */
public class SendGiftInfo implements Serializable {

    private long targetUid;
    private String targetNick;
    private String targetAvatar;
    /**
     * Stays false until setSendToHost is called.
     */
    private boolean sendToHost;

    public long getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }

    public String getTargetAvatar() {
        return targetAvatar;
    }

    public void setTargetAvatar(String targetAvatar) {
        this.targetAvatar = targetAvatar;
    }

    public boolean isSendToHost() {
        return sendToHost;
    }

    public void setSendToHost(boolean sendToHost) {
        this.sendToHost = sendToHost;
    }
}
