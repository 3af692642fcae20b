/*
 * Runs the app's main screen: a five-tab bottom bar that swaps fragments in one container, a
 * draggable floating badge for the room the user is in, and a full-screen gift overlay added
 * straight to the window. onCreate reads the launch intent, runs the post-login steps, shows the
 * chosen tab and starts a background job that enters the square room, checks for updates and
 * requests home data. Presenter results come back through the IMainView callbacks, which open
 * dialogs, enter rooms or refresh the unread badge. currentTab, updateBottomTabs and showFragment
 * must stay in step. Push extras are acted on once, only after the connection is up.
 */
package com.jaldavia.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.core.service.SC;
import com.jaldavia.gift.inapp.InAppGiftView;
import com.jaldavia.home.home.HomeFragment;
import com.jaldavia.home.home.active.HomeActiveFragment;
import com.jaldavia.home.moment.IMomentsView;
import com.jaldavia.home.moment.MomentsFragment;
import com.jaldavia.home.ocr.OcrManager;
import com.jaldavia.home.room.CreateRoomNewActivity;
import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.im.actions.GiftAction;
import com.jaldavia.mobile_gm.im.holder.MsgViewHolderContent;
import com.jaldavia.mobile_gm.im.holder.MsgViewHolderGift;
import com.jaldavia.mobile_gm.im.holder.MsgViewHolderLottery;
import com.jaldavia.mobile_gm.im.holder.MsgViewHolderLucky;
import com.jaldavia.mobile_gm.im.holder.MsgViewHolderOnline;
import com.jaldavia.mobile_gm.room.api.IRoomModulesSvr;
import com.jaldavia.mobile_gm.safety.SafetyChecker;
import com.jaldavia.mobile_gm.ui.home.FindNewVersionDialog;
import com.jaldavia.mobile_gm.ui.home.recommend.HomeRecommendMatchUtils;
import com.jaldavia.mobile_gm.ui.me.setting.activity.AuthorityUtil;
import com.jaldavia.mobile_gm.ui.me.wallet.charge.ChargeAndWithDrawActivity;
import com.jaldavia.mobile_gm.ui.message.fragment.MsgFragment;
import com.jaldavia.mobile_gm.ui.web.CommonWebViewActivity;
import com.jaldavia.mobile_gm.user.api.IUserModuleSvr;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.mobile_gm.utils.SessionHelper;
import com.jaldavia.service.api.connect.IConnectSvr;
import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.home.bean.HomeRecommendMatchBean;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.room.info.RoomInfo;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.service.api.user.bean.TaskData;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.jaldavia.user.main.data.info.UserPageFragment;
import com.chuanglan.cllc.CLLCSDKManager;
import com.chuanglan.cllc.listener.InitStateListener;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.contact.ContactEventListener;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.SessionEventListener;
import com.netease.nim.uikit.session.actions.ImageAction;
import com.netease.nim.uikit.session.viewholder.MsgInviteFriendViewHolder;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderInvitationFans;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.thread.ExecutorCenter;
import com.dalvenix.core.thread.WorkRunnable;
import com.dalvenix.core.util.Config;
import com.dalvenix.core.util.LimitClickUtils;
import com.pelridor.xchat_core.WebUrl;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.im.custom.bean.InviteFriendAttachment;
import com.pelridor.xchat_core.im.custom.bean.LuckyHelperAttachment;
import com.pelridor.xchat_core.im.custom.bean.NoticeAttachment;
import com.pelridor.xchat_core.im.custom.bean.OpenRoomNotiAttachment;
import com.pelridor.xchat_core.im.custom.bean.ShareFansAttachment;
import com.pelridor.xchat_core.im.custom.bean.nim.LotteryAttachment;
import com.pelridor.xchat_core.im.custom.bean.nim.NimGiftAttachment;
import com.pelridor.xchat_core.im.message.IIMMessageCore;
import com.pelridor.xchat_core.user.bean.CheckUpdataBean;
import com.pelridor.xchat_framework.common.BaseAction;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.ScreenUtil;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.pelridor.xchat_framework.util.util.DisplayUtils;
import com.pelridor.xchat_framework.util.util.JavaUtil;
import com.pelridor.xchat_framework.util.util.SpUtils;
import com.pelridor.xchat_framework.util.util.TimeUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own touch listener so that the floating room badge can be dragged and
 * tapped; onTouch holds that logic.
 */
public class MainActivity extends MVPBaseActivity<IMainView, MainPresenter> implements IMainView, View.OnTouchListener {

    private static final String logTag = MainActivity.class.getSimpleName();
    /**
     * Set by the first handlePushUrl call that finds the connection up. Both initAfterLogin and
     * onConnected call handlePushUrl, so this flag makes sure the delayed push check is scheduled
     * at most once per instance.
     */
    private boolean imLoginHandled = false;
    /**
     * Set inside the delayed push check so that the url and type extras of the launch intent are
     * consumed only once.
     */
    private boolean pushUrlHandled = false;
    /**
     * Debounces the moments button: clicks on the same id within 1000 ms are dropped.
     */
    private final LimitClickUtils clickLimiter = new LimitClickUtils();

    @BindView(R.id.home_iv_hall_icon)
    ImageView homeIvHallIcon;
    @BindView(R.id.home_tv_hall_text)
    TextView homeTvHallText;
    @BindView(R.id.home_iv_active_icon)
    ImageView homeIvActiveIcon;
    @BindView(R.id.home_tv_active_text)
    TextView homeTvActiveText;
    @BindView(R.id.home_iv_find_icon)
    ImageView homeIvFindIcon;
    @BindView(R.id.home_tv_find_text)
    TextView homeTvFindText;
    @BindView(R.id.home_iv_msg_icon)
    ImageView homeIvMsgIcon;
    @BindView(R.id.home_tv_msg_text)
    TextView homeTvMsgText;
    @BindView(R.id.home_iv_me_icon)
    ImageView homeIvMeIcon;
    @BindView(R.id.home_tv_me_text)
    TextView homeTvMeText;

