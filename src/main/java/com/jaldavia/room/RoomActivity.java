/*
 * Runs the live chat room screen: the static launchers tell the app service that a room is being
 * entered, then start the activity, and the presenter drives the screen through the IRoomView
 * callbacks for background, chat input, gifts, PK battles, the music player and member arrivals.
 * findView binds the layout, setListener keeps an unsent chat draft in a private preferences file,
 * and initView lazily builds the entrance and gift module views. Member arrivals are shown one at
 * a time. showEnterPlayer polls the presenter's queue and runs a slide-in, hold and slide-out
 * chain, and the last step clears isShowingPlayer and calls showEnterPlayer again. A combo button
 * stays up for five seconds after each gift send and resends the stored gift ticket when tapped.
 */
package com.jaldavia.room;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.jaldavia.core.service.SC;
import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.gift.api.GiftOptions;
import com.jaldavia.mobile_gm.gift.api.IGiftModuleSvr;
import com.jaldavia.mobile_gm.gift.api.IGiftModuleView;
import com.jaldavia.mobile_gm.prize.api.IPrizeModuleSvr;
import com.jaldavia.mobile_gm.room.audio.widget.MusicPlayerView;
import com.jaldavia.mobile_gm.room.avroom.fragment.InputPwdDialog;
import com.jaldavia.mobile_gm.room.avroom.other.ButtonItemFactory;
import com.jaldavia.mobile_gm.ui.home.recommend.HomeRecommendMatchUtils;
import com.jaldavia.mobile_gm.ui.widget.LevelView;
import com.jaldavia.mobile_gm.ui.widget.UrlImageSpan;
import com.jaldavia.mobile_gm.ui.widget.dialog.ShareDialog;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.mobile_gm.utils.SvgaUtil;
import com.jaldavia.room.bottom.CustomCircleProgressBar;
import com.jaldavia.room.entrance.RoomEntranceView;
import com.jaldavia.room.function.RoomFunctionDialog;
import com.jaldavia.room.pk.PkingDialog;
import com.jaldavia.room.theme.RoomThemeDialog;
import com.jaldavia.room.top.RoomTopView;
import com.jaldavia.service.api.app.IAppService;
import com.jaldavia.service.api.gift.IGiftService;
import com.jaldavia.service.api.gift.bean.GiftTicket;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.jaldavia.ui.widget.BaseViewStub;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.thread.ExecutorCenter;
import com.dalvenix.core.thread.WorkRunnable;
import com.dalvenix.core.util.Config;
import com.dalvenix.core.util.DensityUtil;
import com.pelridor.erban.libcommon.widget.ButtonItem;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.im.custom.bean.IMCustomAttachment;
import com.pelridor.xchat_core.im.custom.bean.PkCustomAttachment;
import com.pelridor.xchat_core.im.intimate.IntimateMicInfo;
import com.pelridor.xchat_core.pay.bean.ShowCharge;
import com.pelridor.xchat_core.user.VersionsCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.ListUtils;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.pelridor.xchat_framework.util.util.TimeUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Implements IRoomView so the presenter from createPresenter can call back into the UI; mPresenter
 * and the findView, setView and setListener hooks come from MVPBaseActivity.
 */
public class RoomActivity extends MVPBaseActivity<IRoomView, RoomPresenter> implements IRoomView {

    @BindView(R.id.room_top_view)
    RoomTopView roomTopView;
    @BindView(R.id.et_input_edit)
    EditText mEtInputEdit;
    @BindView(R.id.rl_input_layout)
    RelativeLayout mRlInputLayout;
    @BindView(R.id.vs_music_player)
    ViewStub vsMusicPlayer;
    @BindView(R.id.entrance_view)
    BaseViewStub mEntranceView;
    @BindView(R.id.gift_stub_view)
    BaseViewStub mGiftStubView;
    @BindView(R.id.bvs_pk_view)
    BaseViewStub mBvsPkView;
    @BindView(R.id.theme_view)
    ImageView mThemeView;
    @BindView(R.id.room_gift_record)
    ImageView roomGiftRecord;
    @BindView(R.id.room_svga_pk)
    SVGAImageView roomSvgaPk;
    @BindView(R.id.room_iv_medal)
    ImageView roomIvMedal;
    @BindView(R.id.room_enter_anim)
    SVGAImageView roomEnterAnim;
    @BindView(R.id.room_enter_bg)
    ImageView roomEnterBg;
    @BindView(R.id.room_fl_double)
    FrameLayout roomFlDouble;
    @BindView(R.id.room_iv_mic)
    ImageView roomIvMic;

