/*
 * Holds one room background choice: an int id, a picture URL and a checked flag, all plain fields
 * with getters and setters.
 */
package com.jaldavia.service.api.room.bean;

/**
 * 房间背景主题
 */
public class RoomTheme {

    private int id;
    private String picUrl;
    /**
     * checked defaults to false until setChecked is called; this class does not keep only one
     * theme checked.
     */
    private boolean checked;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
