/*
 * Keeps a room's manager list and blacklist in thread-safe lists and checks whether an account, or
 * the signed-in user, is a manager. Callers change the lists through the live references the
 * getters return. isSelfAdmin turns the current uid into text and reuses the account lookup.
 */
package com.jaldavia.service.api.room.info;

import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class SettingInfo implements Serializable {

    /**
     * Copy-on-write lets isAdmin iterate while another thread adds or removes managers, without a
     * ConcurrentModificationException.
     */
    private final List<IMChatRoomMember> mManagerList = new CopyOnWriteArrayList<>();

    private final List<IMChatRoomMember> mBlackList = new CopyOnWriteArrayList<>();

    public List<IMChatRoomMember> getBlackList() {
        return mBlackList;
    }

    public List<IMChatRoomMember> getManagerList() {
        return mManagerList;
    }

    /**
     * Scans the list and compares accounts with Objects.equals, so a null account matches a member
     * whose account is null; an empty list gives false.
     */
    public boolean isAdmin(String account) {
        for (IMChatRoomMember imChatRoomMember : mManagerList) {
            if (Objects.equals(imChatRoomMember.getAccount(), account)) {
                return true;
            }
        }
        return false;
    }

    public boolean isSelfAdmin() {
        // A uid of 12345 becomes "12345", so it matches only members whose account holds the uid
        // as decimal text.
        String uid = String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid());
        return isAdmin(uid);
    }
}