    @BindView(R.id.home_ll_bottom)
    LinearLayout homeLlBottom;
    @BindView(R.id.home_rl_main_root)
    ViewGroup homeRlMainRoot;
    @BindView(R.id.home_rl_room)
    RelativeLayout homeRlRoom;

    @BindView(R.id.home_iv_room_head)
    ImageView homeIvRoomHead;
    @BindView(R.id.home_iv_room_lively)
    ImageView homeIvRoomLively;

    @BindView(R.id.home_tv_msg_number)
    TextView homeTvMsgNumber;
    /**
     * Selected tab index: 0 hall, 1 active, 2 find/moments, 3 messages, 4 me. The click handlers,
     * updateBottomTabs and showFragment all read it, so any new tab has to be handled in all
     * three.
     */
    private int currentTab;
    /**
     * Assigned only when showFragment shows tab 2, so it stays null until the find tab has been
     * opened once. A repeat tap on that tab uses it to scroll the list to the top.
     */
    private IMomentsView momentsView;
    /**
     * Created lazily by getDialogManager and set back to null in onDestroy.
     */
    private DialogManager dialogManager;
    /**
     * Filled from display metrics in setView. Both initial badge placement and drag clamping in
     * onTouch use these as bounds.
     */
    private int screenHeight;
    private int screenWidth;
    /**
     * Time of ACTION_DOWN. ACTION_UP compares against it to tell a tap from a drag.
     */
    private long touchDownTime;
    /**
     * Distance from the finger to the badge's top and left margins at ACTION_DOWN. Subtracting it
     * during a move keeps the badge from jumping under the finger.
     */
    private int dragOffsetY;
    private int dragOffsetX;
    /**
     * Height of the bottom bar, copied in initRoomFloatView. A drag can never move the badge below
     * the top of the bar.
     */
    private int bottomBarHeight;
    /**
     * Window-level overlay created in initGiftView and removed in onDestroy.
     */
    private InAppGiftView giftView;
    /**
     * Chooses the find tab's look and behaviour. In attention mode it shows the find label.
     * Otherwise, when selected, it shows a back-to-top icon with the topup label, and a repeat tap
     * scrolls the moments list.
     */
    private boolean isFindAttentionMode = true;

    private void requestCheckUpdate() {
        // Called from the background job in startBackgroundTasks, not on the main thread.
        mPresenter.checkUpdate();
    }

    /**
     * 进入广场
     */
    private void enterSquareRoom() {
        // Runs in the worker started by startBackgroundTasks. onDestroy and logout pair it with
        // leaveSquareRoom.
        mPresenter.enterSquareRoom();
    }


    /**
     * Places the room badge near the bottom-right corner, above the bottom bar. The layout width
     * and height are used directly in the arithmetic, so they must be fixed pixel sizes, and
     * setView must already have stored the screen size. For example, a 1080x2340 screen, a 150 px
     * badge, a 150 px bar and 20 dp = 60 px give leftMargin 1080-150-60 = 870 and topMargin
     * 2340-150-150-180 = 1860.
     */
    private void initRoomFloatView() {

        homeRlRoom.setOnTouchListener(this);

        // 获取布局参数
        RelativeLayout.LayoutParams data = (RelativeLayout.LayoutParams) homeRlRoom.getLayoutParams();

        // 获取视图的宽度和高度
        int elementWidth = data.width;
        int elementHeight = data.height;

        // 初始化边距常量
        int marginR = DisplayUtils.dip2px(this, 20);

        // 底部导航栏高度
        int marginB = bottomBarHeight = homeLlBottom.getLayoutParams().height;

        // 计算并设置初始边距
        int margin_r_h = screenHeight - elementHeight - marginB - (marginR * 3);

        data.leftMargin = (this.screenWidth - elementWidth) - marginR;
        data.topMargin = margin_r_h;

        // 设置调整后的Layout参数
        homeRlRoom.setLayoutParams(data);
        // Asks the parent to redraw so the moved badge appears at its new margins.
        homeRlMainRoot.invalidate();


    }

    /**
     * 获取当前房间信息
     */
    private RoomInfo getCurrentRoomInfo() {
        // Can be null when the session has no room. onTouch checks for null before entering.
        RoomInfo roomInfo = CoreManager.get(IRoomService.class).getRoomSession().getRoomInfo();
        return roomInfo;
    }

    private long getCurrentUid() {
        return CoreManager.get(IAuthCore.class).getCurrentUid();
    }

