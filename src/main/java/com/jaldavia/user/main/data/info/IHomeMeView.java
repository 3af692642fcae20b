/*
 * Callbacks that HomeMePresenter drives from main-thread events: the profile, the gold count, one
 * user's follow state, and a full follow refresh.
 */
package com.jaldavia.user.main.data.info;

import com.pelridor.xchat_core.user.bean.UserInfo;

public interface IHomeMeView {

    /**
     * 展示个人信息
     */
    void showUserInfo(UserInfo userInfo);

    /**
     * 显示金币数
     */
    void showGoldNum(double goldNum);

    /**
     * 更新关注
     */
    void updateAttention(long uid, boolean attention);

    /**
     * 刷新关注
     */
    void refreshAttention();
}
