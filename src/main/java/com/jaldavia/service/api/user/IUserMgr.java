/*
 * Declares the user-facing operations of the service: access to task and login sub-controllers,
 * plus SMS checks, account and profile edits, payments, gifts, labels, medals, friends and guild
 * administration. Every method except the two sub-controller getters returns void, so results
 * cannot come back as return values; the face-verification and per-user medal methods are
 * documented to reply with UserEvent objects. Two requests come as overload pairs that differ only
 * by whether a user id is passed.
 */
package com.jaldavia.service.api.user;

import com.jaldavia.service.api.user.login.ILoginCtrl;
import com.jaldavia.service.api.user.task.ITaskCtrl;

public interface IUserMgr {
    ITaskCtrl getTaskCtrl();

    ILoginCtrl getLoginCtrl();

    void requestSmsCode(String phone);

    /**
     * Takes only the code, unlike checkUnBindSmsCode, which is given the phone as well.
     */
    void verifySmsCode(String code);

    void checkUnBindSmsCode(String phone, String code);

    void onFeedbackSubmitted();

    void bindEmail(String email);

    void setGender(int gender);

    void updateNickname(int descId, String descName);

    void requestAccountList(String email);

    void setAutoLogin(boolean autoLogin);

    void changePassword(String oldPwd, String newPwd);

    void requestSafetyInfo();

    void requestInviteInfo(long uid);

    void requestCashInfo(long uid);

    void requestJoinPay(String money, String phone, String full_name);

    void requestChargeList();

    void refreshUserInfo();

    void requestUserInfo(long uid);

    void requestGiftWall(long uid);

    void requestRoomInfo(int uid);

    void followIntoRoom(long uid, String nick);

    void requestBosomFriend(long uid);

    void bindThirdAccount(String thirdKey, String thirdName);

    /**
     * Unbinding is selected by an int type, while binding takes a string key and name.
     */
    void unbindThirdAccount(int type);

    void relieveBosomFriend(int type);

    void reportUser(String uid);

    void updateRecord(String token, int thirdType);

    void requestFaceAuth(String token, String imgBase64, String extra);

    // 实名认证：用姓名、身份证号和活体 SDK 的 preToken 取检测 token，结果以 UserEvent.OnShowFaceToken 发出
    void startFaceVerify(String realName, String idNumber, String preToken);

    // 活体检测完成后，带检测结果核验实名，结果以 UserEvent.OnFaceAuthResult 发出
    void verifyRealName(String realName, String idNumber, String livenessResult);

    void logout();

    void clearCache();

    void requestGoogleVerify(String productId, String token);

    void requestGloryWall(int type);

    void requestLabelList(int type);

    /**
     * No-argument overload; the long-uid overload below serves a given user's medal wall.
     */
    void requestMedalList();

    // 用户页荣耀里该用户的勋章墙，结果以 UserEvent.OnXunzhangSuccess 发出（带 uid）
    void requestMedalList(long uid);

    void requestWalletInfo(int uid);

    void applyGuild(int guildId);
    void searchGuild(String content);

    /**
     * Takes the uid as a String; the no-argument overload is declared further down.
     */
    void requestGuildStatus(String uid);

    void requestGuildDetail();
    void editGuildNotice(int guildId, String notice);
    void requestGuildNewMembers(int guildId);
    void auditMember(int id, int status);

    void requestGuildMembers(int guildId);
    /**
     * Several uids arrive in one String, as in removeGuildUsers, while cancelGuildManager takes a
     * single int uid.
     */
    void setGuildManagers(String uids);
    void cancelGuildManager(int uid);
    void removeGuildUsers(String uids);
    void requestGuildPermitRoomList(int guildId);

    void requestOneGift(int giftId);

    void requestRankGift();

    void sendGift(long uid,String amount);

    void requestGuildStatus();

    void requestLabelWearList(long uid);

    void wearLabel(String labelIds);

    void updateMedalList(String name, String wearUrl, int medalId, int type);

    /**
     * Only a load-more flag is passed, with no page or offset, so the implementation must track
     * the paging position between calls.
     */
    void requestInviteData(boolean loadMore);
}