    private void initGiftView() {
        // Adds an InAppGiftView as its own window: an application-type, screen-sized, translucent
        // overlay anchored top-left. FLAG_NOT_TOUCH_MODAL lets touches outside the overlay's
        // bounds go to the windows behind it. The view stays attached until onDestroy removes it
        // with removeViewImmediate.
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = ScreenUtil.getScreenWidth(this);
        layoutParams.height = ScreenUtil.getScreenHeight(this);
        layoutParams.gravity = Gravity.START | Gravity.TOP;

        WeakReference<MainActivity> weakReference = new WeakReference<>(this);
        giftView = new InAppGiftView(weakReference.get());
        // The overlay is a separate window, so it can receive key events itself. A released back
        // key is forwarded to onKeyDown, which sends the task to the background. Returning false
        // leaves the event unconsumed.
        giftView.setKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // 与按回退按钮效果相同
                    MainActivity.this.onKeyDown(keyCode, event);
                }
                return false;
            }
        });
        windowManager.addView(giftView, layoutParams);
    }

    /**
     * Created lazily by initOcrManager on the background thread. showFaceToken does nothing while
     * it is still null.
     */
    private OcrManager ocrManager;

    private void initOcrManager() {
        if (ocrManager == null) {
            ocrManager = new OcrManager();
        }
    }

    /**
     * Sets up the NIM UI kit through static calls. Peer-to-peer chats get image and gift actions
     * plus stickers, each custom attachment class is mapped to the view holder that draws it, and
     * avatar and contact taps open a profile or chat. onDestroy clears both listeners so the kit
     * stops calling into this activity.
     */
    private void setupNimUi() {
        SessionCustomization customization = new SessionCustomization();

        ArrayList<BaseAction> actions = new ArrayList<>();
        actions.add(new ImageAction());
        actions.add(new GiftAction());
        customization.actions = actions;
        customization.withSticker = true;
        NimUIKit.setCommonP2PSessionCustomization(customization);
        NimUIKit.registerMsgItemViewHolder(LuckyHelperAttachment.class, MsgViewHolderLucky.class);
        NimUIKit.registerMsgItemViewHolder(OpenRoomNotiAttachment.class, MsgViewHolderOnline.class);
        NimUIKit.registerMsgItemViewHolder(NimGiftAttachment.class, MsgViewHolderGift.class);
        NimUIKit.registerMsgItemViewHolder(NoticeAttachment.class, MsgViewHolderContent.class);
        NimUIKit.registerMsgItemViewHolder(LotteryAttachment.class, MsgViewHolderLottery.class);
        NimUIKit.registerMsgItemViewHolder(ShareFansAttachment.class, MsgViewHolderInvitationFans.class);
        NimUIKit.registerMsgItemViewHolder(InviteFriendAttachment.class, MsgInviteFriendViewHolder.class);
        NimUIKit.setSessionListener(new SessionEventListener() {

            @Override
            public void onAvatarClicked(Context context, IMMessage message) {
                // Avatar taps on messages from the fixed account "90000000" are ignored. For any
                // other sender, the account string is parsed into a uid and that user's profile is
                // opened.
                if (message != null && !"90000000".equals(message.getFromAccount())) {
                    CommonConstant.gotoUserInfo(MainActivity.this, JavaUtil.parseLong(message.getFromAccount()));
                }
            }

            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {

            }
        });
        NimUIKit.setContactEventListener(new ContactEventListener() {
            @Override
            public void onAvatarClick(Context context, String account) {
                CommonConstant.gotoUserInfo(MainActivity.this, JavaUtil.parseLong(account));
            }

            @Override
            public void onItemClick(Context context, String account) {
                // Tapping a contact row opens a one-to-one chat with that account.
                NimUIKit.startP2PSession(context, account);
            }

            @Override
            public void onItemLongClick(Context context, String account) {

            }
        });
    }

    /**
     * route to webview and go room
     */
    private void handlePushUrl() {
        // Returns early while the socket is down. onConnected calls this again once it connects,
        // which is why both it and initAfterLogin call in here.
        if (!CoreManager.get(IConnectSvr.class).isConnected()) {
            return;
        }

        if (imLoginHandled) {
            return;
        }
        imLoginHandled = true;

        // After 500 ms, acts only if the push is not yet handled, it arrived within 2000 ms of
        // pushLaunchTime, and the intent has both url and type. Type 3 opens the url in the web
        // view. Type 2 parses the trimmed url as a room uid, so " 12345 " enters room 12345; a
        // result of zero or less is ignored. Any other type is marked handled and nothing happens.
        CoreUtils.runInMainThreadDelay(new Runnable() {
            @Override
            public void run() {
                MainActivity mainActivity = MainActivity.this;
                if (!mainActivity.pushUrlHandled && System.currentTimeMillis() - mainActivity.pushLaunchTime <= 2000L
                        && mainActivity.getIntent().hasExtra("url")) {
                    if (MainActivity.this.getIntent().hasExtra("type")) {
                        MainActivity.this.pushUrlHandled = true;
                        final int type = MainActivity.this.getIntent().getIntExtra("type", 0);
                        String url = MainActivity.this.getIntent().getStringExtra("url");
                        if (type == 3) {
                            Intent intent = new Intent(MainActivity.this, CommonWebViewActivity.class);
                            intent.putExtra("url", url);
                            MainActivity.this.startActivity(intent);
                        } else if (type == 2) {
                            L.debug(logTag, "onImLoginSuccess: url = " + url);
                            if (!TextUtils.isEmpty(url)) {
                                long uid = JavaUtil.parseLong(url.trim());
                                if (uid > 0) {
                                    CommonConstant.intoRoom(MainActivity.this, uid);
                                }
                            }
                        }
                    }
                }
            }
        }, 500L);
    }

    private void clearSessionState() {
    }

    /**
     * When system notifications are disabled, shows a tip once per user, offering to open the
     * app's notification settings. The per-uid flag in the "bells" config is written before the
     * dialog appears, so the tip counts as shown even if the user dismisses it. Any exception is
     * logged and swallowed.
     */
    private void checkNotifyPermission() {
        try {
            boolean isEnable = NotificationManagerCompat.from(this).areNotificationsEnabled();
            if (!isEnable) {
                boolean hasShowNotify = Config.get(this, "bells").getBoolean("checkNotifyPermission" + CoreManager.get(IAuthCore.class).getCurrentUid(), false);
                if (!hasShowNotify) {
                    Config.get(this, "bells").putBoolean("checkNotifyPermission" + CoreManager.get(IAuthCore.class).getCurrentUid(), true);
                    getDialogManager().showTipWithTitle(getString(R.string.common_authority_notification_tip), getString(R.string.common_authority_notification), new DialogManager.OnDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            AuthorityUtil.INSTANCE.openAppNotificationSettings(MainActivity.this);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            }
        } catch (Exception e) {
            L.warn(logTag, e.getMessage());
        }
    }

    /**
     * Returns true only if the "bells" config value stored under key plus the current uid equals
     * today's yyyy-MM-dd string. A missing entry reads as empty and gives false, and so does an
     * empty formatted date.
     */
    private boolean isShownToday(String key) {
        String lastDate = Config.get(this, "bells").getString(key + CoreManager.get(IAuthCore.class).getCurrentUid(), "");
        String now = TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        if (TextUtils.isEmpty(now)) {
            return false;
        } else {
            return now.equals(lastDate);
        }
    }

    private void leaveSquareRoom() {
        mPresenter.leaveSquareRoom();
    }

    /**
     * Reads the launch intent. The page extra picks the starting tab and defaults to 0. Then the
     * first matching case wins: a NIM notification opens its P2P or team chat; EXTRA_JUMP_P2P
     * opens a chat with the account nested in the required "data" extra; url plus type records
     * pushLaunchTime for handlePushUrl. onCreate runs this before initAfterLogin and showFragment
     * because both read what it sets.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        currentTab = intent.getIntExtra("page", 0);

        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            IMMessage message = (IMMessage) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            // A null message stops here, but only after currentTab has already been taken from the
            // intent.
            if (message == null) {
                return;
            }
            switch ((message.getSessionType())) {
                case P2P:
                    SessionHelper.startP2PSession(this, message.getSessionId());
                    break;
                case Team:
                    SessionHelper.startTeamSession(this, message.getSessionId());
                    break;
                default:
                    break;
            }
        } else if (intent.hasExtra("EXTRA_JUMP_P2P")) {
            Intent data = intent.getParcelableExtra("data");
            String account = data.getStringExtra("account");
            if (!TextUtils.isEmpty(account)) {
                SessionHelper.startP2PSession(this, account);
            }
        } else if (intent.hasExtra("url") && intent.hasExtra("type")) {
            // This timestamp is the only place the 2000 ms push window starts. Without these
            // extras it stays 0, and the delayed push check never passes.
            pushLaunchTime = System.currentTimeMillis();
        }

    }

    /**
     * Only switches tab; handleIntent is not run again. Chat and push extras in the new intent are
     * therefore ignored. Because setIntent is not called, getIntent() still returns the original
     * launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        currentTab = intent.getIntExtra("page", 0);
        updateBottomTabs(currentTab);
        showFragment(currentTab);
    }

    /**
     * Time when handleIntent saw url and type extras; 0 otherwise.
     */
    private long pushLaunchTime;

    /**
     * Moves start-up requests onto an ExecutorCenter worker so onCreate does not block on them.
     * This job also creates ocrManager, which showFaceToken needs.
     */
    private void startBackgroundTasks() {
        ExecutorCenter.getInstance().execute(new WorkRunnable() {
            @NonNull
            @Override
            public String getTag() {
                return logTag;
            }

            @Override
            public void run() {
                enterSquareRoom();
                requestCheckUpdate();
                initOcrManager();

                //请求首页数据
                CoreManager.get(IHomeService.class).getHomeMgr().requestStimulateDialog(1);
                CoreManager.get(IHomeService.class).getHomeMgr().requestRecommendMatch();

            }
        });
    }

    /**
     * Each tab gets its pressed icon and green text when it equals tab, and its normal icon and
     * grey text otherwise. So an index from 0 to 4 highlights exactly one tab, and any other value
     * highlights none.
     */
    private void updateBottomTabs(int tab) {
        if (tab == 0) {
            homeIvHallIcon.setImageResource(R.drawable.ic_main_tab_home_pressed);
            homeTvHallText.setTextColor(getResources().getColor(R.color.color_main_green));
        } else {
            homeIvHallIcon.setImageResource(R.drawable.ic_main_tab_home);
            homeTvHallText.setTextColor(getResources().getColor(R.color.color_999999));
        }

        if (tab == 1) {
            homeIvActiveIcon.setImageResource(R.drawable.ic_main_tab_activity_pressed);
            homeTvActiveText.setTextColor(getResources().getColor(R.color.color_main_green));
        } else {
            homeIvActiveIcon.setImageResource(R.drawable.ic_main_tab_activity);
            homeTvActiveText.setTextColor(getResources().getColor(R.color.color_999999));
        }

        // When selected, the find tab reflects isFindAttentionMode. When not selected, it always
        // falls back to the attention icon and the find label.
        if (tab == 2) {
            if (isFindAttentionMode) {
                homeIvFindIcon.setImageResource(R.drawable.ic_main_tab_attention_pressed);
                homeTvFindText.setText(R.string.home_bottom_find);
            } else {
                homeIvFindIcon.setImageResource(R.drawable.home_tab_find_back_top);
                homeTvFindText.setText(R.string.home_bottom_topup);
            }
            homeTvFindText.setTextColor(getResources().getColor(R.color.color_main_green));
        } else {
            homeIvFindIcon.setImageResource(R.drawable.ic_main_tab_attention);
            homeTvFindText.setTextColor(getResources().getColor(R.color.color_999999));
            homeTvFindText.setText(R.string.home_bottom_find);
        }

        if (tab == 3) {
            homeIvMsgIcon.setImageResource(R.drawable.ic_main_tab_msg_pressed);
            homeTvMsgText.setTextColor(getResources().getColor(R.color.color_main_green));
        } else {
            homeIvMsgIcon.setImageResource(R.drawable.ic_main_tab_msg);
            homeTvMsgText.setTextColor(getResources().getColor(R.color.color_999999));
        }

        if (tab == 4) {
            homeIvMeIcon.setImageResource(R.drawable.ic_main_tab_me_pressed);
            homeTvMeText.setTextColor(getResources().getColor(R.color.color_main_green));
        } else {
            homeIvMeIcon.setImageResource(R.drawable.ic_main_tab_me);
            homeTvMeText.setTextColor(getResources().getColor(R.color.color_999999));
        }
    }

    /**
     * Called from onResume. If the room session says the user has entered a room, the badge is
     * shown with the room's avatar and the lively animation; otherwise it is hidden.
     */
    private void updateRoomEntry() {
        if (!CoreManager.get(IRoomService.class).getRoomSession().getEnterInfo().isEnterRoom()) {
            homeRlRoom.setVisibility(View.GONE);
        } else {
            homeRlRoom.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadAvatar(this, CoreManager.get(IRoomService.class).getRoomSession().getRoomInfo().getAvatar(), homeIvRoomHead);
            ImageLoadUtils.loadResource(this, R.drawable.home_broadcast_lively, homeIvRoomLively);
        }
    }

    /**
     * If the task dialog is not recorded as shown today, asks the presenter for task data 1500 ms
     * later on the main thread. showTaskData repeats the same check when the data arrives.
     */
    private void requestTaskDataIfNeeded() {
        if (!isShownToday("TaskData")) {
            CoreUtils.runInMainThreadDelay(new Runnable() {
                @Override
                public void run() {
                    mPresenter.requestTaskData();
                }
            }, 1500);
        }
    }

    public static void startWithPage(Context context, int page) {
        // Uses an empty url and type 0. handleIntent still records pushLaunchTime, but the push
        // check takes neither the type 2 nor the type 3 branch, so only the page takes effect.
        MainActivity.startWithUrl(context, "", 0, page);
    }


    /**
     * Writes the extras read by handleIntent, handlePushUrl and onNewIntent: url, type (3 opens a
     * web page, 2 enters a room by uid) and page (a tab index from 0 to 4).
     */
    public static void startWithUrl(Context context, String url, int type, int page) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("page", page);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        // Adds no extras, so the activity opens on tab 0 and nothing is routed.
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }


    /**
     * Keeps one fragment per tab in home_fl_main_layout and finds each again by tag. It hides
     * whichever are visible, then shows the chosen one, adding it first if it is new, so tab state
     * survives switches. Each tag in the add calls must match its lookup here.
     * commitAllowingStateLoss lets the change go through even after state has been saved, for
     * example from onNewIntent.
     */
    private void showFragment(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment hallFragment = fragmentManager.findFragmentByTag("HomeFragment");
        Fragment momentsFragment = fragmentManager.findFragmentByTag(MomentsFragment.TAG);
        Fragment activeFragment = fragmentManager.findFragmentByTag(HomeActiveFragment.TAG);
        Fragment msgFragment = fragmentManager.findFragmentByTag("MsgFragment");
        Fragment meFragment = fragmentManager.findFragmentByTag(UserPageFragment.TAG);
        if (hallFragment != null && hallFragment.isVisible())
            ft.hide(hallFragment);
        if (activeFragment != null && activeFragment.isVisible())
            ft.hide(activeFragment);
        if (momentsFragment != null && momentsFragment.isVisible())
            ft.hide(momentsFragment);
        if (msgFragment != null && msgFragment.isVisible())
            ft.hide(msgFragment);
        if (meFragment != null && meFragment.isVisible())
            ft.hide(meFragment);

        if (index == 0) {
            if (hallFragment == null) {
                hallFragment = new HomeFragment();
                ft.add(R.id.home_fl_main_layout, hallFragment, "HomeFragment");
            }
            ft.show(hallFragment);
        } else if (index == 1) {
            if (activeFragment == null) {
                activeFragment = new HomeActiveFragment();
                ft.add(R.id.home_fl_main_layout, activeFragment, HomeActiveFragment.TAG);
            }
            ft.show(activeFragment);
        } else if (index == 2) {
            if (momentsFragment == null) {
                momentsFragment = MomentsFragment.newInstance();
                ft.add(R.id.home_fl_main_layout, momentsFragment, MomentsFragment.TAG);
            }
            // The fragment must implement IMomentsView; this is what lets a repeat tap on the find
            // tab call scrollToTop.
            momentsView = (IMomentsView) momentsFragment;
            ft.show(momentsFragment);
        } else if (index == 3) {
            if (msgFragment == null) {
                msgFragment = new MsgFragment();
                ft.add(R.id.home_fl_main_layout, msgFragment, "MsgFragment");
            }
            ft.show(msgFragment);
        } else if (index == 4) {
            if (meFragment == null) {
                // The me tab is built once for the uid that is current at that moment, and later
                // visits reuse it.
                meFragment = UserPageFragment.newInstance(getCurrentUid(), UserPageFragment.ME_SOURCE);
                ft.add(R.id.home_fl_main_layout, meFragment, UserPageFragment.TAG);
            }
            ft.show(meFragment);
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void logout() {
        leaveSquareRoom();
        CoreManager.get(IRoomService.class).getRoomBasicMgr().leaveRoom();
        CoreManager.get(IAuthCore.class).logout();
        CoreManager.get(IUserService.class).getMgr().logout();
        CoreManager.get(IConnectSvr.class).destroySocket();
        clearSessionState();
        SC.get(IUserModuleSvr.class).openLogin(this, 0);
        finish();
    }

    @Override
    public void showUserInRoom(long roomId, String playGameName) {
        // A positive roomId enters the room with a welcome line built from the user's own nickname
        // and the game name. Otherwise a toast says the user is not in a room.
        if (roomId > 0) {
            String msg = String.format(getString(R.string.welcome_go_room_with_who), CoreManager.get(IUserService.class).getProfile().getUserInfo().getNick(), playGameName);
            SC.get(IRoomModulesSvr.class).enterRoom(this, roomId, msg);
        } else {
            BellToast.show(getString(R.string.home_no_in_room));
        }
    }


    @Override
    public void showKickedMessage(final String message) {
        // Leaves the room at once. The message shows 700 ms later in a dialog built on BaseApp's
        // current activity at that moment, not necessarily on this one.
        SC.get(IRoomModulesSvr.class).exitRoom();
        CoreUtils.runInMainThreadDelay(new Runnable() {
            @Override
            public void run() {
                DialogManager manager = new DialogManager(BaseApp.instance.getCurrentActivity());
                manager.setConfigOnly(true);
                manager.showTipWithListener(message, null);
            }
        }, 700);
        clearSessionState();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.home_activity_main;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: handleIntent sets currentTab and pushLaunchTime, which initAfterLogin
        // (through handlePushUrl) and showFragment then read.
        super.onCreate(savedInstanceState);
        handleIntent();
        initAfterLogin();
        showFragment(currentTab);
        startBackgroundTasks();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static NIM listeners set in setupNimUi so they no longer hold this activity.
        NimUIKit.setSessionListener(null);
        NimUIKit.setContactEventListener(null);
        L.error(logTag, "MainActivity : destroyed");
        leaveSquareRoom();
        dialogManager = null;
        // Stops the timer that showRecommendMatch started.
        HomeRecommendMatchUtils.Companion.cancelTimer();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Detaches the overlay window added in initGiftView.
        windowManager.removeViewImmediate(giftView);

    }

    @OnClick(R.id.home_iv_moments)
    public void onHomeIvMomentsClicked() {
        // Repeat taps within 1000 ms are ignored. A failed room info request only dismisses the
        // shared dialog, through onRoomInfoFailed.
        if (clickLimiter.isFastClick(R.id.home_iv_moments, 1000)) {
            return;
        }
        mPresenter.requestRoomInfo();
    }

    @OnClick(R.id.home_ll_active)
    public void onHomeLlActiveClicked() {
        // Tapping the tab that is already selected does nothing. The other tab handlers follow the
        // same pattern, except the find tab.
        if (currentTab == 1) return;
        currentTab = 1;
        updateBottomTabs(currentTab);
        showFragment(currentTab);
    }

    @OnClick(R.id.home_ll_find)
    public void onHomeLlFindClicked() {
        // A repeat tap on the find tab scrolls the moments list to the top, but only outside
        // attention mode and only once the moments fragment has been shown.
        if (currentTab == 2) {
            if (!isFindAttentionMode && null != momentsView) {
                momentsView.scrollToTop();
            }
            return;
        }
        currentTab = 2;
        updateBottomTabs(currentTab);
        showFragment(currentTab);
    }

    @OnClick(R.id.home_ll_hall)
    public void onHomeLlHallClicked() {
        if (currentTab == 0) return;
        currentTab = 0;
        updateBottomTabs(currentTab);
        showFragment(currentTab);
    }

    @OnClick(R.id.home_ll_me)
    public void onHomeLlMeClicked() {
        if (currentTab == 4) return;
        currentTab = 4;
        updateBottomTabs(currentTab);
        showFragment(currentTab);
    }

    @OnClick(R.id.home_ll_msg)
    public void onHomeLlMsgClicked() {
        if (currentTab == 3) return;
        currentTab = 3;
        updateBottomTabs(currentTab);
        showFragment(currentTab);
    }


    @OnClick(R.id.home_iv_room_close)
    public void onHomeIvRoomCloseClicked() {
        // Hides the badge immediately, before the presenter leaves the room.
        homeRlRoom.setVisibility(View.GONE);
        mPresenter.leaveRoom();
    }


    @Override
    public void onUpdateChecked(CheckUpdataBean checkUpdataBean) {
        if (null == checkUpdataBean) {
            return;
        }
        if (TextUtils.isEmpty(checkUpdataBean.getUpdateVersion())) {
            return;
        }
        int status = checkUpdataBean.getStatus();
        if (status != 1) {

            boolean forceUpdate = false;
            if (status == 3) {
                forceUpdate = true;
            } else if (status == 5) {
                forceUpdate = true;
            }

            // 24*60*60*1000 = 86,400,000 ms. A cancel 10 hours ago gives 36,000,000, which is
            // below the limit, so an optional update returns here, while a forced one still shows.
            if (System.currentTimeMillis() - (Long) SpUtils.get(this, "updataDialogDissTime", 0L) < 24 * 60 * 60 * 1000 && !forceUpdate)
                return;

            FindNewVersionDialog newVersionDialog = new FindNewVersionDialog();
            boolean finalForceUpdate = forceUpdate;
            newVersionDialog.setCallBack(new FindNewVersionDialog.CallBack() {
                @Override
                public void onConfirm(CheckUpdataBean checkUpdataBean) {
                    if (null == checkUpdataBean) {
                        BellToast.show(getString(R.string.data_error_));
                        return;
                    }
                    String url = checkUpdataBean.getDownloadUrl();

                    // An empty download url falls back to a fixed default address.
                    if (TextUtils.isEmpty(url)) url = "https://pic.example/app.apk";

                    // Hands the url to whatever app handles ACTION_VIEW, then finishes this screen
                    // whether or not the download starts.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    MainActivity.this.finish();
                }

                @Override
                public void onCancel() {
                    if (finalForceUpdate) {
                        MainActivity.this.finish();
                    } else {
                        // Only an optional update records the cancel time that starts the 24 hour
                        // quiet period.
                        SpUtils.put(MainActivity.this, "updataDialogDissTime", System.currentTimeMillis());
                    }
                }
            });
            // A forced update cannot be dismissed with back or by tapping outside the dialog.
            newVersionDialog.setCancelable(!forceUpdate);
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", checkUpdataBean);
            newVersionDialog.setArguments(bundle);
            newVersionDialog.show(getSupportFragmentManager(), "FindNewVersionDialog");
        }
    }


    @Override
    public void showNeedAuth(String message) {
        // Closes the shared dialog, then shows a new one on the current activity. Confirm opens
        // the real-name verification page.
        getDialogManager().dismiss();
        DialogManager dialogManager = new DialogManager(BaseApp.instance.getCurrentActivity());
        dialogManager.showBaseDialog(getString(R.string.cancel), getString(R.string.go_certification), message, getString(R.string.base_tip_title), new DialogManager.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                CommonWebViewActivity.start(MainActivity.this, WebUrl.VERIFIED_REAL_NAME);

            }

            @Override
            public void onCancel() {
            }
        }, false);
    }


    @Override
    public void onRoomInfoFailed() {
        getDialogManager().dismiss();
    }

    /**
     * 初始化
     */
    @Override
    public void findView() {
        // Applies the saved language, binds the @BindView fields, then adds the gift overlay. All
        // methods that touch the bound views need this to have run.
        LanuageContextUtils.applyLanguage(this);
        ButterKnife.bind(this);
        initGiftView();
    }

    @Override
    public void showFaceAuth(String realName, String idNumber) {
        // Runs on a worker. It starts the CLLC SDK with HomeConstants.CLLC_APP_ID, and only when
        // the status code is 1000 does it parse msg as JSON and pass its preToken, empty if
        // absent, to startFaceVerify. Other codes and JSON errors are only logged.
        ExecutorCenter.getInstance().execute(new WorkRunnable() {
            @NonNull
            @Override
            public String getTag() {
                return logTag;
            }

            @Override
            public void run() {
                CLLCSDKManager.getInstance().init(BaseApp.appContext, HomeConstants.CLLC_APP_ID, new InitStateListener() {
                    @Override
                    public void getInitStatus(int code, String msg) {
                        L.infoFormat(logTag, "getInitStatus code: %d, msg: %s", code, msg);
                        if (code == 1000) {
                            try {
                                JSONObject jsonObject = new JSONObject(msg);
                                String token = jsonObject.optString("preToken");
                                CoreManager.get(IUserService.class).getMgr().startFaceVerify(realName, idNumber, token);
                            } catch (JSONException e) {
                                L.error(logTag, e.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void showFaceToken(final UserEvent.OnShowFaceToken showFaceToken) {
        // Dropped when the background job has not yet created ocrManager. Otherwise it starts
        // liveness detection with the event's name, id number and token.
        if (null == ocrManager)
            return;
        ocrManager.startLiveness(this, showFaceToken.getRealName(), showFaceToken.getIdNumber(), showFaceToken.getToken());
    }

    @Override
    public void showTaskData(TaskData taskData) {
        // Checks the same per-day flag as requestTaskDataIfNeeded, so the dialog is not shown if
        // today is already recorded.
        if (!isShownToday("TaskData")) {
            SC.get(IUserModuleSvr.class).showTaskDialog(this, taskData);
        }
    }

    @NonNull
    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void setView() {
        // The screen size must be stored before initRoomFloatView, which places the badge from it.
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        initRoomFloatView();
    }

    @Override
    public void setListener() {
        // Registers the NIM session customisation, holders and listeners that onDestroy later
        // clears.
        setupNimUi();
    }

    @Override
    public void openMyRoom(boolean hasRoom) {
        // Dismisses the shared dialog. If the user has a room, it is entered by the user's own
        // uid; otherwise the room-creation screen opens.
        getDialogManager().dismiss();
        if (hasRoom) {
            //房间跳转逻辑
            SC.get(IRoomModulesSvr.class).enterRoom(this, CoreManager.get(IAuthCore.class).getCurrentUid(), "");
        } else {
            CreateRoomNewActivity.start(this);
        }
    }

    @Override
    public void showRecommendMatch(HomeRecommendMatchBean recommendMatchBean) {
        // The timer started here is cancelled in onDestroy.
        HomeRecommendMatchUtils.Companion.startTimer(this, recommendMatchBean);
    }

    @Override
    public void showStimulateDialog(int stage) {
        // Built on BaseApp's current activity rather than on this one.
        StimulateDialog dialog = new StimulateDialog(BaseApp.instance.getCurrentActivity(), stage);
        dialog.show();
    }

    @Override
    public void onConfigLoaded() {
        // Runs SafetyChecker.isHookDetected on a worker thread. Only on a positive result does it
        // post back to the main thread to show SafetyDialog, because dialogs must be shown there.
        ExecutorCenter.getInstance().execute(new WorkRunnable() {
            @NonNull
            @Override
            public String getTag() {
                return logTag;
            }

            @Override
            public void run() {
                boolean isHook = SafetyChecker.isHookDetected(BaseApp.getContext());
                L.debugFormat(logTag, "isHook: %b", isHook);
                if (isHook) {
                    CoreUtils.runInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            SafetyDialog securityDialog = new SafetyDialog(MainActivity.this);
                            securityDialog.show();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void showRandomRoomPopup(HomeEvent.OnRandomRoomAndPopShouChong itemInfo) {

        // A missing room does nothing. Otherwise it enters the room owner's uid with
        // room_shouchong set to true in the bundle.
        if (null == itemInfo.getRoom())
            return;
        long uid = itemInfo.getRoom().getUid();
        L.infoFormat("onRandomRoomAndPopShouChong", "intoRoom roomUid: %d", uid);

        Bundle roomInfoBundle = new Bundle();
        roomInfoBundle.putBoolean("room_shouchong", true);

        SC.get(IRoomModulesSvr.class).enterRoomWithBundle(this, uid, roomInfoBundle, "");

    }

    @Override
    public void onConnected() {
        // Retries the push check, which returned early while the connection was down.
        handlePushUrl();
    }

    /**
     * Shows the stored unread count, tries the push check and schedules the task data request.
     * After 1000 ms, it re-enters the room given by the account's roomUid when that value is
     * positive, then runs the notification permission check.
     */
    public void initAfterLogin() {
        showUnreadCount(CoreManager.get(IIMMessageCore.class).queryUnreadMsg());
        handlePushUrl();
        requestTaskDataIfNeeded();

        CoreUtils.runInMainThreadDelay(new Runnable() {
            @Override
            public void run() {
                long roomId = CoreManager.get(IUserService.class).getProfile().getUserAccount().getRoomUid();
                if (0 < roomId) {
                    SC.get(IRoomModulesSvr.class).enterRoom(MainActivity.this, roomId, "");
                }
                checkNotifyPermission();
            }
        }, 1000);
    }

    @Override
    public void showUnreadCount(int num) {
        // For example, 5 shows "5", 150 shows "99+", and zero or less hides the badge.
        if (num > 0) {
            homeTvMsgNumber.setVisibility(View.VISIBLE);
            if (num > 99) {
                homeTvMsgNumber.setText("99+");
            } else {
                homeTvMsgNumber.setText(num + "");
            }
        } else {
            homeTvMsgNumber.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNeedRecharge(String message) {

        // Confirm opens the charge screen with a fixed source label.
        DialogManager manager = new DialogManager(BaseApp.instance.getCurrentActivity());
        manager.showTipWithListener(message, new DialogManager.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                ChargeAndWithDrawActivity.start(MainActivity.this, "直播间");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Creates the shared manager on first use. onDestroy sets it back to null.
     */
    public DialogManager getDialogManager() {
        if (dialogManager == null) {
            dialogManager = new DialogManager(this);
        }
        return dialogManager;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of finishing, so this activity and
        // its fragments stay alive. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Stores the mode and changes the find icon and label immediately, without checking
     * currentTab. updateBottomTabs applies the mode again on the next tab change. The null checks
     * cover calls made before views are bound.
     */
    public void setFindTabAttention(boolean isAttention) {
        isFindAttentionMode = isAttention;
        if (null != homeIvFindIcon) {
            if (isAttention) {
                homeIvFindIcon.setImageResource(R.drawable.ic_main_tab_attention_pressed);
            } else {
                homeIvFindIcon.setImageResource(R.drawable.home_tab_find_back_top);
            }
        }
        if (null != homeTvFindText) {
            if (isAttention) {
                homeTvFindText.setText(R.string.home_bottom_find);
            } else {
                homeTvFindText.setText(R.string.home_bottom_topup);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the room badge whenever the screen returns, since the user may have entered or
        // left a room elsewhere.
        updateRoomEntry();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw screen coordinates are used so that offsets stay stable while the badge itself
        // moves.
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                touchDownTime = System.currentTimeMillis();
                // 记录触摸事件最初的位置
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                // For example, a finger at rawX 900 on a badge with leftMargin 870 gives
                // dragOffsetX 30. Moving the finger to 700 then sets leftMargin to 670.
                dragOffsetX = rawX - layoutParams.leftMargin;
                dragOffsetY = rawY - layoutParams.topMargin;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // 移动视图到新位置
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                int width = layoutParams.width;
                int height = layoutParams.height;
                int margin = 10;
                int leftMargin = rawX - dragOffsetX;
                int topMargin = rawY - dragOffsetY;

                // Keeps the badge 10 px from the right edge. With a 1080 px screen and a 150 px
                // badge, leftMargin is capped at 920.
                if (leftMargin > screenWidth - width - margin) {
                    leftMargin = screenWidth - width - margin;
                }

                // Stops the badge at the top of the bottom bar. The minimum of 100 is applied
                // after this, so it wins on very small screens.
                if (topMargin > screenHeight - height - bottomBarHeight) {
                    topMargin = screenHeight - height - bottomBarHeight;
                }
                if (topMargin < 100) {
                    topMargin = 100;
                }

                // Also keeps the badge at least 10 px from the left edge.
                layoutParams.leftMargin = leftMargin < margin ? margin : leftMargin;
                layoutParams.topMargin = topMargin;
                v.setLayoutParams(layoutParams);
                break;
            }

            case MotionEvent.ACTION_UP: {
                // A press shorter than 150 ms counts as a tap and enters the current room. A
                // longer press is treated as the end of a drag and does nothing.
                long touchInterval = System.currentTimeMillis() - touchDownTime;
                // 短按视为点击，进入当前房间
                if (touchInterval < 150) {
                    RoomInfo currentRoomInfo = getCurrentRoomInfo();
                    if (currentRoomInfo != null) {
                        CommonConstant.intoRoom(MainActivity.this, getCurrentRoomInfo().getUid());
                    }
                }
                break;
            }
            default:
                break;
        }
        homeRlMainRoot.invalidate();
        // Returning true consumes every event, so the badge's own click handling never runs; taps
        // are handled only in ACTION_UP above.
        return true; // 已处理事件
    }
}
