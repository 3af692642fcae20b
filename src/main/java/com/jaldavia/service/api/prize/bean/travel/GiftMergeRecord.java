/*
 * A read-only gift entry with two time strings, a gift id and name, two gold amounts, a due flag
 * and a picture URL. It is exposed only through getters.
 */
package com.jaldavia.service.api.prize.bean.travel;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class GiftMergeRecord {
    private String  compoundTimeStr;
    private String dueTimeStr;
    private int giftId;
    private String giftName;
    private int goldCost;
    private int goldPrice;
    private boolean isDue;
    private String picUrl;

    /**
     * Returns compoundTimeStr unchanged, but the getter name drops the Str suffix, so callers read
     * it through getCompoundTime.
     */
    public String getCompoundTime() {
        return compoundTimeStr;
    }

    public String getDueTime() {
        return dueTimeStr;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGoldCost() {
        return goldCost;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    /**
     * Reads the isDue field. No setter exists, so it stays false unless filled from outside these
     * methods.
     */
    public boolean isDue() {
        return isDue;
    }
}
