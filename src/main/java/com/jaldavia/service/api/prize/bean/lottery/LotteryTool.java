/*
 * A holder marked @DontProguardClass that carries an avatar, a nick, erBanNo and fragmentCount,
 * plus a list of ProductsVOListBean entries. Each entry describes an item by id, name, cost,
 * fragment figure, days, type and two addresses. Nothing is computed; values set through the
 * setters come back unchanged from the getters.
 */
package com.jaldavia.service.api.prize.bean.lottery;

import com.dalvenix.core.util.DontProguardClass;

import java.util.List;

@DontProguardClass
public class LotteryTool {

    private String avatar;
    private String nick;
    private int erBanNo;
    /**
     * The top-level fragmentCount and each entry's itemFragment are plain ints, and nothing here
     * compares them or checks that one covers the other.
     */
    private int fragmentCount;
    /**
     * The list is held by reference and stays null until setProductsVOList is called.
     */
    private List<ProductsVOListBean> productsVOList;

    public String getAvatar() {
        return avatar;
    }

    public int getErBanNo() {
        return erBanNo;
    }

    public int getFragmentCount() {
        return fragmentCount;
    }

    public String getNick() {
        return nick;
    }

    public List<ProductsVOListBean> getProductsVOList() {
        return productsVOList;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setErBanNo(int erBanNo) {
        this.erBanNo = erBanNo;
    }

    public void setFragmentCount(int fragmentCount) {
        this.fragmentCount = fragmentCount;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setProductsVOList(List<ProductsVOListBean> productsVOList) {
        this.productsVOList = productsVOList;
    }

    /**
     * A static nested entry type, so it can be created and filled without an outer LotteryTool.
     */
    public static class ProductsVOListBean {

        private int itemId;
        private int itemCost;
        private String itemName;
        private int itemFragment;
        private String itemUrl;
        /**
         * itemDays is a raw int with no range check, so 0 or negative values are stored as given.
         */
        private int itemDays;
        private int itemType;
        /**
         * svggUrl is a separate string from itemUrl. Both stay null until set, and no format is
         * checked.
         */
        private String svggUrl;

        public int getItemCost() {
            return itemCost;
        }

        public int getItemDays() {
            return itemDays;
        }

        public int getItemFragment() {
            return itemFragment;
        }

        public int getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public int getItemType() {
            return itemType;
        }

        public String getItemUrl() {
            return itemUrl;
        }

        public String getSvggUrl() {
            return svggUrl;
        }

        public void setItemCost(int itemCost) {
            this.itemCost = itemCost;
        }

        public void setItemDays(int itemDays) {
            this.itemDays = itemDays;
        }

        public void setItemFragment(int itemFragment) {
            this.itemFragment = itemFragment;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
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

        public void setSvggUrl(String svggUrl) {
            this.svggUrl = svggUrl;
        }
    }
}
