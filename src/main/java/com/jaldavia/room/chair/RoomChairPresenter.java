/*
 * Drives the seat strip of a voice room. It reacts to room, live-audio and action events delivered
 * on the main thread, and keeps the view's seats, speaking marks, countdowns and face animations
 * up to date. It also turns seat or user clicks into option menus that depend on the user's role.
 * Each menu is built in mItems as button id to localized label, and showButtonMenu wraps every
 * entry in a ButtonItem whose click acts at once through the chair or setting controllers, opens
 * another screen, or asks the view for a confirmation. Confirmed actions are carried out by
 * continueOperate using the same numeric codes. The chair of the last menu shown is kept in
 * mPosition and read by the click handlers, by continueOperate and by onInvitePlayer, so those
 * calls act on whatever chair that menu set.
 */
package com.jaldavia.room.chair;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.util.SparseArray;

import com.jaldavia.mobile_gm.CommonAction;
import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.room.R;
import com.jaldavia.room.RoomAction;
import com.jaldavia.room.RoomBasePresenter;
import com.jaldavia.service.api.live.LiveEvent;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.service.api.room.info.ChairPlayer;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.widget.ButtonItem;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.room.face.RoomFaceEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.pelridor.xchat_framework.util.util.JavaUtil;
import com.pelridor.xchat_framework.util.util.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every path that touches the view checks getView() first and drops the update when the view is
 * detached, so events arriving after the screen is gone are harmless no-ops.
 */
public class RoomChairPresenter extends RoomBasePresenter<IRoomChairView> {

    /**
     * 麦位菜单项
     */
    private SparseArray<String> mItems;
    // 要操作麦位
    private int mPosition;

    /**
     * Returns a context whose resources use the language stored under the "language" preference.
     * The preference is read through the application context, not through the argument. "zh-rCN"
     * maps to simplified Chinese and "zh" to traditional Chinese. Any other value, including the
     * "sys" default returned when nothing is stored, maps to English.
     */
    public static Context checkLanguage(Context context) {
        Context mContext = BasicConfig.INSTANCE.getAppContext();
        //读取当前app设置的语言
        LanuageContextUtils.applyLanguage(mContext);
        // SpUtils.get returns an Object. The "sys" default is a String, so the cast holds when the
        // key is absent.
        String language = (String) SpUtils.get(mContext, "language", "sys");
        int choiceValue;
        if (language.equals("zh-rCN")) {
            //选择的是中文
            choiceValue = 1;
        } else if (language.equals("zh")) {
            //选择的是繁体中文
            choiceValue = 2;
        } else if (language.equals("en")) {
            //选择的是English
            choiceValue = 0;
        } else {
            //选择的是English
            choiceValue = 0;
        }
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();

        Locale locale;

        if (choiceValue == 0) {
            //选择的是English
            locale = Locale.ENGLISH;
        } else if (choiceValue == 1) {
            //选择的是中文
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if (choiceValue == 2) {
            //选择的是繁体中文
            locale = Locale.TRADITIONAL_CHINESE;
        } else {
            //跟随系统
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = LocaleList.getDefault().get(0);
            } else {
                locale = Locale.getDefault();
            }
        }

        // On API 17 and later the locale goes into the configuration and a new context is built
        // from it, so callers must use the returned context. On older versions the resources are
        // updated in place, and the same context object is returned.
        if (Build.VERSION.SDK_INT >= 17) {
            config.setLocale(locale);
            context = context.createConfigurationContext(config);
        } else {
            config.locale = locale;
            resources.updateConfiguration(config, dm);
        }
        return context;
    }


