/*
 * Holds one list entry's data: ids and names for car, headwear, taillight, bubble and float-screen
 * items, plus price, duration, picture, discount and ordering fields, as a plain mutable bean with
 * no logic. Through MultiItemEntity it reports its itemType to a multi-type list adapter from the
 * BaseRecyclerViewAdapterHelper library, which picks a row layout from that value. The row's
 * selection state, isSelect, is carried in the same object as the data. TaillightBean reuses the
 * whole class unchanged.
 */
package com.jaldavia.service.api.gift.bean;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Implements Serializable with only primitive and String fields and no declared serialVersionUID,
 * so Java derives one from the class shape; adding, removing or retyping a field makes copies
 * serialized under the old shape fail to read back.
 */
public class GiftKnspackAttiredAllRvBean implements MultiItemEntity , Serializable {
    /**
     * Defaults to 0, so an entry whose type is never set is reported to the adapter as type 0; set
     * it before the adapter lays out the row.
     */
    private int itemType = 0;

    /**
     * Kept as a long, the only field here wider than int.
     */
    private long createTime;
    private int carId;
    private int carType;
    private int buyType;
    private int goldPrice;
    private int days;
    private int effectiveTime;
    private int isPurse;
    private int hasShow;
    private String carName;
    private int headwearId;
    private String headwearName;
    private int taillightId;
    private String taillightName;
    private int bubbleId;
    private String bubbleName;
    private int floatScreenId;
    private String floatScreenName;
    private String markPic;
    private String picUrl;
    private int leftLevel;
    /**
     * The getter is named isIsTimeLimit and the setter setIsTimeLimit, so tools that map
     * properties through accessors see the property as isTimeLimit.
     */
    private boolean isTimeLimit;
    private int daysRemaining;
    private String discount;
    private int seqNo;//坐骑优先级
    private String vggUrl;
    /**
     * Stored separately from vggUrl; no code in this class keeps the flag and the url in step.
     */
    private boolean hasVggPic;
    /**
     * Starts false and changes only through setSelect.
     */
    private boolean isSelect = false;

    private int hasPause = 0;

    /**
     * The adapter calls this for each row to choose its layout, so the value should match a type
     * registered with that adapter.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getIsPurse() {
        return isPurse;
    }

    public void setIsPurse(int isPurse) {
        this.isPurse = isPurse;
    }

    public int getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(int effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public int getHasPause() {
        return hasPause;
    }

    public void setHasPause(int hasPause) {
        this.hasPause = hasPause;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }



    public int getHasShow() {
        return hasShow;
    }

    public void setHasShow(int hasShow) {
        this.hasShow = hasShow;
    }


    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public int getHeadwearId() {
        return headwearId;
    }

    public void setHeadwearId(int headwearId) {
        this.headwearId = headwearId;
    }

    public String getHeadwearName() {
        return headwearName;
    }

    public void setHeadwearName(String headwearName) {
        this.headwearName = headwearName;
    }

    public int getTaillightId() {
        return taillightId;
    }

    public void setTaillightId(int taillightId) {
        this.taillightId = taillightId;
    }

    public String getTaillightName() {
        return taillightName;
    }

    public void setTaillightName(String taillightName) {
        this.taillightName = taillightName;
    }

    public int getBubbleId() {
        return bubbleId;
    }

    public void setBubbleId(int bubbleId) {
        this.bubbleId = bubbleId;
    }

    public String getBubbleName() {
        return bubbleName;
    }

    public void setBubbleName(String bubbleName) {
        this.bubbleName = bubbleName;
    }

    public int getFloatScreenId() {
        return floatScreenId;
    }



    public String getFloatScreenName() {
        return floatScreenName;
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

    public int getLeftLevel() {
        return leftLevel;
    }

    public void setLeftLevel(int leftLevel) {
        this.leftLevel = leftLevel;
    }

    public boolean isIsTimeLimit() {
        return isTimeLimit;
    }

    public void setIsTimeLimit(boolean isTimeLimit) {
        this.isTimeLimit = isTimeLimit;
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



    public String getVggUrl() {
        return vggUrl;
    }

    public void setVggUrl(String vggUrl) {
        this.vggUrl = vggUrl;
    }

    public boolean isHasVggPic() {
        return hasVggPic;
    }

    public void setHasVggPic(boolean hasVggPic) {
        this.hasVggPic = hasVggPic;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }
}
