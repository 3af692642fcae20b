/*
 * Holds a list of HomeRecommendInfo rows, and its item type comes from the settable
 * HomeBaseMultiItem field, which is 0 until set.
 */
package com.jaldavia.service.api.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 大厅-关注
 *
 */
public class HomeAttentionBean extends HomeBaseMultiItem implements Serializable {

    private List<HomeRecommendInfo> info;

    public List<HomeRecommendInfo> getInfo() {
        return info;
    }

    public void setInfo(List<HomeRecommendInfo> info) {
        this.info = info;
    }
}