    // Room enter animation
    @BindView(R.id.ll_come_msg)
    View mLlComeMsg;
    @BindView(R.id.lv_come_level)
    LevelView mLvComeLevel;
    @BindView(R.id.tv_msg_name)
    TextView mTvMsgName;
    @BindView(R.id.enter_room_avatar)
    ImageView mEnterRoomAvatar;
    @BindView(R.id.tv_msg_car)
    TextView mTvMsgCar;
    @BindView(R.id.ll_come_msg_bg)
    LinearLayout mLlComeMsgBg;
    private final String logTag = RoomActivity.class.getSimpleName();
    /**
     * Created once by ensureGiftView and cast to IGiftModuleView for the car, driving and
     * intimate-mic effects; it stays null until initView or the first car arrival creates it.
     */
    private View giftModuleView;
    /**
     * Built once in initView and handed to the entrance stub, so repeated initView calls do not
     * create a second entrance view.
     */
    private RoomEntranceView entranceView;
    @BindView(R.id.room_pb_double)
    CustomCircleProgressBar roomPbDouble;
    /**
     * Only one combo countdown exists at a time: startDoubleCountdown cancels the old timer before
     * creating a new one, and cancelDoubleTimer nulls it so later cancels do nothing.
     */
    private CountDownTimer doubleTimer;
    /**
     * Last gift ticket given by the presenter; the combo button resends it and raises its
     * doubleNum on each tap, and a null ticket makes the button do nothing.
     */
    private GiftTicket giftTicket;
    /**
     * Filled once by initReportItems and reused by every later report dialog.
     */
    private List<ButtonItem> reportItems;
    /**
     * Kept so that showPasswordDialog reuses one dialog and that initView and onDestroy can
     * dismiss it.
     */
    private InputPwdDialog mInputPwdDialog;
    /**
     * Created lazily by getDialogManager with outside-touch cancel turned off; other dialogs in
     * this class use their own short-lived DialogManager.
     */
    private DialogManager dialogManager;
    /**
     * Inflated from vsMusicPlayer the first time the user is on mic; it stays null before that, so
     * pause, resume and updateMusicPlayer all check for null.
     */
    private MusicPlayerView musicPlayerView;
    /**
     * Holds the subscription made by scheduleAttentionPrompt; onDestroy disposes it so the delayed
     * profile opening cannot fire after the screen is gone.
     */
    private Disposable pkDisposable;
    /**
     * Private preferences file whose "input_file" key holds the chat draft; it is read when the
     * input gains focus and written when the input loses focus or a mention is appended.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;

    /**
     * Created on the first PK start message and cleared when updatePkTime receives zero or less,
     * so a later PK start builds a fresh dialog.
     */
    private PkingDialog pkingDialog;
    /**
     * True while an arrival banner animation is running; showEnterPlayer returns early while it is
     * set, and hideComeMsg and onResume clear it.
     */
    private boolean isShowingPlayer = false;
    /**
     * Makes sure the first-charge dialog is shown at most once per activity instance.
     */
    boolean prizeShown;

