/*
 * Holds one label row (id, name and a selected flag) that also serves as a header row in the
 * adapter library's multi-type lists.
 */
package com.jaldavia.service.api.user.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 标签 实体类
 */
public class LabelBean implements MultiItemEntity {
    private int id;

    private int type = -1;//0 item;-1 header

    private String name;

    private boolean sel = false;

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        // Collapses type to two view types: -1 stays -1, and any other value, say 5, maps to 0, so
        // only these two layouts are ever requested.
        return type != -1 ? 0 : -1;
    }


    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isSel() {
        return sel;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

    public void setType(int type) {
        this.type = type;
    }
}
