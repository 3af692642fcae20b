/*
 * Receives the room's member list from an EventBus event, ranks it and hands it to the online-user
 * view. The sort helper gives each member a rank and sorts the list in ascending order. The event
 * handler then reverses the list so the highest rank comes first. Requests go out through the
 * room's user-list controller, and the reply arrives as RoomEvent.OnGetUserListSuccess.
 */
package com.jaldavia.room.top.online;

import com.jaldavia.room.RoomBasePresenter;
import com.jaldavia.service.api.room.RoomEvent;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.bean.IMChatRoomMember;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnlineUserPresenter extends RoomBasePresenter<IOnlineUserView> {
    /**
     * Sorts the list in place by rank; a null or empty list is returned untouched.
     */
    private void sortUsers(List<IMChatRoomMember> members) {
        if (null == members || members.size() < 1) {
            return;
        }
        try {
            L.info(TAG, "sortList list.size: %d", members.size());
            //sort
            Collections.sort(members, new Comparator<IMChatRoomMember>() {
                @Override
                public int compare(IMChatRoomMember imChatRoomMember, IMChatRoomMember t1) {
                    int result = 0;
                    if (imChatRoomMember == null || t1 == null) return result;
                    int adminType1 = 0;
                    if (isRoomOwner(imChatRoomMember.getAccount())) {
                        adminType1 = 4;
                    } else if (isAdmin(imChatRoomMember.getAccount())) {
                        adminType1 = 3;
                    } else if (isOnMic(imChatRoomMember.getAccount())) {
                        adminType1 = 2;
                    } else if (imChatRoomMember.getDef_user() == 1) {
                        adminType1 = 1;
                    }

                    int adminType2 = 0;
                    if (isRoomOwner(t1.getAccount())) {
                        adminType2 = 4;
                    } else if (isAdmin(t1.getAccount())) {
                        adminType2 = 3;
                    } else if (isOnMic(t1.getAccount())) {
                        adminType2 = 2;
                    } else if (t1.getDef_user() == 1) {
                        adminType2 = 1;
                    }
                    L.debug(TAG, "compare: adminType1 = " + adminType1);
                    L.debug(TAG, "compare: adminType2 = " + adminType2);

                    //或差值与0，来返回正负值
                    int diffValue = (adminType1 - adminType2);
                    if (diffValue != 0) {
                        // A higher first rank returns 5, a lower one -1, and equal ranks 0. For
                        // example, an owner (4) against an on-mic member (2) gives a difference of
                        // 2 and a result of 5, so the ascending sort places the owner later.
                        result = (diffValue > 0) ? 5 : -1;
                    }
                    L.debug(TAG, "compare: result = " + result);
                    return result;
                }
            });
        } catch (Exception e) {
            // The exception goes to CoreUtils.crashIfDebug instead of being thrown, so the event
            // handler still shows the list in whatever order it has.
            CoreUtils.crashIfDebug(e, "sortList exception");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserListSuccess(RoomEvent.OnGetUserListSuccess event) {
        // Events that arrive after the view has detached are ignored.
        if (getView() == null) return;
        List<IMChatRoomMember> imChatRoomMembers = event.getMembers();
        sortUsers(imChatRoomMembers);
        //reverse
        if (imChatRoomMembers != null) {
            // Reversing the ascending sort puts the owner first and unranked members last; both
            // steps change the event's own list in place.
            Collections.reverse(imChatRoomMembers);
        }
        getView().showOnlineUsers(imChatRoomMembers);
    }

    public void requestOnlineUserByPage(int type, int limit) {
        // The dialog calls this with type 0 and limit 1; the result comes back later through
        // onGetUserListSuccess.
        mRoomBasicMgr.getUserListCtrl().requestPlayerList(type, limit);
    }
}
