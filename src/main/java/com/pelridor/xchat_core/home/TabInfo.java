/*
 * Mutable pair of tab id and name; the only constructor takes both, so there is no no-argument
 * constructor.
 */
package com.pelridor.xchat_core.home;

import java.io.Serializable;

/**
 * 页面顶部的一个标签页
 */
public class TabInfo implements Serializable {

    private int id;
    private String name;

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

    public TabInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
