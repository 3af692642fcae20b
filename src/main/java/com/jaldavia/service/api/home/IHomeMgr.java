/*
 * Declares the home-screen operations a manager must implement: requests for rooms, banners, tabs,
 * footprints and recommendations; entering, leaving and messaging square rooms; danmaku and
 * receive toggles; headlines; and medal-wear state. All but two methods return void, so results
 * are not handed back to the caller. The two exceptions, isReceiving and isMedalWear, return
 * booleans and match setReceiveEnabled and setMedalWear.
 */
package com.jaldavia.service.api.home;

import com.jaldavia.service.api.home.bean.HomeTalkInfo;

public interface IHomeMgr {

    void startDanmaku();

    void requestRandomRoomAndPopShouChong();

    void requestRecommendBanner();

    void requestNewRooms();

    void deleteFootprint();

    void enterSquareRoom(long roomId);

    boolean isReceiving();

    void requestFootprint();

    void queryRoomType();

    void requestHomeAttention();

    void leaveSquareRoom(long roomId);

    void sendSquareMessage(long roomId, String content);

    void requestMicRooms();

    void requestRecommendRooms();

    void requestAttentionUsers();

    void requestHallBanner();

    void requestRandomRecommend();

    void setDanmakuEnabled(boolean enabled);

    void requestLobbyChatInfo();

    void requestHomeTabs();

    void queryRoomTagByType(int roomType);

    void queryUserInRoom(long uid, String roomCode);

    void requestStimulateDialog(int taskId);

    void requestRecommendMatch();

    void requestHomeHotRooms(int pageNum, int tagId);

    void openRoom(String title, int type, int tagId, String password);

    void requestMeetUsers();

    void setReceiveEnabled(boolean enabled);

    void addDanmaku(HomeTalkInfo talkInfo);

    void requestBroadcastHistory();

    void requestFreshMoments();

    void checkFirstCharge(String price, String currency);

    void seizeHeadlines(String content, int price);

    void requestDayRecommendRooms();

    void requestHeadlinesPrice();

    void requestHomeActive();

    boolean isMedalWear();

    void setMedalWear(boolean isWear);

    void showStimulateDialog(int type);
}
