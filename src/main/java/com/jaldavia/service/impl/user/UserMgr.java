/*
 * Sends the user's account, profile, gift wall, medal, label, close-friend, guild, payment and
 * verification requests through RetrofitManager and reports each result as an event through
 * CoreUtils. Every request starts from params(), which adds the current uid and ticket from
 * IAuthCore to the default parameters. Most callbacks extend Result, which turns a null response
 * or transport error into a generic network message, passes data to onSuccess and, unless
 * overridden, shows the server's error text. Only cash info and the current user's own info are
 * stored in the shared UserProfile; login and task work go to LoginCtrl, built on the same
 * profile, and TaskCtrl.
 */
package com.jaldavia.service.impl.user;

import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.jaldavia.service.api.BellsCommonEvent;
import com.jaldavia.service.api.user.IUserMgr;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.service.api.user.UserUriProvider;
import com.jaldavia.service.api.user.bean.BosomFriend;
import com.jaldavia.service.api.user.bean.CashInfo;
import com.jaldavia.service.api.user.bean.GloryBean;
import com.jaldavia.service.api.user.bean.GloryBean2;
import com.jaldavia.service.api.user.bean.HisFriend;
import com.jaldavia.service.api.user.bean.InviteInfo;
import com.jaldavia.service.api.user.bean.LabelBean;
import com.jaldavia.service.api.user.bean.MeMedalListBean;
import com.jaldavia.service.api.user.bean.OneGiftBean;
import com.jaldavia.service.api.user.bean.RankGiftBean;
import com.jaldavia.service.api.user.bean.XunZhang;
import com.jaldavia.service.api.user.charge.ChargeListItem;
import com.jaldavia.service.api.user.gonghui.Gonghui;
import com.jaldavia.service.api.user.gonghui.GonghuiLicense;
import com.jaldavia.service.api.user.gonghui.GonghuiLicense;
import com.jaldavia.service.api.user.gonghui.GonghuiStatus;
import com.jaldavia.service.api.user.login.ILoginCtrl;
import com.jaldavia.service.api.user.task.ITaskCtrl;
import com.jaldavia.service.impl.user.base.LoginCtrl;
import com.jaldavia.service.impl.user.base.TaskCtrl;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.pay.bean.WalletInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.List;
import java.util.Map;

/**
 * 用户相关的请求：资料、礼物墙、勋章、标签、密友、公会、提现账户、第三方绑定等，结果以 UserEvent 发出
 */
public class UserMgr implements IUserMgr {

    public static final String TAG = "UserMgr";

    /**
     * Shared with LoginCtrl; requestCashInfo, requestUserInfo and clearCache write to it.
     */
    private final UserProfile profile;
    private final LoginCtrl loginCtrl;
    private final TaskCtrl taskCtrl = new TaskCtrl();
    private boolean autoLogin = true;

    /**
     * The profile passed in is shared with the LoginCtrl built here, so both see the same user
     * data.
     */
    public UserMgr(UserProfile profile) {
        this.profile = profile;
        this.loginCtrl = new LoginCtrl(profile);
    }

    /**
     * 成功时取 data，失败时提示服务端的信息
     */
    private abstract static class Result<T> extends RetrofitManager.MyCallBack<ServiceResult<T>> {
        /**
         * A transport error is logged and shown as the generic network message; onFailed is not
         * called, so subclass failure events never fire for it.
         */
        @Override
        public void onError(Exception e) {
            L.warn(TAG, "request error: " + e);
            CoreUtils.send(new BellsCommonEvent.CommonMessage("网络异常，请稍后"));
        }

        @Override
        public void onResponse(ServiceResult<T> response) {
            // A null response also gets only the generic message, not onFailed.
            if (response == null) {
                CoreUtils.send(new BellsCommonEvent.CommonMessage("网络异常，请稍后"));
            } else if (response.isSuccess()) {
                // onSuccess may receive null when the server succeeds without data; several
                // subclasses check for this.
                onSuccess(response.getData());
            } else {
                onFailed(response.getErrorMessage());
            }
        }

