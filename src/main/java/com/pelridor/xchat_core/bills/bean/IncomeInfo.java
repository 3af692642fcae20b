/*
 * Serializable holder for one income or withdrawal record, filled from the list that
 * BillsCoreImpl.getIncomeRecord passes to onGetIncomeRecord. It carries both parties of a
 * transfer, the gift involved, and three separate numeric amounts. It has plain getters and
 * setters and no logic.
 */
package com.pelridor.xchat_core.bills.bean;

import java.io.Serializable;

/**
 * 收入/提现明细
 */
public class IncomeInfo implements Serializable {

    private long recordTime;
    /**
     * userNick/userAvatar and targetNick/targetAvatar are separate pairs, so a row can show both
     * sides of the record.
     */
    private String userNick;
    private String userAvatar;
    private String targetNick;
    private String targetAvatar;
    private String giftName;
    private String giftPic;
    /**
     * goldNum, diamondNum and money are independent doubles; nothing here converts between them or
     * checks that only one is set.
     */
    private double goldNum;
    private double diamondNum;
    private double money;

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }

    public String getTargetAvatar() {
        return targetAvatar;
    }

    public void setTargetAvatar(String targetAvatar) {
        this.targetAvatar = targetAvatar;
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

    public double getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(double diamondNum) {
        this.diamondNum = diamondNum;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
