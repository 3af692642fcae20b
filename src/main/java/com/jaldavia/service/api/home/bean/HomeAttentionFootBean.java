/*
 * Extends HallRoomBean with a footList of more HallRoomBean entries, and reports item type 4
 * through the overridden getItemType whatever the parent would return.
 */
package com.jaldavia.service.api.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <p> 首页关注页脚条目 </p>
 *
 */

public class HomeAttentionFootBean extends HallRoomBean implements Serializable {

    private List<HallRoomBean> footList;

    public List<HallRoomBean> getFootList() {
        return footList;
    }

    public void setFootList(List<HallRoomBean> footList) {
        this.footList = footList;
    }

    @Override
    public int getItemType() {
        return 4;
    }
}