        abstract void onSuccess(T data);

        /**
         * The default failure sends the server's message as a common message event; subclasses
         * override it to send their own failure event instead.
         */
        void onFailed(String message) {
            CoreUtils.send(new BellsCommonEvent.CommonMessage(message));
        }
    }

    /**
     * Read from IAuthCore on each call rather than stored in this class.
     */
    private long currentUid() {
        return CoreManager.getCore(IAuthCore.class).getCurrentUid();
    }

    /**
     * uid and ticket are read from IAuthCore at call time, so each request carries whoever is
     * logged in when it is sent; callers then add their own keys to this map.
     */
    private Map<String, String> params() {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", String.valueOf(currentUid()));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        return params;
    }

    private void get(String url, Map<String, String> params, RetrofitManager.MyCallBack callBack) {
        RetrofitManager.getInstance().getRequest(url, params, callBack);
    }

    private void post(String url, Map<String, String> params, RetrofitManager.MyCallBack callBack) {
        RetrofitManager.getInstance().postRequest(url, params, callBack);
    }

    /**
     * Gives the callback this UserMgr through its field; the profile updates and sendGift share
     * this kind of callback.
     */
    private UserMgrRefreshCallback refreshCallback() {
        UserMgrRefreshCallback callback = new UserMgrRefreshCallback();
        callback.userMgr = this;
        return callback;
    }

    @Override
    public ITaskCtrl getTaskCtrl() {
        return taskCtrl;
    }

    @Override
    public ILoginCtrl getLoginCtrl() {
        return loginCtrl;
    }

    @Override
    public void requestSmsCode(String phone) {
        // The phone is sent with the logged-in uid and ticket; the success event carries no data.
        Map<String, String> params = params();
        params.put("phone", phone);
        post(UriProvider.getSms(), params, new Result<Object>() {
            @Override
            void onSuccess(Object data) {
                CoreUtils.send(new UserEvent.OnGetSmsSuccess());
            }
        });
    }

    @Override
    public void verifySmsCode(String code) {
        Map<String, String> params = params();
        // Checks a code for the current account; no phone is sent.
        params.put("code", code);
        post(UriProvider.checkSmsCode(), params, new Result<Object>() {
            @Override
            void onSuccess(Object data) {
                CoreUtils.send(new UserEvent.OnCheckSmsSuccess());
            }
        });
    }

    @Override
    public void checkUnBindSmsCode(String phone, String code) {
        Map<String, String> params = params();
        params.put("phone", phone);
        params.put("code", code);
        // Uses the same endpoint as verifySmsCode but also sends the phone, and reports success
        // with OnCheckSmsCodeSuccess rather than OnCheckSmsSuccess.
        post(UriProvider.checkSmsCode(), params, new Result<Object>() {
            @Override
            void onSuccess(Object data) {
                CoreUtils.send(new UserEvent.OnCheckSmsCodeSuccess());
            }
        });
    }

    @Override
    public void onFeedbackSubmitted() {
        // Only logs; no request is made.
        L.info(TAG, "onFeedbackSubmitted");
    }

    @Override
    public void bindEmail(String email) {
        Map<String, String> params = params();
        params.put("email", email);
        // Email, gender and nickname all go to updateUserInfo with only their own field added, and
        // share the refresh callback.
        post(UriProvider.updateUserInfo(), params, refreshCallback());
    }

    @Override
    public void setGender(int gender) {
        Map<String, String> params = params();
        params.put("gender", String.valueOf(gender));
        // The gender int is sent as its decimal string.
        post(UriProvider.updateUserInfo(), params, refreshCallback());
    }

    @Override
    public void updateNickname(int descId, String descName) {
        Map<String, String> params = params();
        // Only descName is sent, as nick.
        params.put("nick", descName);
        post(UriProvider.updateUserInfo(), params, refreshCallback());
    }

