/*
 * Serializable description of an activity popup or list entry: an id, a name, a picture, and a
 * jump target given as an int type plus an address. Its getItemType returns the stored itemType,
 * so a multi-type list adapter can pick a layout from it.
 */
package com.pelridor.xchat_core.find;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * 活动弹窗/活动列表项
 */
public class AlertInfo implements Serializable, MultiItemEntity {

    private int actId;
    private String actName;
    private String alertWinPic;
    /**
     * skipType says how skipUrl is used; this class does not interpret either value.
     */
    private int skipType;
    private String skipUrl;
    private int itemType;

    public int getActId() {
        return actId;
    }

    public void setActId(int actId) {
        this.actId = actId;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getAlertWinPic() {
        return alertWinPic;
    }

    public void setAlertWinPic(String alertWinPic) {
        this.alertWinPic = alertWinPic;
    }

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    /**
     * itemType is an ordinary field that can be set or deserialized, unlike GiftInfo, which
     * derives its type from totalNum.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
