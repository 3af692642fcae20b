package com.jaldavia.service.api.home.bean;

import com.dalvenix.core.util.DontProguardClass;

/**
 * 首页推荐弹窗的横幅
 */
@DontProguardClass
public class RecommendBannerInfo {

    private String actId;
    private String alertWinPic;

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
}
