/*
 * Describes one room background choice with an id, picture URL and name, plus two separate flags:
 * an int isSelect and a boolean isChecked. Both constructors only assign fields, and every setter
 * replaces one field without checks.
 */
package com.pelridor.xchat_core.room.bean;

/**
 * <p> 房间背景列表信息
 */
public class RoomBGListInfo {

    /**
     * These three fields are public as well as having accessors, so code can change them directly
     * and bypass the setters.
     */
    public String id;
    public int isSelect;
    public String picUrl;
    private String name;
    /**
     * Private, unlike isSelect, and reachable only through isChecked() and setChecked().
     */
    private boolean isChecked;

    /**
     * Leaves id, picUrl and name null, isSelect 0 and isChecked false.
     */
    public RoomBGListInfo() {
    }

    public RoomBGListInfo(String id, int isSelect, String picUrl, String name, boolean isChecked) {
        this.id = id;
        this.isSelect = isSelect;
        this.picUrl = picUrl;
        this.name = name;
        this.isChecked = isChecked;
    }

    public String getId() {
        return id;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public String toString() {
        return "RoomBGListInfo{" +
                "id='" + id + '\'' +
                ", isSelect=" + isSelect +
                ", picUrl='" + picUrl + '\'' +
                ", name='" + name + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
