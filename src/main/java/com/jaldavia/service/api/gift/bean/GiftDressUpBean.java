/*
 * Holds one gift dress-up item's data as a Serializable bean: private fields with plain getters
 * and setters and no logic, so each value is whatever was last stored. Flags such as the noble,
 * effect and time-limit markers are separate booleans and ints that the class never relates to one
 * another.
 */
package com.jaldavia.service.api.gift.bean;

import java.io.Serializable;

/**
 * <p>  礼物装扮实体类</p>
 */
public class GiftDressUpBean implements Serializable {

    private String discount;
    private int giftId;
    private String giftName;
    /**
     * giftStatus and giftType are plain ints; the class gives no meaning to their values and does
     * not check their range.
     */
    private int giftStatus;
    private int giftType;
    private String giftUrl;
    private int goldPrice;
    private boolean hasEffect;
    private boolean hasLatest;
    /**
     * Stored as an int, while the neighbouring has-flags are booleans.
     */
    private int hasShow;
    private boolean hasTimeLimit;
    private boolean hasVggPic;
    /**
     * With accessors isIsCanGive and setIsCanGive, JavaBeans introspection reads this as the
     * property isCanGive; the other is-prefixed booleans in this class follow the same
     * doubled-prefix pattern.
     */
    private boolean isCanGive;
    private boolean isDoubleHit;
    private boolean isExpressGift;
    /**
     * isNobleGift and nobleId are independent fields; nothing keeps nobleId unset when isNobleGift
     * is false.
     */
    private boolean isNobleGift;
    private boolean isWeekStar;
    private int nobleId;
    private int seqNo;
    /**
     * vggUrl and hasVggPic are set separately, and nothing ties one to the other.
     */
    private String vggUrl;
   /**
    * Has no initializer, so it starts as Java's default false and reads the same as the explicitly
    * initialized flag in the other beans.
    */
   private boolean isSelect;

    public String getDiscount() {
        return discount;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftStatus() {
        return giftStatus;
    }

    public void setGiftStatus(int giftStatus) {
        this.giftStatus = giftStatus;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public boolean isHasEffect() {
        return hasEffect;
    }

    public void setHasEffect(boolean hasEffect) {
        this.hasEffect = hasEffect;
    }

    public boolean isHasLatest() {
        return hasLatest;
    }

    public void setHasLatest(boolean hasLatest) {
        this.hasLatest = hasLatest;
    }

    public int getHasShow() {
        return hasShow;
    }

    public void setHasShow(int hasShow) {
        this.hasShow = hasShow;
    }

    public boolean isHasTimeLimit() {
        return hasTimeLimit;
    }

    public void setHasTimeLimit(boolean hasTimeLimit) {
        this.hasTimeLimit = hasTimeLimit;
    }

    public boolean isHasVggPic() {
        return hasVggPic;
    }

    public void setHasVggPic(boolean hasVggPic) {
        this.hasVggPic = hasVggPic;
    }

    public boolean isIsCanGive() {
        return isCanGive;
    }

    public void setIsCanGive(boolean isCanGive) {
        this.isCanGive = isCanGive;
    }

    public boolean isIsDoubleHit() {
        return isDoubleHit;
    }

    public void setIsDoubleHit(boolean isDoubleHit) {
        this.isDoubleHit = isDoubleHit;
    }

    public boolean isIsExpressGift() {
        return isExpressGift;
    }

    public void setIsExpressGift(boolean isExpressGift) {
        this.isExpressGift = isExpressGift;
    }

    public boolean isIsNobleGift() {
        return isNobleGift;
    }

    public void setIsNobleGift(boolean isNobleGift) {
        this.isNobleGift = isNobleGift;
    }

    public boolean isIsWeekStar() {
        return isWeekStar;
    }

    public void setIsWeekStar(boolean isWeekStar) {
        this.isWeekStar = isWeekStar;
    }

    public int getNobleId() {
        return nobleId;
    }

    public void setNobleId(int nobleId) {
        this.nobleId = nobleId;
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

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The parameter select does not shadow the field isSelect, so the bare assignment stores it.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
