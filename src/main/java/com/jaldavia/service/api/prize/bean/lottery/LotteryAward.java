/*
 * A holder marked @DontProguardClass that carries turntableCount, fragmentCount, erBanNo, goldCost
 * and uid, plus a list of ItemVOListBean entries. Unlike the prize beans, it does not implement
 * Serializable. Every accessor passes values through unchanged.
 */
package com.jaldavia.service.api.prize.bean.lottery;

import com.dalvenix.core.util.DontProguardClass;

import java.util.List;

@DontProguardClass
public class LotteryAward {

    /**
     * The first five fields match LotteryTicket one for one, and this class adds itemVOList. Code
     * that moves data between the two must copy each of the five.
     */
    private int turntableCount;
    private int fragmentCount;
    private int erBanNo;
    private int goldCost;
    private int uid;
    /**
     * The list is held by reference and stays null until setItemVOList is called.
     */
    private List<ItemVOListBean> itemVOList;

    public int getErBanNo() {
        return erBanNo;
    }

    public int getFragmentCount() {
        return fragmentCount;
    }

    public int getGoldCost() {
        return goldCost;
    }

    public List<ItemVOListBean> getItemVOList() {
        return itemVOList;
    }

    public int getTurntableCount() {
        return turntableCount;
    }

    public int getUid() {
        return uid;
    }

    public void setErBanNo(int erBanNo) {
        this.erBanNo = erBanNo;
    }

    public void setFragmentCount(int fragmentCount) {
        this.fragmentCount = fragmentCount;
    }

    public void setGoldCost(int goldCost) {
        this.goldCost = goldCost;
    }

    public void setItemVOList(List<ItemVOListBean> itemVOList) {
        this.itemVOList = itemVOList;
    }

    public void setTurntableCount(int turntableCount) {
        this.turntableCount = turntableCount;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * An entry with a name, a type, a picture address and a number. number is a raw count with no
     * check.
     */
    public static class ItemVOListBean {

        private String itemName;
        private int itemType;
        private String itemUrl;
        private int number;

        public String getItemName() {
            return itemName;
        }

        public int getItemType() {
            return itemType;
        }

        public String getItemUrl() {
            return itemUrl;
        }

        public int getNumber() {
            return number;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setItemUrl(String itemUrl) {
            this.itemUrl = itemUrl;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
