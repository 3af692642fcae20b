/*
 * Holds one gift wall entry with boxed Long, Boolean and String fields, each marked @Expose so
 * that Gson includes it when the Gson instance is built with excludeFieldsWithoutExposeAnnotation.
 */
package com.jaldavia.service.api.user.bean;

import com.google.gson.annotations.Expose;

/**
 * 用户礼物墙
 */

public class UsersGiftWall {

    /**
     * Boxed types mean an absent value stays null, and unboxing one, as in if
     * (wall.getHasLightUp()) or long n = wall.getStarNum(), throws NullPointerException.
     */
    @Expose
    private Long colorType;

    @Expose
    private Long giftId;

    @Expose
    private String giftName;

    @Expose
    private Boolean hasLightUp;

    @Expose
    private Long hasShow;

    @Expose
    private String picUrl;

    /**
     * Gson's default naming matches this field to a JSON key spelled reciveCount exactly, and
     * getReciveCount returns it under the same spelling.
     */
    @Expose
    private Long reciveCount;

    @Expose
    private Long starNum;


    public Long getColorType() {
        return colorType;
    }

    public Long getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }


    public Boolean getHasLightUp() {
        return hasLightUp;
    }

    public Long getHasShow() {
        return hasShow;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Long getReciveCount() {
        return reciveCount;
    }

    public Long getStarNum() {
        return starNum;
    }

    public void setColorType(Long colorType) {
        this.colorType = colorType;
    }

    public void setGiftId(Long giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setHasLightUp(Boolean hasLightUp) {
        this.hasLightUp = hasLightUp;
    }

    public void setHasShow(Long hasShow) {
        this.hasShow = hasShow;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setStarNum(Long starNum) {
        this.starNum = starNum;
    }
}
