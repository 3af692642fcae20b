/*
 * Describes one dress-up item from the server, read and written through plain getters and setters.
 * It holds a kind code in type and a local selection flag that is not serialized. The type checks
 * map codes 0, 1 and 2 to headwear, car and bosom-friend gift. Any other code matches none of
 * them, so a caller testing only these three treats such an item as none of the kinds.
 */
package com.pelridor.xchat_core.user.bean;

import java.io.Serializable;

/**
 * 装扮（头饰、座驾、挚友礼物）
 */
public class DressUpBean implements Serializable {

    private int dressUpId;
    /**
     * Kind code read by isHeadware, isCar and isBosomFriends; those methods define its values.
     */
    private int type;
    private String dressUpName;
    private String dressUpUrl;
    private String headwearName;
    private String carName;
    private String giftName;
    private String giftUrl;
    private String picUrl;
    private String vggUrl;
    private boolean hasVggPic;
    private int goldPrice;
    private int buyType;
    private int isPurse;
    private int effectiveTime;
    /**
     * effectiveTime and daysRemaining are both stored as received; neither is computed from the
     * other here.
     */
    private int daysRemaining;

    public int getDressUpId() {
        return dressUpId;
    }

    public void setDressUpId(int dressUpId) {
        this.dressUpId = dressUpId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDressUpName() {
        return dressUpName;
    }

    public void setDressUpName(String dressUpName) {
        this.dressUpName = dressUpName;
    }

    public String getDressUpUrl() {
        return dressUpUrl;
    }

    public void setDressUpUrl(String dressUpUrl) {
        this.dressUpUrl = dressUpUrl;
    }

    public String getHeadwearName() {
        return headwearName;
    }

    public void setHeadwearName(String headwearName) {
        this.headwearName = headwearName;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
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

    public int getGoldPrice() {
        return goldPrice;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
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

    public int getDaysRemaining() {
        return daysRemaining;
    }

    public void setDaysRemaining(int daysRemaining) {
        this.daysRemaining = daysRemaining;
    }

    /**
     * 本地选中状态
     */
    private transient boolean selected;

    /**
     * For codes 0 to 2 exactly one of these three checks is true; for any other code all three are
     * false.
     */
    public boolean isHeadware() {
        return type == 0;
    }

    public boolean isCar() {
        return type == 1;
    }

    public boolean isBosomFriends() {
        return type == 2;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * selected and unSelected toggle a transient flag, so after Java serialization an item always
     * comes back unselected.
     */
    public void selected() {
        selected = true;
    }

    public void unSelected() {
        selected = false;
    }
}
