/*
 * Sends the magic dialog's choices to the gift manager. Cancel forwards directly; config builds a
 * GiftTicket from the chosen mode, the receive info's gift id and target uids, and the current
 * room id.
 */
package com.jaldavia.gift.magic;

import com.jaldavia.service.api.gift.IGiftService;
import com.jaldavia.service.api.gift.bean.GiftTicket;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_core.gift.MultiGiftReceiveInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

public class GiftMagicPresenter extends BasePresenter<IMagicView> {
    /**
     * 取消魔法玩法
     */
    public void requestMagicCancel() {
        CoreManager.getCore(IGiftService.class).getGiftManager().cancelMagic();
    }

    /**
     * 提交选中的魔法玩法
     *
     * @param scriptId 玩法ID
     */
    public void requestMagicConfig(int scriptId, MultiGiftReceiveInfo receiveInfo) {
        // Without receive info no ticket is built and nothing is sent.
        if (receiveInfo == null) {
            return;
        }
        GiftTicket giftTicket = new GiftTicket();
        giftTicket.setMagicId(scriptId);
        giftTicket.setGiftId(receiveInfo.getGiftId());
        // The room id is read from the live room session at the time of the call, not from the
        // receive info.
        giftTicket.setRoomId(CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getRoomId());
        giftTicket.setTargetUids(receiveInfo.getTargetUids());
        CoreManager.getCore(IGiftService.class).getGiftManager().configMagic(giftTicket);
    }

}