    @Override
    public void joinRoomSuccess() {
        // Seats are drawn once joining completes. refreshChairs still checks the session's entered
        // flag and the view before drawing.
        refreshChairs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairChange(RoomEvent.OnChairChange chairChange) {
        // Any chair change redraws the full chair list rather than only the chair that changed.
        refreshChairs();
    }

    /**
     * 麦位单击事件，主要处理用户信息
     */
    public void onChairClick(int chairPosition) {
        // Positions at or beyond the chair count are logged and ignored. For example, with 8
        // chairs (positions 0 to 7), a click on position 8 stops here.
        if (chairPosition >= getChairsListOnly().size()) {
            L.warn(TAG, "getChairsListOnly position: %d", chairPosition);
            return;
        }

        // showChairMenu handles a null chair, or one lacking queue or mic info, by logging an
        // error instead of showing a menu.
        showChairMenu(chairPosition, getChairsListOnly().get(chairPosition));
    }

    /**
     * 麦位倒计时时间变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairTimeChange(RoomEvent.OnChairTimeChange chairTimeChange) {
        if (getView() == null) {
            return;
        }
        // The remaining time goes straight to the seat. No countdown state is kept in this
        // presenter.
        getView().updateSeatValue(chairTimeChange.getChairPosition(), chairTimeChange.getTimeLeft());
    }

    /**
     * Opens the charm record of whoever sits at the position, and does nothing for an empty chair.
     * The caller must pass a position inside the chair list, since no bound is checked here.
     */
    public void onChramClick(int position) {
        ChairPlayer chair = getChairsListOnly().get(position);
        IMChatRoomMember member = chair.getRoomQueue().getMember();
        if (member == null) {
            return;
        }
        long account = JavaUtil.str2long(member.getAccount());
        showCharmRecord(account);
    }

    /**
     * 邀请上麦
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvitePlayer(RoomAction.OnInvitePlayer onInvitePlayer) {
        // The chair comes from mPosition, so the invite lands on the chair of the most recently
        // shown menu. The player id string is converted to a long before the request.
        mRoomBasicMgr.getChairCtrl()
                .inviteChair(JavaUtil.str2long(onInvitePlayer.getPlayerId()), mPosition);
    }

    /**
     * 说话音量回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerSpeak(LiveEvent.OnSpeakerVolume event) {
        if (getView() == null) {
            return;
        }
        // The speaking player is mapped to a chair id through the session's chair info. The result
        // is passed to the view unchecked, together with whether sound is present.
        int chairPosition = mRoomSession
                .getChairsInfo()
                .findChairIdByPlayerId(event.getPlayerId());
        getView().setSeatSpeaking(chairPosition, event.hasSound());
    }

    /**
     * 房主操作：要么踢人，要么加管理，要么加黑名单，接下来踢人，加黑名单需要进行确认操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserClick(RoomAction.OnAdminUserClicked onAdminUserClicked) {
        // The clicked user id goes straight to showUserMenu. That method decides by role whether a
        // menu or the profile appears.
        showUserMenu(onAdminUserClicked.getUserId());
    }

    /**
     * 收到表情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFace(RoomEvent.OnReceiveFace onReceiveFace) {
        if (getView() == null) {
            return;
        }
        // Forwards the face list of this event class to the view. A second handler at the end of
        // the class forwards RoomFaceEvent payloads to the same view method.
        getView().onReceiveFace(onReceiveFace.getFaces());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowUserInfo(RoomEvent.OnShowCharmRecord roomInfo) {
        if (getView() == null) {
            return;
        }
        // Opens the same charm record screen as onChramClick, keyed by the event's user id instead
        // of a seat.
        showCharmRecord(roomInfo.getUserId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowAdminView(CommonAction.OnShowAdminView event) {
        int position = event.getPosition();
        // findChairPlayerByPosition may return null. A missing chair, or a chair with no member,
        // ends the handler without showing anything.
        ChairPlayer chair = findChairPlayerByPosition(position);
        if(chair == null){
            return;
        }
        IMChatRoomMember member = chair.getRoomQueue().getMember();
        if (member == null) {
            return;
        }
        // The chair must carry mic info, because its mic state and position state are read below
        // without a null check.
        ChairPlayer.RoomQueue.MicInfo micInfo = chair.getRoomQueue().getMicInfo();
        long uid = JavaUtil.str2long(member.getAccount());
        // Only the owner or an admin gets a menu; for anyone else the event is dropped without
        // feedback. Example: the owner opens an unmuted, unlocked seat, both sides are on mic with
        // no countdown running, and the target is not an admin. The ids appended are 5, 6, 12, 13,
        // 8, 2, 9, 10, and they are shown sorted as 2, 5, 6, 8, 9, 10, 12, 13.
        if (isRoomOwner()||isSelfAdmin()) {
            resetMenuItems();
            /**麦的设置**/
            if (micInfo.getMicState() == 0) {
                Context mContext = BasicConfig.INSTANCE.getAppContext();
                LanuageContextUtils.applyLanguage(mContext);
                // Each label is read after applyLanguage is run on the application context. This
                // makes the text follow the in-app language choice rather than the device setting.
                mItems.append(5, mContext.getString(R.string.button_item_ban_mic));
            } else {
                Context mContext = BasicConfig.INSTANCE.getAppContext();
                LanuageContextUtils.applyLanguage(mContext);
                mItems.append(4, mContext.getString(R.string.button_item_unban_mic));
            }
            if (micInfo.getPosState() == 0) {
                Context mContext = BasicConfig.INSTANCE.getAppContext();
                LanuageContextUtils.applyLanguage(mContext);
                mItems.append(6, mContext.getString(R.string.button_item_lock_mic));
            } else {
                Context mContext = BasicConfig.INSTANCE.getAppContext();
                LanuageContextUtils.applyLanguage(mContext);
                mItems.append(7, mContext.getString(R.string.button_item_unlock_mic));
            }
            // 清除魅力值
            if (isSelfOnMic() && isOnMic(uid)) {
                Context mContext = BasicConfig.INSTANCE.getAppContext();
                LanuageContextUtils.applyLanguage(mContext);
                mItems.append(12, mContext.getString(R.string.button_item_clear_charm));
                if (isCountdown(position)) {
                    Context mContext1 = BasicConfig.INSTANCE.getAppContext();
                    LanuageContextUtils.applyLanguage(mContext1);
                    mItems.append(14, mContext1.getString(R.string.button_item_close_countdown));
                } else {
                    Context mContext1 = BasicConfig.INSTANCE.getAppContext();
                    LanuageContextUtils.applyLanguage(mContext1);
                    mItems.append(13, mContext1.getString(R.string.button_item_open_countdown));
                }
            }
            /**房间管理员设置**/
            if (isRoomOwner()) {
                Context mContext = BasicConfig.INSTANCE.getAppContext();
                LanuageContextUtils.applyLanguage(mContext);
                mItems.append(8, mContext.getString(R.string.button_item_kicout));
                Context mContext1 = BasicConfig.INSTANCE.getAppContext();
                LanuageContextUtils.applyLanguage(mContext1);
                mItems.append(2, mContext1.getString(R.string.button_item_take_down_mic));
                Context mContext2 = BasicConfig.INSTANCE.getAppContext();
                LanuageContextUtils.applyLanguage(mContext2);
                mItems.append(9, mContext2.getString(R.string.button_item_add_black));
                if (isAdmin(member.getAccount())) { // 管理员
                    Context mContext3 = BasicConfig.INSTANCE.getAppContext();
                    LanuageContextUtils.applyLanguage(mContext3);
                    mItems.append(11, mContext3.getString(R.string.button_item_cancle_admin));
                } else {
                    Context mContext3 = BasicConfig.INSTANCE.getAppContext();
                    LanuageContextUtils.applyLanguage(mContext3);
                    mItems.append(10, mContext3.getString(R.string.button_item_add_admin));
                }
            } else if (isSelfAdmin()) {
                // An admin gets kick, take down and blacklist only when the target is not an
                // admin. Otherwise the menu holds just the mic, lock and charm entries.
                if (!isAdmin(member.getAccount())) {
                    Context mContext = BasicConfig.INSTANCE.getAppContext();
                    LanuageContextUtils.applyLanguage(mContext);
                    mItems.append(8, mContext.getString(R.string.button_item_kicout));
                    Context mContext1 = BasicConfig.INSTANCE.getAppContext();
                    LanuageContextUtils.applyLanguage(mContext1);
                    mItems.append(2, mContext1.getString(R.string.button_item_take_down_mic));
                    Context mContext2 = BasicConfig.INSTANCE.getAppContext();
                    LanuageContextUtils.applyLanguage(mContext2);
                    mItems.append(9, mContext2.getString(R.string.button_item_add_black));
                }
            }
            // The occupant's uid becomes the menu's account. Send-gift, profile and confirmation
            // handlers act on that uid.
            showButtonMenu(position, uid);
        }
    }

    /**
     * 显示麦位点击菜单
     *
     * @param position  麦位
     * @param chairItem 麦位信息
     */
    private void showChairMenu(int position, ChairPlayer chairItem) {
        // Every branch below reads micInfo, so a chair lacking queue or mic info only logs an
        // error.
        if (chairItem != null && chairItem.getRoomQueue() != null && chairItem.getRoomQueue().getMicInfo() != null) {
            resetMenuItems();
            ChairPlayer.RoomQueue.MicInfo micInfo = chairItem.getRoomQueue().getMicInfo();
            IMChatRoomMember member = chairItem.getRoomQueue().getMember();
            // Countdown entries are added first and remain in mItems for whichever menu this click
            // ends in, including an empty-chair menu. They go unused when the owner clicks their
            // own seat, since that path opens the profile.
            if (isRoomOwner()||isSelfAdmin()) {
                if (isSelfOnMic()) {
                    if (isCountdown(position)) {
                        Context mContext = BasicConfig.INSTANCE.getAppContext();
                        LanuageContextUtils.applyLanguage(mContext);
                        mItems.append(14, mContext.getString(R.string.button_item_close_countdown));
                    } else {
                        Context mContext = BasicConfig.INSTANCE.getAppContext();
                        LanuageContextUtils.applyLanguage(mContext);
                        mItems.append(13, mContext.getString(R.string.button_item_open_countdown));
                    }
                }
            }
            if (member != null) {
                // The account is converted to a long once here. isMe and isAdmin still take the
                // raw string.
                long account = JavaUtil.str2long(member.getAccount());
                if (isMe(member.getAccount())) { //是自己
                    // The owner clicking their own seat skips the menu and opens the profile
                    // directly.
                    if (isRoomOwner()) {//房主
                        showUserInfo(account);
                    } else { //访客
                        // A non-owner on their own seat always gets user info (1) and show charm
                        // (17), and gets down mic (16) when on mic. An admin also gets the lock
                        // and ban toggles, plus clear charm (12) when on mic.
                        Context mContext = BasicConfig.INSTANCE.getAppContext();
                        LanuageContextUtils.applyLanguage(mContext);
                        mItems.append(1, mContext.getString(R.string.button_item_user_info));
                        if (isSelfAdmin()) {
                            // Both lock branches add the same ban or unban choice; only the lock
                            // entry depends on the position state.
                            if (micInfo.getPosState() == 0) {
                                Context mContext1 = BasicConfig.INSTANCE.getAppContext();
                                LanuageContextUtils.applyLanguage(mContext1);
                                mItems.append(6, mContext1.getString(R.string.button_item_lock_mic));
                                if (micInfo.getMicState() == 0) {
                                    Context mContext3 = BasicConfig.INSTANCE.getAppContext();
                                    LanuageContextUtils.applyLanguage(mContext3);
                                    mItems.append(5, mContext3.getString(R.string.button_item_ban_mic));
                                } else {
                                    Context mContext3 = BasicConfig.INSTANCE.getAppContext();
                                    LanuageContextUtils.applyLanguage(mContext3);
                                    mItems.append(4, mContext3.getString(R.string.button_item_unban_mic));
                                }
                            } else {
                                Context mContext2 = BasicConfig.INSTANCE.getAppContext();
                                LanuageContextUtils.applyLanguage(mContext2);
                                mItems.append(7, mContext2.getString(R.string.button_item_unlock_mic));
                                if (micInfo.getMicState() == 0) {
                                    Context mContext3 = BasicConfig.INSTANCE.getAppContext();
                                    LanuageContextUtils.applyLanguage(mContext3);
                                    mItems.append(5, mContext3.getString(R.string.button_item_ban_mic));
                                } else {
                                    Context mContext3 = BasicConfig.INSTANCE.getAppContext();
                                    LanuageContextUtils.applyLanguage(mContext3);
                                    mItems.append(4, mContext3.getString(R.string.button_item_unban_mic));
                                }
                            }
                            if (isSelfOnMic()) {
                                Context mContext3 = BasicConfig.INSTANCE.getAppContext();
                                LanuageContextUtils.applyLanguage(mContext3);
                                mItems.append(12, mContext3.getString(R.string.button_item_clear_charm));
                            }
                        }
                        if (isSelfOnMic()) {
                            Context mContext2 = BasicConfig.INSTANCE.getAppContext();
                            LanuageContextUtils.applyLanguage(mContext2);
                            mItems.append(16, mContext2.getString(R.string.button_item_down_mic));
                        }
                        Context mContext4 = BasicConfig.INSTANCE.getAppContext();
                        LanuageContextUtils.applyLanguage(mContext4);
                        mItems.append(17, mContext4.getString(R.string.button_item_show_charm));
                        showButtonMenu(position, account);
                    }
                } else { // 别人
                    if (isRoomOwner()||isSelfAdmin()) { // 房主或管理员
                        // For another occupant, the owner or an admin always gets send gift (0),
                        // user info (1), ban or unban, and lock or unlock.
                        Context mContext = BasicConfig.INSTANCE.getAppContext();
                        LanuageContextUtils.applyLanguage(mContext);
                        mItems.append(0, mContext.getString(R.string.button_item_send_gift));
                        Context mContext1 = BasicConfig.INSTANCE.getAppContext();
                        LanuageContextUtils.applyLanguage(mContext1);
                        mItems.append(1, mContext1.getString(R.string.button_item_user_info));
                        // 禁/解麦
                        if (micInfo.getMicState() == 0) {
                            Context mContext3 = BasicConfig.INSTANCE.getAppContext();
                            LanuageContextUtils.applyLanguage(mContext3);
                            mItems.append(5, mContext3.getString(R.string.button_item_ban_mic));
                        } else {
                            Context mContext3 = BasicConfig.INSTANCE.getAppContext();
                            LanuageContextUtils.applyLanguage(mContext3);
                            mItems.append(4, mContext3.getString(R.string.button_item_unban_mic));
                        }
                        // 禁/解麦位
                        if (micInfo.getPosState() == 0) {
                            Context mContext3 = BasicConfig.INSTANCE.getAppContext();
                            LanuageContextUtils.applyLanguage(mContext3);
                            mItems.append(6, mContext3.getString(R.string.button_item_lock_mic));
                        } else {
                            Context mContext3 = BasicConfig.INSTANCE.getAppContext();
                            LanuageContextUtils.applyLanguage(mContext3);
                            mItems.append(7, mContext3.getString(R.string.button_item_unlock_mic));
                        }
                        // 清除魅力值
                        if (isSelfOnMic() && isOnMic(account)) {
                            Context mContext3 = BasicConfig.INSTANCE.getAppContext();
                            LanuageContextUtils.applyLanguage(mContext3);
                            mItems.append(12, mContext3.getString(R.string.button_item_clear_charm));
                        }
                        // The owner additionally gets kick (8), take down (2), blacklist (9) and
                        // the admin toggle. An admin gets the first three, without the admin
                        // toggle.
                        if (isRoomOwner()) {
                            Context mContext3 = BasicConfig.INSTANCE.getAppContext();
                            LanuageContextUtils.applyLanguage(mContext3);
                            mItems.append(8, mContext3.getString(R.string.button_item_kicout));
                            Context mContext4 = BasicConfig.INSTANCE.getAppContext();
                            LanuageContextUtils.applyLanguage(mContext4);
                            mItems.append(2, mContext4.getString(R.string.button_item_take_down_mic));
                            Context mContext5 = BasicConfig.INSTANCE.getAppContext();
                            LanuageContextUtils.applyLanguage(mContext5);
                            mItems.append(9, mContext5.getString(R.string.button_item_add_black));
                            if (isAdmin(member.getAccount())) { // 已为管理员
                                Context mContext6 = BasicConfig.INSTANCE.getAppContext();
                                LanuageContextUtils.applyLanguage(mContext6);
                                mItems.append(11, mContext6.getString(R.string.button_item_cancle_admin));
                            } else {
                                Context mContext7 = BasicConfig.INSTANCE.getAppContext();
                                LanuageContextUtils.applyLanguage(mContext7);
                                mItems.append(10, mContext7.getString(R.string.button_item_add_admin));
                            }
                        } else if (isSelfAdmin()) {
                            Context mContext5 = BasicConfig.INSTANCE.getAppContext();
                            LanuageContextUtils.applyLanguage(mContext5);
                            mItems.append(8, mContext5.getString(R.string.button_item_kicout));
                            Context mContext6 = BasicConfig.INSTANCE.getAppContext();
                            LanuageContextUtils.applyLanguage(mContext6);
                            mItems.append(2, mContext6.getString(R.string.button_item_take_down_mic));
                            Context mContext7 = BasicConfig.INSTANCE.getAppContext();
                            LanuageContextUtils.applyLanguage(mContext7);
                            mItems.append(9, mContext7.getString(R.string.button_item_add_black));
                        }
                        showButtonMenu(position, account);
                    } else { // 访客
                        // A visitor clicking another person's seat sees that person's profile
                        // directly, and no menu is built.
                        showUserInfo(account);
                    }
                }
            } else { // 空麦位
                // On an empty, unlocked chair, the owner or an admin gets take up (3), lock (6)
                // and the ban toggle. Only an admin also gets move mic (15). A plain visitor sits
                // down at once without a menu.
                if (micInfo.getPosState() == 0) {
                    if (isRoomOwner()||isSelfAdmin()) {
                        Context mContext = BasicConfig.INSTANCE.getAppContext();
                        LanuageContextUtils.applyLanguage(mContext);
                        mItems.append(3, mContext.getString(R.string.button_item_take_up_mic));
                        Context mContext1 = BasicConfig.INSTANCE.getAppContext();
                        LanuageContextUtils.applyLanguage(mContext1);
                        mItems.append(6, mContext1.getString(R.string.button_item_lock_mic));
                        // 禁/解麦
                        if (micInfo.getMicState() == 0) {
                            Context mContext3 = BasicConfig.INSTANCE.getAppContext();
                            LanuageContextUtils.applyLanguage(mContext3);
                            mItems.append(5, mContext3.getString(R.string.button_item_ban_mic));
                        } else {
                            Context mContext3 = BasicConfig.INSTANCE.getAppContext();
                            LanuageContextUtils.applyLanguage(mContext3);
                            mItems.append(4, mContext3.getString(R.string.button_item_unban_mic));
                        }

                        if (isSelfAdmin()) {
                            Context mContext4 = BasicConfig.INSTANCE.getAppContext();
                            LanuageContextUtils.applyLanguage(mContext4);
                            mItems.append(15, mContext4.getString(R.string.button_item_move_mic));
                        }
                        // The empty-chair menu carries account 0. The lock handler relies on that
                        // to skip assigning a player.
                        showEmptyChairMenu(position);
                    } else {
                        requestTakeUpMic(position);
                    }
                } else {
                    // On an empty, locked chair, the owner or an admin gets the same menu with
                    // unlock (7) in place of lock. A plain visitor's click here has no effect.
                    if (isRoomOwner()||isSelfAdmin()) {
                        Context mContext = BasicConfig.INSTANCE.getAppContext();
                        LanuageContextUtils.applyLanguage(mContext);
                        mItems.append(3, mContext.getString(R.string.button_item_take_up_mic));
                        Context mContext1 = BasicConfig.INSTANCE.getAppContext();
                        LanuageContextUtils.applyLanguage(mContext1);
                        mItems.append(7, mContext1.getString(R.string.button_item_unlock_mic));
                        // 禁/解麦
                        if (micInfo.getMicState() == 0) {
                            Context mContext3 = BasicConfig.INSTANCE.getAppContext();
                            LanuageContextUtils.applyLanguage(mContext3);
                            mItems.append(5, mContext3.getString(R.string.button_item_ban_mic));
                        } else {
                            Context mContext3 = BasicConfig.INSTANCE.getAppContext();
                            LanuageContextUtils.applyLanguage(mContext3);
                            mItems.append(4, mContext3.getString(R.string.button_item_unban_mic));
                        }

                        if (isSelfAdmin()) {
                            Context mContext4 = BasicConfig.INSTANCE.getAppContext();
                            LanuageContextUtils.applyLanguage(mContext4);
                            mItems.append(15, mContext4.getString(R.string.button_item_move_mic));
                        }
                        showEmptyChairMenu(position);
                    }
                }
            }
        } else {
            // Reached when the chair, its queue or its mic info is null.
            L.error(TAG, "onChairClick roomQueue or micInfo is null.");
        }
    }

    /**
     * 重置菜单项
     */
    private void resetMenuItems() {
        // The same SparseArray is reused across menus. clear() drops every entry, so ids from the
        // previous menu never appear in the next one.
        if (mItems == null) {
            mItems = new SparseArray<>();
        } else {
            mItems.clear();
        }
    }

    /**
     * 显示用户菜单
     *
     * @param account 用户id
     */
    private void showUserMenu(long account) {
        resetMenuItems();
        if (isRoomOwner()||isSelfAdmin()) {
            if (isSelfOnMic()) {
                // This menu is opened from a user click, so the chair is found by uid. That
                // position feeds both the countdown check and the menu.
                int position = findChairPositionByUid(account);
                if (isCountdown(position)) {
                    Context mContext = BasicConfig.INSTANCE.getAppContext();
                    LanuageContextUtils.applyLanguage(mContext);
                    mItems.append(14, mContext.getString(R.string.button_item_close_countdown));
                } else {
                    Context mContext = BasicConfig.INSTANCE.getAppContext();
                    LanuageContextUtils.applyLanguage(mContext);
                    mItems.append(13, mContext.getString(R.string.button_item_open_countdown));
                }
            }
        }
        // The owner's own entry opens the profile. Any other self-click builds a menu with user
        // info (1), plus down mic (16) when on mic. Inside that branch isRoomOwner() is false, so
        // clear charm (12) depends only on being an admin.
        if (isMe(account)) { //是自己
            if (isRoomOwner()) {//房主
                showUserInfo(account);
            } else {//访客
                if (isSelfOnMic()) {
                    Context mContext2 = BasicConfig.INSTANCE.getAppContext();
                    LanuageContextUtils.applyLanguage(mContext2);
                    mItems.append(16, mContext2.getString(R.string.button_item_down_mic));
                    if (isRoomOwner()||isSelfAdmin()) {
                        Context mContext3 = BasicConfig.INSTANCE.getAppContext();
                        LanuageContextUtils.applyLanguage(mContext3);
                        mItems.append(12, mContext3.getString(R.string.button_item_clear_charm));
                    }
                }
                Context mContext1 = BasicConfig.INSTANCE.getAppContext();
                LanuageContextUtils.applyLanguage(mContext1);
                mItems.append(1, mContext1.getString(R.string.button_item_user_info));
                showButtonMenu(findChairPositionByUid(account), account);
            }
        } else { // 别人
            // Toward others, the owner or an admin always gets send gift and user info. Unlike the
            // seat menu, this menu has no mic, lock or take-down entries.
            if (isRoomOwner()||isSelfAdmin()) { // 房主或管理员
                Context mContext = BasicConfig.INSTANCE.getAppContext();
                LanuageContextUtils.applyLanguage(mContext);
                mItems.append(0, mContext.getString(R.string.button_item_send_gift));
                Context mContext1 = BasicConfig.INSTANCE.getAppContext();
                LanuageContextUtils.applyLanguage(mContext1);
                mItems.append(1, mContext1.getString(R.string.button_item_user_info));
                if (isSelfOnMic() && isOnMic(account)) {
                    Context mContext3 = BasicConfig.INSTANCE.getAppContext();
                    LanuageContextUtils.applyLanguage(mContext3);
                    mItems.append(12, mContext3.getString(R.string.button_item_clear_charm));
                }
                if (isRoomOwner()) {
                    Context mContext3 = BasicConfig.INSTANCE.getAppContext();
                    LanuageContextUtils.applyLanguage(mContext3);
                    mItems.append(8, mContext3.getString(R.string.button_item_kicout));
                    Context mContext5 = BasicConfig.INSTANCE.getAppContext();
                    LanuageContextUtils.applyLanguage(mContext5);
                    mItems.append(9, mContext5.getString(R.string.button_item_add_black));
                    if (isAdmin(account)) { // 已为管理员
                        Context mContext6 = BasicConfig.INSTANCE.getAppContext();
                        LanuageContextUtils.applyLanguage(mContext6);
                        mItems.append(11, mContext6.getString(R.string.button_item_cancle_admin));
                    } else {
                        Context mContext7 = BasicConfig.INSTANCE.getAppContext();
                        LanuageContextUtils.applyLanguage(mContext7);
                        mItems.append(10, mContext7.getString(R.string.button_item_add_admin));
                    }
                } else {
                    // An admin may kick or blacklist anyone except the owner, while the owner gets
                    // these for any target.
                    if (isSelfAdmin() && !isRoomOwner(account)) {
                        Context mContext5 = BasicConfig.INSTANCE.getAppContext();
                        LanuageContextUtils.applyLanguage(mContext5);
                        mItems.append(8, mContext5.getString(R.string.button_item_kicout));
                        Context mContext7 = BasicConfig.INSTANCE.getAppContext();
                        LanuageContextUtils.applyLanguage(mContext7);
                        mItems.append(9, mContext7.getString(R.string.button_item_add_black));
                    }
                }
                showButtonMenu(findChairPositionByUid(account), account);
            } else { // 访客
                // Visitors looking at someone else get the profile directly, as on the seat menu.
                showUserInfo(account);
            }
        }
    }

    /**
     * 显示空麦位菜单
     *
     * @param position 麦位
     */
    private void showEmptyChairMenu(int position) {
        // Account 0 means no occupant. The lock handler checks account > 0 before assigning anyone
        // to the chair.
        showButtonMenu(position, 0);
    }

    /**
     * 显示麦位相关的点击菜单
     *
     * @param account 操作对象的id
     */
    private void showButtonMenu(int position, final long account) {

        // Stored before the item check, so even an empty menu moves mPosition. Listeners read the
        // field when tapped, not when built, so a later menu changes which chair an older menu's
        // buttons act on.
        mPosition = position;
        // Nothing reaches the view when no entries were added.
        if (mItems != null && mItems.size() > 0) {
            final int itemsNum = mItems.size();
            List<ButtonItem> buttonItems = new ArrayList<>();
            // Walks the entries in ascending key order; keyAt and valueAt at the same index pair
            // each id with its label.
            for (int i = 0; i < itemsNum; i++) {
                String s = mItems.valueAt(i);
                final int buttonId = mItems.keyAt(i);
                // The account is fixed per menu and buttonId per entry. Both are captured by the
                // anonymous listener.
                buttonItems.add(new ButtonItem(s, new ButtonItem.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Ids 0, 1, 3, 4, 5, 6, 7, 13, 14, 15, 16 and 17 act or open a screen
                        // immediately. Ids 2, 8, 9, 10, 11 and 12 only open a confirmation that
                        // carries the id, and continueOperate handles the same codes.
                        if (buttonId == 0) { // 送礼物
                            CoreUtils.send(new RoomAction.OnShowGiftView(account));
                        } else if (buttonId == 3) { // 上麦
                            showTakeUpMicDialog();
                        } else if (buttonId == 15) { // 移麦
                            // Move mic sends the same sit request for the current user that an
                            // ordinary take-up does.
                            applyToTakeMic(mPosition);
                        } else if (buttonId == 12) { // 清除魅力值
                            Context mContext3 = BasicConfig.INSTANCE.getAppContext();
                            LanuageContextUtils.applyLanguage(mContext3);
                            // Clearing charm is confirmed with a message, and the code travels as
                            // the operation value so continueOperate can route it to clearCharm.
                            showConfirmDialog(account, buttonId, mContext3.getString(R.string.clearing_charm_value_will_clear_gift_value));
                        } else if (buttonId == 13) { // 打开计时
                            if (getView() == null) {
                                return;
                            }
                            // Only opens a picker. starCountdown takes a position and a time to
                            // start the countdown.
                            getView().showCountdownPicker(mPosition);
                        } else if (buttonId == 14) { // 关闭计时
                            stopCountdown(mPosition);
                        } else if (buttonId == 6) {// 封麦
                            // On an occupied chair, the occupant is first handed to
                            // assignPlayerToChair and then the lock is toggled. An empty-chair
                            // menu passes 0, so only the toggle runs.
                            if (account > 0) {
                                assignPlayerToChair(mPosition, account);
                            }
                            // toggleChairLock reads the chair's current position state, so the
                            // same call locks from id 6 and unlocks from id 7.
                            toggleChairLock(mPosition);
                        } else if (buttonId == 7) { // 解封
                            toggleChairLock(mPosition);
                        } else if (buttonId == 5) { // 禁麦
                            muteChairMic(mPosition);
                        } else if (buttonId == 4) { // 解除禁麦
                            unmuteChairMic(mPosition);
                        } else if (buttonId == 1) { // 用户信息
                            showUserInfo(account);
                        } else if (buttonId == 8) { // 踢人
                            // The confirmation text names the target by the chair name found for
                            // the account in the room service's session. The numeric account stays
                            // the subject of the action.
                            String personName = CoreManager.getService(IRoomService.class).getRoomSession().getChairsInfo().findChairNameByPlayerId(account);
                            Context mContext3 = BasicConfig.INSTANCE.getAppContext();
                            LanuageContextUtils.applyLanguage(mContext3);
                            showConfirmDialog(account, buttonId, String.format(mContext3.getString(R.string.kick_out_of_the_room_ma), personName));
                        } else if (buttonId == 10) { // 加管理
                            // 加管理需要确认
                            String personName = CoreManager.getService(IRoomService.class).getRoomSession().getChairsInfo().findChairNameByPlayerId(account);
                            Context mContext3 = BasicConfig.INSTANCE.getAppContext();
                            LanuageContextUtils.applyLanguage(mContext3);
                            showConfirmDialog(account, buttonId, String.format(mContext3.getString(R.string.set_administrator_ma), personName));
                        } else if (buttonId == 11) { // 管理去除
                            // 去除管理需要确认
                            String personName = CoreManager.getService(IRoomService.class).getRoomSession().getChairsInfo().findChairNameByPlayerId(account);
                            Context mContext3 = BasicConfig.INSTANCE.getAppContext();
                            LanuageContextUtils.applyLanguage(mContext3);
                            showConfirmDialog(account, buttonId, String.format(mContext3.getString(R.string.from_administrator_ma), personName));
                        } else if (buttonId == 9) { // 黑名单
                            // 拉黑需要确认
                            String personName = CoreManager.getService(IRoomService.class).getRoomSession().getChairsInfo().findChairNameByPlayerId(account);
                            Context mContext3 = BasicConfig.INSTANCE.getAppContext();
                            LanuageContextUtils.applyLanguage(mContext3);
                            showConfirmDialog(account, buttonId, String.format(mContext3.getString(R.string.join_blacklist_ma),personName));
                        } else if (buttonId == 2) {// 抱麦
                            String personName = CoreManager.getService(IRoomService.class).getRoomSession().getChairsInfo().findChairNameByPlayerId(account);
                            Context mContext3 = BasicConfig.INSTANCE.getAppContext();
                            LanuageContextUtils.applyLanguage(mContext3);
                            showConfirmDialog(account, buttonId, String.format(mContext3.getString(R.string.hold_mai_ma), personName));
                        } else if (buttonId == 16) { //下麦
                            // Leaves the chair stored in mPosition, which for a self menu is the
                            // user's own seat.
                            downMic(mPosition);
                        } else if (buttonId == 17) { //魅力值记录
                            // Opens the charm record for the menu's account.
                            showCharmRecord(account);
                        }
                    }
                }));
            }
            // The button list is built even when the view is gone, but it is only shown while the
            // view is attached.
            if (getView() != null) {
                getView().showButtonMenu(buttonItems);
            }
        }
    }

    /**
     * 申请上麦
     */
    private void requestTakeUpMic(int position) {
        // Asks the chair controller to seat the current user's uid at the given position.
        mRoomBasicMgr.getChairCtrl().sitChair(getUid(), position);
    }

    /**
     * 显示用户信息
     *
     * @param account 用户账号
     */
    private void showUserInfo(long account) {
        // Posted as an event through CoreUtils instead of calling the view, so the profile is
        // opened by whichever subscriber handles OnShowUserInfo.
        CoreUtils.send(new RoomAction.OnShowUserInfo(account));
    }

    //显示魅力值界面
    private void showCharmRecord(long account) {
        // The charm record request is dropped when no view is attached.
        if (getView() != null) {
            getView().showCharmRecord(account);
        }
    }

    /**
     * 显示询问框
     *
     * @param account        对象id
     * @param operationValue 操作值
     * @param errorMsg       提示内容
     */
    private void showConfirmDialog(long account, int operationValue, String errorMsg) {
        if (getView() == null) {
            return;
        }
        // The view receives the target, the menu code as the operation value, and the message to
        // show.
        getView().showConfirmDialog(account, operationValue, errorMsg);

    }

    /**
     * 关闭麦位计时
     *
     * @param position 麦位
     */
    private void stopCountdown(int position) {
        // Turns the countdown off with time 0, then clears the seat display at once rather than
        // waiting for a time change event.
        mRoomBasicMgr.getChairCtrl().setChairCountdown(position, false, 0);
        if (getView() == null) {
            return;
        }
        getView().updateSeatValue(position, 0);
    }

    /**
     * 打开麦位计时
     *
     * @param position 麦位
     * @param time     时间
     */
    public void starCountdown(int position, int time) {
        // Starts a countdown on the chair. Unlike stopCountdown, this method does not touch the
        // view.
        mRoomBasicMgr.getChairCtrl().setChairCountdown(position, true, time);
    }

    /**
     * 显示上麦提示
     */
    private void showTakeUpMicDialog() {
        if (getView() == null) {
            return;
        }
        getView().showTakeUpMicDialog();
    }

    /**
     * 自己下麦
     *
     * @param position 当前自己所处于的麦位
     */
    private void downMic(int position) {
        // Leaving needs both the room id and the chair position.
        mRoomBasicMgr.getChairCtrl().leaveChair(getRoomId(), position);
    }

    /**
     * 清除用户魅力值
     *
     * @param userId 用户id
     */
    private void clearCharm(long userId) {
        // Goes through the user list controller, not the chair controller. It is reached only from
        // continueOperate code 12.
        mRoomBasicMgr.getUserListCtrl().clearUserCharm(userId);
    }

    // 移麦
    private void applyToTakeMic(int mPosition) {
        // The parameter shadows the mPosition field; the click handler passes the field's value.
        mRoomBasicMgr.getChairCtrl().sitChair(getUid(), mPosition);
    }

    /**
     * 刷新麦位
     */
    private void refreshChairs() {
        // Nothing is drawn until the session reports the room as entered, so chair events that
        // arrive early render no seats.
        if (mRoomSession.getEnterInfo().isEnterRoom()) {
            if (getView() == null) {
                return;
            }
            getView().updateChairs(getChairsListOnly());
        }
    }

    /**
     * 指定用户上固定麦位
     *
     * @param position 用户坐标麦位
     * @param userId   用户id
     */
    private void assignPlayerToChair(int position, long userId) {
        // The role is checked again when the action runs, not only when the menu was built. Calls
        // from other roles are ignored silently.
        if (isRoomOwner()||isSelfAdmin()) {
            // Delegates to the controller's kickoutChair with the user, the room id and the chair
            // position.
            mRoomBasicMgr.getChairCtrl().kickoutChair(userId, getRoomId(), position);
        }
    }

    /**
     * 禁麦
     */
    private void muteChairMic(int position) {
        if (isRoomOwner()||isSelfAdmin()) {
            // true requests mute; unmuteChairMic below sends false under the same role check.
            mRoomBasicMgr.getChairCtrl().muteChair(position, true);
        }
    }

    /**
     * 开麦
     */
    private void unmuteChairMic(int position) {
        if (isRoomOwner()||isSelfAdmin()) {
            mRoomBasicMgr.getChairCtrl().muteChair(position, false);
        }
    }

    /**
     * 房主或管理员踢出指定用户
     *
     * @param account 用户id
     */
    private void kickFromRoom(long account) {
        // Unlike the other actions, a caller without the owner or admin role is told so with a
        // localized toast.
        if (isRoomOwner()||isSelfAdmin()) {
            mRoomBasicMgr.getChairCtrl().kickoutPlayer(account);
        } else {
            Context mContext = BasicConfig.INSTANCE.getAppContext();
            LanuageContextUtils.applyLanguage(mContext);
            BellToast.show(mContext.getString(R.string.not_have_permission_to_operate));
        }
    }

    /**
     * 设置管理员
     *
     * @param account 用户id
     */
    private void addAdmin(long account) {
        // Owner only: for an admin or visitor this call does nothing. The setting controller takes
        // the id as a string.
        if (isRoomOwner()) {
            mRoomBasicMgr.getSettingCtrl().addManager(String.valueOf(account));
        }
    }

    /**
     * 加入黑名单
     *
     * @param account 用户id
     */
    private void addToBlacklist(long account) {
        if (isRoomOwner()||isSelfAdmin()) {
            // Allowed for the owner or an admin. The account is passed as a string, as with the
            // manager calls.
            mRoomBasicMgr.getSettingCtrl().addBlack(String.valueOf(account));
        }
    }

    /**
     * 取消管理员
     *
     * @param account 用户id
     */
    private void removeAdmin(long account) {
        if (isRoomOwner()) {
            // Owner only, mirroring addAdmin.
            mRoomBasicMgr.getSettingCtrl().removeManager(String.valueOf(account));
        }
    }

    /**
     * 切换麦位锁定状态
     *
     * @param position 坐标麦位
     */
    private void toggleChairLock(int position) {
        if (isRoomOwner()||isSelfAdmin()) {
            // The chair is fetched from the controller at call time, not from the menu's copy. The
            // lock therefore flips from its current state: position state 0 sends lock true, and
            // any other value sends false.
            ChairPlayer chairItem = mRoomBasicMgr.getChairCtrl().getChairPlayerByKey(position);
            if (chairItem != null) {
                // A chair without mic info is left unchanged.
                if (chairItem.getRoomQueue().getMicInfo() != null) {
                    mRoomBasicMgr.getChairCtrl()
                            .lockChair(chairItem.getRoomQueue().getMicInfo().getPosState() == 0, position);
                }
            }
        }
    }

    /**
     * Carries out a confirmed action using the same codes as the menu ids. For example, code 8
     * kicks the given account. Codes without a branch, such as 0 or 13, are ignored.
     */
    public void continueOperate(long account, int operateType) {
        if (operateType == 8) { // 踢人
            kickFromRoom(account);
        } else if (operateType == 10) { // 提管理
            addAdmin(account);
        } else if (operateType == 11) { // 去除管理
            removeAdmin(account);
        } else if (operateType == 9) { // 拉黑名单
            addToBlacklist(account);
        } else if (operateType == 2) { // 指定抱麦
            // Uses mPosition, so the chair is the one from the menu that produced the
            // confirmation, unless another menu has been shown since.
            assignPlayerToChair(mPosition, account);
        } else if (operateType == 12) { // 清除用户魅力值
            // Code 12 clears the target's charm, the only confirmed action handled by the user
            // list controller.
            clearCharm(account);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFace(RoomFaceEvent.OnReceiveFace onReceiveFace) {
        if (getView() == null) {
            return;
        }
        getView().onReceiveFace(onReceiveFace.getReceiveInfos());
    }
}
