/*
 * View contract for a screen that shows a user's profile and labels, with its base MVP behaviour
 * inherited from IMvpBaseView.
 */
package com.jaldavia.user.main.data.info;

import com.jaldavia.service.api.user.bean.LabelBean;
import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.user.bean.UserInfo;

import java.util.List;

public interface IUserView extends IMvpBaseView{

    /**
     * 显示用户信息
     *
     * @param userInfo 用户信息
     */
     void showUserInfo(UserInfo userInfo);

    void showLabels(List<LabelBean> labels, long uid);
}