    /**
     * Launch room chat room.
     */
    public static void launchRoom(Context context, int type) {
        // The room is marked as entered before the intent is sent; FLAG_ACTIVITY_NEW_TASK lets a
        // non-activity context such as the application start the activity.
        CoreManager.getCore(IAppService.class).enterRoom();
        Intent intent = new Intent(context, RoomActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Launch with extras.
     */
    public static void launchWithExtras(Context context, Bundle bundle) {
        CoreManager.getCore(IAppService.class).enterRoom();
        Intent intent = new Intent(context, RoomActivity.class);
        // The extras reach getIntent(); checkFirstCharge reads its "room_shouchong" flag from
        // them.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        CoreManager.getCore(IAppService.class).enterRoom();
        Intent intent = new Intent(context, RoomActivity.class);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    protected RoomPresenter createPresenter() {
        return new RoomPresenter();
    }

    @Override
    protected boolean statusMode() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.room_activity;
    }

    @Override
    public void findView() {
        // Language is applied before binding, and ButterKnife.bind must run before any @BindView
        // field is touched, including the ones used in setListener and onCreate.
        LanuageContextUtils.applyLanguage(this);
        ButterKnife.bind(this);
        HomeRecommendMatchUtils.Companion.cancelTimer();
    }

    @Override
    public void setView() {}

    @Override
    public void setListener() {
        // The focus listener restores the saved draft on focus and puts the cursor at its end. On
        // focus loss it saves the current text, so the draft survives hiding and reopening the
        // input layout.
        preferences = getSharedPreferences("input_file", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        mEtInputEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (!(v instanceof EditText)) {
                return;
            }
            if (hasFocus) {
                if (preferences != null) {
                    String inputStr = preferences.getString("input_file", "");
                    EditText et = (EditText) v;
                    et.setText(inputStr);
                    et.setSelection(et.length());
                }
            } else {
                if (preferencesEditor != null) {
                    EditText et = (EditText) v;
                    String inputStr = et.getText().toString();
                    preferencesEditor.putString("input_file", inputStr);
                    // apply() writes to disk in the background, but later getString calls on the
                    // same preferences already see the new value.
                    preferencesEditor.apply();
                }
            }
        });
    }

    /**
     * Check whether public chat is closed.
     */
    private boolean isPublicChatClosed() {
        // A switch value of 1 means public chat is closed: a toast is shown and true is returned
        // so the caller stops. Any other value returns false without a toast.
        int publicChatSwitch = mPresenter.getRoomInfo().getPublicChatSwitch();
        if (publicChatSwitch == 1) {
            BellToast.show(getString(R.string.room_tip_screen_close));
            return true;
        }

        return false;
    }

    /**
     * Nulling the field makes this idempotent, so startDoubleCountdown and the timer's own
     * onFinish can both call it.
     */
    private void cancelDoubleTimer() {
        if (doubleTimer != null) {
            doubleTimer.cancel();
            doubleTimer = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as the room window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        L.info(logTag, "onCreate");
        // The entry animation is shown only when the presenter has not yet entered the room;
        // initView and onDestroy hide it again.
        if (!mPresenter.isEnterRoom()) {
            showEnterAnim();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeMusicPlayer();
        // Hides the arrival banner and resets the flag, so the next showEnterPlayer call can start
        // a new banner even if the previous chain never reached hideComeMsg.
        mLlComeMsg.setVisibility(View.INVISIBLE);
        isShowingPlayer = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown stops the banner animation, pauses music, stops the entry SVGA, dismisses the
        // password dialog so no window outlives the activity, clears image loads and disposes the
        // profile timer.
        mLlComeMsg.clearAnimation();
        pauseMusicPlayer();
        hideEnterAnim();
        dismissInputPwdDialog();
        ImageLoadUtils.clear(this);
        if (pkDisposable != null) {
            pkDisposable.dispose();
        }
    }

    @Override
    public void updateBackground() {
        L.debugFormat(logTag, "updateView url: %s", mPresenter.getRoomInfo().getBackPicUrl());
        setRoomBackground(mPresenter.getRoomInfo().getBackPicUrl());
    }

    /**
     * Show input layout with focus.
     */
    @Override
    public void showInputLayout() {
        // setFocusableInTouchMode(true) must come before requestFocus, or the request is ignored
        // in touch mode. The keyboard is then shown after a short delay.
        mRlInputLayout.setVisibility(View.VISIBLE);
        mEtInputEdit.setFocusableInTouchMode(true);
        mEtInputEdit.requestFocus();
        showKeyboardDelayed();
    }

    private void dismissInputPwdDialog() {
        if (mInputPwdDialog != null) {
            mInputPwdDialog.dismiss();
            mInputPwdDialog = null;
        }
    }

    /**
     * Builds the five report options only when the list is empty. Each option passes a fixed pair
     * of codes to ButtonItemFactory.reportUser with this activity as the context.
     */
    private void initReportItems() {
        if (!ListUtils.isEmpty(reportItems)) {
            return;
        }
        reportItems = new ArrayList<>(5);
        ButtonItem item1 =
                new ButtonItem(getString(R.string.room_report_name), () -> ButtonItemFactory.reportUser(this, 2, 7));
        ButtonItem item2 =
                new ButtonItem(getString(R.string.room_report_policy), () -> ButtonItemFactory.reportUser(this, 2, 1));
        ButtonItem item3 =
                new ButtonItem(getString(R.string.room_report_sex), () -> ButtonItemFactory.reportUser(this, 2, 2));
        ButtonItem item4 =
                new ButtonItem(getString(R.string.room_report_adv), () -> ButtonItemFactory.reportUser(this, 2, 3));
        ButtonItem item5 =
                new ButtonItem(getString(R.string.room_report_attack), () -> ButtonItemFactory.reportUser(this, 2, 4));
        reportItems.add(item1);
        reportItems.add(item2);
        reportItems.add(item3);
        reportItems.add(item4);
        reportItems.add(item5);
    }

    /**
     * Both initView and showEnterPlayer call this, so a car arrival before initView still gets a
     * gift view. The view is created inside mGiftStubView only once.
     */
    private void ensureGiftView() {
        if (giftModuleView == null) {
            giftModuleView =
                    SC.get(IGiftModuleSvr.class).createGiftView(this, mGiftStubView);
        }
    }

    /**
     * Initialize some views including gifts etc.
     */
    @Override
    public void initView() {
        // Can run more than once. Each step checks its own state, then the entry animation and any
        // password dialog are removed because the room is now ready.
        if (entranceView == null) {
            entranceView = new RoomEntranceView(this);
            mEntranceView.setStubView(entranceView);
        }
        ensureGiftView();
        updateMusicPlayer(mPresenter.isSelfOnMic());
        updateBackground();
        L.info(logTag, "initView");
        hideEnterAnim();
        dismissInputPwdDialog();
    }

    /**
     * ViewStub.inflate works only once, so the inflated player is kept and later calls just toggle
     * its visibility. Going off mic hides the player only if it was ever inflated. The mic
     * button's visibility follows isSelfOnMic and its selected state mirrors the presenter's speak
     * flag.
     */
    @Override
    public void updateMusicPlayer(boolean isSelfOnMic) {
        if (isSelfOnMic) {
            if (musicPlayerView == null) {
                musicPlayerView = (MusicPlayerView) vsMusicPlayer.inflate();
            }
            musicPlayerView.setVisibility(View.VISIBLE);
        }

        if (musicPlayerView != null) {
            musicPlayerView.setVisibility(isSelfOnMic ? View.VISIBLE : View.GONE);
        }
        roomIvMic.setVisibility(isSelfOnMic ? View.VISIBLE : View.GONE);
        roomIvMic.setSelected(mPresenter.isSpeakOnOff());
    }

    /**
     * Plays the PK effect from a remote SVGA file for one loop and hides the view when it
     * finishes. setClearsAfterStop drops the last frame after stopping. The avatar is loaded on a
     * worker thread, so the animation can start before the image reaches the dynamic entity.
     */
    @Override
    public void playPkSvga(String avatarUrl, String url) {
        roomSvgaPk.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                roomSvgaPk.setVisibility(View.GONE);
            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onRepeat() {

            }
        });
        roomSvgaPk.setClearsAfterStop(true);
        roomSvgaPk.setLoops(1);
        SVGAParser parser = new SVGAParser(this);
        try {
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {

                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    roomSvgaPk.setVisibility(View.VISIBLE);
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    // The avatar is injected under the "cometip" image key of the SVGA file; the
                    // image keeps its default content until the bitmap arrives.
                    loadAvatarInto(dynamicEntity, avatarUrl);
                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                    roomSvgaPk.setImageDrawable(drawable);
                    roomSvgaPk.startAnimation();
                }

                @Override
                public void onError() {
                    L.error(logTag, "drawSvgaEffect onError");
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * loadAvatarBitmap blocks, so it runs on the executor, and the bitmap is handed to the dynamic
     * entity on the main thread. Any load failure is only logged and the avatar slot is left
     * unchanged.
     */
    private void loadAvatarInto(SVGADynamicEntity dynamicEntity, String avatarUrl) {
        ExecutorCenter.getInstance().execute(new WorkRunnable() {
            @NonNull
            @Override
            public String getTag() {
                return logTag;
            }

            @Override
            public void run() {
                try {
                    Bitmap avatarBitmap = loadAvatarBitmap(avatarUrl);
                    CoreUtils.runInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            dynamicEntity.setDynamicImage(avatarBitmap, "cometip");
                        }
                    });
                } catch (Exception e) {
                    L.errorWithThrowable(logTag, "setAvatar run: ", e);
                }
            }
        });
    }

    public void pauseMusicPlayer() {
        if (musicPlayerView != null) {
            musicPlayerView.pause();
        }
    }

    /**
     * Show panel for inputting password.
     */
    @Override
    public void showPasswordDialog() {
        // Returns early on a finishing or destroyed activity, because a dialog cannot be shown on
        // a dead window. Otherwise the single cached dialog is reused.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (mInputPwdDialog == null) {
            mInputPwdDialog = new InputPwdDialog(this);
        }
        mInputPwdDialog.show();
    }

