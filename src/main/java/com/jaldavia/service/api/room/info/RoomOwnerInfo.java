/*
 * Holds the room owner's uid as a long plus a name and a URL string, each with a plain getter and
 * setter and no checks.
 */
package com.jaldavia.service.api.room.info;

import java.io.Serializable;

/**
 * 房主信息
 */
public class RoomOwnerInfo implements Serializable {

    private long uid;
    private String name;
    private String url;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