    @Override
    public void requestAccountList(String email) {
        Map<String, String> params = params();
        // Looks up accounts by email through findUserById; the list goes out with its size.
        params.put("email", email);
        get(UriProvider.findUserById(), params, new Result<List<com.jaldavia.service.api.user.login.UserAccount>>() {
            @Override
            void onSuccess(List<com.jaldavia.service.api.user.login.UserAccount> data) {
                // A null list is reported with count 0.
                CoreUtils.send(new UserEvent.OnGetAccountSuccess(data, data == null ? 0 : data.size()));
            }
        });
    }

    @Override
    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    @Override
    public void changePassword(String oldPwd, String newPwd) {
        Map<String, String> params = params();
        // The old password goes out under the key password and the new one under newPwd.
        params.put("password", oldPwd);
        params.put("newPwd", newPwd);
        post(UriProvider.modifyPwd(), params, new Result<Object>() {
            @Override
            void onSuccess(Object data) {
                CoreUtils.send(new UserEvent.OnSetPwdSuccess());
            }
        });
    }

    @Override
    public void requestSafetyInfo() {
        get(UriProvider.requestSecurity(), params(), new SafetyInfoCallback());
    }

    @Override
    public void requestInviteInfo(long uid) {
        Map<String, String> params = params();
        // Queries another user's invite details by queryUid; the event always carries loadMore
        // false.
        params.put("queryUid", String.valueOf(uid));
        get(UriProvider.getStatpacketInvitedetail(), params, new Result<List<InviteInfo>>() {
            @Override
            void onSuccess(List<InviteInfo> data) {
                CoreUtils.send(new UserEvent.OnInviteSuccess(data, false));
            }
        });
    }

    @Override
    public void requestCashInfo(long uid) {
        get(UriProvider.usersPayDetail(), params(), new Result<CashInfo>() {
            @Override
            void onSuccess(CashInfo data) {
                // The profile keeps its previous cash info when the server sends no data, but the
                // event still goes out with null.
                if (data != null) {
                    profile.setCashInfo(data);
                }
                CoreUtils.send(new UserEvent.OnGetCashInfoSuccess(data));
            }
        });
    }

    @Override
    public void requestJoinPay(String money, String phone, String full_name) {
        Map<String, String> params = params();
        // Money and contact data are sent as the strings given; the server's string reply is
        // forwarded unchanged in OnJoinPaySuccess.
        params.put("money", money);
        params.put("phone", phone);
        params.put("fullName", full_name);
        post(UriProvider.getJoinPay(), params, new Result<String>() {
            @Override
            void onSuccess(String data) {
                CoreUtils.send(new UserEvent.OnJoinPaySuccess(data));
            }
        });
    }

    @Override
    public void requestChargeList() {
        get(UriProvider.chargeTaskList(), params(), new Result<List<ChargeListItem>>() {
            @Override
            void onSuccess(List<ChargeListItem> data) {
                // The list is forwarded as received, which may be null.
                CoreUtils.send(new UserEvent.OnChargeListSuccess(data));
            }
        });
    }

    @Override
    public void refreshUserInfo() {
        // Goes through requestUserInfo, so the profile is updated with the result.
        requestUserInfo(currentUid());
    }

    @Override
    public void requestUserInfo(final long uid) {
        Map<String, String> params = params();
        // queryUid selects whose info is fetched, while uid from params() stays the logged-in
        // user.
        params.put("queryUid", String.valueOf(uid));
        get(UriProvider.getUserInfo(), params, new Result<UserInfo>() {
            @Override
            void onSuccess(UserInfo data) {
                // currentUid is read when the response arrives, so the profile is only overwritten
                // with the current user's own data; info for another uid is only sent as an event.
                if (data != null && uid == currentUid()) {
                    profile.setUserInfo(data);
                }
                CoreUtils.send(new UserEvent.OnGetUserInfoSuccess(data));
            }

            @Override
            void onFailed(String message) {
                // Failure here sends OnGetInfoFailed instead of the common message; transport
                // errors still only get the generic message.
                CoreUtils.send(new UserEvent.OnGetInfoFailed(message));
            }
        });
    }