    @Override
    public void showReportDialog() {
        // A new DialogManager is made on each call, while the option list is built only once.
        initReportItems();
        new DialogManager(this).showButtonPopupWithMessage(reportItems, getString(R.string.cancel));
    }

    @Override
    public void updatePkTime(int pkTime) {
        if (pkingDialog != null) {
            if (pkTime > 0) {
                pkingDialog.updateTime(TimeUtils.formatTime(pkTime * 1000, "mm:ss"));
            } else {
                L.warn(logTag, "updatePkTime time = " + pkTime);
                pkingDialog.dismiss();
                pkingDialog = null;
            }
        }
    }

    /**
     * Opens the gift record dialog from the gift module service.
     */
    @OnClick(R.id.room_gift_record)
    public void onGiftRecordClicked() {
        SC.get(IGiftModuleSvr.class).showGiftRecordDialog(this);
    }

    @OnClick(R.id.room_iv_function)
    public void onFunctionClicked() {
        new RoomFunctionDialog(this).show();
    }

    /**
     * Flips the speak state in the presenter first, then reads it back so the button shows the new
     * state.
     */
    @OnClick(R.id.room_iv_mic)
    public void onMicSwitchClicked() {
        mPresenter.switchSpeak();
        roomIvMic.setSelected(mPresenter.isSpeakOnOff());
    }

