/*
 * Wraps a list of HallRoomBean entries as one multi-item row whose type is fixed at 1, so
 * setItemType has no effect on it.
 */
package com.jaldavia.service.api.home.bean;

import java.io.Serializable;
import java.util.List;

public class HomeAttentionFollowBean extends HomeBaseMultiItem implements Serializable {

    private List<HallRoomBean> info;

    public List<HallRoomBean> getInfo() {
        return info;
    }

    public void setInfo(List<HallRoomBean> info) {
        this.info = info;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