    @Override
    public void requestGiftWall(long uid) {
        Map<String, String> params = params();
        // Two requests go out with this same parameter map; their events are independent, may
        // arrive in either order, and both carry uid.
        params.put("queryUid", String.valueOf(uid));
        get(UriProvider.giftWall(), params, new Result<GloryBean>() {
            @Override
            void onSuccess(GloryBean data) {
                CoreUtils.send(new UserEvent.OnGiftWallSuccess(data, uid));
            }
        });
        // the user page's wall (GloryFragment) comes with the gift names and counts, its event also names the uid
        get(UriProvider.getAllGiftGlory(), params, new Result<GloryBean2>() {
            @Override
            void onSuccess(GloryBean2 data) {
                CoreUtils.send(new UserEvent.OnGiftWallSuccess2(data, uid));
            }
        });
    }

    @Override
    public void requestRoomInfo(int uid) {
        // Resolves a user's room like followIntoRoom, but the event carries the room title instead
        // of a nick.
        Map<String, String> params = params();
        params.put("queryUid", String.valueOf(uid));
        get(UriProvider.getUserRoom(), params, new Result<com.jaldavia.service.api.room.info.RoomInfo>() {
            @Override
            void onSuccess(com.jaldavia.service.api.room.info.RoomInfo data) {
                // No event is sent when the server returns no room.
                if (data != null) {
                    CoreUtils.send(new UserEvent.OnQueryInRoomSuccess(data.getUid(), data.getTitle()));
                }
            }
        });
    }

    /**
     * Looks for the room the user is in; the main page then enters it ("go to the room with nick")
     * or tells that the user is in no room (room uid 0).
     */
    @Override
    public void followIntoRoom(long uid, String nick) {
        Map<String, String> params = params();
        params.put("queryUid", String.valueOf(uid));
        get(UriProvider.getUserRoom(), params, new Result<com.jaldavia.service.api.room.info.RoomInfo>() {
            @Override
            void onSuccess(com.jaldavia.service.api.room.info.RoomInfo data) {
                // A missing room is reported as room uid 0, paired with the nick given by the
                // caller rather than the room title.
                CoreUtils.send(new UserEvent.OnQueryInRoomSuccess(data != null ? data.getUid() : 0, nick));
            }
        });
    }

    @Override
    public void requestBosomFriend(long uid) {
        Map<String, String> params = params();
        // Uses targetUid rather than queryUid; the result goes to IntimateZoneCallback.
        params.put("targetUid", String.valueOf(uid));
        get(UriProvider.bosomFriendUsersDetail(), params, new IntimateZoneCallback());
    }

    public void requestMyBosomFriends() {
        get(UriProvider.myBosomFriendUsers(), params(), new Result<List<BosomFriend>>() {
            @Override
            void onSuccess(List<BosomFriend> data) {
                CoreUtils.send(new UserEvent.OnGetMyBosomFriend(data));
            }
        });
    }

    public void requestOnceBosomFriends() {
        get(UriProvider.onceBosomFriendUsers(), params(), new Result<List<HisFriend>>() {
            @Override
            void onSuccess(List<HisFriend> data) {
                CoreUtils.send(new UserEvent.OnGetHisBosomFriend(data));
            }
        });
    }

    @Override
    public void bindThirdAccount(String thirdKey, String thirdName) {
        Map<String, String> params = params();
        params.put("thirdKey", thirdKey);
        params.put("thirdName", thirdName);
        post(UriProvider.bindingThird(), params, new Result<Object>() {
            @Override
            void onSuccess(Object data) {
                // Success always reports 0 here, while unbind reports the type it was given.
                CoreUtils.send(new UserEvent.OnBindThirdSuccess(0));
            }

            @Override
            void onFailed(String message) {
                CoreUtils.send(new UserEvent.OnBindThirdFailed(message));
            }
        });
    }

