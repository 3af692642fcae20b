/*
 * One filter choice for dress-up lists: a type code paired with a display name, both held as plain
 * fields.
 */
package com.pelridor.xchat_core.user.bean;

import java.io.Serializable;

/**
 * 装扮筛选项（type 为 -1 表示全部）
 */
public class DressUpFilterBean implements Serializable {

    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
