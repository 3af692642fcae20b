/*
 * Serializable holder for one list entry in IntimateBreatheAttachment: two user ids and a URL,
 * with plain accessors and no checks.
 */
package com.pelridor.xchat_core.im.intimate;

import java.io.Serializable;

public class IntimateBreathe implements Serializable {

    private long bosomFriendUid;
    private String breathingLampUrl;
    private long uid;

    public long getBosomFriendUid() {
        return bosomFriendUid;
    }

    public String getBreathingLampUrl() {
        return breathingLampUrl;
    }

    public long getUid() {
        return uid;
    }

    public void setBosomFriendUid(long bosomFriendUid) {
        this.bosomFriendUid = bosomFriendUid;
    }

    public void setBreathingLampUrl(String breathingLampUrl) {
        this.breathingLampUrl = breathingLampUrl;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
