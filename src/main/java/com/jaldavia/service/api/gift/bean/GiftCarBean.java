/*
 * Holds one car item's data as a Serializable bean: private fields with plain getters and setters
 * and no logic, so each value is whatever was last stored. Related flags are kept as independent
 * ints and booleans that nothing in the class cross-checks, and only isSelect is given an explicit
 * initial value.
 */
package com.jaldavia.service.api.gift.bean;

import java.io.Serializable;

/**
 * <p>  座驾实体类</p>
 */
public class GiftCarBean implements Serializable {

    private int buyType;
    private int carId;
    private String carName;
    private int carType;
    /**
     * A long, not an int, so it can hold values beyond the int range.
     */
    private long createTime;
    /**
     * days and daysRemaining are stored separately; no code here derives one from the other or
     * keeps them in step.
     */
    private int days;
    private int daysRemaining;
    private String discount;
    private int effectiveTime;
    private int goldPrice;
    /**
     * An int, not a boolean like hasVggPic, so it can hold more than two states.
     */
    private int hasShow;
    /**
     * Explicitly false, which is also Java's default for boolean, so a new instance starts
     * unselected either way.
     */
    private boolean isSelect = false;
    /**
     * isPurse is an int while allowPurse is a boolean; both are set independently and the class
     * never checks that they agree.
     */
    private int isPurse;
    private int leftLevel;
    private String markPic;
    private String picUrl;
    private int seqNo;
    /**
     * vggUrl and hasVggPic are independent; nothing ensures vggUrl is set when hasVggPic is true.
     */
    private String vggUrl;
    private boolean allowPurse;
    private boolean hasVggPic;
    /**
     * With accessors isPause and setPause, JavaBeans introspection names this property pause, not
     * isPause.
     */
    private boolean isPause;
    /**
     * With accessors isIsTimeLimit and setIsTimeLimit, JavaBeans introspection names this property
     * isTimeLimit, unlike the pause property above, so renaming either accessor changes the
     * property name.
     */
    private boolean isTimeLimit;

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getDaysRemaining() {
        return daysRemaining;
    }

    public void setDaysRemaining(int daysRemaining) {
        this.daysRemaining = daysRemaining;
    }

    public String getDiscount() {
        return discount;
    }

    public int getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(int effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public int getHasShow() {
        return hasShow;
    }

    public void setHasShow(int hasShow) {
        this.hasShow = hasShow;
    }

    public int getIsPurse() {
        return isPurse;
    }

    public void setIsPurse(int isPurse) {
        this.isPurse = isPurse;
    }

    public int getLeftLevel() {
        return leftLevel;
    }

    public void setLeftLevel(int leftLevel) {
        this.leftLevel = leftLevel;
    }

    public String getMarkPic() {
        return markPic;
    }

    public void setMarkPic(String markPic) {
        this.markPic = markPic;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public String getVggUrl() {
        return vggUrl;
    }

    public void setVggUrl(String vggUrl) {
        this.vggUrl = vggUrl;
    }



    public boolean isAllowPurse() {
        return allowPurse;
    }

    public void setAllowPurse(boolean allowPurse) {
        this.allowPurse = allowPurse;
    }

    public boolean isHasVggPic() {
        return hasVggPic;
    }

    public void setHasVggPic(boolean hasVggPic) {
        this.hasVggPic = hasVggPic;
    }


    public boolean isPause() {
        return isPause;
    }

    /**
     * The parameter name pause differs from the field isPause, so the assignment needs no this
     * qualifier.
     */
    public void setPause(boolean pause) {
        isPause = pause;
    }

    public boolean isIsTimeLimit() {
        return isTimeLimit;
    }

    public void setIsTimeLimit(boolean isTimeLimit) {
        this.isTimeLimit = isTimeLimit;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * As in setPause, the parameter select does not shadow isSelect, so a bare assignment reaches
     * the field.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
