/*
 * Wraps the gift wall as a list of GiftWallsBean entries, each holding only a picture URL; the
 * list is returned as set, null included.
 */
package com.jaldavia.service.api.user.bean;

import com.dalvenix.core.util.DontProguardClass;
import java.util.List;

/**
 * 资料卡的礼物墙
 */
@DontProguardClass
public class GloryBean {

    private List<GiftWallsBean> giftWalls;

    public List<GiftWallsBean> getGiftWalls() {
        return giftWalls;
    }

    public void setGiftWalls(List<GiftWallsBean> giftWalls) {
        this.giftWalls = giftWalls;
    }

    /**
     * Carries only picUrl, with no gift id or count.
     */
    @DontProguardClass
    public static class GiftWallsBean {

        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
