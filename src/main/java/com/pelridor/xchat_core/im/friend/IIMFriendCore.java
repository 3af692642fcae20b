package com.pelridor.xchat_core.im.friend;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

import java.util.List;

/**
 * 云信好友与黑名单
 */
public interface IIMFriendCore extends IBaseCore {

    List<NimUserInfo> getMyFriends();

    boolean isMyFriend(String account);

    List<NimUserInfo> getBlackList();

    boolean isUserInBlackList(String account);

    void addToBlackList(String account);

    void removeFromBlackList(String account);
}
