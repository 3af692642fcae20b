/*
 * Collects event types for room activity as static nested classes of one holder. Each instance is
 * a plain value. Several keep constructor arguments in final fields that are read back through
 * getters. Many declare no fields at all, so the class alone tells what happened. Constructors do
 * no checks and no copies: lists, attachments and messages are kept by reference, and null or zero
 * is stored as given. Nothing in this holder dispatches or handles the events.
 */
package com.jaldavia.service.api.room;

import com.jaldavia.service.api.room.bean.CharmRecord;
import com.jaldavia.service.api.room.bean.RoomTag;
import com.jaldavia.service.api.room.bean.RoomTheme;
import com.jaldavia.service.api.room.info.RoomConsumeInfo;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.im.custom.bean.IMCustomAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_core.im.intimate.IntimateMicInfo;
import com.pelridor.xchat_core.pk.bean.PkVoteInfo;
import com.pelridor.xchat_core.pk.bean.PkWin;
import com.pelridor.xchat_core.redpacket.bean.ActionDialogInfo;
import com.pelridor.xchat_core.room.face.FaceReceiveInfo;

import java.util.List;

public class RoomEvent {

    public static class OnCharmFailed {
        public OnCharmFailed(String message) {

        }
    }

    /**
     * Keeps the caller's list reference as passed, so a later change to that list by the sender is
     * visible through getRecords.
     */
    public static class OnCharmSuccess {
        private final List<CharmRecord> records;

        public OnCharmSuccess(List<CharmRecord> records) {
            this.records = records;
        }

        public List<CharmRecord> getRecords() {
            return records;
        }
    }

    /**
     * Field-less events like this one carry no data, so any two instances are interchangeable and
     * only the type matters to a receiver.
     */
    public static class OnShowCreateRoom {
    }

    /**
     * Holds one count fixed at construction; a new count needs a new instance, and zero or
     * negative values are stored unchanged.
     */
    public static class OnRoomOnlineNumberChange {

        private final int onlineCount;

        public OnRoomOnlineNumberChange(int onlineCount) {
            this.onlineCount = onlineCount;
        }

        public int getOnlineCount() {
            return onlineCount;
        }
    }

    public static class OnShowPwdDialog {
    }

    /**
     * The flag comes from isSuccess and can be false, so receiving this type alone does not show
     * success; receivers must check isSuccess().
     */
    public static class OnRequestInfoSuccess {

        private final boolean success;

        public OnRequestInfoSuccess(boolean isSuccess) {
            this.success = isSuccess;
        }


        public boolean isSuccess() {
            return success;
        }
    }

    /**
     * Keeps the failure text exactly as passed, null included. OnSetAdminFailed,
     * OnGetUserListFailed, OnQueryManagerFailed, OnQueryBlackFailed, OnGetPkHisFailed and
     * OnKickoutMemberFailed follow the same single-message shape.
     */
    public static class OnRequestInfoFailed {

        private final String errorMessage;

