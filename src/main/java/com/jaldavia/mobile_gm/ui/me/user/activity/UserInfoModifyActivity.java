/*
 * Lets the logged-in user edit a profile (nickname, gender, birthday, description, region, avatar
 * and a voice clip) and sends it all in one update request. Widgets are filled from the profile in
 * onCreate and again on user-info events. The pickers and dialogs only change on-screen labels,
 * and saveUserInfo reads those labels back into a new UserInfo. Avatar images come from camera or
 * gallery with crop; takeSuccess uploads the compressed file, and onUpload keeps the returned URL
 * only while avatarPending is set. Voice playback is driven by voiceState, a one-second EasyTimer
 * counting voiceRemaining down, and an SVGA animation; a successful save closes the screen.
 */
package com.jaldavia.mobile_gm.ui.me.user.activity;

import android.Manifest;
import android.content.Intent;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.app.R;
import com.jaldavia.core.service.SC;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.home.api.IHomeModuleSvr;
import com.jaldavia.mobile_gm.ui.common.permission.EasyPermissions;
import com.jaldavia.mobile_gm.ui.common.permission.PermissionActivity;
import com.jaldavia.mobile_gm.ui.common.widget.dialog.ButtonItemClickView;
import com.jaldavia.mobile_gm.ui.me.user.adapter.UserPhotoAdapter;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.mobile_gm.utils.UIHelper;
import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.bean.AudioBean;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.ui.BaseToolBar;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.EasyTimer;
import com.pelridor.erban.libcommon.widget.ButtonItem;
import com.pelridor.xchat_core.audio.AudioPlayAndRecordManager;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.file.IFileCore;
import com.pelridor.xchat_core.file.IFileCoreClient;
import com.pelridor.xchat_core.user.IUserClient;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.user.bean.UserPhoto;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.ListUtils;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.pelridor.xchat_framework.util.util.StringUtils;
import com.pelridor.xchat_framework.util.util.TimeUtils;
import com.pelridor.xchat_framework.util.util.file.JXFileUtils;

