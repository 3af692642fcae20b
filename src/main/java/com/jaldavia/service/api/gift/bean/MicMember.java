/*
 * Represents one seat entry with a player id, display name, avatar url, position and selection
 * flag, as a mutable serializable bean with no logic.
 */
package com.jaldavia.service.api.gift.bean;

import java.io.Serializable;

public class MicMember implements Serializable {
    /**
     * Accessors drop the m prefix (getPlayerId, getHeadUrl, getPosition), so accessor-based tools
     * see playerId, headUrl and position, while name keeps its field name.
     */
    private long mPlayerId;

    private String name;
    private String mHeadUrl;
    /**
     * Defaults to false; only setIsSelected changes it, and isSelected reads it back.
     */
    private boolean mIsSelected;
    private int mPosition;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPlayerId() {
        return mPlayerId;
    }

    public void setPlayerId(long playerId) {
        mPlayerId = playerId;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setIsSelected(boolean isSelected) {
        mIsSelected = isSelected;
    }

    public String getHeadUrl() {
        return mHeadUrl;
    }

    public void setHeadUrl(String headUrl) {
        mHeadUrl = headUrl;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }
}
