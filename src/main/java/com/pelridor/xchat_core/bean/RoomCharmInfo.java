/*
 * Mutable holder for an int value and two boolean flags. Unlike the Parcelable beans beside it, it
 * has no Parcel code, and every field starts at 0 or false until set.
 */
package com.pelridor.xchat_core.bean;

/**
 * 房间魅力值
 */
public class RoomCharmInfo {
    /**魅力值*/
    private int value;
    /**是否拿到炸弹*/
    private boolean hasBomb;
    /**是否戴着帽子*/
    private boolean withHat;

    public int getValue() {
        return value;
    }

    public boolean isHasBomb() {
        return hasBomb;
    }

    public boolean isWithHat() {
        return withHat;
    }

    public void setHasBomb(boolean hasBomb) {
        this.hasBomb = hasBomb;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setWithHat(boolean withHat) {
        this.withHat = withHat;
    }
}