    public void resumeMusicPlayer() {
        if (musicPlayerView != null) {
            musicPlayerView.resume();
        }
    }

    public void openProfile(long uid) {
        CommonConstant.gotoUserInfo(this, uid);
    }

    /**
     * Each tap raises doubleNum before resending, so a ticket at 1 is sent with 2. Box gifts
     * always go through sendGiftBox. Other gifts use sendGiftToMany when there is more than one
     * target uid and sendGift otherwise. The countdown then restarts, giving another five seconds.
     */
    @OnClick(R.id.room_fl_double)
    public void onViewClicked() {
        //判断是否是连送
        if (giftTicket == null) {
            return;
        }
        int doubleNum = giftTicket.getDoubleNum();
        L.info(logTag, "onViewClicked doubleNum = " + doubleNum);
        doubleNum += 1;
        giftTicket.setDoubleNum(doubleNum);
        if (giftTicket.getTargetUids().size() > 1) {
            if (giftTicket.isBoxGift()) {
                CoreManager.getCore(IGiftService.class).getGiftManager().sendGiftBox(giftTicket);
            } else {
                CoreManager.getCore(IGiftService.class).getGiftManager().sendGiftToMany(giftTicket);
            }
        } else {
            if (giftTicket.isBoxGift()) {
                CoreManager.getCore(IGiftService.class).getGiftManager().sendGiftBox(giftTicket);
            } else {
                CoreManager.getCore(IGiftService.class).getGiftManager().sendGift(giftTicket);
            }
        }
        startDoubleCountdown();
    }

