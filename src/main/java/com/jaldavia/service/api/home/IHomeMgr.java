package com.jaldavia.service.api.home;

import com.jaldavia.service.api.home.bean.HomeTalkInfo;

public interface IHomeMgr {

    void requestMeMoments();

    void reset();

    void stopReceive();

    void clearFoot();

    void requestNewUsers();

    void removeFoot(long uid);

    boolean isReceiving();

    void refreshAttention();

    void queryRoomType();

    void requestFresh();

    void followUser(long uid);

    void queryRoom(long uid, String pwd);

    void requestRecommend();

    void requestTopicDetail();

    void refresh();

    void requestActive();

    void startReceive();

    void setHeadVisible(boolean show);

    void loadMore();

    void requestComments();

    void queryRoomTagByType(int roomType);

    void queryUserInRoom(long uid, String roomCode);

    void selectTab(int index);

    void requestBanner();

    void updateCount(int primary, int secondary);

    void joinRoom(String roomId, int enterRoomPwdType, int rule, String roomPassword);

    void requestHotRooms();

    void setReceiveEnabled(boolean enabled);

    void showDanmaku(HomeTalkInfo talkInfo);

    void requestLobbyChat();

    void requestOnlineUsers();

    void submitComment(String content, String location);

    void requestTopics(String id, int size);

    void requestMoments();

    void requestTabs();

    void requestHomeActive();

    boolean isMedalWear();

    void setMedalWear(boolean isWear);

    void notifyEvent(int type);
}
