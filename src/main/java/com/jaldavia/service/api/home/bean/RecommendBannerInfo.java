/*
 * Data holder for a banner in the home recommendation popup. It keeps an activity id, the popup
 * picture, a skip type and a skip URL, each read and written through a getter and a setter.
 */
package com.jaldavia.service.api.home.bean;

import com.dalvenix.core.util.DontProguardClass;

/**
 * 首页推荐弹窗的横幅
 */
@DontProguardClass
public class RecommendBannerInfo {

    private String actId;
    private String alertWinPic;
    private int skipType;
    private String skipUrl;

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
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
}
