/*
 * Base presenter for room screens that reads seat, room, master, PK and permission state through
 * the room session and basic manager taken from CoreManager at construction. User-id checks
 * compare against the signed-in uid from the auth core. It also turns the session's entry state
 * into one of four hooks: checkRoomEntryState runs once in onCreate and again on each
 * enter-room-success event, so a presenter created after entry has already settled still gets its
 * callback. Subclasses override joinRoomSuccess, onJoinRoomFailed, onNeedPassword and
 * onNeedCreateRoom, which here do nothing or only log. Failure events go straight to
 * onJoinRoomFailed.
 */
package com.jaldavia.room;

import android.text.TextUtils;

import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.service.api.room.info.ChairPlayer;
import com.jaldavia.service.api.room.info.ChairsInfo;
import com.jaldavia.service.api.room.info.MasterInfo;
import com.jaldavia.service.api.room.info.PkInfo;
import com.jaldavia.service.api.room.info.RoomInfo;
import com.jaldavia.service.api.room.manager.IRoomBasicMgr;
import com.jaldavia.service.api.room.session.IRoomSession;
import com.jaldavia.ui.mvp.BasePresenter;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.JavaUtil;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomBasePresenter<UIInterface> extends BasePresenter<UIInterface> {
    /**
     * Built from the runtime class, so log lines from a subclass carry the subclass name rather
     * than this base class.
     */
    protected String TAG = getClass().getName();

    protected IRoomBasicMgr mRoomBasicMgr;
    protected IRoomSession mRoomSession;

    /**
     * Both references are fetched once, and every seat and session getter below reads through
     * them.
     */
    public RoomBasePresenter() {
        mRoomBasicMgr = CoreManager.getCore(IRoomService.class).getRoomBasicMgr();
        mRoomSession = CoreManager.getCore(IRoomService.class).getRoomSession();
    }

    public ChairPlayer findChairPlayer(long uid) {
        return mRoomBasicMgr.getChairCtrl().getChairPlayerByUid(uid);
    }


    public ChairPlayer findChairPlayerByPosition(int pos) {
        return mRoomBasicMgr.getChairCtrl().getChairPlayerByKey(pos);
    }


    public int findChairPositionByUid(long uid) {
        return mRoomBasicMgr.getChairCtrl().getChairPosition(uid);
    }

    public ChairsInfo getChairInfo() {
        return mRoomSession.getChairsInfo();
    }

    public List<ChairPlayer> getChairsList() {
        return mRoomSession.getChairsInfo().getChairBeans();
    }

    public List<ChairPlayer> getChairsListOnly() {
        return mRoomSession.getChairsInfo().getChairBeansOnly();
    }

    public MasterInfo getMasterInfo() {
        return mRoomSession.getMasterInfo();
    }

    public PkInfo getPkInfo() {
        return mRoomSession.getPkInfo();
    }

    public long getRoomId() {
        return getRoomInfo().getRoomId();
    }

    public RoomInfo getRoomInfo() {
        return mRoomSession.getRoomInfo();
    }

    /**
     * This is the owner uid of the room, not the room id; isRoomOwner compares it with the current
     * uid.
     */
    public long getRoomUid() {
        return getRoomInfo().getUid();
    }

    public long getUid() {
        return CoreManager.getCore(IAuthCore.class).getCurrentUid();
    }

    /**
     * The same uid as getUid in decimal text, the form the string overloads of isMe and isAdmin
     * compare against.
     */
    public String getUidStr() {
        return String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid());
    }

    /**
     * Admin lookup is keyed by string uid, so the long is converted first; the String overload
     * passes its argument through unchanged.
     */
    public boolean isAdmin(long uid) {
        return mRoomSession.getSettingInfo().isAdmin(String.valueOf(uid));
    }

    public boolean isCountdown(int countdown) {
        return mRoomSession.getChairsInfo().isStartTime(countdown);
    }

    /**
     * Objects.equals gives false for a null uid instead of throwing, and the match is on exact
     * text, so "07" does not equal uid 7.
     */
    public boolean isMe(String uid) {
        return Objects.equals(uid, String.valueOf(getUid()));
    }

    public boolean isOnMic(long uid) {
        return mRoomBasicMgr.getChairCtrl().isOnChair(uid);
    }

    public boolean isRoomOwner() {
        return getRoomUid() == getUid();
    }

    public boolean isSelfAdmin() {
        return mRoomSession.getSettingInfo().isSelfAdmin();
    }

    /**
     * The room owner counts as on mic even when not seated in any chair.
     */
    public boolean isSelfOnMic() {
        return (isRoomOwner() || isOnMic(getUid()));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Entry may have finished before this presenter existed, so the current state is checked
        // right away instead of only waiting for the success event.
        checkRoomEntryState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomJoinFail(RoomEvent.OnEnterRoomFailed event) {
        L.info(TAG, "onRoomJoinFail");
        // A null event is only logged and ignored.
        if (event == null) return;
        onJoinRoomFailed(event.getErrorCode(), event.getErrorMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomJoinSuccess(RoomEvent.OnEnterRoomSuccess success) {
        L.info(TAG, "joinRoomSuccess");
        checkRoomEntryState();
    }

    private void checkRoomEntryState() {
        L.info(TAG, "doJoinRoomSuccess");
        // The order matters: being in the room wins outright. A positive error code that has a
        // message reports failure and skips the password and create prompts. A code of 0, or a
        // positive code with an empty message, falls through to the flags. With no flag set, for
        // example while entry is still pending, no hook runs.
        if (mRoomSession.getEnterInfo().isEnterRoom()) {
            joinRoomSuccess();
        } else {
            if (mRoomSession.getEnterInfo().getErrorCode() > 0 && !TextUtils.isEmpty(mRoomSession.getEnterInfo().getErrorMessage())) {
                onJoinRoomFailed(mRoomSession.getEnterInfo().getErrorCode(), mRoomSession.getEnterInfo().getErrorMessage());
                return;
            }
            if (mRoomSession.getEnterInfo().isNeedPwd()) {
                onNeedPassword();
            } else if (mRoomSession.getEnterInfo().isNeedCreate()) {
                onNeedCreateRoom();
            }
        }
    }

    /**
     * Empty hooks for subclasses. onJoinRoomFailed only logs unless it is overridden.
     */
    protected void joinRoomSuccess() {

    }

    protected void onJoinRoomFailed(int code, String msg) {
        L.infoFormat(TAG, "joinRoomFail code: %d, message: %s", code, msg);
    }

    protected void onNeedCreateRoom() {

    }

    protected void onNeedPassword() {

    }

    public boolean isAdmin(String uid) {
        return mRoomSession.getSettingInfo().isAdmin(uid);
    }

    public boolean isMe(long uid) {
        return uid == getUid();
    }

    public boolean isOnMic(String uid) {
        // Converts the text uid with str2long and reuses the long overload's chair lookup.
        return isOnMic(JavaUtil.str2long(uid));
    }

    public boolean isRoomOwner(long uid) {
        return getRoomUid() == uid;
    }

    public boolean isRoomOwner(String uid) {
        // String.equals on the owner uid's text, so a null argument gives false.
        return String.valueOf(getRoomUid()).equals(uid);
    }
}
