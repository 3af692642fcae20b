/*
 * Has getters but no setters or constructor arguments, so each field keeps its default of 0 or
 * null unless something writes the fields directly.
 */
package com.pelridor.xchat_core.home;

import java.io.Serializable;

/**
 * 首页/搜索结果中的房间
 */
public class HomeRoomkt implements Serializable {

    private long uid;
    private long erbanNo;
    private String title;
    private String avatar;

    public long getUid() {
        return uid;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatar() {
        return avatar;
    }
}
