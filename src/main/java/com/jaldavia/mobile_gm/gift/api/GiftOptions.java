/*
 * Mutable holder for gift dialog options: a target uid, a tab type and a type, each zero until
 * set.
 */
package com.jaldavia.mobile_gm.gift.api;

public class GiftOptions {

    private long targetUid;

    private int tabType;

    private int type;


    public int getTabType() {
        return tabType;
    }

    public long getTargetUid() {
        return targetUid;
    }

    public int getType() {
        return type;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
