/*
 * Serializable bean pairing an int packetId with a double packetNum through plain getters and
 * setters.
 */
package com.pelridor.xchat_core.redpacket.bean;

import java.io.Serializable;

/**
 * 红包提现档位
 */
public class WithdrawRedListInfo implements Serializable {

    private int packetId;
    private double packetNum;

    public int getPacketId() {
        return packetId;
    }

    public void setPacketId(int packetId) {
        this.packetId = packetId;
    }

    public double getPacketNum() {
        return packetNum;
    }

    public void setPacketNum(double packetNum) {
        this.packetNum = packetNum;
    }

    /**
     * Public field with no accessor; it defaults to false and is serialized with the rest.
     */
    public boolean isSelected;
}
