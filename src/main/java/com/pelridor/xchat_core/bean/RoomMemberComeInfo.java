/*
 * Plain mutable holder for a level number and three strings: car image URL, car name and nickname.
 * It has no Parcel or serialization code and no checks, so unset strings stay null and the level
 * stays 0.
 */
package com.pelridor.xchat_core.bean;

/**
 *  进出房间信息类
 */
public class RoomMemberComeInfo {

    private int experLevel;
    private String carImgUrl;
    private String carName;
    private String nickName;


    public int getExperLevel() {
        return experLevel;
    }

    public String getCarImgUrl() {
        return carImgUrl;
    }

    public String getCarName() {
        return carName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public void setCarImgUrl(String carImgUrl) {
        this.carImgUrl = carImgUrl;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

}
