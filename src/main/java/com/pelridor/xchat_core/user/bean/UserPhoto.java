/*
 * One album photo. It exposes an item type so a multi-type list adapter can give a real photo and
 * the add placeholder different layouts.
 */
package com.pelridor.xchat_core.user.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 用户相册里的一张照片
 */
public class UserPhoto implements Serializable, MultiItemEntity {

    private long pid;
    private String photoUrl;

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * Any pid other than -1, including 0, yields type 0.
     */
    @Override
    public int getItemType() {
        // pid == -1 是"添加照片"的占位项
        return pid == -1 ? -1 : 0;
    }
}
