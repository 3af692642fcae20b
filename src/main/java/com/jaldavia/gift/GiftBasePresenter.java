/*
 * Base presenter with shared gift and identity lookups. Each call fetches its core from
 * CoreManager afresh: four getters filter the gift core by gift type, the bag list comes from the
 * gift service's session, and the owner and self checks compare against the current user id or the
 * uid in the current room info.
 */
package com.jaldavia.gift;

import com.jaldavia.service.api.gift.IGiftService;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.gift.GiftInfo;
import com.pelridor.xchat_core.gift.GiftType;
import com.pelridor.xchat_core.gift.IGiftCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.List;
import java.util.Objects;

public class GiftBasePresenter<T> extends BasePresenter<T> {

    public List<GiftInfo> getMagicGiftInfo() {
        return CoreManager.getCore(IGiftCore.class).getGiftInfosByType(GiftType.GIFT_TYPE_MAGIC);
    }

    public List<GiftInfo> getDorayakiGiftInfo() {
        return CoreManager.getCore(IGiftCore.class).getGiftInfosByType(GiftType.GIFT_TYPE_BLESSING_DORAYAKI);
    }

    public List<GiftInfo> getGiftInfo() {
        return CoreManager.getCore(IGiftCore.class).getGiftInfosByType(GiftType.GIFT_TYPE_NORMAL);
    }

    public List<GiftInfo> getCrystalsGiftInfo() {
        return CoreManager.getCore(IGiftCore.class).getGiftInfosByType(GiftType.GIFT_TYPE_BLESSING_CRYSTALS);
    }

    public List<GiftInfo> getBagGiftInfo(){
        return CoreManager.getCore(IGiftService.class).getGiftSession().getBackGiftList();
    }

    public boolean isRoomOwner() {
        // Compares the logged-in uid with the uid stored in the current room info.
        return CoreManager.getCore(IAuthCore.class).getCurrentUid() == CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getUid();
    }
    public boolean isRoomOwner(long uid) {

        return uid == CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getUid();
    }

    public boolean isSelf(String uid) {
        // Compares as text: a current uid of 1001 becomes "1001", so "1001" matches but "01001"
        // does not, and a null uid gives false.
        return Objects.equals(uid, String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
    }
}
