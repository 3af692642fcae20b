/*
 * Holds three boolean results of a blacklist check, each false until its setter runs. It is
 * carried by FriendEvent.OnCheckBlackSuccess and is Serializable, so it can also be passed as
 * serialized data.
 */
package com.pelridor.xchat_core.friend;

import java.io.Serializable;

public class BlackBean implements Serializable {
    private boolean checkBothSides;
    private boolean inBlacklist;
    private boolean inTgUserBlacklist;

    public boolean isCheckBothSides() {
        return checkBothSides;
    }

    public boolean isInBlacklist() {
        return inBlacklist;
    }

    public boolean isInTgUserBlacklist() {
        return inTgUserBlacklist;
    }

    public void setCheckBothSides(boolean checkBothSides) {
        this.checkBothSides = checkBothSides;
    }

    public void setInBlacklist(boolean inBlacklist) {
        this.inBlacklist = inBlacklist;
    }

    public void setInTgUserBlacklist(boolean inTgUserBlacklist) {
        this.inTgUserBlacklist = inTgUserBlacklist;
    }
}
