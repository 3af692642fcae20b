package com.jaldavia.service.api.room.manager;

public interface IUserListCtrl {
    /**
     * 移除用户
     */
    void removeUser(long uid);

    /**
     * 更新聊天室用户数量信息
     */
    void updateUserCount(int count, int addCount);

}
