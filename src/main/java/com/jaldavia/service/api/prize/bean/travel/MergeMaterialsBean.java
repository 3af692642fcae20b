/*
 * Pairs a gift id with a quantity, set through the constructor or the setters, with no checks on
 * either value.
 */
package com.jaldavia.service.api.prize.bean.travel;

import com.dalvenix.core.util.DontProguardClass;

import java.io.Serializable;

@DontProguardClass
public class MergeMaterialsBean implements Serializable {

    /**
     * This is the only constructor, so every instance needs both values and there is no
     * no-argument form.
     */
    public MergeMaterialsBean(int giftId, int num) {
        this.giftId = giftId;
        this.num = num;
    }

    private int giftId;
    private int num;
    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
