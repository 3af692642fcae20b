/*
 * Describes one gift entry: identifiers and display data, a gold price, a purse count,
 * noble-related fields and six boolean flags. Each field is reached through a plain getter and
 * setter, with no validation or derived values. Unlike most beans in this package it does not
 * implement Serializable, so it cannot be passed where a Serializable value is required.
 */
package com.pelridor.xchat_core.user.bean;

public class KnapsackInfo {

    /**
     * giftId : 0
     * giftName : string
     * giftType : 0
     * giftUrl : string
     * goldPrice : 0
     * hasEffect : false
     * hasLatest : false
     * hasTimeLimit : false
     * hasVggPic : false
     * isExpressGift : false
     * isNobleGift : false
     * nobleId : 0
     * nobleName : string
     * seqNo : 0
     * userGiftPurseNum : 0
     * vggUrl : string
     */


    private int giftId;
    /**
     * The string fields giftName, giftUrl, nobleName and vggUrl stay null until set, so display
     * code must handle null.
     */
    private String giftName;
    private int giftType;
    private String giftUrl;
    private int goldPrice;
    /**
     * All six boolean flags default to false until their setters are called. An object built
     * without them reads as having no effect, no latest marker, no time limit, no Vgg picture, and
     * no express or noble status.
     */
    private boolean hasEffect;
    private boolean hasLatest;
    private boolean hasTimeLimit;
    private boolean hasVggPic;
    /**
     * The accessors for this field and isNobleGift keep the "is" in the property name, giving
     * isIsExpressGift and setIsIsExpressGift-style names such as setIsExpressGift rather than
     * isExpressGift and setExpressGift.
     */
    private boolean isExpressGift;
    private boolean isNobleGift;
    private int nobleId;
    private String nobleName;
    /**
     * seqNo is a plain int; this class neither sorts by it nor checks it for duplicates.
     */
    private int seqNo;
    /**
     * setUserGiftPurseNum accepts any int, including zero or negative values, and nothing here
     * changes the count.
     */
    private int userGiftPurseNum;
    private String vggUrl;

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public int getNobleId() {
        return nobleId;
    }

    public String getNobleName() {
        return nobleName;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public int getUserGiftPurseNum() {
        return userGiftPurseNum;
    }

    public String getVggUrl() {
        return vggUrl;
    }

    public boolean isHasEffect() {
        return hasEffect;
    }

    public boolean isHasLatest() {
        return hasLatest;
    }

    public boolean isHasTimeLimit() {
        return hasTimeLimit;
    }

    public boolean isHasVggPic() {
        return hasVggPic;
    }

    public boolean isIsExpressGift() {
        return isExpressGift;
    }

    public boolean isIsNobleGift() {
        return isNobleGift;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public void setHasEffect(boolean hasEffect) {
        this.hasEffect = hasEffect;
    }

    public void setHasLatest(boolean hasLatest) {
        this.hasLatest = hasLatest;
    }

    public void setHasTimeLimit(boolean hasTimeLimit) {
        this.hasTimeLimit = hasTimeLimit;
    }

    public void setHasVggPic(boolean hasVggPic) {
        this.hasVggPic = hasVggPic;
    }

    public void setIsExpressGift(boolean isExpressGift) {
        this.isExpressGift = isExpressGift;
    }

    public void setIsNobleGift(boolean isNobleGift) {
        this.isNobleGift = isNobleGift;
    }

    public void setNobleId(int nobleId) {
        this.nobleId = nobleId;
    }

    public void setNobleName(String nobleName) {
        this.nobleName = nobleName;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public void setUserGiftPurseNum(int userGiftPurseNum) {
        this.userGiftPurseNum = userGiftPurseNum;
    }

    public void setVggUrl(String vggUrl) {
        this.vggUrl = vggUrl;
    }
}