    /**
     * Three checks run in order: the public-chat switch, then emptiness after trimming, so
     * whitespace-only text is rejected, then sendChatMessage applies its own checks.
     */
    @OnClick(R.id.room_tv_send_msg)
    public void onSendMsgClicked() {
        if (isPublicChatClosed()) {
            return;
        }
        String msg = mEtInputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            BellToast.show(getString(R.string.room_msg_no_empty));
            return;
        }
        sendChatMessage(msg);
    }

    /**
     * clearFocus comes first so the focus listener saves the draft before the layout hides.
     * Returning false leaves the touch unconsumed.
     */
    @OnTouch(R.id.rl_input_layout)
    public boolean onInputLayoutClicked() {
        mEtInputEdit.clearFocus();
        mRlInputLayout.setVisibility(View.GONE);
        hideSoftInput();
        return false;
    }

    @Override
    public void onRoomUpdated() {
    }

    /**
     * The bar runs from 100 down: the timer lasts 5000 ms with 50 ms ticks, and progress is the
     * remaining time divided by 50, so 2500 ms left gives 50. When it finishes, the button hides
     * and the timer is released.
     */
    private void startDoubleCountdown() {
        roomFlDouble.setVisibility(View.VISIBLE);
        cancelDoubleTimer();
        roomPbDouble.setProgress(100);
        doubleTimer = new CountDownTimer(5000, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                int sec = (int) (millisUntilFinished / 50);
                roomPbDouble.setProgress(sec);
            }

            @Override
            public void onFinish() {
                roomFlDouble.setVisibility(View.GONE);
                cancelDoubleTimer();
            }
        };
        doubleTimer.start();
    }

    /**
     * Show share dialog.
     */
    @Override
    public void showShareDialog() {
        // A finishing or destroyed activity is skipped, since the dialog would have no window to
        // attach to.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.setFromRoom(true);
        shareDialog.show();
    }

    @Override
    public void showGiftDialog(long targetUid, int giftId, int count) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        GiftOptions giftOptions = new GiftOptions();
        giftOptions.setTargetUid(giftId);
        giftOptions.setTargetUid(targetUid);
        giftOptions.setTabType(count);
        SC.get(IGiftModuleSvr.class).showGiftDialog(this, giftOptions);
    }

    @Override
    public void showDoubleGift(GiftTicket giftTicket) {
        this.giftTicket = giftTicket;
        startDoubleCountdown();
    }

    @Override
    public void showPkView(IMCustomAttachment attachment) {
        int second = attachment.getSecond();
        L.warn(logTag, "showPkView second = " + second);
        if (second == 1) {
            if (pkingDialog == null) {
                pkingDialog = new PkingDialog(this, ((PkCustomAttachment) attachment).getPkBean());
            }
            pkingDialog.show();
        } else if (second == 2) {

        } else if (second == 3) {

        } else if (second == 4) {
            if (pkingDialog != null) {
                pkingDialog.updateProcess(((PkCustomAttachment) attachment).getPkBean());
            }
        }
    }

    /**
     * Schedule closing the room screen after 3 seconds.
     */
    @Override
    public void scheduleFinish() {
        ExecutorCenter.getInstance().executeDelayed(new WorkRunnable() {
            @NonNull
            @Override
            public String getTag() {
                return logTag;
            }

            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                finish();
            }
        }, 3000L);
    }

    @Override
    public void showEmbraceDialog() {
        // Shows the "embraced on mic" tip with no listener, and returns early when the activity
        // cannot show dialogs.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        DialogManager dialogManager = new DialogManager(this);
        dialogManager.showTipWithListener(getString(R.string.embrace_on_mic), null);
    }

    /**
     * Mention the member on the given mic position in the input box.
     */
    @Override
    public void mentionChairMember(int position) {
        IMChatRoomMember member =
                mPresenter.findChairPlayerByPosition(position).getRoomQueue().getMember();
        if (member == null && position == -1) {
            member = new IMChatRoomMember();
            member.setNick(getString(R.string.homeowner));
            member.setAvatar("");
            member.setAccount(String.valueOf(mPresenter.getRoomInfo().getUid()));
        }
        if (member == null) {
            return;
        }
        appendAtMention(member.getNick());
    }

    /**
     * "@ to" attach the specified user name to the saved input and focus the input box.
     */
    @Override
    public void appendAtMention(String name) {
        String str = "@" + name + " ";
        L.info(logTag, "showFindHe: str = " + str);
        // While the layout is visible the draft is only updated in preferences, and the field
        // shows it after focus leaves and returns.
        if (mRlInputLayout.getVisibility() == View.VISIBLE) {
            if (mEtInputEdit.getText() != null) {
                String inputStr = preferences.getString("input_file", "") + str;
                preferencesEditor.putString("input_file", inputStr);
                preferencesEditor.apply();
            } else {
                preferencesEditor.putString("input_file", str);
                preferencesEditor.apply();
            }
        } else {
            // The draft is written before requestFocus, so the focus listener reads the draft with
            // the mention already appended.
            mRlInputLayout.setVisibility(View.VISIBLE);
            String inputStr = preferences.getString("input_file", "") + str;
            preferencesEditor.putString("input_file", inputStr);
            preferencesEditor.apply();

            mEtInputEdit.requestFocus();
            showKeyboardDelayed();
        }
    }


    @Override
    public void setGiftTicket(GiftTicket giftTicket) {
        this.giftTicket = giftTicket;
    }

    /**
     * An empty URL falls back to the bundled room background. Otherwise the image is loaded as a
     * center-cropped bitmap; the CustomTarget has no size, so Glide loads it at original size.
     * DiskCacheStrategy.DATA caches the downloaded source data.
     */
    @Override
    public void setRoomBackground(String backPicUrl) {
        if (!TextUtils.isEmpty(backPicUrl)) {
            Glide.with(this)
                    .asBitmap()
                    .load(backPicUrl)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.DATA).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap,
                              @Nullable Transition<? super Bitmap> transition) {
                    mThemeView.setImageBitmap(bitmap);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } else {
            mThemeView.setImageResource(R.drawable.room_craet_room_bg);
        }
    }

    /**
     * close room UI.
     */
    @Override
    public void closeRoomUI() {
        L.info(logTag, "closeRoomUI");

        String authoritykey = "checkAuthority" + (CoreManager.getCore(IAuthCore.class).getCurrentUid());
        boolean hasSetted = Config.get(this, "bells").getBoolean(authoritykey, false);
        if (!hasSetted) {
            Config.get(this, "bells").putBoolean(authoritykey, true);
            try {
                getDialogManager().showConfirmTip(getString(R.string.common_authority_setting),
                        new DialogManager.OnDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }

                            @Override
                            public void onCancel() {
                                finish();
                            }
                        });
            } catch (Exception e) {
                L.errorMessage(e.getMessage());
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Creates the shared manager on first use, and outside touches do not dismiss its dialogs, so
     * closeRoomUI's tip needs an explicit button press.
     */
    public DialogManager getDialogManager() {
        if (dialogManager == null) {
            dialogManager = new DialogManager(this);
            dialogManager.setCanceledOnTouchOutside(false);
        }
        return dialogManager;
    }

    @Override
    public void showIntimateMic(IntimateMicInfo intimateMicInfo) {
        ((IGiftModuleView) giftModuleView).showIntimateEffect(intimateMicInfo);
    }

    /**
     * Load the avatar as a circle-cropped bitmap, blocking until it is ready.
     */
    public Bitmap loadAvatarBitmap(String atartUrl) throws Exception {
        return TextUtils.isEmpty(atartUrl)
                ? Glide.with(this).asBitmap().load(R.drawable.ic_default_avatar_e).dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerCrop()
                .transform(new CircleCrop())
                .placeholder(R.drawable.ic_default_avatar_e)
                .submit(DensityUtil.dp2px(BaseApp.getContext(), 80), DensityUtil.dp2px(BaseApp.getContext(), 80))
                .get()
                : Glide.with(this).asBitmap().load(atartUrl).dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().transform(new CircleCrop())
                        .placeholder(R.drawable.ic_default_avatar_e)
                        .submit(DensityUtil.dp2px(BaseApp.getContext(), 80), DensityUtil.dp2px(BaseApp.getContext(), 80))
                        .get();
    }


    @Override
    public void checkFirstCharge(ShowCharge showCharge) {
        int type = showCharge.getType();
        if (type == 1) {
            if (getIntent().getExtras() != null &&
                    getIntent().getExtras().getBoolean("room_shouchong", false) && !prizeShown) {
                prizeShown = true;
                SC.get(IPrizeModuleSvr.class).showShouChongDialog(this);
            }

        }
    }


    /**
     * Hide keyboard
     */
    public void hideSoftInput() {
        // The soft keyboard is hidden through the input field's window token; a missing
        // InputMethodManager makes the call do nothing.
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(mEtInputEdit.getWindowToken(), 0);
    }

    /**
     * The 100 ms post lets the input layout become visible and take focus before SHOW_FORCED asks
     * for the keyboard.
     */
    public void showKeyboardDelayed() {
        mRlInputLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMgr =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMgr == null) {
                    return;
                }
                inputMgr.showSoftInput(mEtInputEdit, InputMethodManager.SHOW_FORCED);
            }
        }, 100);
    }

    /**
     * Opens the profile for the given uid, the same as openProfile.
     */
    @Override
    public void openUserInfo(long uid) {
        CommonConstant.gotoUserInfo(this, uid);
    }

    @Override
    public void showThemeDialog() {
        new RoomThemeDialog(this).show();
    }

    /**
     * Arrivals are shown one at a time. A call made while a banner runs returns, and hideComeMsg
     * calls back in to take the next member. An empty queue ends the chain.
     */
    @Override
    public void showEnterPlayer() {
        L.infoFormat(logTag, "showPlayerIntoView mIsShowing: %b", isShowingPlayer);

        if (isShowingPlayer) {
            return;
        }
        IMChatRoomMember enterRoomPlayer = mPresenter.pollEnteredMember();
        if (enterRoomPlayer == null) {
            return;
        }
        // The car effect plays only when the room's gift-car switch is 0 and the member has a car
        // URL.
        boolean notShowCar = mPresenter.getRoomInfo().getGiftCarSwitch() == 0;
        boolean played = false;

        // play car if not required to disable car display and car animation url is non-empty.
        if (notShowCar && !TextUtils.isEmpty(enterRoomPlayer.getCar_url())) {
            ensureGiftView();
            // is_admission 1 plays the driving effect with nick and car name and skips the banner.
            // Any other value plays the plain car effect and still shows the banner.
            if (enterRoomPlayer.getIs_admission() == 1) {
                ((IGiftModuleView) giftModuleView).showDrivingEffect(enterRoomPlayer.getCar_url(),
                        enterRoomPlayer.getNick(), enterRoomPlayer.getCar_name());
                played = true;
            } else {
                ((IGiftModuleView) giftModuleView).showCarEffect(enterRoomPlayer.getCar_url());
            }
        }

        // do display if car is not played.
        if (!played) {
            try {
                // The flag is set before any view work, so arrivals reported while the banner is
                // being built wait in the presenter's queue.
                isShowingPlayer = true;
                int level = enterRoomPlayer.getExperLevel();
                String carUrl = enterRoomPlayer.getCar_url();

                L.debugFormat(logTag, "showPlayerIntoView level: %d, carUrl: %s", level, carUrl);
                mLvComeLevel.setExperLevel(level);
                mLlComeMsg.setVisibility(View.VISIBLE);

                SpannableStringBuilder builder = new SpannableStringBuilder("");

                // With no label URL the medal is hidden. A new user with an mx image then gets a
                // placeholder text run covered by a 38x16 dp UrlImageSpan in front of the nick.
                // With a label URL the medal image is loaded instead.
                if (TextUtils.isEmpty(enterRoomPlayer.getLabelUrl())) {
                    roomIvMedal.setVisibility(View.GONE);
                    if (enterRoomPlayer.isIs_new_user() && !TextUtils.isEmpty(
                            enterRoomPlayer.getMx_url())) {
                        int currentLength = builder.length();
                        String newUserAvatar = "label_placeholder";
                        builder.append(newUserAvatar);
                        int sLength = builder.length();
                        UrlImageSpan urlSpan =
                                new UrlImageSpan(BaseApp.context, enterRoomPlayer.getMx_url(),
                                        mTvMsgName);
                        urlSpan.setWidth(DensityUtil.dp2px(BaseApp.context, 38));
                        urlSpan.setHeight(DensityUtil.dp2px(BaseApp.context, 16));
                        // The span covers exactly the placeholder characters, from the old length
                        // to the new length; SPAN_INCLUSIVE_EXCLUSIVE keeps later appended text,
                        // such as the space and nick, outside it.
                        builder.setSpan(urlSpan, currentLength, sLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.append(" ");
                    }
                } else {
                    roomIvMedal.setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadImage(this, enterRoomPlayer.getLabelUrl(), roomIvMedal);
                }

                // 进入房间显示用户头像
                ImageLoadUtils.loadAvatar(this, enterRoomPlayer.getAvatar(), mEnterRoomAvatar, true);
                builder.append(enterRoomPlayer.getNick());

                mTvMsgName.setText(builder);
                mTvMsgCar.setText(getString(R.string.room_enter_room));

                // The banner slides in from one banner width to the right over 700 ms. Its end
                // starts the hold step, then the slide-out, which continues the queue.
                TranslateAnimation translateAnim =
                        new TranslateAnimation(mLlComeMsg.getWidth(), 0, 0, 0);
                translateAnim.setDuration(700);
                translateAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        mLlComeMsg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        playComeMsgAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                });
                mLlComeMsg.startAnimation(translateAnim);
                // Runs for every banner shown, but acts only when the arriving member is the
                // current user.
                scheduleAttentionPrompt(enterRoomPlayer);
            } catch (Exception ignored) {}
        }
    }

    /**
     * When the current user entered a room they don't own or follow, opens the owner's profile
     * after the interval range completes.
     */
    private void scheduleAttentionPrompt(IMChatRoomMember enterRoomPlayer) {
        if (!mPresenter.isRoomOwner() && !roomTopView.getAttentionState()
                && enterRoomPlayer.getAccount().equals("" + CoreManager.getCore(
                IAuthCore.class).getCurrentUid())) {
            pkDisposable = Flowable.intervalRange(1, 100, 0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> openProfile(((RoomPresenter) mPresenter).getRoomUid())).subscribe();
        }
    }

    /**
     * Shows the entry SVGA and its backdrop; hideEnterAnim stops the SVGA and hides both.
     */
    private void showEnterAnim() {
        roomEnterAnim.setVisibility(View.VISIBLE);
        roomEnterBg.setVisibility(View.VISIBLE);
    }

    private void hideEnterAnim() {
        SvgaUtil.INSTANCE.stopSvga(roomEnterAnim);
        roomEnterAnim.setVisibility(View.GONE);
        roomEnterBg.setVisibility(View.GONE);
    }

    /**
     * The switch is checked again with a different toast, because this is the final gate before
     * sending. The sensitive-word data is used as a regular expression that must match the whole
     * message, since String.matches anchors both ends. An empty pattern or message skips that
     * check. After a send, the field is cleared.
     */
    private void sendChatMessage(String msg) {
        if (mPresenter.getRoomInfo().getPublicChatSwitch() == 1) {
            BellToast.show(getString(R.string.room_msg_close));
            return;
        }
        String et = CoreManager.getCore(VersionsCore.class).getSensitiveWordData();
        if (!(TextUtils.isEmpty(et) || TextUtils.isEmpty(msg))) {
            if (msg.matches(et)) {
                BellToast.show(getString(R.string.sensitive_word_data));
                return;
            }
        }

        mPresenter.sendMsg(msg);
        mEtInputEdit.setText("");
    }

    /**
     * A zero-distance translation is used only as a 2000 ms hold with the banner visible, then the
     * slide-out starts.
     */
    private void playComeMsgAnimation() {
        TranslateAnimation inAnim = new TranslateAnimation(0, 0, 0, 0);
        inAnim.setDuration(2000);
        inAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mLlComeMsg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hideComeMsg();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        mLlComeMsg.startAnimation(inAnim);
    }

    /**
     * Slides the banner one width to the left over 300 ms, then hides it, clears isShowingPlayer
     * and calls showEnterPlayer, which shows the next queued arrival or stops when none are left.
     */
    private void hideComeMsg() {
        TranslateAnimation outAnim = new TranslateAnimation(0, -mLlComeMsg.getWidth(), 0, 0);
        outAnim.setDuration(300);
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mLlComeMsg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mLlComeMsg.setVisibility(View.GONE);
                isShowingPlayer = false;
                showEnterPlayer();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        mLlComeMsg.startAnimation(outAnim);
    }
}
