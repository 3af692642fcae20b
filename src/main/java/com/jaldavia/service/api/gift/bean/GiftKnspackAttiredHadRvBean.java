/*
 * Plain holder for one cell of a backpack list, keeping a display name and a picture URL behind
 * getters and setters.
 */
package com.jaldavia.service.api.gift.bean;

/**
 * 背包里“已装扮”一栏的一格
 */
public class GiftKnspackAttiredHadRvBean {

    private String name;
    private String picUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
