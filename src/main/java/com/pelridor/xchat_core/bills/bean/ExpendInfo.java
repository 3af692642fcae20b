/*
 * Serializable holder for one expense or recharge record, with plain getters and setters.
 * BillsCoreImpl.getBillRecord delivers lists of it to onGetBillRecord.
 */
package com.pelridor.xchat_core.bills.bean;

import java.io.Serializable;

/**
 * 支出/充值明细
 */
public class ExpendInfo implements Serializable {

    /**
     * recordTime is a long; this class does not fix its unit.
     */
    private long recordTime;
    private String targetNick;
    private String giftName;
    private String giftPic;
    /**
     * goldNum is a double, so display code must format fractional amounts itself.
     */
    private double goldNum;
    /**
     * channel is a free string; nothing here limits its values.
     */
    private String channel;

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }

    public double getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(double goldNum) {
        this.goldNum = goldNum;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
