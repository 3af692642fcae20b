/*
 * View callbacks for a room's member list and black-list changes; makeBlackListSuccess reports the
 * account with its isBlack flag, while the failure methods report only the account or nothing.
 */
package com.pelridor.xchat_core.room.view;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.bean.IMChatRoomMember;

import java.util.List;

public interface IRoomBlackView extends IMvpBaseView {

    void showToast(String msg);

    void queryNormalListSuccess(List<IMChatRoomMember> memberList);

    void queryNormalListFail();

    void makeBlackListSuccess(String account, boolean isBlack);

    void makeBlackListFail(String account);
}
