/*
 * Pairs cached lookups, which return a UserInfo at once, with request methods, which return
 * nothing and so report their results elsewhere.
 */
package com.pelridor.xchat_core.user;

import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

/**
 * 用户资料
 */
public interface IUserCore extends IBaseCore {

    /**
     * 当前登录用户的资料（缓存）
     */
    UserInfo getCacheLoginUserInfo();

    /**
     * Cache lookup by uid without the refresh flag of the overload below.
     */
    UserInfo getCacheUserInfoByUid(long uid);

    /**
     * @param refresh 缓存里没有时是否向服务器请求
     */
    UserInfo getCacheUserInfoByUid(long uid, boolean refresh);

    void requestUserInfo(long uid);

    void requestUpdateUserInfo(UserInfo userInfo);

    /**
     * 相册：加一张已上传的照片 / 按 pid 删一张，完成后重新拿当前用户的资料
     */
    void requestAddPhoto(String url);

    void requestDeletePhoto(long pid);

    /**
     * 修改服务端推送/文案使用的语言，完成后执行 callback
     */
    void setLanguage(String language, Runnable callback);
}
