// Stand-in for NetEase NIM SDK SystemMessage (NIM basesdk is native and too old here).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/**
 * Unlike the SDK's SystemMessage, this stub carries no message type or status field.
 */
public class SystemMessage implements Serializable {
    private long messageId;
    private String targetId;
    private String fromAccount;
    private String content;
    private String attach;
    private long time;
    private boolean unread = true;

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