    @Override
    public void unbindThirdAccount(final int type) {
        Map<String, String> params = params();
        // type is sent as a string and echoed back in the success event.
        params.put("type", String.valueOf(type));
        post(UriProvider.unbindingThird(), params, new Result<Object>() {
            @Override
            void onSuccess(Object data) {
                CoreUtils.send(new UserEvent.OnUnbindThirdSuccess(type));
            }

            @Override
            void onFailed(String message) {
                CoreUtils.send(new UserEvent.OnUnbindThirdFailed(message));
            }
        });
    }

    @Override
    public void relieveBosomFriend(int type) {
        Map<String, String> params = params();
        params.put("type", String.valueOf(type));
        // The callback gets this UserMgr directly through its field, as refreshCallback does.
        RelieveBosomCallback callback = new RelieveBosomCallback();
        callback.userMgr = this;
        post(UriProvider.relieveBosomFriend(), params, callback);
    }

    @Override
    public void reportUser(String uid) {
        Map<String, String> params = params();
        // Success shows a fixed confirmation message; failure shows the server text.
        params.put("reportUid", uid);
        post(UriProvider.reportUserUrl(), params, new Result<Object>() {
            @Override
            void onSuccess(Object data) {
                CoreUtils.send(new BellsCommonEvent.CommonMessage("举报成功"));
            }
        });
    }

    @Override
    public void updateRecord(String token, int thirdType) {
        Map<String, String> params = params();
        params.put("token", token);
        params.put("type", String.valueOf(thirdType));
        // Shares the medal-update endpoint and success event with updateMedalList but sends token
        // and type instead.
        post(UriProvider.upDateMedalType(), params, new Result<String>() {
            @Override
            void onSuccess(String data) {
                CoreUtils.send(new UserEvent.upDateRecordSuccess(data));
            }
        });
    }

    @Override
    public void requestFaceAuth(String token, String imgBase64, String extra) {
        Map<String, String> params = params();
        params.put("token", token);
        params.put("image", imgBase64);
        params.put("extra", extra);
        post(UriProvider.faceRxzh(), params, new Result<Object>() {
            @Override
            void onSuccess(Object data) {
                CoreUtils.send(new UserEvent.OnFaceAuthResult(true));
            }

            // The server's failure text is dropped and only false is reported; transport errors
            // and null responses send no OnFaceAuthResult, only the generic message.
            @Override
            void onFailed(String message) {
                CoreUtils.send(new UserEvent.OnFaceAuthResult(false));
            }
        });
    }

    @Override
    public void startFaceVerify(String realName, String idNumber, String preToken) {
        Map<String, String> params = params();
        params.put("realName", realName);
        params.put("idNumber", idNumber);
        params.put("preToken", preToken);
        post(UriProvider.faceGetToken(), params, new Result<String>() {
            @Override
            void onSuccess(String token) {
                // The returned token is forwarded together with the name and ID number the caller
                // gave.
                CoreUtils.send(new UserEvent.OnShowFaceToken(realName, idNumber, token));
            }
        });
    }

    @Override
    public void verifyRealName(String realName, String idNumber, String livenessResult) {
        // Submits the liveness result with the name and ID number; outcomes map onto
        // OnFaceAuthResult as in requestFaceAuth.
        Map<String, String> params = params();
        params.put("realName", realName);
        params.put("idNumber", idNumber);
        params.put("result", livenessResult);
        post(UriProvider.faceHack(), params, new Result<Object>() {
            @Override
            void onSuccess(Object data) {
                CoreUtils.send(new UserEvent.OnFaceAuthResult(true));
            }

            @Override
            void onFailed(String message) {
                CoreUtils.send(new UserEvent.OnFaceAuthResult(false));
            }
        });
    }

    @Override
    public void logout() {
        post(UserUriProvider.getLogoutUrl(), params(), new Result<Object>() {
            @Override
            void onSuccess(Object data) {
                L.info(TAG, "logout success");
            }
        });
        // The cache is cleared right after the request is queued, without waiting for its result,
        // so the local profile is reset even if the logout call fails.
        clearCache();
    }

