/*
 * Operations a room screen implements: room updates, background and theme, text input and
 * mentions, the music player, user info, gifts and double-gift tickets, PK views, animations and
 * timers, the intimate mic, several dialogs, first-charge checks, and closing or finishing the
 * screen.
 */
package com.jaldavia.room;

import com.jaldavia.service.api.gift.bean.GiftTicket;
import com.pelridor.xchat_core.im.custom.bean.IMCustomAttachment;
import com.pelridor.xchat_core.im.intimate.IntimateMicInfo;
import com.pelridor.xchat_core.pay.bean.ShowCharge;

/**
 * 房间主界面
 */
public interface IRoomView {

    void initView();

    void onRoomUpdated();

    void updateBackground();

    void setRoomBackground(String backPicUrl);

    void showThemeDialog();

    void showInputLayout();

    void appendAtMention(String name);

    void updateMusicPlayer(boolean isSelfOnMic);

    void mentionChairMember(int position);

    void openUserInfo(long uid);

    /**
     * Opens the gift panel with a target user, a gift id and a count already chosen.
     */
    void showGiftDialog(long targetUid, int giftId, int count);

    void setGiftTicket(GiftTicket giftTicket);

    void showDoubleGift(GiftTicket giftTicket);

    void showPkView(IMCustomAttachment attachment);

    void playPkSvga(String avatarUrl, String url);

    void updatePkTime(int pkTime);

    void showIntimateMic(IntimateMicInfo intimateMicInfo);

    void showEmbraceDialog();

    void showEnterPlayer();

    void showPasswordDialog();

    void showReportDialog();

    void showShareDialog();

    void checkFirstCharge(ShowCharge showCharge);

    void scheduleFinish();

    void closeRoomUI();
}
