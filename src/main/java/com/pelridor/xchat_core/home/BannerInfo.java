/*
 * Plain serializable holder for a banner: an int id and a picture string, each with a getter and
 * setter.
 */
package com.pelridor.xchat_core.home;

import java.io.Serializable;

/**
 * 横幅
 */
public class BannerInfo implements Serializable {

    private int bannerId;
    private String bannerPic;

    public int getBannerId() {
        return bannerId;
    }

    public void setBannerId(int bannerId) {
        this.bannerId = bannerId;
    }

    public String getBannerPic() {
        return bannerPic;
    }

    public void setBannerPic(String bannerPic) {
        this.bannerPic = bannerPic;
    }
}