    @Override
    public void clearCache() {
        // Resets the shared profile, which LoginCtrl also uses.
        profile.initData();
    }

    @Override
    public void requestGoogleVerify(String productId, final String token) {
        Map<String, String> params = params();
        // productId and purchaseToken are sent for the server to verify the Google purchase.
        params.put("productId", productId);
        params.put("purchaseToken", token);
        // A plain callback, so every outcome yields a Google verify event and no common message:
        // transport errors and null responses report code "-1", and a failed response reports its
        // own code and error text.
        post(UriProvider.googleVerify(), params, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new UserEvent.OnGoogleVerifyFailed("-1", e.getMessage()));
            }

            @Override
            public void onResponse(ServiceResult response) {
                if (response != null && response.isSuccess()) {
                    // The event carries the purchase token that was verified.
                    CoreUtils.send(new UserEvent.OnGoogleVerifySuccess(token));
                } else {
                    CoreUtils.send(new UserEvent.OnGoogleVerifyFailed(response == null ? "-1" : String.valueOf(response.getCode()),
                            response == null ? "" : response.getErrorMessage()));
                }
            }
        });
    }

    @Override
    public void requestGloryWall(int type) {
        Map<String, String> params = params();
        params.put("type", String.valueOf(type));
        get(UriProvider.getAllGiftGlory(), params, new Result<GloryBean2>() {
            @Override
            void onSuccess(GloryBean2 data) {
                // The event is tagged with the current uid, read when the response arrives.
                CoreUtils.send(new UserEvent.OnGiftWallSuccess2(data, currentUid()));
            }
        });
    }

    @Override
    public void requestLabelList(int type) {
        Map<String, String> params = params();
        params.put("type", String.valueOf(type));
        get(UriProvider.labelList(), params, new Result<List<LabelBean>>() {
            @Override
            void onSuccess(List<LabelBean> data) {
                // A null list is reported with count 0, as in requestAccountList.
                CoreUtils.send(new UserEvent.OnAllLabelList(data, data == null ? 0 : data.size()));
            }
        });
    }

    @Override
    public void requestMedalList(long uid) {
        Map<String, String> params = params();
        params.put("queryUid", String.valueOf(uid));
        get(UriProvider.requestXunzhang(), params, new Result<List<XunZhang>>() {
            @Override
            void onSuccess(List<XunZhang> data) {
                CoreUtils.send(new UserEvent.OnXunzhangSuccess(data, uid));
            }
        });
    }

    @Override
    public void requestMedalList() {
        // my medals page (MeMedalActivity) reads the medal records and the one worn
        get(UriProvider.getRecord(), params(), new Result<MeMedalListBean>() {
            @Override
            void onSuccess(MeMedalListBean data) {
                CoreUtils.send(new UserEvent.OnGetRecordSuccess(data));
            }

            @Override
            void onFailed(String message) {
                // Failure sends OnGetRecordFail with the server text instead of the common
                // message.
                CoreUtils.send(new UserEvent.OnGetRecordFail(message));
            }
        });
    }

    @Override
    public void requestWalletInfo(int uid) {
        get(UriProvider.getWalletInfos(), params(), new Result<WalletInfo>() {
            @Override
            void onSuccess(WalletInfo data) {
                CoreUtils.send(new UserEvent.OnGetWalletInfo(data));
            }
        });
    }

    @Override
    public void applyGuild(int guildId) {
        Map<String, String> params = params();
        params.put("guildId", String.valueOf(guildId));
        post(UriProvider.guildApply(), params, new Result<String>() {
            @Override
            void onSuccess(String data) {
                // The server's string reply is forwarded in guildApplySuccess.
                CoreUtils.send(new UserEvent.guildApplySuccess(data));
            }

            // The server's message is dropped; guildApplyFail carries nothing.
            @Override
            void onFailed(String message) {
                CoreUtils.send(new UserEvent.guildApplyFail());
            }
        });
    }

    @Override
    public void searchGuild(String content) {
        Map<String, String> params = params();
        // searchContent carries the search text as given.
        params.put("searchContent", content);
        get(UriProvider.guildSearch(), params, new Result<List<Gonghui>>() {
            @Override
            void onSuccess(List<Gonghui> data) {
                CoreUtils.send(new UserEvent.guildSearchSuccess(data));
            }
        });
    }

    @Override
    public void requestGuildStatus(String uid) {
        Map<String, String> params = params();
        params.put("queryUid", uid);
        get(UriProvider.guildStatus(), params, new Result<GonghuiStatus>() {
            @Override
            void onSuccess(GonghuiStatus data) {
                CoreUtils.send(new UserEvent.guildStatusSuccess(data));
            }
        });
    }

    /**
     * No guild id is sent, only the common parameters.
     */
    @Override
    public void requestGuildDetail() {
        get(UriProvider.guildDetail(), params(), new Result<Gonghui>() {
            @Override
            void onSuccess(Gonghui data) {
                CoreUtils.send(new UserEvent.guildDetailSuccess(data));
            }
        });
    }

    @Override
    public void editGuildNotice(int guildId, final String notice) {
        Map<String, String> params = params();
        params.put("guildId", String.valueOf(guildId));
        params.put("notice", notice);
        post(UriProvider.guildEditNotice(), params, new Result<Object>() {
            @Override
            void onSuccess(Object data) {
                // The event echoes the notice text that was sent, not data from the server.
                CoreUtils.send(new UserEvent.guildEditNoticeSuccess(notice));
            }
        });
    }

    @Override
    public void requestGuildNewMembers(int guildId) {
        Map<String, String> params = params();
        // New and current member lists are both fetched by guildId alone.
        params.put("guildId", String.valueOf(guildId));
        get(UriProvider.guildNewMemberList(), params, new Result<List<Gonghui.RankVoList>>() {
            @Override
            void onSuccess(List<Gonghui.RankVoList> data) {
                CoreUtils.send(new UserEvent.guildNewMemberSuccess(data));
            }
        });
    }

    @Override
    public void auditMember(int id, int status) {
        Map<String, String> params = params();
        // id and status are sent as given; the success event carries neither.
        params.put("id", String.valueOf(id));
        params.put("status", String.valueOf(status));
        post(UriProvider.guildAudit(), params, new Result<Object>() {
            @Override
            void onSuccess(Object data) {
                CoreUtils.send(new UserEvent.guildAuditSuccess());
            }
        });
    }

    @Override
    public void requestGuildMembers(int guildId) {
        Map<String, String> params = params();
        params.put("guildId", String.valueOf(guildId));
        get(UriProvider.guildMemberList(), params, new Result<com.jaldavia.service.api.user.gonghui.GonghuiMember>() {
            @Override
            void onSuccess(com.jaldavia.service.api.user.gonghui.GonghuiMember data) {
                CoreUtils.send(new UserEvent.guildMemberSuccess(data));
            }
        });
    }

    @Override
    public void setGuildManagers(String uids) {
        Map<String, String> params = params();
        // uids is sent as one string, unchanged; removeGuildUsers does the same.
        params.put("uids", uids);
        post(UriProvider.guildSetManage(), params, new Result<Object>() {
            @Override
            void onSuccess(Object data) {
                // Success events from the manager and removal calls always carry true.
                CoreUtils.send(new UserEvent.guildSetManageSuccess(true));
            }
        });
    }

    @Override
    public void cancelGuildManager(int uid) {
        Map<String, String> params = params();
        // The manager's uid goes under manageUid.
        params.put("manageUid", String.valueOf(uid));
        post(UriProvider.guildCancelManage(), params, new Result<Object>() {
            @Override
            void onSuccess(Object data) {
                CoreUtils.send(new UserEvent.guildCancelManageSuccess(true));
            }
        });
    }

    @Override
    public void removeGuildUsers(String uids) {
        Map<String, String> params = params();
        params.put("uids", uids);
        post(UriProvider.guildRemoveUser(), params, new Result<Object>() {
            @Override
            void onSuccess(Object data) {
                CoreUtils.send(new UserEvent.guildRemoveUserSuccess(true));
            }
        });
    }

    @Override
    public void requestGuildPermitRoomList(int guildId) {
        Map<String, String> params = params();
        params.put("guildId", String.valueOf(guildId));
        get(UriProvider.guildPermitRoomList(), params, new Result<List<GonghuiLicense>>() {
            @Override
            void onSuccess(List<GonghuiLicense> data) {
                CoreUtils.send(new UserEvent.guildPermitRoomListSuccess(data));
            }
        });
    }

    @Override
    public void requestOneGift(int giftId) {
        Map<String, String> params = params();
        params.put("giftId", String.valueOf(giftId));
        get(UriProvider.getoneRankGift(), params, new Result<OneGiftBean>() {
            @Override
            void onSuccess(OneGiftBean data) {
                CoreUtils.send(new UserEvent.OnGetOneGiftSuccess(data));
            }
        });
    }

    @Override
    public void requestRankGift() {
        get(UriProvider.getAllRankGift(), params(), new Result<List<RankGiftBean>>() {
            @Override
            void onSuccess(List<RankGiftBean> data) {
                CoreUtils.send(new UserEvent.OnGetRankGiftSuccess(data));
            }

            @Override
            void onFailed(String message) {
                // Failure sends OnGetRankGiftFailed with the server text.
                CoreUtils.send(new UserEvent.OnGetRankGiftFailed(message));
            }
        });
    }

    @Override
    public void sendGift(long uid, String amount) {
        Map<String, String> params = params();
        // targetUid and the amount string are sent as given; the result goes to the same refresh
        // callback as the profile updates.
        params.put("targetUid", String.valueOf(uid));
        params.put("amount", amount);
        post(UriProvider.sendGift(), params, refreshCallback());
    }

    @Override
    public void requestGuildStatus() {
        // Uses the current uid as the queried one.
        requestGuildStatus(String.valueOf(currentUid()));
    }

    @Override
    public void requestLabelWearList(long uid) {
        Map<String, String> params = params();
        params.put("queryUid", String.valueOf(uid));
        get(UriProvider.labelWearList(), params, new Result<List<LabelBean>>() {
            @Override
            void onSuccess(List<LabelBean> data) {
                CoreUtils.send(new UserEvent.OnLabelWearList(data, uid));
            }
        });
    }

    @Override
    public void wearLabel(String labelIds) {
        Map<String, String> params = params();
        // labelIds is sent as one string, unchanged; the success event carries no data.
        params.put("labelIds", labelIds);
        post(UriProvider.wearLabel(), params, new Result<Object>() {
            @Override
            void onSuccess(Object data) {
                CoreUtils.send(new UserEvent.OnWearLabelSuccess());
            }
        });
    }

    @Override
    public void updateMedalList(String name, String wearUrl, int medalId, int type) {
        Map<String, String> params = params();
        // Shares endpoint and success event with updateRecord but sends the medal name, wear URL,
        // id and type.
        params.put("name", name);
        params.put("wearUrl", wearUrl);
        params.put("medalId", String.valueOf(medalId));
        params.put("type", String.valueOf(type));
        post(UriProvider.upDateMedalType(), params, new Result<String>() {
            @Override
            void onSuccess(String data) {
                CoreUtils.send(new UserEvent.upDateRecordSuccess(data));
            }
        });
    }

    @Override
    public void requestInviteData(final boolean loadMore) {
        get(UriProvider.getStatpacketInvitedetail(), params(), new Result<List<InviteInfo>>() {
            @Override
            void onSuccess(List<InviteInfo> data) {
                // loadMore is only echoed in the event; the request itself is the same for both
                // values.
                CoreUtils.send(new UserEvent.OnInviteSuccess(data, loadMore));
            }
        });
    }
}
