/*
 * Callbacks the presenter uses to give the home screen its hot rooms, new users and recommended
 * rooms once each load succeeds.
 */
package com.jaldavia.home.home.meet;

import com.jaldavia.service.api.home.bean.HallBannerInfo;
import com.jaldavia.service.api.home.bean.HallRoomBean;
import com.jaldavia.service.api.home.bean.NewUserData;

import java.util.List;

public interface IHomeMeetView {


    void showHotRooms(List<HallRoomBean> roomsChunk);

    void showNewUsers(List<NewUserData> newUsersData);

    void setRecommendView(List<HallBannerInfo.RecommendRoomsBean> recommendRooms);
}
