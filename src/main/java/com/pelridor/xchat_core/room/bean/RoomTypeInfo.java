/*
 * Room type tag with an id, a name and two flags; the checked flag can be set and read.
 */
package com.pelridor.xchat_core.room.bean;

import java.io.Serializable;

/**
 * 创建房间时可选的房间类型标签
 */
public class RoomTypeInfo implements Serializable {

    private int id;
    private String name;
    private boolean istop;
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * istop can be set but has no getter here.
     */
    public void setIstop(boolean istop) {
        this.istop = istop;
    }
}
