/*
 * Holds one invitation-count record as plain mutable state: four fields, each read and written
 * only through its own getter and setter, with no validation, no derived values and no rules
 * between fields.
 */
package com.jaldavia.service.api.user.bean.invite;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class InviteCountBean {
    private long boundInvitationCode;
    /**
     * createTime is a String here, while InviteUser keeps its creation time as a long; this class
     * never parses or checks it.
     */
    private String createTime;
    private int number;
    private long shareCode;

    public long getBoundInvitationCode() {
        return this.boundInvitationCode;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public int getNumber() {
        return this.number;
    }

    public long getShareCode() {
        return this.shareCode;
    }

    public void setBoundInvitationCode(long boundInvitationCode) {
        this.boundInvitationCode = boundInvitationCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setShareCode(long shareCode) {
        this.shareCode = shareCode;
    }
}