        public OnRequestInfoFailed(String message) {
            errorMessage = message;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    /**
     * Keeps the id as a String taken from accountId, while OnShowCharmRecord uses a long, so
     * comparing ids across these events needs a conversion.
     */
    public static class OnRoomPlayerComeIn {

        private final String playerId;

        public OnRoomPlayerComeIn(String accountId) {
            this.playerId = accountId;
        }

        public String getPlayerId() {
            return playerId;
        }
    }


    public static class OnEnterRoomSuccess {
    }

    /**
     * Code and message are set together in one call; a code of 0 or a null message is stored as
     * is, so receivers cannot tell a missing value from a real one.
     */
    public static class OnEnterRoomFailed {

        private final int errorCode;
        private final String errorMessage;

        public OnEnterRoomFailed(int errorCode, String message) {
            this.errorCode = errorCode;
            errorMessage = message;
        }


        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    public static class OnRoomLeave {
    }

    public static class OnChairChange {
    }

    public static class OnOwnerLeave {
    }

    /**
     * Banner entries arrive as ActionDialogInfo objects in a list shared by reference with the
     * sender; an empty list and null are both stored as given.
     */
    public static class OnLoadBannerSuccess {

        private final List<ActionDialogInfo> banners;

        public OnLoadBannerSuccess(List<ActionDialogInfo> banners) {
            this.banners = banners;
        }

        public List<ActionDialogInfo> getBanners() {
            return banners;
        }
    }

    public static class OnChairKicout {
    }

    public static class OnSetAdminSuccess {
    }

    public static class OnSetAdminFailed {

        private final String errorMessage;

        public OnSetAdminFailed(String message) {
            errorMessage = message;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    /**
     * OnAddAdminSuccess, OnAddBlackSuccess and OnRemoveAdminSuccess share this shape: one String
     * id taken from the accountId argument and returned by getUserId.
     */
    public static class OnAddAdminSuccess {

        private final String userId;

        public OnAddAdminSuccess(String accountId) {
            userId = accountId;
        }

        public String getUserId() {
            return userId;
        }
    }

    public static class OnAddBlackSuccess {

        private final String userId;

        public OnAddBlackSuccess(String accountId) {
            userId = accountId;
        }

        public String getUserId() {
            return userId;
        }
    }

    public static class OnRemoveAdminSuccess {

        private final String userId;

        public OnRemoveAdminSuccess(String accountId) {
            userId = accountId;
        }

        public String getUserId() {
            return userId;
        }
    }

    public static class OnRemoveBlackSuccess {
    }

    /**
     * Holds the IMChatRoomMember list by reference, so any change to it after posting is seen by
     * every holder of the event.
     */
    public static class OnGetUserListSuccess {
        private final List<IMChatRoomMember> members;

        public OnGetUserListSuccess(List<IMChatRoomMember> imChatRoomMembers) {
            members = imChatRoomMembers;
        }

        public List<IMChatRoomMember> getMembers() {
            return members;
        }
    }

    public static class OnGetUserListFailed {

        private final String errorMessage;

        public OnGetUserListFailed(String message) {
            errorMessage = message;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    /**
     * Like OnRequestInfoSuccess, the flag may be false, so receivers must read isUpdated() rather
     * than trust the event type.
     */
    public static class OnUpdateRoomInfoSuccess {

        private final boolean updated;

        public OnUpdateRoomInfoSuccess(boolean isUpdated) {
            updated = isUpdated;
        }


        public boolean isUpdated() {
            return updated;
        }
    }

    /**
     * The message and the canRetry flag arrive in one constructor call, so a sender cannot give
     * one without the other.
     */
    public static class OnUpdateRoomInfoFailed {

        private final String errorMessage;
        private final boolean retryable;

        public OnUpdateRoomInfoFailed(String message, boolean canRetry) {
            errorMessage = message;
            retryable = canRetry;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public boolean isRetryable() {
            return retryable;
        }
    }


    public static class OnUpdateTopicSuccess {
    }

    public static class OnUpdateTopicFailed {
    }

    public static class OnUpdatePlayTipSuccess {
    }

    public static class OnUpdatePlayTipFailed {
    }

    public static class OnQueryManagerSuccess {
    }

    public static class OnQueryManagerFailed {

        private final String errorMessage;

        public OnQueryManagerFailed(String message) {
            errorMessage = message;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    public static class OnQueryBlackSuccess {
    }

    public static class OnQueryBlackFailed {

        private final String errorMessage;

        public OnQueryBlackFailed(String message) {
            errorMessage = message;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    public static class OnReportSuccess {
    }

    public static class OnReportFailed {
    }

    public static class OnPkMsg {
        public OnPkMsg(RoomMessage msg) {
        }
    }

    /**
     * Holds the attachment as the general IMCustomAttachment type; nothing here reads PK values
     * from it, so that is left to the receiver.
     */
    public static class OnPkValueUpdate {
        private final IMCustomAttachment attachment;

        public OnPkValueUpdate(IMCustomAttachment chatRoomNotificationAttachment) {
            this.attachment = chatRoomNotificationAttachment;
        }

        public IMCustomAttachment getAttachment() {
            return attachment;
        }
    }

    public static class OnPkSaveSuccess {
    }

    /**
     * Wraps one PkWin by reference with no copy, so later changes to that object show through
     * getPkWin.
     */
    public static class OnPkWin {
        private final PkWin pkWin;

        public OnPkWin(PkWin pkWin) {
            this.pkWin = pkWin;
        }

        public PkWin getPkWin() {
            return pkWin;
        }
    }

    /**
     * Stores the time argument without conversion, so its unit is whatever the sender used.
     */
    public static class OnPkTimeUpdate {

        private final int remainingTime;

        public OnPkTimeUpdate(int time) {
            remainingTime = time;
        }


        public int getRemainingTime() {
            return remainingTime;
        }
    }

    public static class OnPkSaveFailed {
    }

    /**
     * The PkVoteInfo list passed as showVoieInfos is kept as is and returned by getVoteInfos.
     */
    public static class OnGetPkHisSuccess {
        private final List<PkVoteInfo> voteInfos;

        public OnGetPkHisSuccess(List<PkVoteInfo> showVoieInfos) {
            voteInfos = showVoieInfos;
        }

        public List<PkVoteInfo> getVoteInfos() {
            return voteInfos;
        }
    }

    public static class OnGetPkHisFailed {

        private final String errorMessage;

        public OnGetPkHisFailed(String message) {
            errorMessage = message;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    public static class OnRoomInfoUpdate {
    }

    public static class OnKickoutMemberSuccess {
    }

    public static class OnKickoutMemberFailed {

        private final String errorMessage;

        public OnKickoutMemberFailed(String message) {
            errorMessage = message;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    /**
     * RoomTag objects are mutable, so calling setSelected on an entry from this list changes it
     * for every other holder of the same objects.
     */
    public static class OnGetRoomTagSuccess {

        private final List<RoomTag> tags;

        public OnGetRoomTagSuccess(List<RoomTag> roomTags) {
            tags = roomTags;
        }

        public List<RoomTag> getTags() {
            return tags;
        }
    }

    public static class OnUpdateChairView {
    }

    public static class OnReceiveFace {
        private List<FaceReceiveInfo> faces;

        public List<FaceReceiveInfo> getFaces() {
            return faces;
        }
    }

    public static class OnChairStateChange {
        /**
         * This field has package access and is set by no constructor argument, so only code in
         * this package can assign it directly.
         */
        String state;

        public String getState() {
            return state;
        }
    }

    public static class OnExitRoom {
        private String reason;

        public String getReason() {
            return reason;
        }
    }

    public static class OnNetworkChange {
    }

    /**
     * Carries a single RoomConsumeInfo, while OnGetRoomConsumeSuccess carries a list of them with
     * totals.
     */
    public static class OnGetRichSuccess {

        private final RoomConsumeInfo consumeInfo;

        public OnGetRichSuccess(RoomConsumeInfo consumeInfo) {
            this.consumeInfo = consumeInfo;
        }

        public RoomConsumeInfo getConsumeInfo() {
            return consumeInfo;
        }
    }

    /**
     * Keeps the RoomMessage by reference; no charm value is pulled out here.
     */
    public static class OnCharmChange {

        private final RoomMessage message;

        public OnCharmChange(RoomMessage msg) {
            message = msg;
        }

        public RoomMessage getMessage() {
            return message;
        }
    }

    public static class OnInviteChair {
    }

    /**
     * The reason string is stored as passed and read back through getAuthReason.
     */
    public static class OnNeedAuth {
        private final String authReason;

        public OnNeedAuth(String reason) {
            this.authReason = reason;
        }

        public String getAuthReason() {
            return authReason;
        }
    }

    public static class OnSendGiftOnNeedAuth {
        private String authReason;

        public String getAuthReason() {
            return authReason;
        }
    }

    /**
     * Both values are stored unchecked: index goes to chairPosition and time to timeLeft, so an
     * index outside the seat range is kept as is.
     */
    public static class OnChairTimeChange {
        private final int chairPosition;
        private final int timeLeft;

        public OnChairTimeChange(int index, int time) {
            chairPosition = index;
            timeLeft = time;
        }

        public int getChairPosition() {
            return chairPosition;
        }

        public int getTimeLeft() {
            return timeLeft;
        }
    }

    public static class OnShowUserInfo {
    }

    /**
     * The user id is a long taken from targetUid, unlike the String ids used by the admin and
     * blacklist events.
     */
    public static class OnShowCharmRecord {

        private final long userId;

        public OnShowCharmRecord(long targetUid) {
            userId = targetUid;
        }


        public long getUserId() {
            return userId;
        }
    }

    /**
     * Holds the IntimateMicInfo by reference for receivers to read.
     */
    public static class OnIntimateSitChair {
        private final IntimateMicInfo micInfo;

        public OnIntimateSitChair(IntimateMicInfo info) {
            micInfo = info;
        }

        public IntimateMicInfo getMicInfo() {
            return micInfo;
        }
    }

    public static class OnUpdateShareItem {
    }

    /**
     * The arguments are list, totalGold and userCount, in that order. total keeps totalGold and
     * rank keeps userCount, so getRank returns the user count passed third. For example, (infos,
     * 500, 12) gives getTotal() 500 and getRank() 12.
     */
    public static class OnGetRoomConsumeSuccess {

        private final List<RoomConsumeInfo> consumeInfos;
        private final int total;
        private final int rank;

        public OnGetRoomConsumeSuccess(List<RoomConsumeInfo> infos, int totalGold, int userCount) {
            consumeInfos = infos;
            total = totalGold;
            rank = userCount;
        }

        public int getRank() {
            return rank;
        }

        public List<RoomConsumeInfo> getConsumeInfos() {
            return consumeInfos;
        }

        public int getTotal() {
            return total;
        }
    }

    public static class OnGetRoomConsumeFailed {
    }

    /**
     * The RoomTheme list from the data argument is kept by reference and returned by getThemes.
     */
    public static class OnGetRoomBgSuccess {

        private final List<RoomTheme> themes;

        public OnGetRoomBgSuccess(List<RoomTheme> data) {
            themes = data;
        }

        public List<RoomTheme> getThemes() {
            return themes;
        }
    }

    public static class OnQueryPkSuccess {
    }

    public static class OnConsumeInfos {
    }
}
