/*
 * Serializable bean with two string properties, alertWinPic and skipUrl, each behind a plain
 * getter and setter; nothing is checked, so either may be null.
 */
package com.pelridor.xchat_core.redpacket.bean;

import java.io.Serializable;

/**
 * 活动弹窗/横幅
 */
public class ActionDialogInfo implements Serializable {

    private String alertWinPic;
    private String skipUrl;

    public String getAlertWinPic() {
        return alertWinPic;
    }

    public void setAlertWinPic(String alertWinPic) {
        this.alertWinPic = alertWinPic;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }
}
