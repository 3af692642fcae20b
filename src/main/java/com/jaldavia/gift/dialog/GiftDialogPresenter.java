/*
 * Drives the gift dialog: it turns the chosen gift and the chosen receivers into GiftTicket
 * requests and sends them through the gift service's manager. It also passes service results back
 * to the dialog view. Receivers come from getChairPlayers, which builds a MicMember list from the
 * room's chair seats once and caches it; the send methods read the isSelected flags on that same
 * list. The backpack is kept in one reused list that refreshGiftCount edits and copies back into
 * the gift session. Every @Subscribe handler runs on the main thread and leaves the view alone
 * while getView() returns null.
 */
package com.jaldavia.gift.dialog;

import com.jaldavia.gift.GiftAction;
import com.jaldavia.gift.GiftBasePresenter;
import com.jaldavia.gift.R;
import com.jaldavia.service.api.gift.GiftEvent;
import com.jaldavia.service.api.gift.IGiftService;
import com.jaldavia.service.api.gift.bean.GiftTicket;
import com.jaldavia.service.api.gift.bean.MicMember;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.room.info.ChairPlayer;
import com.jaldavia.service.api.room.info.RoomOwnerInfo;
import com.jaldavia.service.api.room.session.IRoomSession;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.UserEvent;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.gift.GiftInfo;
import com.pelridor.xchat_core.gift.OldGiftEvent;
import com.pelridor.xchat_core.gift.SendGiftInfo;
import com.pelridor.xchat_core.pay.IPayCore;
import com.pelridor.xchat_core.pay.PayEvent;
import com.pelridor.xchat_core.pay.bean.WalletInfo;
import com.pelridor.xchat_core.praise.IPraiseCore;
import com.pelridor.xchat_core.praise.PraiseEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.pelridor.xchat_framework.util.util.JavaUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftDialogPresenter extends GiftBasePresenter<IGiftDialogView> {

    private final String TAG = "GiftDialogPresenter";

    /**
     * Built once by getChairPlayers and returned as-is afterwards; the send methods read the
     * selection flags on these same objects.
     */
    private List<MicMember> mMicPlayers;
    /**
     * Set by both sendGift overloads before a ticket is built, and read by sendSelectedGifts, so
     * it must be assigned before that call. The single-player overload always resets it to false.
     */
    private boolean mIsAllMic;
    /**
     * Created once and then cleared and refilled, so the list reference returned by getBagInfos
     * stays the same across refreshes.
     */
    private List<GiftInfo> mGiftBagInfos;

    /**
     * Reloads mGiftBagInfos from getBagGiftInfo(). Creating the list only when it is null lets any
     * caller holding the list see the new contents.
     */
    private void refreshBagGifts() {
        if (mGiftBagInfos == null) {
            mGiftBagInfos = new ArrayList<>();
            mGiftBagInfos.addAll(getBagGiftInfo());
        } else {
            mGiftBagInfos.clear();
            mGiftBagInfos.addAll(getBagGiftInfo());
        }
    }

    /**
     * 实际发送请求
     */
    private void sendSelectedGifts(int num, GiftInfo selectGiftInfo, List<Long> uidList, int giftPosition, List<SendGiftInfo> giftReceiveInfoList) {
        // A toast refuses the send when no receiver is chosen or the first id is not positive.
        // giftPosition 6 sets the back-gift flag, 5 the micro-gift flag and 2 the limit-gift flag;
        // any other value leaves all three false. A double-hit gift gets a double count of 1. More
        // than one id goes through sendGiftToMany, and a single id goes through sendGift.
        if (uidList.size() <= 0 || uidList.get(0) <= 0) {
            BellToast.show(BasicConfig.INSTANCE.getAppContext().getString(R.string.select_complimentary_user));
            return;
        }
        GiftTicket giftTicket = new GiftTicket();
        giftTicket.setSendGiftType(selectGiftInfo.getGiftType());
        giftTicket.setGiftId(selectGiftInfo.getGiftId());
        giftTicket.setGiftNum(num);
        giftTicket.setGiftType(selectGiftInfo.getGiftType());
        giftTicket.setGoldPrice(selectGiftInfo.getGoldPrice());
        giftTicket.setTargetUids(uidList);
        giftTicket.setMembers(giftReceiveInfoList);
        giftTicket.setRoomId(CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getRoomId());
        giftTicket.setBackGift(giftPosition == 6);
        giftTicket.setMicroGift(giftPosition == 5);
        giftTicket.setInfoId(selectGiftInfo.getInfoId());
        giftTicket.setLimitGift(giftPosition == 2);
        giftTicket.setAllMic(mIsAllMic);
        if (selectGiftInfo.isDoubleHit()) {
            giftTicket.setDoubleNum(1);
            giftTicket.setDoubleHit(true);
        }
        if (uidList.size() > 1) {
            CoreManager.getCore(IGiftService.class).getGiftManager().sendGiftToMany(giftTicket);
        } else {
            CoreManager.getCore(IGiftService.class).getGiftManager().sendGift(giftTicket);
        }
        L.info(TAG, "giftSelectedInfo: %s, count: %d, giftType: %d", selectGiftInfo, num, selectGiftInfo.getGiftType());
    }

    /**
     * Called after a backpack gift is used. It reloads the bag and subtracts giftNumber from the
     * matching gift's owned count. It passes reset true only when the gift ran out and another
     * entry remains, which then becomes selected. Example: 3 owned and 2 sent leaves 1; 3 sent
     * removes the entry.
     */
    private void refreshGiftCount(int giftId, int giftNumber) {
        if (getView() == null) {
            return;
        }
        boolean reset = false;
        refreshBagGifts();
        for (GiftInfo giftInfo : mGiftBagInfos) {
            if (giftInfo.getGiftId() == giftId) {
                int n = giftInfo.getUserGiftPurseNum() - giftNumber;
                if (n <= 0) {
                    // The removal inside the for-each is followed at once by break, so the
                    // iterator never advances after the change and no
                    // ConcurrentModificationException is thrown.
                    mGiftBagInfos.remove(giftInfo);
                    if (mGiftBagInfos.size() > 0) {
                        mGiftBagInfos.get(0).setSelected(true);
                        reset = true;
                    }
                } else {
                    giftInfo.setUserGiftPurseNum(n);
                    reset = false;
                }
                break;
            }
        }

        // The session's back-gift list is replaced with the edited bag so that other readers of
        // the session see the new counts.
        CoreManager.getCore(IGiftService.class).getGiftSession().getBackGiftList().clear();
        CoreManager.getCore(IGiftService.class).getGiftSession().getBackGiftList().addAll(mGiftBagInfos);
        getView().refreshGifts(reset);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshGift(OldGiftEvent.OnRefreshGift event) {
        // A gift id of -1 asks the view to show the backpack page instead of adjusting a count.
        if(event.getGiftId() == -1){
            if (getView() != null) {
                getView().showBagGifts();
            }
            return;
        }
        refreshGiftCount(event.getGiftId(), event.getGiftNumber());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshGift(GiftEvent.OnRefreshGift event) {
        // Same count update as the other overload, fed by the service-side event's count; it has
        // no -1 case.
        refreshGiftCount(event.getGiftId(), event.getCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftViewVisible(GiftAction.OnGiftViewVisible event) {
        // Only logs; the view is not touched.
        L.info(TAG, "onShowGiftAnimation getView(): %s", getView());
        if (getView() == null) {
            return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionSuccess(PraiseEvent.OnAttentionSuccess event) {
        if (getView() == null) {
            return;
        }
        L.info(TAG, "onAttentionSuccess uid: %d", event.getUid());
        getView().setUserAttention(event.getUid(), event.isAttention());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMomentSendGiftSuccess(GiftEvent.OnMomentSendGiftSuccess event) {
        if (getView() == null) {
            return;
        }
        toast(BasicConfig.INSTANCE.getAppContext().getString(R.string.reward_successful_look_in_chat));
        getView().closeIfShowing();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCustomGiftNumber(GiftAction.OnCustomGiftNumber event) {
        if (getView() == null) {
            return;
        }
        getView().selectGiftNumber(event.getNumber());
    }

    public void checkAttention(long userId) {
        // Skips the query when userId is the current user's own id.
        if (userId == CoreManager.getCore(IAuthCore.class).getCurrentUid()) {
            return;
        }
        CoreManager.getCore(IPraiseCore.class).isPraised(CoreManager.getCore(IAuthCore.class).getCurrentUid(), userId);
    }

    /**
     * @param followed 已经关注了
     */
    public void doAttention(long userId, boolean followed) {
        // followed true cancels the follow and false follows, so the caller passes the current
        // state, not the wanted one.
        if (followed) {
            CoreManager.getCore(IPraiseCore.class).cancelPraise(userId, false);
        } else {
            CoreManager.getCore(IPraiseCore.class).praise(userId);
        }
    }

    /**
     * 获取麦上玩家（加坐位玩家）
     */
    public List<MicMember> getChairPlayers() {
        // Passes uid 0, so unless some member has id 0, no specific member is picked and the first
        // entry ends up selected when the list is first built.
        return getChairPlayers(0);
    }

    public List<MicMember> getChairPlayers(long uid) {
        // The uid matters only on the first call, while the cache is empty; later calls return the
        // cached list unchanged, whatever uid they pass.
        if (mMicPlayers == null) {
            mMicPlayers = new ArrayList<>();
            IRoomSession roomSession = CoreManager.getCore(IRoomService.class).getRoomSession();
            List<ChairPlayer> chairBeans = roomSession.getChairsInfo().getChairBeans();
            boolean isPick = false;
            for (ChairPlayer chairPlayer : chairBeans) {
                // The owner seat (key -1) becomes a receiver only when the current user is not the
                // room owner. For the owner, that seat is handled like any other seat and skipped
                // if empty or if the current user sits on it.
                boolean isSendToAll = chairPlayer.getKey() == -1 && !isRoomOwner();
                if (isSendToAll) {
                    // 房主位（position -1），默认选中
                    MicMember chairPlayer1 = new MicMember();
                    // 房主位无人时，使用房主信息
                    if (chairPlayer.getRoomQueue().getMember() == null) {
                        RoomOwnerInfo roomOwnerInfo = roomSession.getOwnerInfo();
                        chairPlayer1.setPlayerId(roomOwnerInfo.getUid());
                        chairPlayer1.setHeadUrl(roomOwnerInfo.getUrl());
                        chairPlayer1.setName(roomOwnerInfo.getName());
                    } else {
                        // 使用房主位上的成员信息
                        chairPlayer1.setPlayerId(JavaUtil.parseLong(chairPlayer.getRoomQueue().getMember().getAccount()));
                        chairPlayer1.setHeadUrl(chairPlayer.getRoomQueue().getMember().getAvatar());
                        chairPlayer1.setName(chairPlayer.getRoomQueue().getMember().getNick());
                    }
                    chairPlayer1.setPosition(-1);
                    chairPlayer1.setIsSelected(true);
                    mMicPlayers.add(chairPlayer1);
                } else if (chairPlayer.getRoomQueue().getMember() != null
                        && !isSelf(chairPlayer.getRoomQueue().getMember().getAccount())) {
                    // 显示具体的麦位人员
                    MicMember chairPlayer1 = new MicMember();
                    // Other seats become receivers only when occupied by someone other than the
                    // current user; they keep their seat key as position.
                    chairPlayer1.setPlayerId(JavaUtil.parseLong(chairPlayer.getRoomQueue().getMember().getAccount()));
                    chairPlayer1.setHeadUrl(chairPlayer.getRoomQueue().getMember().getAvatar());
                    chairPlayer1.setPosition(chairPlayer.getKey());
                    chairPlayer1.setName(chairPlayer.getRoomQueue().getMember().getNick());
                    // Marks the member matching uid; isPick then decides the first entry's
                    // selection below.
                    if (chairPlayer1.getPlayerId() == uid) {
                        isPick = true;
                        chairPlayer1.setIsSelected(true);
                    }
                    mMicPlayers.add(chairPlayer1);
                }
            }
            // Example: with list [owner, A, B] and uid equal to B's id, B is selected and the
            // owner's default selection is cleared. With no match, the first entry stays selected.
            // If the first entry itself matches uid, it stays selected.
            if (mMicPlayers.size() > 0) {
                // 未选中指定用户时默认选中第一个
                mMicPlayers.get(0).setIsSelected(!isPick || mMicPlayers.get(0).getPlayerId() == uid);
            }
        }
        return mMicPlayers;
    }

    public List<GiftInfo> getBagInfos() {
        // Reloads before returning, so each call gives current contents in the same list object.
        refreshBagGifts();
        return mGiftBagInfos;
    }

    public List<GiftInfo> getLimit() {
        return CoreManager.getCore(IGiftService.class).getGiftSession().getGiftList();
    }

    public List<GiftInfo> getBoxInfo() {
        return CoreManager.getCore(IGiftService.class).getGiftSession().getSendableGifts();
    }

    public void sendPersonalGiftToNIM(int giftId, long toGiftUid, int giftNum, int goldPrice, int giftType,
                                      String giftGivingType,
                                      boolean isLimitGift, boolean isBakPackGift) {
        // Builds a one-receiver ticket with flags given by the caller instead of deriving them
        // from a tab position, and sends it as a personal gift; no room id is set.
        List<Long> ids = new ArrayList<>();
        ids.add(toGiftUid);
        GiftTicket giftTicket = new GiftTicket();
        giftTicket.setPlayerId(toGiftUid);
        giftTicket.setGiftId(giftId);
        giftTicket.setGiftNum(giftNum);
        giftTicket.setTargetUids(ids);
        giftTicket.setGoldPrice(goldPrice);
        giftTicket.setGiftType(giftType);
        giftTicket.setSendGiftType(giftType);
        giftTicket.setInfoId(giftGivingType);
        giftTicket.setLimitGift(isLimitGift);
        giftTicket.setBackGift(isBakPackGift);
        CoreManager.getCore(IGiftService.class).getGiftManager().sendPersonalGift(giftTicket);
    }

    public void sendMomentGiftToNIM(int giftId, long toGiftUid, int giftNum, int goldPrice, int giftType,
                                    String giftGivingType,
                                    boolean isLimitGift, boolean isBakPackGift) {
        // Builds the same ticket as sendPersonalGiftToNIM but sends it through sendMomentGift.
        // OnMomentSendGiftSuccess later shows a toast and closes the dialog.
        List<Long> ids = new ArrayList<>();
        ids.add(toGiftUid);
        GiftTicket giftTicket = new GiftTicket();
        giftTicket.setPlayerId(toGiftUid);
        giftTicket.setGiftId(giftId);
        giftTicket.setGiftNum(giftNum);
        giftTicket.setTargetUids(ids);
        giftTicket.setGoldPrice(goldPrice);
        giftTicket.setGiftType(giftType);
        giftTicket.setSendGiftType(giftType);
        giftTicket.setLimitGift(isLimitGift);
        giftTicket.setInfoId(giftGivingType);
        giftTicket.setBackGift(isBakPackGift);
        CoreManager.getCore(IGiftService.class).getGiftManager().sendMomentGift(giftTicket);
    }

    public void sendGift(int giftNum, GiftInfo selectedGiftInfo, long playerId, int giftPosition) {
        // Sends to one given player without reading the mic list. mIsAllMic is reset first so the
        // ticket's all-mic flag is false. Position codes map to flags as in sendSelectedGifts.
        mIsAllMic = false;
        List<Long> ids = new ArrayList<>();
        ids.add(playerId);
        GiftTicket giftTicket = new GiftTicket();
        giftTicket.setPlayerId(playerId);
        giftTicket.setGiftType(selectedGiftInfo.getGiftType());
        giftTicket.setSendGiftType(selectedGiftInfo.getGiftType());
        giftTicket.setGiftId(selectedGiftInfo.getGiftId());
        giftTicket.setGiftNum(giftNum);
        giftTicket.setTargetUids(ids);
        giftTicket.setGoldPrice(selectedGiftInfo.getGoldPrice());
        giftTicket.setRoomId(CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getRoomId());
        giftTicket.setBackGift(giftPosition == 6);
        giftTicket.setMicroGift(giftPosition == 5);
        giftTicket.setLimitGift(giftPosition == 2);
        giftTicket.setInfoId(selectedGiftInfo.getInfoId());
        giftTicket.setAllMic(mIsAllMic);
        if (selectedGiftInfo.isDoubleHit()) {
            giftTicket.setDoubleNum(1);
            giftTicket.setDoubleHit(true);
        }
        CoreManager.getCore(IGiftService.class).getGiftManager().sendGift(giftTicket);
    }

    /**
     * 盲盒赠送
     */
    public void sendGiftBox(GiftInfo selectedGiftInfo, long uid) {
        GiftTicket giftTicket = new GiftTicket();
        // A positive uid is used directly; otherwise the selection on the mic list decides. Two or
        // more selected members stop the send with a toast. With none selected, senduid stays 0
        // and that id is sent.
        if (uid > 0) {
            giftTicket.setPlayerId(uid);
        } else {
            List<MicMember> micMemberList = getChairPlayers();
            if (micMemberList == null || micMemberList.size() <= 0) {
                BellToast.show(BasicConfig.INSTANCE.getAppContext().getString(R.string.select_complimentary_user));
                return;
            }
            int sendNum = 0;
            long senduid = 0;
            for (MicMember i : micMemberList) {
                if (i.isSelected()) {
                    sendNum++;
                    senduid = i.getPlayerId();
                }
            }
            if (sendNum > 1) {
                BellToast.show(BasicConfig.INSTANCE.getAppContext().getString(R.string.only_be_given_to_one_person));
                return;
            }
            giftTicket.setPlayerId(senduid);
            uid = senduid;
        }
        // Box gifts are always marked as double hit with a count of 1, whatever the gift's own
        // double-hit flag; no gift number or price is set on this ticket.
        giftTicket.setBoxGift(true);
        giftTicket.setDoubleNum(1);
        giftTicket.setDoubleHit(true);
        giftTicket.setSendGiftType(selectedGiftInfo.getGiftType());
        giftTicket.setGiftId(selectedGiftInfo.getGiftId());
        giftTicket.setRoomId(CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getRoomId());
        List<Long> ids = new ArrayList<>();
        ids.add(uid);
        giftTicket.setTargetUids(ids);
        CoreManager.getCore(IGiftService.class).getGiftManager().sendGiftBox(giftTicket);
    }

    public void sendGift(int giftNum, GiftInfo giftInfo, boolean isAllMic, int giftPosition) {
        // Stores isAllMic for sendSelectedGifts and falls back to the first entry of getGiftInfo()
        // when no gift is chosen. It then collects every selected, non-null mic member into both
        // the id list and the receiver details.
        mIsAllMic = isAllMic;
        if (giftInfo == null && getGiftInfo().size() > 0) {
            // 如果没有选择礼物，则使用第一个礼物
            giftInfo = getGiftInfo().get(0);
        }

        if (giftInfo == null) {
            BellToast.show(BasicConfig.INSTANCE.getAppContext().getString(R.string.select_complimentary_gift));
            CoreUtils.crashIfDebug("mGiftInfo is null.");
            return;
        }
        List<Long> ids = new ArrayList<>();
        List<SendGiftInfo> giftReceiveInfoList = new ArrayList<>();

        List<MicMember> micMemberList = getChairPlayers();
        for (MicMember i : micMemberList) {
            if (i == null || !i.isSelected()) {
                continue;
            }
            //已选中
            ids.add(i.getPlayerId());
            SendGiftInfo giftReceiveInfo = new SendGiftInfo();
            giftReceiveInfo.setTargetAvatar(i.getHeadUrl());
            giftReceiveInfo.setTargetUid(i.getPlayerId());
            giftReceiveInfo.setTargetNick(i.getName());
            // A member from the owner seat (position -1) is flagged as sent to the host.
            giftReceiveInfo.setSendToHost(i.getPosition() == -1);
            giftReceiveInfoList.add(giftReceiveInfo);
        }
        GiftInfo selectedGiftInfo = giftInfo;
        sendSelectedGifts(giftNum, selectedGiftInfo, ids, giftPosition, giftReceiveInfoList);
    }

    /**
     * 获取已选中的麦上成员数
     */
    public int getSelectMicSize() {
        // Counts the selected, non-null entries of the cached list, building the list on first
        // use.
        List<MicMember> list = getChairPlayers();
        int size = 0;
        for (MicMember micMember : list) {
            if (micMember != null && micMember.isSelected()) {
                size++;
            }
        }
        return size;
    }

    public void requestUserInfoWithSendGiftStatus(long userId) {
        CoreManager.getCore(IUserService.class).getMgr().requestUserInfo(userId);
    }

    public void requestLimitedGifts() {
        CoreManager.getCore(IGiftService.class).getGiftManager().requestLimitedGifts();
    }

    public void requestGiftBack(boolean openPack) {
        CoreManager.getCore(IGiftService.class).getGiftManager().requestGiftBackpack(openPack);
    }

    public void requestWalletInfo() {
        CoreManager.getCore(IPayCore.class).getWalletInfo(CoreManager.getCore(IAuthCore.class).getCurrentUid());
    }

    public void requestGiftBoxInfo() {
        CoreManager.getCore(IGiftService.class).getGiftManager().requestGiftBoxInfo();
    }

    public WalletInfo getWalletInfo() {
        return CoreManager.getCore(IPayCore.class).getCurrentWalletInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWalletSuccess(PayEvent.OnGetWalletSuccess event) {
        if (getView() == null) {
            return;
        }
        // The event's own fields are not read; the gold amount comes from the pay core's current
        // wallet info, and nothing is shown if that is null.
        if (getWalletInfo() != null) {
            getView().showGold(getWalletInfo().getGoldNum());
        }
    }

    public void requestShowCharge() {
        CoreManager.getCore(IUserService.class).getChargeMgr().refreshShowCharge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowCharge(UserEvent.OnShowCharge event) {
        if (getView() == null) {
            return;
        }
        getView().showCharge(event.getShowCharge());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetInfoSuccess(UserEvent.OnGetUserInfoSuccess event) {
        if (getView() == null) {
            return;
        }
        getView().showUserInfo(event.getUserInfo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendCpGiftSuccess(GiftEvent.OnSendCpGiftSuccess event) {
        if (getView() == null) {
            return;
        }
        getView().closeDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetGiftInfoSuccess(OldGiftEvent.OnGetGiftInfoSuccess event) {
        if (getView() == null) {
            return;
        }
        // A loaded gift list refreshes the view with reset false.
        getView().refreshGifts(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReSendCpGift(GiftEvent.OnReSendCpGift event) {
        if (getView() == null) {
            return;
        }
        getView().showGiftSent(event.getGiftId(), event.getUserId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftBoxSuccess(GiftEvent.OnGiftBoxSuccess event) {
        L.info(TAG, "onShowGiftAnimation getView(): %s", getView());
        if (getView() == null) {
            return;
        }
        // Closes the dialog after a box gift succeeds; the log line reuses the same text as
        // onGiftViewVisible.
        getView().closeIfShowing();
    }
}
