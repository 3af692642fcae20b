/*
 * Serializable tag entry holding an id, a name, three image strings for display and selection
 * states, several int codes, a child-tag count and a local selection flag. With no
 * serialVersionUID declared, the Java runtime derives one from the class structure, so adding or
 * removing fields changes it and breaks reading data saved before the change.
 */
package com.jaldavia.service.api.room.bean;

import com.dalvenix.core.util.DontProguardClass;

import java.io.Serializable;

/**
 * 房间标签
 */
@DontProguardClass
public class RoomTag implements Serializable {

    private int id;
    private String name;
    private String pict;
    private String optPic; //操作的图片--选中
    private String defPic;// 操作的图片--未选中
    private int type;
    private int roomType;
    private int istop;
    private int status;
    private int children; //子标签数量
    /**
     * Like every other non-transient field, isSelected is serialized too, so a selection made on
     * one copy travels with it.
     */
    private boolean isSelected;

    public int getChildren() {
        return children;
    }

    public String getDefPic() {
        return defPic;
    }

    public int getId() {
        return id;
    }

    public int getIstop() {
        return istop;
    }

    public String getName() {
        return name;
    }

    public String getOptPic() {
        return optPic;
    }

    public String getPict() {
        return pict;
    }

    public int getRoomType() {
        return roomType;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setChildren(int children) {
        this.children = children;
    }

    public void setDefPic(String defPic) {
        this.defPic = defPic;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIstop(int istop) {
        this.istop = istop;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptPic(String optPic) {
        this.optPic = optPic;
    }

    public void setPict(String pict) {
        this.pict = pict;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    /**
     * Shared instances, such as those in an OnGetRoomTagSuccess list, see this change in every
     * holder.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
