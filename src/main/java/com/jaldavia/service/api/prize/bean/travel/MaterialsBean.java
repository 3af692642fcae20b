/*
 * One selectable material gift in a list, holding gift data plus a merge quantity and a selected
 * flag. Because it implements MultiItemEntity, a multi-type adapter can ask getItemType, which
 * maps the selected flag to one of two view type codes.
 */
package com.jaldavia.service.api.prize.bean.travel;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalvenix.core.util.DontProguardClass;

import java.io.Serializable;

@DontProguardClass
public class MaterialsBean implements MultiItemEntity,Serializable {

    private int compoundChipNum;
    private int compoundGoldPrice;
    private int giftId;
    private String giftName;
    private int goldPrice;
    private String picUrl;
    /**
     * Starts at 1, so a new bean asks to merge one unit until setMergeNum changes it.
     */
    private int mergeNum = 1;

    public int getMergeNum() {
        return mergeNum;
    }

    public void setMergeNum(int mergeNum) {
        this.mergeNum = mergeNum;
    }



    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCompoundChipNum() {
        return compoundChipNum;
    }

    public int getCompoundGoldPrice() {
        return compoundGoldPrice;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    @Override
    public int getItemType() {
        // Reads the static codes at call time. With selected true it returns TYPE_SELECT (203);
        // with false it returns TYPE_NOSELECT (202). Calling setSelected changes the type on the
        // next call.
        return selected ? TYPE_SELECT: TYPE_NOSELECT;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    /**
     * These are public and not final, so getItemType returns whatever values they hold when it is
     * called.
     */
    public static int TYPE_NOSELECT = 202;
    public static int TYPE_SELECT = 203;
}