import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class UserInfoModifyActivity extends TakePhotoActivity
        implements View.OnClickListener, DatePickerDialog.OnDateSetListener, UserPhotoAdapter.ImageClickListener {
    @BindView(R.id.civ_avatar)
    RoundedImageView civAvatar;
    @BindView(R.id.layout_birth)
    LinearLayout layoutBirth;
    @BindView(R.id.user_tv_edit_photo_count)
    TextView userTvEditPhotoCount;
    @BindView(R.id.tv_nick)
    EditText tvNick;
    @BindView(R.id.user_iv_nick_delete)
    ImageView userIvNickDelete;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_desc)
    EditText tvDesc;
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.toolbar)
    BaseToolBar toolbar;
    /**
     * Profile snapshot taken in onCreate; the birthday picker seeds its date from it and does
     * nothing while it is null. Update events redraw the widgets but do not replace this field.
     */
    private UserInfo userInfo;
    /**
     * Uid from the launching intent's "userId" extra, 0 when absent. Used to refresh the cache
     * after a save and to open the photo viewer, while the save itself and the add-photo button
     * use the logged-in uid.
     */
    private long userId;
    private DatePickerDialog birthDialog;

    /**
     * Filled lazily on first tap and then reused, because the init methods only add items to an
     * empty list.
     */
    private final List<ButtonItem> avatarItems = new ArrayList<>();
    /**
     * 性别选择按钮项
     */
    private final List<ButtonItem> genderItems = new ArrayList<>();

    /**
     * URL of the last avatar upload; null until onUpload runs with avatarPending set, and sent
     * as-is in the update request.
     */
    private String avatarPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_modify);
        // Views must be bound before showUserInfo writes into them below.
        ButterKnife.bind(this);
        // Paired with CoreUtils.unregister in onDestroy.
        CoreUtils.register(this);
        setStatusBar();
        // The audio player must exist before any voice tap reaches toggleVoicePlay.
        init();
        initToolbar();
        userId = getIntent().getLongExtra("userId", 0);
        // If the profile returned here is null, showUserInfo leaves the layout's default texts in
        // place.
        userInfo = CoreManager.getCore(IUserService.class).getProfile().getUserInfo();
        showUserInfo(userInfo);
    }

    /**
     * Written by showUserInfo with the formatted profile birthday; saving reads the date from
     * tvBirth instead.
     */
    private String birthStr;

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        month++;//月份从0开始，实际月份需要+1
        // Zero-pads month and day so the label is always yyyy-MM-dd, e.g. year 1995, picker month
        // 2 and day 7 give 1995-03-07.
        String monthStr;
        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = String.valueOf(month);
        }
        String dayStr;
        if (day < 10) {
            dayStr = "0" + day;
        } else {
            dayStr = String.valueOf(day);
        }
        String birthStr = year + "-" + monthStr + "-" + dayStr;
        // Only the label changes here; saveUserInfo later sends this text as birthStr.
        tvBirth.setText(birthStr);


    }

    /**
     * Redraws the widgets from the new profile, replacing what is currently shown in the fields; a
     * null payload is ignored.
     */
    @CoreEvent(coreClientClass = IUserClient.class)
    public void onCurrentUserInfoUpdate(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        showUserInfo(userInfo);
    }

    private void checkCameraPermission() {
        // Passes the ask_camera string resource with the CAMERA permission; cameraPermListener
        // runs once the permission is in place.
        checkPermission(cameraPermListener, R.string.ask_camera, Manifest.permission.CAMERA);
    }

    /**
     * Leads to captureAvatar after the camera check passes.
     */
    PermissionActivity.CheckPermListener cameraPermListener = () -> captureAvatar();

    /**
     * Current voice clip URL: loaded from the profile, replaced by a new recording, cleared by
     * delete. Playback needs it non-null, and an empty value at save time clears the voice.
     */
    private String voiceUrl;

    /**
     * 根据服务器上的数据初始化显示
     */
    private void showUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            voiceUrl = userInfo.getUserVoice();
            ImageLoadUtils.loadAvatar(this, userInfo.getAvatar(), civAvatar, R.drawable.ic_default_avatar_e);

            // Same yyyy-MM-dd shape that onDateSet produces, so both sources look alike in
            // tvBirth.
            birthStr = TimeUtils.formatTime(userInfo.getBirth(), "yyyy-MM-dd");
            tvBirth.setText(birthStr);
            tvNick.setText(userInfo.getNick());

            // With an empty description the EditText keeps its current text or hint.
            if (!TextUtils.isEmpty(userInfo.getUserDesc())) {
                tvDesc.setText(userInfo.getUserDesc());
            }

            // Gender 1 shows male; any other value, including 0, shows female.
            if (userInfo.getGender() == 1) {
                tvSex.setText(getString(R.string.male));
            } else {
                tvSex.setText(getString(R.string.female));
            }
            tvAddress.setText(userInfo.getRegion());

            // Total and remaining seconds both start at the stored duration; updateVoiceView then
            // shows either the clip or the record prompt.
            voiceDuration = userInfo.getVoiceDura();
            voiceRemaining = userInfo.getVoiceDura();
            updateVoiceView(userInfo.getVoiceDura());

            RealmList<UserPhoto> realmList = userInfo.getPrivatePhoto();
            // Count is shown out of 9, e.g. 4 photos give 4/9; with no photos the label keeps its
            // layout text.
            if (realmList != null && realmList.size() > 0) {
                userTvEditPhotoCount.setText(realmList.size() + "/9");
            }
        }
    }

    private void initAvatarItems() {
        if (ListUtils.isEmpty(avatarItems)) {
            ButtonItem captureUpload =
                    new ButtonItem(getString(R.string.capture_upload), () -> checkCameraPermission());
            ButtonItem localGallery =
                    new ButtonItem(getString(R.string.local_gallery), () -> {
                        // The cropped gallery image goes into a timestamped temp file, and its
                        // parent directories are created first so the output path exists.
                        File file = JXFileUtils.getTempFile(UserInfoModifyActivity.this, "picture_" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        Uri imageUri = Uri.fromFile(file);
                        CompressConfig config = new CompressConfig.Builder().create();
                        getTakePhoto().onEnableCompress(config, true);
                        CropOptions options = new CropOptions.Builder().setWithOwnCrop(true).create();
                        // The outcome comes back through takeSuccess or takeFail.
                        getTakePhoto().onPickFromGalleryWithCrop(imageUri, options);

                    });
            avatarItems.add(captureUpload);
            avatarItems.add(localGallery);
        }
    }

    private void initGenderItems() {
        if (ListUtils.isEmpty(genderItems)) {
            // Codes 1 and 2 match the values saveUserInfo derives from the label text.
            ButtonItem male = new ButtonItem(getString(R.string.male), () -> setGender(1));
            ButtonItem female = new ButtonItem(getString(R.string.female), () -> setGender(2));
            genderItems.add(male);
            genderItems.add(female);
        }
    }

    /**
     * Only updates the label; saveUserInfo maps the text back to 1 or 2 by comparing it with the
     * male string.
     */
    private void setGender(int gender) {
        if (gender == 1) {
            tvSex.setText(getString(R.string.male));
        } else {
            tvSex.setText(getString(R.string.female));
        }

    }

    private void init() {
        // Both trailing arguments are null; the end of playback is handled by the countdown in
        // startVoiceTimer.
        audioManager = AudioPlayAndRecordManager.getInstance();
        audioPlayer = audioManager.getAudioPlayer(this, null, null);
    }

    private void initToolbar() {
        back(toolbar);
        // 右标题点击事件
        toolbar.setOnRightTitleClickListener(() -> saveUserInfo());
    }

    @OnClick(R.id.layout_address)
    public void onLayoutAddressClicked() {
        showAddressDialog();
    }

    /**
     * Created only when the location entry is tapped while it still shows the location label;
     * requestLocation needs it to be set first.
     */
    LocationUtil locationUtil;

    private void requestLocation() {
        // With the permission granted, locating starts at once; otherwise a request is made with
        // code 100 and locating is not started here.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationUtil.startLocating(false);
        } else {
            String gpsDesc = "获取位置信息仅用于定位当前区域";
            EasyPermissions.requestPermissions(this, gpsDesc, 100, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Rebuilt on every dialog open; index 1 is always the location entry, whose text the location
     * callback overwrites.
     */
    ArrayList<ButtonItemClickView> addressItems = new ArrayList<>();
    private void showAddressDialog() {
        // Choosing this entry sets the region to the moon string and closes the dialog.
        ButtonItemClickView moonView = new ButtonItemClickView(getString(R.string.moon1), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialogManager().dismiss();
                tvAddress.setText(getString(R.string.moon));
            }
        });

        ButtonItemClickView locationTitle = new ButtonItemClickView(getString(R.string.location), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断 如果不是定位
                if (!addressItems.get(1).text.equals(getString(R.string.location))) {
                    // After a locality has been found, tapping the entry again adopts it as the
                    // region.
                    tvAddress.setText(addressItems.get(1).text);
                    getDialogManager().dismiss();
                } else {
                    // First tap: builds LocationUtil, installs the callback and requests location
                    // while the dialog stays open.
                    locationUtil = new LocationUtil(UserInfoModifyActivity.this);
                    locationUtil.setLocationCallBack(location -> {
                        // A found address puts its locality into both the item text and the tapped
                        // view, so the next tap takes the first branch; a null address only shows
                        // a toast.
                        Address address = locationUtil.getAddressFromLocation(UserInfoModifyActivity.this, location);
                        String province = null;
                        if (address != null) {
                            province = address.getLocality();
                            addressItems.get(1).text = province;
                            ((TextView) v).setText(province);
                        } else {
                            BellToast.show("address null");
                        }

                        L.info("MainActivity", province);
                        return null;
                    });
                    requestLocation();
                }


            }
        });

        // Cleared first so the index-1 lookups see only the two entries added now.
        addressItems.clear();
        addressItems.add(moonView);
        addressItems.add(locationTitle);
        getDialogManager().showClickViewPopupSimple(addressItems);
    }

    @OnClick(R.id.layout_birth)
    public void onTvBirthClicked() {
        if (userInfo != null) {
            // The picker's month is 0-based, hence the -1 on the stored month.
            birthDialog = DatePickerDialog.newInstance(
                    this,
                    TimeUtils.getYear(userInfo.getBirth()),
                    TimeUtils.getMonth(userInfo.getBirth()) - 1,
                    TimeUtils.getDayOfMonth(userInfo.getBirth()),
                    true
            );
            birthDialog.setCloseOnSingleTapDay(true);
            // Selectable years are limited to the 1921 to 2002 range.
            birthDialog.setYearRange(1921, 2002);
            birthDialog.show(getSupportFragmentManager(), "DATEPICKER_TAG_1");
        }
    }

    @OnClick(R.id.tv_sex)
    public void onTvSexClicked() {
        initGenderItems();
        getDialogManager().showButtonPopupWithFlag(genderItems, getString(R.string.base_cancel), false);
    }

    @OnClick(R.id.civ_avatar)
    public void onCivAvatarClicked() {
        initAvatarItems();
        getDialogManager().showButtonPopupWithFlag(avatarItems, getString(R.string.base_cancel), false);
        // Set after the menu opens so an upload that finishes later is treated as the avatar.
        avatarPending = true;
    }

    @OnClick(R.id.user_iv_edit_add_photo)
    public void onUserIvEditAddPhotoClicked() {
        // Cleared so uploads from the photo screen do not replace the avatar.
        avatarPending = false;
        UIHelper.openUserPhotos(this, CoreManager.getCore(IAuthCore.class).getCurrentUid());
    }

    @OnClick(R.id.user_iv_nick_delete)
    public void onUserIvNickDeleteClicked() {
        tvNick.setText("");
    }

    @OnClick(R.id.user_iv_info_desc_delete)
    public void onUserIvDescDeleteClicked() {
        tvDesc.setText("");
    }

    @OnClick(R.id.user_ll_info_voice)
    public void onUserLlInfoVoiceClicked() {
        // With a clip present the tap toggles playback; otherwise it opens the recorder, the same
        // as the record button.
        if (getVoiceDuration() > 0 && voiceUrl != null) {
            toggleVoicePlay();
        } else {
            onUserLayoutVoiceClicked();
        }
    }

    private AudioPlayAndRecordManager audioManager;
    private AudioPlayer audioPlayer;

    /**
     * 播放声音的剩余时间
     */
    private int voiceRemaining;
    /**
     * Created on the first play and reused afterwards.
     */
    private EasyTimer voiceTimer;

    /**
     * 0 没有播放，显示时长 1：播放动画
     */
    private int voiceState = 0;

    /**
     * 语音的总时长
     */
    private int voiceDuration;

    private AudioBean audioBean;

    /**
     * True from opening the avatar menu until add-photo is tapped; onUpload adopts a URL as the
     * avatar only while it is set.
     */
    private boolean avatarPending = false;

    /**
     * Camera capture with crop into a timestamped temp file, like the gallery path but with false
     * passed to onEnableCompress.
     */
    private void captureAvatar() {
        File file = JXFileUtils.getTempFile(this, "picture_" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        CompressConfig config = new CompressConfig.Builder().create();
        getTakePhoto().onEnableCompress(config, false);
        CropOptions options = new CropOptions.Builder().setWithOwnCrop(true).create();
        getTakePhoto().onPickFromCaptureWithCrop(imageUri, options);
    }

    @OnClick(R.id.user_layout_voice)
    public void onUserLayoutVoiceClicked() {
        // Marks this screen as the requester, so onChooseAudioResult accepts the recording that
        // comes back.
        CommonConstant.stateFlag = 3;
        SC.get(IHomeModuleSvr.class).openAudioRecord(this);
    }


    private void toggleVoicePlay() {
        // State 0 starts audio, animation and a countdown from the full duration; state 1 stops
        // them. An empty URL still runs the animation and countdown, with no audio.
        if (voiceState == 0) {
            voiceState = 1;
            if (!StringUtils.isEmpty(voiceUrl)) {
                audioPlayer.setDataSource(voiceUrl);
                audioManager.play();
            }
            refreshVoiceState();
            voiceRemaining = getVoiceDuration();
            startVoiceTimer();
        } else if (voiceState == 1) {
            voiceState = 0;
            audioManager.stopPlay();
            refreshVoiceState();
            // Also stops the timer, so the countdown does not keep ticking after a manual stop.
            stopVoicePlayback();
        }
    }

    @OnClick(R.id.user_voice_delete)
    public void onVoiceDeleteClicked() {
        // Clears both a new recording and the stored clip, so saveUserInfo sends an empty voice
        // with duration 0.
        stopVoicePlayback();
        stopVoiceAnimation();
        updateVoiceView(0);
        voiceUrl = null;
        audioBean = null;
        voiceDuration = 0;
    }

    private void startVoiceTimer() {
        if (voiceTimer == null) {
            voiceTimer = new EasyTimer();
        }
        // Ticks every second: a 5 second clip shows 4, 3, 2, 1, 0, and the next tick resets the
        // state, restores the duration label and stops timer and audio.
        voiceTimer.setInterval(1000);
        // Each start sets the callback again, replacing the one from the previous play.
        voiceTimer.setCallback(new Runnable() {
            @Override
            public void run() {
                if (voiceRemaining > 0) {
                    voiceRemaining--;
                    userTvInfoDuration.setText(voiceRemaining + "”");
                } else {
                    voiceState = 0;
                    stopVoiceAnimation();
                    updateVoiceView(getVoiceDuration());
                    stopVoicePlayback();
                }
            }
        });
        voiceTimer.start();
    }

    private void stopVoiceAnimation() {
        if (userSvgaVoice != null) {
            userSvgaVoice.stopAnimation();
            userSvgaVoice.clearAnimation();
            userSvgaVoice.setVisibility(View.GONE);
        }
    }

    private void stopVoicePlayback() {
        if (voiceTimer != null) {
            voiceTimer.stop();
        }
        if (audioManager != null) {
            audioManager.stopPlay();
        }
    }

    private void refreshVoiceState() {
        if (voiceState == 0) {
            stopVoiceAnimation();
            // Redraws the duration only when a profile was loaded in onCreate.
            if (userInfo != null){
                updateVoiceView(getVoiceDuration());
            }
        } else if (voiceState == 1) {
            loadVoiceAnimation();
        }
    }

    private void loadVoiceAnimation() {
        // Decodes the bundled home_voice.svga asset; on success the animation replaces the static
        // voice icon, while parse errors and exceptions leave the icon showing.
        try {
            SVGAParser parser = new SVGAParser(this);
            parser.decodeFromAssets("home_voice.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {

                    SVGADrawable drawable = new SVGADrawable(videoItem);

                    userSvgaVoice.setImageDrawable(drawable);
                    userSvgaVoice.startAnimation();
                    userSvgaVoice.setVisibility(View.VISIBLE);
                    userIvInfoVoice.setVisibility(View.GONE);
                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
        }
    }

    private int getVoiceDuration() {
        return voiceDuration;
    }


    @BindView(R.id.user_iv_info_voice)
    ImageView userIvInfoVoice;
    @BindView(R.id.user_tv_info_time)
    TextView userTvInfoTime;
    @BindView(R.id.user_iv_info_speak)
    ImageView userIvInfoSpeak;
    @BindView(R.id.user_voice_delete)
    ImageView userVoiceDelete;
    @BindView(R.id.user_svga_voice)
    SVGAImageView userSvgaVoice;
    @BindView(R.id.user_tv_info_duration)
    TextView userTvInfoDuration;
    @BindView(R.id.user_ll_info_voice)
    LinearLayout userLlInfoVoice;

    /**
     * 更新声音显示view
     */
    private void updateVoiceView(int duration) {
        // A positive duration shows the clip length and the delete button; zero or less shows the
        // record prompt. The ” suffix marks seconds, e.g. 12 gives 12”.
        if (duration > 0) {
            userTvInfoDuration.setVisibility(View.VISIBLE);
            userTvInfoTime.setVisibility(View.GONE);
            userIvInfoSpeak.setVisibility(View.GONE);
            userIvInfoVoice.setVisibility(View.VISIBLE);
            userTvInfoDuration.setText(duration + "”");
            userVoiceDelete.setVisibility(View.VISIBLE);
        } else {
            userTvInfoDuration.setVisibility(View.GONE);
            userTvInfoTime.setVisibility(View.VISIBLE);
            userIvInfoSpeak.setVisibility(View.VISIBLE);
            userIvInfoVoice.setVisibility(View.GONE);
            userVoiceDelete.setVisibility(View.GONE);
        }
    }

    /**
     * 接收选择的录音结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseAudioResult(HomeEvent.OnChooseAudioResult result) {
        L.debugMessage("upload audio success");
        if (CommonConstant.stateFlag == 3) {
            audioBean = result.getAudio();
            // A null audio leaves the previous clip in place.
            if (audioBean != null) {
                updateVoiceView(audioBean.getDuration());
                voiceUrl = audioBean.getUrl();
                voiceDuration = audioBean.getDuration();
            }
        }
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestUserInfoUpdateError(String msg) {
        // Closes the progress dialog opened by saveUserInfo before showing the error.
        getDialogManager().dismiss();
        toast(msg);
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestUserInfoUpdate(UserInfo userInfo) {
        getDialogManager().dismiss();
        //如果更新OK，我们重新去API中拿这个UserInfo
        CoreManager.getCore(IUserCore.class).getCacheUserInfoByUid(userId, true);
        finish();
        toast(getString(R.string.base_save_success));

    }

    private void saveUserInfo() {
        // Built from the widgets rather than from the loaded profile, so the request carries the
        // displayed values.
        UserInfo u = new UserInfo();

        // Every space is removed, e.g. " Ann Lee " becomes AnnLee; an empty result shows a toast
        // and sends no request.
        String nick = tvNick.getText().toString().trim().replaceAll(" ", "");
        if (TextUtils.isEmpty(nick)) {
            toast(getString(R.string.nick_not_null));
            return;
        }
        u.setNick(nick);
        u.setBirthStr(tvBirth.getText().toString());
        // The label is compared with the male string: 1 on a match, 2 otherwise.
        u.setGender(getString(R.string.male).equals(tvSex.getText().toString()) ? 1 : 2);
        u.setUserDesc(tvDesc.getText().toString());
        // The description text is sent as both the user description and the signature.
        u.setSignture(tvDesc.getText().toString());
        //头像
        u.setAvatar(avatarPath);
        u.setRegion(tvAddress.getText().toString());


        //个人声音
        if (audioBean != null) {
            // A new recording wins; with none and an empty voiceUrl the voice is cleared; with an
            // existing profile clip neither voice setter is called.
            u.setUserVoice(audioBean.getUrl());
            u.setVoiceDura(audioBean.getDuration());
        } else if (TextUtils.isEmpty(voiceUrl)) {
            u.setUserVoice("");
            u.setVoiceDura(0);
        }
        // Always targets the logged-in uid.
        u.setUid(CoreManager.getCore(IAuthCore.class).getCurrentUid());
        // The progress dialog stays up until the update success or error event dismisses it.
        getDialogManager().showProgress(this, getString(R.string.base_wait_latter));
        CoreManager.getCore(IUserCore.class).requestUpdateUserInfo(u);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CoreUtils.unregister(this);
        // Timer and audio are stopped before the player is released, so no later tick works with a
        // released player.
        stopVoicePlayback();
        if (audioManager != null) {
            audioManager.release();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are only logged; super has already passed the result on to its own
        // handling.
        if (resultCode != RESULT_OK) {
            L.warn(UserInfoModifyActivity.class.getSimpleName(), "return is not ok,resultCode=" + resultCode);
        }
    }

    @CoreEvent(coreClientClass = IFileCoreClient.class)
    public void onUpload(String url) {
        // Uploads can come from other flows; only with avatarPending set is the URL kept and shown
        // as the avatar, and the progress dialog is dismissed either way.
        if (avatarPending) {

            avatarPath = url;
            ImageLoadUtils.loadImage(this, url, civAvatar);
        }
        getDialogManager().dismiss();
    }

    @CoreEvent(coreClientClass = IFileCoreClient.class)
    public void onUploadFail() {
        toast(getString(R.string.base_upload_fail));
        getDialogManager().dismiss();
    }

    @Override
    public void onPhotoClick(int position, UserPhoto userPhoto) {
        if (userPhoto != null) {
            // Opens the photo screen for the intent's userId.
            UIHelper.openUserPhotos(this, userId);
        }
    }

    @Override
    public void onAddClick() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so that requests made through EasyPermissions, such as the location one, get
        // their results.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed file from the crop result is uploaded; the result arrives at onUpload or
        // onUploadFail.
        getDialogManager().showProgress(this, getString(R.string.base_wait_latter));
        CoreManager.getCore(IFileCore.class).upload(new File(result.getImage().getCompressPath()));
    }

    @Override
    public void takeFail(TResult result, String msg) {
        toast(msg);
    }
}
