/*
 * Defines the event objects that login, profile, payment, gift, label, guild and friend operations
 * publish, each as a static nested class. A class with fields stores its constructor arguments and
 * returns them through getters, and a fieldless class signals by its type alone. Holders keep the
 * references they are given, and lists are not copied, so a receiver sees any later change made to
 * the same list. The IUserMgr comments tie OnShowFaceToken to startFaceVerify, OnFaceAuthResult to
 * verifyRealName and OnXunzhangSuccess to requestMedalList(long).
 */
package com.jaldavia.service.api.user;

import com.jaldavia.service.api.user.bean.BosomFriend;
import com.jaldavia.service.api.user.bean.CashBean;
import com.jaldavia.service.api.user.bean.CashInfo;
import com.jaldavia.service.api.user.bean.GloryBean;
import com.jaldavia.service.api.user.bean.GloryBean2;
import com.jaldavia.service.api.user.bean.HisFriend;
import com.jaldavia.service.api.user.bean.IntimateBean;
import com.jaldavia.service.api.user.bean.IntimateZone;
import com.jaldavia.service.api.user.bean.InviteInfo;
import com.jaldavia.service.api.user.bean.LabelBean;
import com.jaldavia.service.api.user.bean.MeMedalListBean;
import com.jaldavia.service.api.user.bean.OneGiftBean;
import com.jaldavia.service.api.user.bean.OverExtractionBean;
import com.jaldavia.service.api.user.bean.RankGiftBean;
import com.jaldavia.service.api.user.bean.SafetyInfo;
import com.jaldavia.service.api.user.bean.XunZhang;
import com.jaldavia.service.api.user.charge.ChargeListItem;
import com.jaldavia.service.api.user.gonghui.Gonghui;
import com.jaldavia.service.api.user.gonghui.GonghuiLicense;
import com.jaldavia.service.api.user.gonghui.GonghuiMember;
import com.jaldavia.service.api.user.gonghui.GonghuiStatus;
import com.jaldavia.service.api.user.login.UserAccount;
import com.pelridor.xchat_core.home.HomeRoomkt;
import com.pelridor.xchat_core.pay.bean.ChargeBean;
import com.pelridor.xchat_core.pay.bean.ShowCharge;
import com.pelridor.xchat_core.pay.bean.WalletInfo;
import com.pelridor.xchat_core.user.bean.BindInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;

import java.util.List;

public class UserEvent {

    /**
     * Fieldless: a receiver learns only that login succeeded and must read any user data from
     * elsewhere.
     */
    public static class OnLoginSuccess {
    }

    public static class OnBindThirdSuccess {

        public OnBindThirdSuccess(int thirdChannel) {

        }
    }

    /**
     * Carries the int thirdType of the account that was unbound; the failure counterpart carries
     * only an error message.
     */
    public static class OnUnbindThirdSuccess {
        private final int thirdType;

        public OnUnbindThirdSuccess(int thirdType) {
            this.thirdType = thirdType;
        }

        public int getThirdType() {
            return thirdType;
        }
    }

    public static class OnBindThirdFailed {
        private final String errorMessage;

