/*
 * Wraps a list of MaterialsBean with a chip count and a due-time string. It has getters only, so
 * the fields stay 0 or null unless they are set from outside these methods.
 */
package com.jaldavia.service.api.prize.bean.travel;

import java.io.Serializable;
import java.util.List;

public class MaterialsBeanP implements  Serializable{

 private static final long serialVersionUID = -2761018251439859676L;
    private int chipNum;
    private String dueTime;
    private List<MaterialsBean> giftList;

    public int getChipNum() {
        return chipNum;
    }

    public String getDueTime() {
        return dueTime;
    }

   

    public List<MaterialsBean> getGiftList() {
        return giftList;
    }


}
