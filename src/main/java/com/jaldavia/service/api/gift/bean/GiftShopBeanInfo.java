/*
 * Holds a category tab's name, fixed at construction and readable only.
 */
package com.jaldavia.service.api.gift.bean;

/**
 * 商城/背包的分类标签
 */
public class GiftShopBeanInfo {

    private String name;

    public GiftShopBeanInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
