/*
 * Gift definition plus local UI state. The server fields describe price, artwork addresses, stock
 * counts and feature flags, while a transient selected flag tracks the user's choice in a picker.
 * Its list item type is derived from totalNum rather than stored, so setTotalNum also changes
 * which layout the gift gets. The other getters and setters pass values through unchanged.
 */
package com.pelridor.xchat_core.gift;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * 礼物
 */
public class GiftInfo implements Serializable, MultiItemEntity {

    private int giftId;
    private int giftType;
    private String giftName;
    /**
     * goldPrice is an int, so prices are whole numbers here, unlike the double amounts in the bill
     * records.
     */
    private int goldPrice;
    private String giftUrl;
    private String vggUrl;
    private String floatScreenUrl;
    private String infoId;
    /**
     * userGiftPurseNum, totalNum and sellNum are separate counters; nothing here keeps them
     * consistent with one another.
     */
    private int userGiftPurseNum;
    private int totalNum;
    private int sellNum;
    private boolean hasEffect;
    private boolean hasLatest;
    private boolean hasTimeLimit;
    /**
     * The four is-prefixed booleans pair setters named setIsX with getters named isX, for example
     * setIsMedal and isMedal, whereas the has-prefixed ones use setHasEffect and isHasEffect.
     */
    private boolean isMedal;
    private boolean isWeekStar;
    private boolean isNobleGift;
    private boolean isDoubleHit;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getVggUrl() {
        return vggUrl;
    }

    public void setVggUrl(String vggUrl) {
        this.vggUrl = vggUrl;
    }

    public String getFloatScreenUrl() {
        return floatScreenUrl;
    }

    public void setFloatScreenUrl(String floatScreenUrl) {
        this.floatScreenUrl = floatScreenUrl;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public int getUserGiftPurseNum() {
        return userGiftPurseNum;
    }

    public void setUserGiftPurseNum(int userGiftPurseNum) {
        this.userGiftPurseNum = userGiftPurseNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getSellNum() {
        return sellNum;
    }

    public void setSellNum(int sellNum) {
        this.sellNum = sellNum;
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

    public boolean isHasTimeLimit() {
        return hasTimeLimit;
    }

    public void setHasTimeLimit(boolean hasTimeLimit) {
        this.hasTimeLimit = hasTimeLimit;
    }

    public boolean isMedal() {
        return isMedal;
    }

    public void setIsMedal(boolean isMedal) {
        this.isMedal = isMedal;
    }

    public boolean isWeekStar() {
        return isWeekStar;
    }

    public void setIsWeekStar(boolean isWeekStar) {
        this.isWeekStar = isWeekStar;
    }

    public boolean isNobleGift() {
        return isNobleGift;
    }

    public void setIsNobleGift(boolean isNobleGift) {
        this.isNobleGift = isNobleGift;
    }

    public boolean isDoubleHit() {
        return isDoubleHit;
    }

    public void setIsDoubleHit(boolean isDoubleHit) {
        this.isDoubleHit = isDoubleHit;
    }

    /**
     * 本地选中状态
     */
    private transient boolean selected;

    /**
     * The selected field is transient, so both Java serialization and Gson skip it, and a restored
     * or parsed gift starts unselected.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 限量礼物（有总数）用单独的样式
     */
    @Override
    public int getItemType() {
        // Any positive totalNum marks a limited gift: a totalNum of 100 gives type 1, while 0 or a
        // negative value gives 0, the ordinary layout.
        return totalNum > 0 ? 1 : 0;
    }
}
