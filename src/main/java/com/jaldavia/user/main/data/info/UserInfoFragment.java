/*
 * Shows one user's profile — photo grid, worn labels, voice intro, birth date, constellation,
 * signature and region — and plays the voice intro. initData reads uid and source from the
 * arguments and renders the profile IUserService already holds. It then asks the presenter for
 * fresh user info and worn labels, which return through showUserInfo and showLabels; both discard
 * data for any other uid. Voice playback is a two-state machine on voiceState (0 stopped, 1
 * playing), driven by taps on the voice row and a one-second EasyTimer that counts voiceTime down.
 * Add entries in the photo grid and label list appear only when source equals
 * UserPageFragment.ME_SOURCE and uid is the logged-in user.
 */
package com.jaldavia.user.main.data.info;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.core.service.SC;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.home.api.IHomeModuleSvr;
import com.jaldavia.mobile_gm.moment.ActivityUtil;
import com.jaldavia.mobile_gm.utils.UIHelper;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.bean.LabelBean;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.jaldavia.user.AstroUtil;
import com.jaldavia.user.R;
import com.jaldavia.user.main.data.label.WearLableActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.EasyTimer;
import com.pelridor.xchat_core.audio.AudioPlayAndRecordManager;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.user.bean.UserPhoto;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.ListUtils;
import com.pelridor.xchat_framework.util.util.StringUtils;
import com.pelridor.xchat_framework.util.util.TimeUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class UserInfoFragment extends MVPBaseFragment<IUserView, UserInfoFragmentPresenter>
        implements IUserView {
    /**
     * Photo count below which the add tile is appended. With 8 photos the grid shows 8 plus the
     * add tile; with 9 or more, no tile is added.
     */
    private static final int MAX_PHOTO_NUM = 9;


    /**
     * Id of the profile on screen, read from the arguments in initData and 0 if absent. Incoming
     * user info and labels carrying a different uid are dropped.
     */
    private long uid;

    /**
     * 页面来源
     */
    private String source;
    /**
     * Profile currently shown. initData first sets it from IUserService, and each showUserInfo
     * call whose uid matches replaces it.
     */
    private UserInfo userInfo;

    /**
     * 0代表停止状态， 1代表播放状态
     */
    private int voiceState = 0;
    /**
     * 语音剩余时长（秒）
     */
    private int voiceTime;

    /**
     * Both are obtained in initData. toggleVoicePlayback sets the data source on audioPlayer and
     * starts and stops playback through audioManager; onDestroyView releases audioManager.
     */
    private AudioPlayAndRecordManager audioManager;
    private AudioPlayer audioPlayer;
    /**
     * Created lazily by startVoiceTimer and reused after that; stopVoicePlayback stops it.
     */
    private EasyTimer voiceTimer;

    /**
     * These view fields stay null until bindViews runs ButterKnife.bind, and every method that
     * touches them depends on that having happened.
     */
    @BindView(R.id.user_tv_birth)
    TextView userTvBirth;
    @BindView(R.id.user_tv_constellation)
    TextView userTvConstellation;
    @BindView(R.id.user_iv_info_voice)
    ImageView userIvInfoVoice;
    @BindView(R.id.user_ll_info_voice)
    LinearLayout userLlInfoVoice;
    @BindView(R.id.user_tv_sign)
    TextView userTvSign;
    @BindView(R.id.user_tv_address)
    TextView userTvAddress;
    @BindView(R.id.home_tv_me_edit_second)
    TextView userTvMeEditSecond;
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.user_tv_info_duration)
    TextView userTvDuration;
    @BindView(R.id.user_svga_info_voice)
    SVGAImageView userSvgaVoice;
    @BindView(R.id.user_tv_info_voice_no)
    TextView userTvInfoVoiceNo;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.user_tv_empty_label)
    TextView userTvEmptyLabel;
    @BindView(R.id.ll_empty_rv_pic)
    LinearLayout llEmptyRvPic;


    private UserPageTagAdapter tagAdapter;
    private UserInfoPhotoAdapter photoAdapter;

    /**
     * Decodes the home_voice.svga asset and, once parsing completes, swaps the static voice icon
     * for the running animation. The swap happens in the callback, so it occurs after this method
     * has returned. A parse error or a thrown exception is only passed to L.error, and the icon
     * stays as it was.
     */
    private void loadVoiceSvga() {
        try {
            SVGAParser svgaParser = new SVGAParser(getContext());
            svgaParser.decodeFromAssets("home_voice.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    userSvgaVoice.setImageDrawable(drawable);
                    userSvgaVoice.startAnimation();
                    userSvgaVoice.setVisibility(View.VISIBLE);
                    userIvInfoVoice.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    L.error(TAG, "drawSvgaEffect onError");
                }
            });
        } catch (Exception e) {
            L.error(TAG, "drawSvgaEffect: ", e);
        }
    }

    /**
     * Uses equals on source, so initData must have set source before any call. initData falls back
     * to an empty string when the argument is missing.
     */
    private boolean isFromUserPage() {
        return source.equals(UserPageFragment.ME_SOURCE);
    }

    /**
     * Compares the shown uid with the logged-in uid from IAuthCore. Combined with isFromUserPage,
     * this decides whether the add entries appear.
     */
    private boolean isCurrentUser() {
        return uid == CoreManager.getCore(IAuthCore.class).getCurrentUid();
    }

    /**
     * A positive duration shows the voice row with its length: 12 becomes the text 12 followed by
     * a right double quotation mark. Zero or a negative value hides the row and shows the no-voice
     * text. That else branch leaves the icon and duration views untouched, since they sit inside
     * the hidden row.
     */
    private void showVoiceDuration(int voiceDura) {
        if (voiceDura > 0) {
            userTvDuration.setText(voiceDura + "\u201d");
            userLlInfoVoice.setVisibility(View.VISIBLE);
            userIvInfoVoice.setVisibility(View.VISIBLE);
            userTvDuration.setVisibility(View.VISIBLE);
            userTvInfoVoiceNo.setVisibility(View.GONE);
        } else {
            userLlInfoVoice.setVisibility(View.GONE);
            userTvInfoVoiceNo.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 刷新语音状态
     */
    private void refreshVoiceState() {
        // 播放状态有两种：显示时长， 显示动画
        if (voiceState == 0) {
            // The animation is cleared first so the static icon is back before the duration is
            // restored. The duration step is skipped while no profile is held.
            stopVoiceAnimation();
            if (userInfo != null) {
                showVoiceDuration(userInfo.getVoiceDura());
            }
        } else if (voiceState == 1) {
            // The playing state shows only the animation here; the timer counts the duration text
            // down separately.
            loadVoiceSvga();
        }
    }

    /**
     * Returns early if the timer is already running, so a second start cannot double the
     * countdown. Each tick with voiceTime above zero decrements it and shows the new value. The
     * tick that finds voiceTime at zero restores the stopped state and full duration, then stops
     * playback and the timer. Starting from voiceTime 3, the ticks show 2, 1, 0, and the fourth
     * tick ends playback about four seconds after the start.
     */
    private void startVoiceTimer() {
        if (voiceTimer == null) {
            voiceTimer = new EasyTimer();
        }
        if (voiceTimer.isRunning()) {
            return;
        }

        // Interval and callback are set again on every start, even when the timer object is
        // reused.
        voiceTimer.setInterval(1000);
        voiceTimer.setCallback(new Runnable() {
            @Override
            public void run() {
                L.debug(TAG, "mVoiceTime = " + voiceTime);
                if (voiceTime > 0) {
                    userTvDuration.setText((--voiceTime) + "\u201d");
                } else {
                    voiceState = 0;
                    stopVoiceAnimation();
                    showVoiceDuration(userInfo.getVoiceDura());
                    stopVoicePlayback();
                }
            }
        });
        voiceTimer.start();
    }

    /**
     * Hides the animation view and shows the static icon again. clearAnimation also removes any
     * view Animation attached to the SVGA view.
     */
    private void stopVoiceAnimation() {
        if (userSvgaVoice != null) {
            userSvgaVoice.stopAnimation();
            userSvgaVoice.clearAnimation();
            userSvgaVoice.setVisibility(View.GONE);
        }
        userIvInfoVoice.setVisibility(View.VISIBLE);
    }

    /**
     * Each part is skipped if it was never created, so this can run before playback ever started.
     * It is called from the timer's final tick, from the stop branch of toggleVoicePlayback, and
     * from onDestroyView.
     */
    private void stopVoicePlayback() {
        if (voiceTimer != null) {
            voiceTimer.stop();
        }

        if (null != audioManager) {
            audioManager.stopPlay();
        }
    }


    @Override
    public void bindViews() {
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListeners() {
    }

    /**
     * The second argument carries the uid the labels belong to, because the presenter passes
     * evt.getUid() there; labels for another uid are ignored. An empty list hides the flow layout
     * only when source is not the user page. From the user page the layout stays visible so the
     * current user's add tag can appear. Tapping an entry of type -1 opens WearLableActivity.
     */
    @Override
    public void showLabels(List<LabelBean> labels, long giveTime) {
        if (uid != giveTime) return;
        if (ListUtils.isEmpty(labels) && !isFromUserPage()) {
            userTvEmptyLabel.setVisibility(View.VISIBLE);
            tagFlowLayout.setVisibility(View.GONE);
        } else {
            userTvEmptyLabel.setVisibility(View.GONE);
            tagFlowLayout.setVisibility(View.VISIBLE);
            // Copies into a new list so appending the add entry leaves the caller's list
            // unchanged.
            List<LabelBean> labelList = new ArrayList<LabelBean>();
            labelList.addAll(labels);
            if (isCurrentUser() && isFromUserPage()) {
                LabelBean labelBean = new LabelBean();
                labelBean.setType(-1);// -1 代表加号
                labelList.add(labelBean);
            }
            // Every call builds a new adapter and click listener, replacing the previous ones.
            tagAdapter = new UserPageTagAdapter(labelList, getContext());

            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    LabelBean labelBean = tagAdapter.getItem(position);
                    if (labelBean.getType() == -1) {
                        WearLableActivity.start(getContext());
                    }
                    return false;
                }
            });
            tagFlowLayout.setAdapter(tagAdapter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_info;
    }

    @Override
    public void initData() {
        // getArguments must be non-null here. A missing uid becomes 0 and a missing source becomes
        // an empty string.
        uid = getArguments().getLong("uid", 0);
        source = getArguments().getString("source", "");
        // The held profile is rendered before the request returns, but showUserInfo ignores it
        // unless its uid equals this page's uid.
        userInfo = CoreManager.getCore(IUserService.class).getProfile().getUserInfo();
        showUserInfo(userInfo);
        presenter.requestUserInfo(uid);

        presenter.requestLabelWearList(uid);

        // The player obtained here is the one whose data source toggleVoicePlayback sets before
        // calling play.
        audioManager = AudioPlayAndRecordManager.getInstance();
        audioPlayer = audioManager.getAudioPlayer(getContext(), null, null);
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // userInfo must be non-null. A profile for a different uid, including an update event from
        // the presenter, leaves both the page and the stored profile unchanged.
        if (uid != userInfo.getUid()) return;
        this.userInfo = userInfo;
        // 展示相册
        RealmList<UserPhoto> userPhotos = userInfo.getPrivatePhoto();
        // An empty album shows the placeholder only when source is not the user page. From the
        // user page the grid stays visible so it can hold the add tile.
        if (ListUtils.isEmpty(userPhotos) && !isFromUserPage()) {
            llEmptyRvPic.setVisibility(View.VISIBLE);
            rvPic.setVisibility(View.GONE);
        } else {
            llEmptyRvPic.setVisibility(View.GONE);
            rvPic.setVisibility(View.VISIBLE);
            // A fresh list is built each time so the add tile never enters the profile's own photo
            // list.
            RealmList<UserPhoto> userPhotoRealmList = new RealmList<>();
            userPhotoRealmList.addAll(userPhotos);
            // For example, 5 photos on the current user's own page become 6 grid items, the last
            // with pid -1 and an empty URL.
            if (userPhotoRealmList.size() < MAX_PHOTO_NUM && isCurrentUser() && isFromUserPage()) {
                UserPhoto addUserPhoto = new UserPhoto();
                addUserPhoto.setPid(-1);
                addUserPhoto.setPhotoUrl("");
                userPhotoRealmList.add(addUserPhoto);
            }
            // The adapter, its click listener and the four-column layout are set only on the first
            // call; later calls just swap the data. The listener reads adapter.getData, so it
            // always sees the current list.
            if (null == photoAdapter) {
                photoAdapter = new UserInfoPhotoAdapter(userPhotoRealmList);
                photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // pid -1 marks the add tile.
                        if (((UserPhoto) adapter.getItem(position)).getPid() == -1) {
                            // 点击了＋号
                            UIHelper.openAddPhoto(getActivity(), userInfo.getUid());
                        } else {
                            // 点击了图片
                            List<UserPhoto> userPhotoList = adapter.getData();
                            // Entries with empty URLs are skipped, which removes the add tile.
                            // Because the add tile is appended last, the photos before it keep the
                            // same positions in this list.
                            List<String> imageList = new LinkedList<>();
                            for (UserPhoto photo : userPhotoList) {
                                String icon = photo.getPhotoUrl();
                                if (!TextUtils.isEmpty(icon)) {
                                    imageList.add(icon);
                                }
                            }
                            ActivityUtil.openPhotoPreview(getContext(), position, imageList);
                        }
                    }
                });

                rvPic.setAdapter(photoAdapter);
                rvPic.setLayoutManager(new GridLayoutManager(getContext(), 4));
            } else {
                photoAdapter.setNewData(userPhotoRealmList);
            }
        }

        // 展示语音模块模块
        voiceTime = this.userInfo.getVoiceDura();
        // voiceTime was just reset to the full duration, even if playback is running. With no
        // voice, this branch hides the icon and duration views as well, which showVoiceDuration's
        // else branch does not do.
        if (this.userInfo.getVoiceDura() > 0) {
            showVoiceDuration(this.userInfo.getVoiceDura());
        } else {
            userLlInfoVoice.setVisibility(View.GONE);
            userIvInfoVoice.setVisibility(View.GONE);
            userTvDuration.setVisibility(View.GONE);
            userTvInfoVoiceNo.setVisibility(View.VISIBLE);
        }
        // 生成生日字符串
        String birthStr = TimeUtils.formatTime(this.userInfo.getBirth(), "yyyy-MM-dd");
        // The birth value is formatted as year-month-day, and AstroUtil derives the constellation
        // from the same value.
        userTvBirth.setText(birthStr);
        // 展示星座
        userTvConstellation.setText(AstroUtil.getConstellationByTime(this.userInfo.getBirth()));
        // 展示个性签名
        if (!TextUtils.isEmpty(this.userInfo.getSignture())) {
            userTvSign.setText(this.userInfo.getSignture());
        } else {
            userTvSign.setText(R.string.user_info_no_sign);
        }
        // 展示地区
        if (!TextUtils.isEmpty(this.userInfo.getRegion())) {
            userTvAddress.setText(this.userInfo.getRegion());
        } else {
            userTvAddress.setText(R.string.user_info_set_area);
        }
        // The edit link depends on source alone, not on isCurrentUser.
        userTvMeEditSecond.setVisibility(isFromUserPage() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected UserInfoFragmentPresenter createPresenter() {
        return new UserInfoFragmentPresenter();
    }

    /**
     * Stops the countdown and playback, then releases the audio manager. Both steps skip the
     * manager when initData never assigned it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        stopVoicePlayback();

        if (null != audioManager) {
            audioManager.release();
        }
    }


    /**
     * Does nothing until a profile is held. With a voice, the tap toggles playback. Without one,
     * only the logged-in user viewing their own uid gets anything: CommonConstant.stateFlag is set
     * to 2, then the recorder is opened through SC.
     */
    @OnClick({R.id.user_ll_info_voice})
    public void onUserLlInfoVoiceClicked() {
        if (userInfo == null) {
            return;
        }
        if (userInfo.getVoiceDura() > 0) {
            toggleVoicePlayback();
        } else if (isCurrentUser()) {
            CommonConstant.stateFlag = 2;
            SC.get(IHomeModuleSvr.class).openAudioRecord(getContext());
        }
    }

    /**
     * When stopped: voiceState is set first so refreshVoiceState takes the animation branch, audio
     * starts only if a voice URL exists, then voiceTime is reloaded and the countdown starts. When
     * playing: voiceState returns to 0 before refreshVoiceState restores the icon and duration,
     * then the timer stops. The animation and countdown run even when the URL is empty.
     */
    private void toggleVoicePlayback() {
        if (voiceState == 0) {
            voiceState = 1;

            if (!StringUtils.isEmpty(userInfo.getUserVoice())) {
                audioPlayer.setDataSource(userInfo.getUserVoice());
                audioManager.play();
            }

            refreshVoiceState();

            voiceTime = userInfo.getVoiceDura();
            startVoiceTimer();
        } else if (voiceState == 1) {
            voiceState = 0;
            audioManager.stopPlay();

            refreshVoiceState();

            // Stops the timer as well; stopPlay is called a second time inside it.
            stopVoicePlayback();
        }
    }

    @OnClick(R.id.home_tv_me_edit_second)
    public void userTvMeEditSecondClicked() {
        UIHelper.openEditUserInfo(getActivity(), userInfo.getUid());
    }
}
