/*
 * A holder marked @DontProguardClass that carries counts, user values, a nick, a boolean flag and
 * a list of ItemRetVOSBean entries. It does not implement Serializable. Its getters and setters
 * pass values through unchanged. The one irregular pair is isShow and setShow, which both work on
 * the isShow field.
 */
package com.jaldavia.service.api.prize.bean.lottery;

import com.dalvenix.core.util.DontProguardClass;

import java.util.List;

@DontProguardClass
public class LotteryPrize {

    /**
     * This field is named fragmentsCount, with an s, while LotteryAward, LotteryTicket and
     * LotteryTool use fragmentCount. Copying between them must map the name.
     */
    private int fragmentsCount;
    private int turntableCount;
    private int erBanNo;
    /**
     * outPutFragments and fragmentsCount are separate ints, and nothing here sums or compares
     * them.
     */
    private int outPutFragments;
    private int uid;
    private int num;
    /**
     * goldNum is independent of each entry's itemGold. No total is computed from the list.
     */
    private int goldNum;
    private int type;
    private String nick;
    /**
     * The field is named isShow, but its accessors are isShow() and setShow(boolean).
     * Accessor-based tools therefore see a property called show, while field-based mappers see
     * isShow.
     */
    private boolean isShow;
    private List<ItemRetVOSBean> itemRetVOS;

    public int getErBanNo() {
        return erBanNo;
    }

    public int getFragmentsCount() {
        return fragmentsCount;
    }

    public int getGoldNum() {
        return goldNum;
    }

    public List<ItemRetVOSBean> getItemRetVOS() {
        return itemRetVOS;
    }

    public String getNick() {
        return nick;
    }

    public int getNum() {
        return num;
    }

    public int getOutPutFragments() {
        return outPutFragments;
    }

    public int getTurntableCount() {
        return turntableCount;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setErBanNo(int erBanNo) {
        this.erBanNo = erBanNo;
    }

    public void setFragmentsCount(int fragmentsCount) {
        this.fragmentsCount = fragmentsCount;
    }

    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }

    public void setItemRetVOS(List<ItemRetVOSBean> itemRetVOS) {
        this.itemRetVOS = itemRetVOS;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOutPutFragments(int outPutFragments) {
        this.outPutFragments = outPutFragments;
    }

    /**
     * The parameter name show differs from the field name, so the assignment needs no this
     * qualifier.
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    public void setTurntableCount(int turntableCount) {
        this.turntableCount = turntableCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * An entry with a gold value, a count, a name, a type and a picture address, all stored as
     * given.
     */
    public static class ItemRetVOSBean {

        private int itemGold;
        private int itemNum;
        private String itemUrl;
        private String itemName;
        private int itemType;

        public int getItemGold() {
            return itemGold;
        }

        public String getItemName() {
            return itemName;
        }

        public int getItemNum() {
            return itemNum;
        }

        public int getItemType() {
            return itemType;
        }

        public String getItemUrl() {
            return itemUrl;
        }

        public void setItemGold(int itemGold) {
            this.itemGold = itemGold;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemNum(int itemNum) {
            this.itemNum = itemNum;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setItemUrl(String itemUrl) {
            this.itemUrl = itemUrl;
        }
    }
}
