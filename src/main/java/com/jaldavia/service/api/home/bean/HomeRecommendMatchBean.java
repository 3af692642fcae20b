/*
 * Carries one random-pairing result for a recommended room: a mate count, a room id, two image
 * strings and a user id. Every field uses a boxed type, so each is null until set, and unboxing a
 * null getter result into a primitive throws NullPointerException. It is not a multi-item entity
 * and has no item type.
 */
package com.jaldavia.service.api.home.bean;

import java.io.Serializable;

/**
 * <p> 推荐房间-随机配对 </p>
 *
 */

public class HomeRecommendMatchBean implements Serializable {

    private Integer mateNumber;
    /**
     * Integer here while HomeRecommendInfo uses long, so room ids above 2147483647 cannot be held
     * in this bean.
     */
    private Integer roomId;
    private String roomUserImg;
    private Long uid;
    private String userImg;

    public Integer getMateNumber() {
        return mateNumber;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public String getRoomUserImg() {
        return roomUserImg;
    }

    public Long getUid() {
        return uid;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setMateNumber(Integer mateNumber) {
        this.mateNumber = mateNumber;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public void setRoomUserImg(String roomUserImg) {
        this.roomUserImg = roomUserImg;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }
}
