/*
 * Base multi-item entity for home list rows, where getItemType returns whatever setItemType
 * stored, 0 until set, and two flags carry footer display state. Several subclasses override
 * getItemType with constants, so on them setItemType no longer changes the row type reported to
 * the adapter.
 */
package com.jaldavia.service.api.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeBaseMultiItem implements MultiItemEntity {

    private boolean mIsShowFootEmpty;
    private boolean mIsShowFootHead;
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isShowFootEmpty() {
        return mIsShowFootEmpty;
    }

    public boolean isShowFootHead() {
        return mIsShowFootHead;
    }

    public void setIsShowFootEmpty(boolean isShowFootEmpty) {
        this.mIsShowFootEmpty = isShowFootEmpty;
    }

    public void setIsShowFootHead(boolean isShowFootHead) {
        this.mIsShowFootHead = isShowFootHead;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

}