        public OnBindThirdFailed(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    public static class OnUnbindThirdFailed {
        private final String errorMessage;

        public OnUnbindThirdFailed(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    /**
     * Pairs the long uid of a room with its title, so one event gives a receiver both the id and
     * the text to show.
     */
    public static class OnQueryInRoomSuccess {
        private final long roomUid;
        private final String roomTitle;

        public OnQueryInRoomSuccess(long roomUid, String roomTitle) {
            this.roomUid = roomUid;
            this.roomTitle = roomTitle;
        }

        public String getRoomTitle() {
            return roomTitle;
        }

        public long getRoomUid() {
            return roomUid;
        }
    }

    public static class OnGetInviteCountSuccess {
    }

    public static class OnGetInviteGiftSuccess {
    }

    public static class OnGetInviteUserSuccess {
    }

    public static class OnSetInviteCodeSuccess {
    }

    /**
     * The success event carries the whole MeMedalListBean; OnGetRecordFail carries only an error
     * string, and upDateRecordSuccess carries only a message string.
     */
    public static class OnGetRecordSuccess {
        private final MeMedalListBean medalList;

        public OnGetRecordSuccess(MeMedalListBean medalList) {
            this.medalList = medalList;
        }

        public MeMedalListBean getMedalList() {
            return medalList;
        }
    }

    public static class OnGetRecordFail {
        private final String recordError;

        public OnGetRecordFail(String recordError) {
            this.recordError = recordError;
        }

        public String getRecordError() {
            return recordError;
        }
    }

    public static class upDateRecordSuccess {
        private final String recordMessage;

        public upDateRecordSuccess(String recordMessage) {
            this.recordMessage = recordMessage;
        }

        public String getRecordMessage() {
            return recordMessage;
        }
    }

    /**
     * Has two constructors: the message-only one leaves failCode at the int default 0, so new
     * OnLoginFailed("x").getFailCode() returns 0, and the two-argument one sets both fields. A
     * receiver cannot tell a real code 0 from a missing one.
     */
    public static class OnLoginFailed {
        private final String failMessage;
        private int failCode;

        public OnLoginFailed(String failMessage) {
            this.failMessage = failMessage;
        }

        public int getFailCode() {
            return failCode;
        }

        public String getFailMessage() {
            return failMessage;
        }

        public OnLoginFailed(int errorCode, String errorMsg) {
            this.failMessage = errorMsg;
            this.failCode = errorCode;
        }
    }

    public static class guildApplySuccess {
        public guildApplySuccess(String guildApplyReason) {

        }
    }

    public static class guildApplyFail {

    }

    /**
     * Holds the medal list together with the uid it was requested for, so a listener showing one
     * user can ignore replies meant for another.
     */
    public static class OnXunzhangSuccess {
        private final List<XunZhang> xunZhangList;
        private final long uid;

        public OnXunzhangSuccess(List<XunZhang> xunZhangList, long uid) {
            this.xunZhangList = xunZhangList;
            this.uid = uid;
        }

        public List<XunZhang> getXunZhangList() {
            return xunZhangList;
        }

        public long getUid() {
            return uid;
        }
    }


    /**
     * Carries a single Gonghui, while guildSearchSuccess carries a list of Gonghui matches.
     */
    public static class guildDetailSuccess {
        private final Gonghui guild;

        public guildDetailSuccess(Gonghui guild) {
            this.guild = guild;
        }

        public Gonghui getGuild() {
            return guild;
        }
    }
    public static class guildSearchSuccess {
        private final List<Gonghui> guilds;

        public guildSearchSuccess(List<Gonghui> guilds) {
            this.guilds = guilds;
        }

        public List<Gonghui> getGuilds() {
            return guilds;
        }
    }

    public static class guildStatusSuccess {
        private final GonghuiStatus status;

        public guildStatusSuccess(GonghuiStatus status) {
            this.status = status;
        }

        public GonghuiStatus getStatus() {
            return status;
        }
    }


    /**
     * Returns the notice string given to its constructor, so a receiver can show the new text
     * without asking for it again.
     */
    public static class guildEditNoticeSuccess {

        private final String notice;

        public guildEditNoticeSuccess(String notice) {
            this.notice = notice;
        }

        public String getNotice() {
            return notice;
        }
    }


    /**
     * Holds entries of the nested Gonghui.RankVoList type, not the GonghuiMember type that
     * guildMemberSuccess uses.
     */
    public static class guildNewMemberSuccess {

        private final List<Gonghui.RankVoList> rankList;

        public guildNewMemberSuccess(List<Gonghui.RankVoList> rankList) {
            this.rankList = rankList;
        }
        public List<Gonghui.RankVoList> getRankList() {
            return rankList;
        }

    }

    public static class guildAuditSuccess {

    }
    /**
     * Wraps one GonghuiMember object rather than a list.
     */
    public static class guildMemberSuccess {
        private final GonghuiMember member;

        public guildMemberSuccess(GonghuiMember member) {

            this.member = member;
        }

        public GonghuiMember getMember() {
            return member;
        }
    }

    public static class guildSetManageSuccess {

        public guildSetManageSuccess(boolean flag) {
        }
    }

    public static class guildCancelManageSuccess {

        public guildCancelManageSuccess(boolean flag) {
        }
    }

    public static class guildRemoveUserSuccess {

        public guildRemoveUserSuccess(boolean remove) {
        }
    }


    /**
     * Holds the guild's room licenses as a list of GonghuiLicense.
     */
    public static class guildPermitRoomListSuccess {
        private final List<GonghuiLicense> licenses;

        public guildPermitRoomListSuccess(List<GonghuiLicense> licenses) {
            this.licenses = licenses;
        }

        public List<GonghuiLicense> getLicenses() {
            return licenses;
        }

    }

    public static class OnMomentDeleted {
    }

    public static class OnGetBosomFriend {
        public OnGetBosomFriend(IntimateBean item, long targetId) {

        }
    }

    public static class OnGetMyBosomFriend {
        public OnGetMyBosomFriend(List<BosomFriend> list) {

        }
    }

    public static class OnGetHisBosomFriend {
        public OnGetHisBosomFriend(List<HisFriend> userIDList) {

        }
    }

    public static class OnGetZoneFriend {
        public OnGetZoneFriend(IntimateZone item) {

        }
    }

    public static class OnRelieveBosomFriend {

    }

    public static class OnSetPwdSuccess {
    }

    public static class OnBindPhoneSuccess {

    }

    public static class OnCheckSmsSuccess {
    }

    /**
     * The int accountType describes the list as a whole, not each account in it.
     */
    public static class OnGetAccountSuccess {
        private final List<UserAccount> accounts;
        private final int accountType;

        public OnGetAccountSuccess(List<UserAccount> accounts, int accountType) {
            this.accounts = accounts;
            this.accountType = accountType;
        }

        public List<UserAccount> getAccounts() {
            return accounts;
        }

        public int getAccountType() {
            return accountType;
        }
    }

    public static class OnGetSmsSuccess {

    }

    public static class OnUserSearchFailed {
        public OnUserSearchFailed(String msg) {

        }
    }

    public static class OnUserSearchSuccess {
        private final List<HomeRoomkt> searchRooms;

        public OnUserSearchSuccess(List<HomeRoomkt> searchRooms) {
            this.searchRooms = searchRooms;
        }

        public List<HomeRoomkt> getSearchRooms() {
            return searchRooms;
        }
    }

    public static class OnRoomCreateFailed {
    }

    public static class OnRoomCreateSuccess {

    }

    /**
     * hasMore holds whatever was passed as onLoadMore, so new OnInviteSuccess(list,
     * true).isHasMore() returns true. Neither field is final, but with no setter both keep their
     * constructor values.
     */
    public static class OnInviteSuccess {
        private List<InviteInfo> inviteList;
        private boolean hasMore;

        public OnInviteSuccess(List<InviteInfo> user, boolean onLoadMore) {
            this.inviteList = user;
            this.hasMore = onLoadMore;
        }

        public List<InviteInfo> getInviteList() {
            return inviteList;
        }

        public boolean isHasMore() {
            return hasMore;
        }
    }

    public static class OnCheckPayFailed {
    }

    /**
     * Wraps one OverExtractionBean; its counterpart OnCheckPayFailed has no fields.
     */
    public static class OnCheckPaySuccess {
        private final OverExtractionBean overExtraction;

        public OnCheckPaySuccess(OverExtractionBean overExtraction) {
            this.overExtraction = overExtraction;
        }

        public OverExtractionBean getOverExtraction() {
            return overExtraction;
        }
    }

    public static class OnRequestSafetySuccess {
        public OnRequestSafetySuccess(SafetyInfo safetyInfo) {

        }
    }

    public static class OnCheckSmsCodeSuccess {

    }

    public static class OnForgetPayPwdSuccess {
    }

    public static class OnSetPayPwdSuccess {
    }

    /**
     * Wraps a CashBean, while OnGetCashInfoSuccess below wraps a CashInfo, the type that
     * IUserProfile.getCashInfo returns.
     */
    public static class OnCashSuccess {

        private final CashBean cashBean;

        public OnCashSuccess(CashBean cashBean) {
            this.cashBean = cashBean;
        }

        public CashBean getCashBean() {
            return cashBean;
        }
    }

    public static class OnGetCashInfoSuccess {

        private final CashInfo cashInfo;

        public OnGetCashInfoSuccess(CashInfo cashInfo) {
            this.cashInfo = cashInfo;
        }

        public CashInfo getCashInfo() {
            return cashInfo;
        }
    }

    /**
     * Failure carries only an error message string and no code; the success event below holds a
     * list of RankGiftBean.
     */
    public static class OnGetRankGiftFailed {
        private final String errorMessage;

        public OnGetRankGiftFailed(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    /**
     * Wraps a single OneGiftBean.
     */
    public static class OnGetOneGiftSuccess {
        private final OneGiftBean oneGift;

        public OnGetOneGiftSuccess(OneGiftBean oneGift) {
            this.oneGift = oneGift;
        }

        public OneGiftBean getOneGift() {
            return oneGift;
        }
    }

    public static class OnGetRankGiftSuccess {
        private final List<RankGiftBean> rankGifts;

        public OnGetRankGiftSuccess(List<RankGiftBean> rankGifts) {
            this.rankGifts = rankGifts;
        }

        public List<RankGiftBean> getRankGifts() {
            return rankGifts;
        }
    }

    public static class OnWearLabelSuccess {
    }

    public static class OnAllLabelList {
        private final List<LabelBean> allLabels;

        public OnAllLabelList(List<LabelBean> allLabels,int count) {
            this.allLabels = allLabels;
        }

        public List<LabelBean> getAllLabels() {
            return allLabels;
        }
    }

    /**
     * The worn labels come tagged with the long uid they belong to, so a receiver can check which
     * user they describe.
     */
    public static class OnLabelWearList {
        private final List<LabelBean> wearLabels;
        private final long uid;

        public OnLabelWearList(List<LabelBean> wearLabels, long uid) {
            this.wearLabels = wearLabels;
            this.uid = uid;
        }

        public List<LabelBean> getWearLabels() {
            return wearLabels;
        }

        public long getUid() {
            return uid;
        }
    }

    /**
     * Has the same shape as OnGiftWallSuccess but a different payload type: GloryBean2 here,
     * GloryBean there. Both carry the uid so a receiver can tell whose wall the data fills.
     */
    public static class OnGiftWallSuccess2 {
        private final GloryBean2 gloryBean;
        private final long uid;

        public OnGiftWallSuccess2(GloryBean2 gloryBean, long uid) {
            this.gloryBean = gloryBean;
            this.uid = uid;
        }

        public GloryBean2 getGloryBean() {
            return gloryBean;
        }

        public long getUid() {
            return uid;
        }
    }

    public static class OnGiftWallSuccess {
        private final GloryBean gloryBean;
        private final long uid;

        public OnGiftWallSuccess(GloryBean gloryBean, long uid) {
            this.gloryBean = gloryBean;
            this.uid = uid;
        }

        public GloryBean getGloryBean() {
            return gloryBean;
        }

        public long getUid() {
            return uid;
        }
    }

    public static class OnGetInfoFailed {
        private final String errorMessage;

        public OnGetInfoFailed(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    /**
     * Wraps one BindInfo.
     */
    public static class OnBindInfo {
        private final BindInfo bindInfo;

        public OnBindInfo(BindInfo bindInfo) {
            this.bindInfo = bindInfo;
        }

        public BindInfo getBindInfo() {
            return bindInfo;
        }
    }

    /**
     * Wraps a UserInfo, the same type that IUserProfile.getUserInfo returns.
     */
    public static class OnGetUserInfoSuccess {
        private final UserInfo userInfo;

        public OnGetUserInfoSuccess(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }
    }

    public static class OnGoogleVerifyFailed {

        public OnGoogleVerifyFailed(String code, String msg) {

        }
    }

    public static class OnGetChargeGiftSuccess {

        public OnGetChargeGiftSuccess() {

        }
    }

    public static class OnChargeListSuccess {

        private final List<ChargeListItem> chargeList;

        public OnChargeListSuccess(List<ChargeListItem> chargeList) {
            this.chargeList = chargeList;
        }

        public List<ChargeListItem> getChargeList() {
            return chargeList;
        }
    }

    public static class OnGoogleVerifySuccess {
        public OnGoogleVerifySuccess(String token) {

        }
    }

    /**
     * Failure carries only a message; the success event below carries both productId and orderId.
     */
    public static class OnGoogleOrderFail {
        private final String errorMessage;

        public OnGoogleOrderFail(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    public static class OnGoogleOrderSuccess {

        private final String productId;
        private final String orderId;

        public OnGoogleOrderSuccess(String productId, String orderId) {

            this.productId = productId;
            this.orderId = orderId;
        }

        public String getProductId() {
            return productId;
        }

        public String getOrderId() {
            return orderId;
        }
    }

    /**
     * Carries one payment URL string.
     */
    public static class OnJoinPaySuccess {
        private final String payUrl;

        public OnJoinPaySuccess(String payUrl) {
            this.payUrl = payUrl;
        }

        public String getPayUrl() {
            return payUrl;
        }
    }

    /**
     * Wraps one WalletInfo.
     */
    public static class OnGetWalletInfo {
        private final WalletInfo walletInfo;

        public OnGetWalletInfo(WalletInfo walletInfo) {
            this.walletInfo = walletInfo;
        }

        public WalletInfo getWalletInfo() {
            return walletInfo;
        }
    }

    /**
     * Wraps one ShowCharge.
     */
    public static class OnShowCharge {
        private final ShowCharge showCharge;

        public OnShowCharge(ShowCharge showCharge) {
            this.showCharge = showCharge;
        }

        public ShowCharge getShowCharge() {
            return showCharge;
        }
    }

    /**
     * Stores the list passed as charge_info under the name chargeBeans.
     */
    public static class OnGetChargeSuccess {

        private final List<ChargeBean> chargeBeans;

        public OnGetChargeSuccess(List<ChargeBean> charge_info) {
            this.chargeBeans = charge_info;
        }

        public List<ChargeBean> getChargeBeans() {
            return chargeBeans;
        }
    }

    /**
     * isFaceAuthPassed returns true only when the constructor received true.
     */
    public static class OnFaceAuthResult {

        private boolean faceAuthPassed;

        public OnFaceAuthResult(boolean isSuccess) {
            faceAuthPassed = isSuccess;
        }

        public boolean isFaceAuthPassed() {
            return faceAuthPassed;
        }
    }
    public static class OnNscmGetSuccess {
    }
    /**
     * Echoes realName and idNumber next to the detection token, so a receiver has the same name
     * and id ready to pass to verifyRealName after the liveness step.
     */
    public static class OnShowFaceToken {

        private final String realName;
        private final String idNumber;
        /**
         * token is not final, but with no setter it keeps the constructor value.
         */
        private String token;

        public OnShowFaceToken(String realName, String idNumber, String token) {
            this.realName = realName;
            this.idNumber = idNumber;
            this.token = token;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getRealName() {
            return realName;
        }

        public String getToken() {
            return token;
        }
    }
}
