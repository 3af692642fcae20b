/*
 * Renders one moment card in a feed. It inflates the layout returned by getLayoutId, binds the
 * child views with ButterKnife, and in setMoment fills in the author row, text, counts, publish
 * line, and either the moment's own media or a forwarded moment with its media. The display flags
 * (showTop, showInUser, isFreshData, phoneVisible, the official medal) are read only while
 * setMoment runs, so they take effect only when set before it. Like, follow and detail requests go
 * to the OnRequestListener together with the stored position. Avatar, topic, gift, repost and
 * media taps open screens directly. Media type codes 1, 2 and 3 select image, video and audio
 * throughout.
 */
package com.jaldavia.mobile_gm.moment;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.app.R;
import com.jaldavia.core.service.SC;
import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.base.GridWrapContentLLManager;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.gift.api.GiftOptions;
import com.jaldavia.mobile_gm.gift.api.IGiftModuleSvr;
import com.jaldavia.mobile_gm.ui.widget.LevelView;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.mobile_gm.utils.NumberUtils;
import com.jaldavia.mobile_gm.utils.TextDrawableUtils;
import com.jaldavia.service.api.home.bean.MomentBean;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MomentView extends FrameLayout {
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.iv_official_medal)
    ImageView mIvOfficialMedal;
    @BindView(R.id.lv_user)
    LevelView mlvUser;
    @BindView(R.id.iv_gender)
    ImageView mIvGender;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;

    @BindView(R.id.tv_topic_tag)
    TextView mTvTopicTag;
    @BindView(R.id.tv_publish_state)
    TextView mTvPublishState;
    @BindView(R.id.iv_is_top)
    ImageView mIvIsTop;
    @BindView(R.id.iv_action)
    View mIvAction;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @BindView(R.id.rv_photo)
    RecyclerView mRvPhoto;
    @BindView(R.id.audio)
    AudioView mAudio;
    @BindView(R.id.tv_send_gift)
    TextView mTvSendGift;
    @BindView(R.id.tv_like)
    TextView mTvLike;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.iv_like)
    ImageView mIvLike;
    @BindView(R.id.ll_forward)
    LinearLayout mLlForward;
    @BindView(R.id.tv_forward_content)
    TextView mTvForwardContent;
    @BindView(R.id.audio_forward)
    AudioView mAudioForward;

    @BindView(R.id.iv_photo_forward)
    ImageView mIvPhotoForward;
    @BindView(R.id.fl_media)
    FrameLayout mFlMedia;
    @BindView(R.id.iv_video_image)
    ImageView mIvVideoImage;

    @BindView(R.id.iv_video_image_forward)
    ImageView mIvVideoImageForward;
    @BindView(R.id.fl_video)
    FrameLayout mFlVideo;
    @BindView(R.id.fl_video_forward)
    FrameLayout mFlVideoForward;
    @BindView(R.id.fl_follow)
    View mvFollow;
    @BindView(R.id.moment_cl_option)
    ConstraintLayout mMomentClOption;
    @BindView(R.id.moment_iv_location)
    ImageView mMomentIvLocation;


    private MomentBean moment;
    private DialogManager dialogManager;
    private OnRequestListener requestListener;
    private OnItemClickListener itemClickListener;
    private OnAudioViewClickListener audioViewClickListener;

    private int position;
    private boolean showTop;
    private boolean showMoreAction;
    private int momentTabType;
    private boolean showInUser;
    private MomentMorePopupWindow morePopupWindow;
    private long currentUid;
    private String medalUrl;
    private boolean officialFlag;
    private boolean audioPlayed;
    private boolean phoneVisible = false;
    private boolean isFreshData;
    private int momentId;

    public MomentView(@NonNull Context context) {
        super(context);
        init();
    }

    public MomentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Clears any animation left on the like count when this frame detaches its children. The null
     * check covers a call made before ButterKnife has bound the field.
     */
    @Override
    protected void detachAllViewsFromParent() {
        super.detachAllViewsFromParent();
        if (mTvLike != null) {
            mTvLike.clearAnimation();
        }
    }

    /**
     * Inflates the chosen layout attached to this frame, so its views become children of this
     * view, and only then binds the fields. getLayoutId runs during construction, so an override
     * must not depend on subclass fields, which are not set yet. The logged-in uid is read once
     * here and is what isOwnMoment compares against.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(
                getLayoutId(),
                this
        );
        ButterKnife.bind(this);
        currentUid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
    }

    /**
     * Subclasses override this to swap the layout. Any replacement must contain every id bound
     * above, because ButterKnife.bind throws when a required view is missing.
     */
    public int getLayoutId() {
        return R.layout.common_moment_item;
    }

    /**
     * Returns false while no moment is bound. It uses the uid cached at construction, not a fresh
     * lookup.
     */
    private boolean isOwnMoment() {
        return moment != null && moment.getUid() == currentUid;
    }

    /**
     * 列表中可点击
     *
     * @param showInList true: see detail when click item
     */
    public void setShowInList(boolean showInList) {
        // Only registers a listener. Passing false does not remove one set earlier.
        if (showInList) {
            setOnClickListener(view -> notifyItemClick());
        }
    }

    /**
     * 按媒体类型切换媒体区域的显示：1 图片，2 视频，3 语音，其他类型隐藏媒体区域
     */
    private void updateMediaVisibility(int type) {
        // The forward container is hidden first because this path serves only non-forwarded
        // moments. For images, the grid is made visible only while phoneVisible is false;
        // otherwise it keeps its previous visibility. Type 0 (no attachment) and any unknown code
        // fall to default and hide the whole media area.
        mLlForward.setVisibility(View.GONE);
        switch (type) {
            case 1:
                mFlMedia.setVisibility(View.VISIBLE);
                if (!phoneVisible) {
                    mRvPhoto.setVisibility(View.VISIBLE);
                }
                mAudio.setVisibility(View.GONE);
                mFlVideo.setVisibility(View.GONE);
                break;
            case 2:
                mFlMedia.setVisibility(View.VISIBLE);
                mRvPhoto.setVisibility(View.GONE);
                mAudio.setVisibility(View.GONE);
                mFlVideo.setVisibility(View.VISIBLE);
                break;
            case 3:
                mFlMedia.setVisibility(View.VISIBLE);
                mRvPhoto.setVisibility(View.GONE);
                mAudio.setVisibility(View.VISIBLE);
                mFlVideo.setVisibility(View.GONE);
                break;
            default:
                mFlMedia.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Hiding all three forward slots up front means a type outside 1 to 3 leaves every slot
     * hidden.
     */
    private void updateForwardMediaVisibility(int type) {
        mIvPhotoForward.setVisibility(View.GONE);
        mAudioForward.setVisibility(View.GONE);
        mFlVideoForward.setVisibility(View.GONE);
        switch (type) {
            case 1:
                mIvPhotoForward.setVisibility(View.VISIBLE);
                mAudioForward.setVisibility(View.GONE);
                mFlVideoForward.setVisibility(View.GONE);
                break;
            case 2:
                mIvPhotoForward.setVisibility(View.GONE);
                mAudioForward.setVisibility(View.GONE);
                mFlVideoForward.setVisibility(View.VISIBLE);
                break;
            case 3:
                mIvPhotoForward.setVisibility(View.GONE);
                mAudioForward.setVisibility(View.VISIBLE);
                mFlVideoForward.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A new popup is built on each tap and kept so onDetachedFromWindow can dismiss it. Nothing
     * shows unless a moment is bound, setShowMoreAction(true) was called and a DialogManager was
     * supplied. The popup is told whether the current user wrote the moment, plus the tab type and
     * list position.
     */
    private void showMorePopup() {
        if (moment != null && showMoreAction && dialogManager != null) {
            morePopupWindow = new MomentMorePopupWindow(
                    getContext(),
                    dialogManager,
                    moment.getDynamicId()
            );
            morePopupWindow.setAuthor(isOwnMoment());
            morePopupWindow.setMoment(moment);
            morePopupWindow.setMomentType(momentTabType);
            morePopupWindow.setItemPosition(position);
            morePopupWindow.show(mIvAction);
        }
    }

    private void requestFollow() {
        if (moment == null) {
            return;
        }

        // Unfollowing needs confirmation: when already following and a DialogManager exists, the
        // listener is called only from onConfirm. When not following, or when no DialogManager is
        // set, the listener is called at once and decides from the moment what to do.
        if (moment.isFansFlag() && dialogManager != null) {
            dialogManager.showTipWithCallback(getContext().getString(R.string.is_cancel_follow), new DialogManager.OnDialogClickListener() {
                @Override
                public void onConfirm() {
                    if (requestListener != null) {
                        requestListener.onRequestFollow(moment, position);
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        } else if (requestListener != null) {
            requestListener.onRequestFollow(moment, position);
        }
    }

    private void requestLike() {
        if (moment == null) {
            return;
        }

        // The view changes neither the icon nor the count here; the new state appears when
        // setMoment is called again.
        if (requestListener != null) {
            requestListener.onRequestLike(moment, position);
        }
    }

    private void notifyItemClick() {
        if (moment == null) {
            return;
        }

        // The listener is notified before the detail screen opens, and the screen opens even when
        // no listener is set.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(moment);
        }
        CommonConstant.openMomentDetail(getContext(), moment);
    }

    private void sendGift() {
        if (moment == null) {
            return;
        }
        // Targets the moment's author with a fixed type of 2. The dialog is shown on the app's top
        // activity rather than on this view's context.
        GiftOptions giftOptions = new GiftOptions();
        giftOptions.setTargetUid(moment.getUid());
        giftOptions.setType(2);
        SC.get(IGiftModuleSvr.class).showGiftDialog(BaseApp.instance.getTopActivity(), giftOptions);
    }

    private void openTopic() {
        if (moment == null) {
            return;
        }

        CommonConstant.openHomeTabAt(getContext(), moment.getTopicId());
    }

    private void openUserProfile() {
        // A uid of zero or below is treated as having no profile to open.
        if (moment == null || moment.getUid() <= 0) {
            return;
        }

        CommonConstant.gotoUserInfo(getContext(), moment.getUid());
    }

    /**
     * @param moment 动态信息
     * @param forward 是否为转发内容
     */
    private void bindAudio(AudioView audioView, MomentBean moment, boolean runAnim, boolean forward) {
        // The audio view is hidden when there is no first attachment, its URL is empty or its
        // duration is not positive. The data source is set only on tap, so nothing loads before
        // the user plays it.
        MomentBean.AttachmentsBean attachment = firstAttachment(moment);
        if (attachment == null
                || TextUtils.isEmpty(attachment.getAttachmentUrl())
                || attachment.getAttachmentOnTime() <= 0) {
            audioView.setVisibility(View.GONE);
        } else {
            audioView.setDuration(attachment.getAttachmentOnTime());
            audioView.setAnimEnabled(runAnim);

            // Only the moment's own audio plays on tap and sets audioPlayed. For forwarded audio
            // this tap does nothing, leaving the forward container to handle the click.
            audioView.setOnClickListener(v -> {
                if (!(forward)) {
                    audioView.setDataSource(attachment.getAttachmentUrl());
                    audioView.setDuration(attachment.getAttachmentOnTime());
                    audioView.play();
                    audioPlayed = true;
                    if (audioViewClickListener != null) {
                        audioViewClickListener.onAudioViewClick(audioView);
                    }
                }
            });
            // Replaces whatever listener the forward container had. It acts only for forwarded
            // audio, where it opens the forwarded moment's detail.
            mLlForward.setOnClickListener(v -> {
                if (!(forward)) return;
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(moment);
                }
                CommonConstant.openMomentDetail(getContext(), moment);
            });
        }
    }

    /**
     * Here moment is the forwarded object, so the item listener and detail screen receive the
     * forwarded moment, not the outer one.
     */
    private void bindForwardMedia(MomentBean moment, int type) {
        switch (type) {
            case 1:
                // Uses the first attachment's URL with the same fallback to getUrl as the photo
                // list.
                String imageUrl = getFirstAttachmentUrl(moment.getAttachments());
                ImageLoadUtils.loadImage(getContext(), imageUrl, mIvPhotoForward);
                mLlForward.setOnClickListener(view -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(moment);
                    }
                    CommonConstant.openMomentDetail(getContext(), moment);
                });
                break;
            case 2:
                bindVideo(mFlVideoForward, mIvVideoImageForward, moment, true);
                break;
            case 3:
                bindAudio(mAudioForward, moment, false, true);
                break;
        }
    }

    /**
     * For images, each bind creates a new three-column layout manager and adapter. Nested
     * scrolling is off so the grid moves with the outer list. A tap opens the preview at the
     * tapped index over the adapter's list, which holds at most nine URLs. A null list (no
     * attachments) hides the grid.
     */
    private void bindMedia(MomentBean moment, int type) {
        switch (type) {
            case 1:
                List<String> list = getPhotoUrls(moment.getAttachments());
                if (list != null) {
                    GridWrapContentLLManager layoutManager = new GridWrapContentLLManager(getContext(), 3);
                    mRvPhoto.setLayoutManager(layoutManager);
                    mRvPhoto.setNestedScrollingEnabled(false);
                    NinePhotoAdapter mPhotoAdapter = new NinePhotoAdapter(list);
                    mPhotoAdapter.setOnItemClickListener((adapter, view, i) -> {
                        ActivityUtil.openPhotoPreview(getContext(), i, adapter.getData());
                    });
                    mPhotoAdapter.setShowDelete(false);
                    mRvPhoto.setAdapter(mPhotoAdapter);
                } else {
                    mRvPhoto.setVisibility(GONE);
                }
                break;
            case 2:
                bindVideo(mFlVideo, mIvVideoImage, moment, false);
                break;
            case 3:
                bindAudio(mAudio, moment, true, false);

                break;
        }
    }

    /**
     * The cover is loaded from the video URL itself. Without a first attachment or with an empty
     * URL, the container is hidden and no listeners are set.
     */
    private void bindVideo(View view, ImageView imageView, MomentBean momentBean, boolean forward) {
        MomentBean.AttachmentsBean attachment = firstAttachment(momentBean);
        if (attachment == null || TextUtils.isEmpty(attachment.getAttachmentUrl())) {
            view.setVisibility(View.GONE);
        } else {
            ImageLoadUtils.loadVideoCover(
                    getContext(),
                    attachment.getAttachmentUrl(),
                    imageView);

            // A tap on the frame plays only the moment's own video; for a forwarded video it does
            // nothing.
            view.setOnClickListener(v -> {
                if (forward) return;
                CommonConstant.openVideo(getContext(), attachment.getAttachmentUrl());
            });

            // For a forwarded video, the forward container opens the forwarded moment's detail and
            // notifies the item listener. For an own video it still replaces the container's
            // listener, with one that returns at once.
            mLlForward.setOnClickListener(v -> {
                if (!(forward)) return;
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(momentBean);
                }
                CommonConstant.openMomentDetail(getContext(), momentBean);
            });
        }
    }

    /**
     * Returns null for a null or empty attachment list. The moment itself must be non-null.
     */
    private MomentBean.AttachmentsBean firstAttachment(MomentBean moment) {
        List<MomentBean.AttachmentsBean> attachments = moment.getAttachments();
        MomentBean.AttachmentsBean attachment = attachments != null && attachments.size() > 0 ? attachments.get(0) : null;
        return attachment;
    }

    /**
     * time is epoch milliseconds, formatted in the default locale and time zone. A new formatter
     * is made on every call.
     */
    public static String formatTime(long time, String pattern) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sf.format(d);
    }

    /**
     * Prefers the attachment's type and falls back to attachmentType only when type is 0. For
     * example, type 0 with attachmentType 3 gives 3 (audio), while type 2 gives 2 whatever
     * attachmentType holds. The result is 0 for a null moment, no attachments or a null first
     * element.
     */
    private int getAttachmentType(MomentBean moment) {
        int 媒体类型 = 0;
        if (moment != null && moment.getAttachments() != null && moment.getAttachments().size() > 0) {
            MomentBean.AttachmentsBean attachmentsBean = moment.getAttachments().get(0);
            if (attachmentsBean != null) {
                媒体类型 = attachmentsBean.getType() == 0 ? attachmentsBean.getAttachmentType() : attachmentsBean.getType();
            }
        }
        return 媒体类型;
    }

    private String getFirstAttachmentUrl(List<MomentBean.AttachmentsBean> attachments) {
        // The labeled block lets break check skip straight to return null when the list is null or
        // empty.
        check:
        {
            if (attachments == null || attachments.size() == 0) break check;
            // When attachmentUrl is empty, url is used if it is non-empty; otherwise the empty
            // attachmentUrl itself is returned. For example, attachmentUrl "" and url "a.jpg" give
            // "a.jpg".
            if (TextUtils.isEmpty(attachments.get(0).getAttachmentUrl())) {
                return !TextUtils.isEmpty(attachments.get(0).getUrl()) ? attachments.get(0).getUrl() : attachments.get(0).getAttachmentUrl();
            } else {
                return attachments.get(0).getAttachmentUrl();
            }
        }
        return null;
    }

    private List<String> getPhotoUrls(List<MomentBean.AttachmentsBean> attachments) {
        if (attachments == null || attachments.size() == 0){
            return null;
        }
        List<String> urls = new ArrayList<>();
        // Applies the same per-item fallback as getFirstAttachmentUrl, so every attachment adds
        // exactly one entry, possibly empty.
        for (MomentBean.AttachmentsBean i : attachments) {
            if (TextUtils.isEmpty(i.getAttachmentUrl())) {
                if (!TextUtils.isEmpty(i.getUrl())) {
                    urls.add(i.getUrl());
                } else {
                    urls.add(i.getAttachmentUrl());
                }
            } else {
                urls.add(i.getAttachmentUrl());
            }
        }
        // 图片最多显示9张
        if (urls.size() > 9){
            // subList returns a view backed by urls, not a copy. For example, 12 attachments give
            // their first 9 URLs.
            return urls.subList(0,9);
        }
        return urls;
    }

    public void setMomentTabType(int momentTabType) {
        this.momentTabType = momentTabType;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setDialogManager(DialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnRequestListener(OnRequestListener listener) {
        this.requestListener = listener;
    }

    public void setOnAudioViewClickListener(OnAudioViewClickListener listener) {
        this.audioViewClickListener = listener;
    }

    public void setShowMoreAction(boolean show) {
        this.showMoreAction = show;
    }

    public void setShowTop(boolean showTop) {
        this.showTop = showTop;
    }

    public void setShowInUser(boolean showInUser) {
        this.showInUser = showInUser;
    }

    /**
     * Set only when the moment's own audio is tapped; nothing in this view resets it.
     */
    public boolean isAudioPlayed() {
        return audioPlayed;
    }

    /**
     * Stops only the moment's own audio view, not the forwarded one.
     */
    public void stopAudio() {
        if (mAudio != null) {
            mAudio.stop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (morePopupWindow != null) {
            morePopupWindow.dismiss();
        }
    }

    @OnClick(R.id.iv_action)
    public void onIvActionClick() {
        // The runtime class of the action view depends on the inflated layout: an image opens the
        // more popup, a text view opens the repost screen, and any other view does nothing.
        if (mIvAction instanceof ImageView) {
            showMorePopup();
        } else if (mIvAction instanceof TextView) {
            CommonConstant.openRepost(getContext(), moment);
        }
    }

    @OnClick(R.id.tv_like)
    public void onTvLikeClick() {
        requestLike();
    }

    @OnClick(R.id.tv_send_gift)
    public void onTvSendGiftClick() {
        sendGift();
    }

    @OnClick(R.id.tv_topic_tag)
    public void onTvTopicTagClick() {
        openTopic();
    }

    public void setPhoneVisible(boolean phoneVisible) {
        this.phoneVisible = phoneVisible;
    }

    public void setIsFreshData(boolean isFreshData) {
        this.isFreshData = isFreshData;
    }

    public void setMomentId(int momentId) {
        this.momentId = momentId;
    }
    /**
     * Does nothing without a listener. When no moment is bound yet, it keeps a placeholder whose
     * only data is the id from setMomentId, so setMomentId must come first, and later calls reuse
     * that placeholder.
     */
    public void requestDetail() {
        if (requestListener != null) {
            if (moment == null) {
                moment = new MomentBean();
                moment.setDynamicId(momentId);
            }
            requestListener.onRequestDetail(moment, position);
        }
    }

    @OnClick(R.id.iv_avatar)
    public void onIvAvatarClick() {
        openUserProfile();
    }

    @OnClick(R.id.iv_follow)
    public void onIvFollowClick() {
        requestFollow();
    }

    /**
     * A null moment is ignored and the previous content stays. Follow visibility set here is
     * provisional; the showTop block at the end makes the final decision.
     */
    public void setMoment(MomentBean moment) {
        if (moment == null) {
            return;
        }
        this.moment = moment;
        if (isFreshData) {
            mvFollow.setVisibility(View.GONE);
            mMomentClOption.setVisibility(View.GONE);
        } else {
            mvFollow.setVisibility(isOwnMoment() ? GONE : VISIBLE);
        }

        mTvSendGift.setVisibility(isOwnMoment() ? GONE : VISIBLE);
        // In the user-page mode the author row is suppressed. The nickname is collapsed to a zero
        // width and height layout rather than hidden.
        if (showInUser) {
            mIvAvatar.setVisibility(GONE);
            ViewGroup.LayoutParams layoutParams = mTvNickname.getLayoutParams();
            layoutParams.width = 0;
            layoutParams.height = 0;
            mTvNickname.setLayoutParams(layoutParams);
            mIvGender.setVisibility(GONE);
            mlvUser.setVisibility(GONE);
            mvFollow.setVisibility(GONE);

        } else {
            ImageLoadUtils.loadAvatar(
                    getContext(),
                    moment.getAvatar(),
                    mIvAvatar);

            mTvNickname.setText(moment.getNickName());
            if (TextUtils.isEmpty(moment.getNickName())) {
                mTvNickname.setText(moment.getNick());
            } else {
                mTvNickname.setText(moment.getNickName());
            }

            // Gender 2 turns on the icon's selected state; the drawable decides how that state
            // looks.
            mIvGender.setSelected(moment.getGender() == 2);
            mlvUser.setExperLevel(moment.getUserLevel());
            mlvUser.setCharmLevel(moment.getUserCharm());

            // The follow control is either an image, which uses the selected state, or a text
            // view, which gets the followed or follow text with a matching drawable.
            if (mvFollow instanceof ImageView) {
                mvFollow.setSelected(moment.isFansFlag());
            } else if (mvFollow instanceof TextView) {
                if (moment.isFansFlag()) {
                    ((TextView) mvFollow).setText(getContext().getString(R.string.main_attentioned));
                    TextDrawableUtils.setDrawable(getContext(), (TextView) mvFollow, R.drawable.home_meet_fresh_follow2);
                } else {
                    ((TextView) mvFollow).setText(getContext().getString(R.string.main_attention));
                    TextDrawableUtils.setDrawable(getContext(), (TextView) mvFollow, R.drawable.home_attention_follow_sel2);
                }
            }

        }

        // The body prefers content, then dynamicContent, and is hidden only when both are empty.
        if (TextUtils.isEmpty(moment.getContent())) {
            if (TextUtils.isEmpty(moment.getDynamicContent())) {
                mTvContent.setVisibility(GONE);
            } else {
                mTvContent.setVisibility(VISIBLE);
                mTvContent.setText(moment.getDynamicContent());
            }
        } else {
            mTvContent.setVisibility(VISIBLE);
            mTvContent.setText(moment.getContent());
        }
        mTvTopicTag.setText(moment.getTopicTitle());
        // Shows comments when nonzero, otherwise commentNum. For example, comments 0 and
        // commentNum 5 show formatCount(5).
        if (moment.getComments() == 0) {
            if (moment.getCommentNum() != 0) {
                mTvComment.setText(NumberUtils.formatCount(moment.getCommentNum()));
            } else {
                mTvComment.setText(NumberUtils.formatCount(moment.getComments()));
            }

        } else {
            mTvComment.setText(NumberUtils.formatCount(moment.getComments()));
        }


        // Likes follow the same rule as comments: likes when nonzero, otherwise likesNum.
        if (moment.getLikes() == 0) {
            if (moment.getLikesNum() != 0) {
                mTvLike.setText(NumberUtils.formatCount(moment.getLikesNum()));
            } else {
                mTvLike.setText(NumberUtils.formatCount(moment.getLikes()));
            }
        } else {
            mTvLike.setText(NumberUtils.formatCount(moment.getLikes()));
        }

        mIvLike.setVisibility(VISIBLE);
        mIvLike.setImageResource(moment.isLikeFlag() ? R.drawable.moments_love : R.drawable.moments_unlove);
        // The publish line uses location plus the time text when a location exists, then the time
        // text alone, then the creation time formatted as "yyyy-MM-dd HH:mm:ss" together with the
        // coordinate.
        if (!TextUtils.isEmpty(moment.getLocation())) {
            mMomentIvLocation.setVisibility(VISIBLE);
            mTvPublishState.setText(getContext().getString(R.string.post_local_time, moment.getLocation(), moment.getShowTimeText()));
        } else if (!TextUtils.isEmpty(moment.getShowTimeText())) {
            mTvPublishState.setText(getContext().getString(R.string.post_time, moment.getShowTimeText()));
            mMomentIvLocation.setVisibility(GONE);
        } else if (moment.getCreateTime() != 0) {
            mTvPublishState.setText(getContext().getString(R.string.post_local_time, moment.getCoordinate(),
                    formatTime(moment.getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
        } else {
            mMomentIvLocation.setVisibility(GONE);
            if (!TextUtils.isEmpty(moment.getShowTimeText())) {
                mTvPublishState.setText(getContext().getString(R.string.post_time, moment.getShowTimeText()));
            } else {
                mTvPublishState.setText(getContext().getString(R.string.post_time,
                        formatTime(moment.getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
            }
        }
        // The topic tag needs both a positive topic id and a non-empty title.
        mTvTopicTag.setVisibility(moment.getTopicId() > 0 && !TextUtils.isEmpty(moment.getTopicTitle()) ? View.VISIBLE : View.GONE);
        int 媒体类型 = getAttachmentType(moment);
        // A forwardFlag of 0 means the moment carries its own media. Any other value shows the
        // forward container instead, with the moment's own media slots hidden.
        if (moment.getForwardFlag() == 0) {
            updateMediaVisibility(媒体类型);
            bindMedia(moment, 媒体类型);
        } else {
            mFlMedia.setVisibility(VISIBLE);
            mRvPhoto.setVisibility(GONE);
            mAudio.setVisibility(GONE);
            mFlVideo.setVisibility(GONE);
            mLlForward.setVisibility(VISIBLE);
            if (moment.getForwardObjec() != null) {
                Resources resources = getResources();
                // Formats the forwarded nickname and content into one text in three colours. A
                // null forward object hides the container again.
                SpannerUtil.setForwardText(mTvForwardContent, "", moment.getForwardObjec().getNickName(), moment.getForwardObjec().getContent(),
                        resources.getColor(R.color.color_333333), resources.getColor(R.color.color_CCCCCC), resources.getColor(R.color.color_666666));
                int 转发媒体类型 = getAttachmentType(moment.getForwardObjec());
                updateForwardMediaVisibility(转发媒体类型);
                bindForwardMedia(moment.getForwardObjec(), 转发媒体类型);
            } else {
                mLlForward.setVisibility(GONE);
            }
        }
        // The official medal takes the place of the level view.
        if (officialFlag) {
            mIvOfficialMedal.setVisibility(VISIBLE);
            ImageLoadUtils.loadMedal(
                    getContext(),
                    medalUrl,
                    mIvOfficialMedal);
            mlvUser.setVisibility(GONE);
        } else {
            mIvOfficialMedal.setVisibility(GONE);
            mlvUser.setVisibility(View.VISIBLE);
        }
        // A pinned moment hides the follow control. Otherwise follow is shown only when the view
        // is not in fresh-data mode, not on a user page and the moment is not the current user's
        // own.
        if (showTop) {
            mIvIsTop.setVisibility(VISIBLE);
            mvFollow.setVisibility(GONE);
        } else {
            mIvIsTop.setVisibility(GONE);
            mvFollow.setVisibility(isFreshData || showInUser || isOwnMoment() ? GONE : VISIBLE);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MomentBean moment);
    }

    public interface OnRequestListener {
        void onRequestLike(MomentBean moment, int position);

        void onRequestFollow(MomentBean moment, int position);

        void onRequestDetail(MomentBean moment, int position);
    }

    /**
     * Supplies an empty onRequestDetail so that callers need only implement like and follow.
     */
    public static abstract class OnDefaultRequestListener implements OnRequestListener {
        @Override
        public void onRequestDetail(MomentBean moment, int position) {
        }
    }

    public interface OnAudioViewClickListener {
        void onAudioViewClick(AudioView audioView);
    }

    /**
     * Only stores the values. setMoment reads them, so call this before binding.
     */
    public void setOfficialMedal(boolean officialFlag, String medalUrl) {
        this.officialFlag = officialFlag;
        this.medalUrl = medalUrl;
    }
}
