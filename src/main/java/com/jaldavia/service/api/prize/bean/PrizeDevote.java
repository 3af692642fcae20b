/*
 * A serializable holder of seven values: avatar, title, room id, rank, rank type, support value
 * and distance. It stores them and returns them unchanged, with no check.
 */
package com.jaldavia.service.api.prize.bean;

import java.io.Serializable;

public class PrizeDevote  implements Serializable {

    private String avatar;
    /**
     * distance and supportValue are independent ints. Nothing here derives either one from the
     * other or from rank.
     */
    private int distance;
    private int rank;
    private int rankType;
    /**
     * roomId is an int, so ids beyond the int range cannot be held.
     */
    private int roomId;
    private int supportValue;
    private String title;

    public String getAvatar() {
        return avatar;
    }

    public int getDistance() {
        return distance;
    }

    public int getRank() {
        return rank;
    }

    public int getRankType() {
        return rankType;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getSupportValue() {
        return supportValue;
    }

    public String getTitle() {
        return title;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setSupportValue(int supportValue) {
        this.supportValue = supportValue;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
