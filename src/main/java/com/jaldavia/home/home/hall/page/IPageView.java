/*
 * Page view that reports its page index and shows the rooms for a given page.
 */
package com.jaldavia.home.home.hall.page;

import com.jaldavia.service.api.home.bean.HallRoomBean;

import java.util.List;

public interface IPageView {
    int getPageIndex();

    void showRooms(List<HallRoomBean> rooms, int pageIndex);
}
