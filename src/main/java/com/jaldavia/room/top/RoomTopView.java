/*
 * Drives the top bar of a room screen: owner avatar and headwear, title, lock and tag icons, room
 * ID, charm value, online count, a follow button, a speaking animation and animated faces. The
 * presenter pushes state in through the IRoomTopView callbacks, and click handlers send user
 * actions back to the presenter or out as events. After inflation, initView defers measurement
 * until layout so the face slot and gift anchor use real coordinates. Speaking and headwear
 * animations hold resources across calls, and onDestroy releases them.
 */
package com.jaldavia.room.top;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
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

import com.jaldavia.core.service.SC;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.gift.api.IGiftModuleSvr;
import com.jaldavia.mobile_gm.room.face.anim.AnimFaceFactory;
import com.jaldavia.mobile_gm.ui.common.widget.CircleImageView;
import com.jaldavia.mobile_gm.ui.widget.MarqueeTextView;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.room.R;
import com.jaldavia.room.RoomAction;
import com.jaldavia.room.chair.FrameAnimation;
import com.jaldavia.room.exhibition.online.RoomOnlineDialog;
import com.jaldavia.room.top.more.RoomMoreDialog;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.service.api.room.info.ChairPlayer;
import com.jaldavia.service.api.room.info.RoomInfo;
import com.jaldavia.ui.mvp.MVPBaseFrameLayout;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.DensityUtil;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.RoomCharmInfo;
import com.pelridor.xchat_core.room.face.FaceReceiveInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.DESUtils;

import java.net.URL;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class RoomTopView extends MVPBaseFrameLayout<IRoomTopView, RoomTopPresenter> implements IRoomTopView {

    @BindView(R.id.room_iv_master_avatar)
    CircleImageView avatar;

    @BindView(R.id.room_iv_master_headwear)
    ImageView ivHeadwear;

    @BindView(R.id.room_iv_master_state)
    ImageView tvState;

    @BindView(R.id.room_fl_master)
    FrameLayout microLayout;

    @BindView(R.id.room_room_lock)
    ImageView ivRoomLock;

    @BindView(R.id.room_iv_tag)
    ImageView ivRoomTag;

    @BindView(R.id.room_tv_title)
    MarqueeTextView roomTitle;

    @BindView(R.id.room_tv_id)
    TextView mTvRoomId;

    @BindView(R.id.room_ll_master_info)
    LinearLayout roomLlInfo;

    @BindView(R.id.room_iv_master_attention)
    ImageView tvRoomMasterAttention;
    @BindView(R.id.room_iv_nice)
    ImageView mRoomNice;

    @BindView(R.id.room_host_glamour)
    TextView mRoomHostGlamour;
    @BindView(R.id.room_iv_owner_voice)
    ImageView mOwnerVoice;
    @BindView(R.id.room_svga_headwear)
    SVGAImageView mOwnerSvga;

    @BindView(R.id.room_tv_online)
    TextView roomTvOnline;//房间在线人数

    /**
     * Face overlay views keyed by chair position; initFaceAnchor only ever adds key -1, so
     * onReceiveFace finds a view only for that key.
     */
    private SparseArray<ImageView> faceViews;
    /**
     * Face overlay size in pixels, 60dp each way, set in initView before setFacePos reads them.
     */
    private int faceWidth;
    private int faceHeight;

    /**
     * Last follow state given to setOwnerAttention; onAttentionClicked reads it to choose between
     * follow and unfollow.
     */
    private boolean attentionState;
    /**
     * Created on the first startOwnerVoice and then only paused and resumed; onDestroy releases it
     * and sets it back to null.
     */
    private FrameAnimation voiceAnimation;

    /**
     * Builds the speaking animation frames from the room_chair_voice typed array, one resource ID
     * per entry.
     */
    private int[] getRes() {
        TypedArray array = this.getResources().obtainTypedArray(R.array.room_chair_voice);
        int[] voiceResArray = new int[array.length()];
        for (int i = 0; i < voiceResArray.length; i++) {
            // An entry that is not a resource reference yields -1 instead of a valid ID.
            voiceResArray[i] = array.getResourceId(i, -1);
        }
        // A TypedArray must be recycled after use; the IDs were already copied into the plain int
        // array.
        array.recycle();
        return voiceResArray;
    }

    public RoomTopView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {
        // do nothing
    }

    @Override
    protected void initView() {
        faceWidth = DensityUtil.dp2px(getContext(), 60);
        faceHeight = DensityUtil.dp2px(getContext(), 60);
        faceViews = new SparseArray<>();
        // Posting to the avatar delays the work until the current layout pass is done, so the
        // window positions and sizes read in setFacePos and updateGiftAnchor are not zero.
        avatar.post(new Runnable() {
            @Override
            public void run() {
                initFaceAnchor();
            }
        });
    }

    @NonNull
    @Override
    protected RoomTopPresenter createPresenter() {
        return new RoomTopPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_top_view;
    }

    /**
     * Creates the owner's face overlay at key -1 and publishes the gift animation start point; it
     * depends on layout already being done.
     */
    public void initFaceAnchor() {
        setFacePos(-1);
        updateGiftAnchor();
    }

    /**
     * 更新礼物动画起始坐标
     */
    private void updateGiftAnchor() {
        Rect rect = new Rect();
        avatar.getGlobalVisibleRect(rect);
        // The anchor sits one avatar width left of the avatar's centre and half a height above its
        // top: a visible rect from x 100 to 200 and y 50 to 150, with width 100, gives the point
        // (50, 0).
        Point anchor = new Point(rect.centerX() - avatar.getWidth(), rect.top - rect.height() / 2);
        SC.get(IGiftModuleSvr.class).setGiftPosition(anchor);
    }

    /**
     * Decodes the SVGA file from the URL asynchronously and shows it in mOwnerSvga only once
     * decoding succeeds. A malformed URL is caught and logged, and the view keeps its prior
     * visibility.
     */
    private void playSvgaEffect(String svgaUrl) {
        L.info(TAG, "drawSvgaEffect: url = " + svgaUrl);
        try {
            SVGAParser parser = new SVGAParser(getContext());
            parser.decodeFromURL(new URL(svgaUrl), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    mOwnerSvga.setImageDrawable(drawable);
                    mOwnerSvga.startAnimation();
                    mOwnerSvga.setVisibility(VISIBLE);
                }

                @Override
                public void onError() {
                    L.error(TAG, "drawSvgaEffect onError");
                }
            });
        } catch (Exception e) {
            L.errorWithThrowable(TAG, "drawSvgaEffect: ", e);
        }
    }


    /**
     * Shows the attention image, then hides the button 3000 ms later on the main thread.
     */
    private void showAttentionHint() {
        tvRoomMasterAttention.setVisibility(VISIBLE);
        tvRoomMasterAttention.setImageResource(R.drawable.room_master_attention);
        CoreUtils.runInMainThreadDelay(new Runnable() {
            @Override
            public void run() {
                tvRoomMasterAttention.setVisibility(GONE);
            }
        }, 3000);
    }

    /**
     * Shows the speaking indicator; on the first call it builds and starts a looping frame
     * animation, and on later calls it resumes the paused one.
     */
    private void startOwnerVoice() {
        if (mOwnerVoice != null) {
            mOwnerVoice.setVisibility(VISIBLE);
            if (voiceAnimation == null) {
                voiceAnimation = new FrameAnimation(mOwnerVoice, getRes(), 100, true);
                voiceAnimation.start();
            }
            if (voiceAnimation.isPaused()) {
                voiceAnimation.resume();
            }
        }
    }


    /**
     * Hides the indicator and only pauses the animation, so the next startOwnerVoice can resume it
     * without rebuilding the frames.
     */
    private void stopOwnerVoice() {
        if (mOwnerVoice != null) {
            mOwnerVoice.setVisibility(GONE);
        }
        if (voiceAnimation != null) {
            voiceAnimation.pause();
        }
    }

    private void hideOwnerSvga() {
        if (mOwnerSvga != null) {
            mOwnerSvga.stopAnimation();
            mOwnerSvga.clearAnimation();
            mOwnerSvga.setVisibility(GONE);
        }
    }

    /**
     * Adds a face-sized ImageView centred over microLayout, in this view's coordinates, unless one
     * already exists for the key. Example: microLayout at window x 40, this view at x 0, width 120
     * and faceWidth 180 give leftMargin 40 + 60 - 90 = 10.
     */
    private void setFacePos(int index) {
        if (faceViews.get(index) == null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(faceWidth, faceHeight);
            int[] microLocation = new int[2];
            microLayout.getLocationInWindow(microLocation);
            int[] wLocation = new int[2];
            getLocationInWindow(wLocation);
            params.leftMargin = (microLocation[0] - wLocation[0]) + microLayout.getWidth() / 2 - faceWidth / 2;
            params.topMargin = (microLocation[1] - wLocation[1]) + microLayout.getHeight() / 2 - faceHeight / 2;
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(params);
            faceViews.put(index, imageView);
            addView(imageView);
        }
    }

    /**
     * An occupied seat hides the empty-seat state image and shows the member's headwear. An
     * animated headwear plays from a decrypted URL, and a static one loads into ivHeadwear and
     * hides the SVGA view. An empty seat clears both headwear views and shows the state image.
     */
    @Override
    public void showChairPlayer(ChairPlayer player) {
        if (player.getRoomQueue() != null && player.getRoomQueue().getMember() != null) {
            IMChatRoomMember member = player.getRoomQueue().getMember();
            tvState.setVisibility(GONE);
            if (member.isHasHeadwearVgg()) {
                ivHeadwear.setVisibility(GONE);
                try {
                    // The headwear URL arrives DES-encrypted; the decrypted text is the SVGA
                    // address.
                    String svgaUrl = DESUtils.decrypt(member.getHeadwearVggUrl(), "YOUR_DES_KEY");
                    playSvgaEffect(svgaUrl);
                } catch (Exception e) {
                    // When decryption throws, the stored value is used as a plain URL.
                    playSvgaEffect(member.getHeadwearVggUrl());
                }
            } else {
                ivHeadwear.setVisibility(VISIBLE);
                mOwnerSvga.setVisibility(GONE);
                ImageLoadUtils.loadImage(getContext(), member.getHeadwear_url(), ivHeadwear);
            }
        } else {
            hideOwnerSvga();
            ivHeadwear.setVisibility(GONE);
            tvState.setVisibility(VISIBLE);
        }
    }

    /**
     * 刷新魅力值
     */
    @Override
    public void refreshCharm() {
        // Latest charm values are kept per user ID string in the shared room session. A null map
        // hides the label, and a missing entry or a zero shows "0".
        Map<String, RoomCharmInfo> chars = CoreManager.getCore(IRoomService.class).getRoomSession().getChairsInfo().getLatestCharm();
        if (chars != null) {
            // The room owner's uid, turned into a string, is the map key.
            RoomCharmInfo charmValue = chars.get(String.valueOf(mPresenter.getRoomUid()));
            mRoomHostGlamour.setVisibility(VISIBLE);
            if (charmValue != null) {
                int charm = charmValue.getValue();
                if (charm != 0) {
                    mRoomHostGlamour.setText(String.valueOf(charm));
                } else {
                    mRoomHostGlamour.setText(String.valueOf(0));
                }
            } else {
                mRoomHostGlamour.setText(String.valueOf(0));
            }
        } else {
            mRoomHostGlamour.setVisibility(GONE);
        }
    }

    /**
     * A null room info changes nothing. Otherwise every room-level field is refreshed, including
     * charm and the online count.
     */
    @Override
    public void showRoomInfo(RoomInfo roomInfo) {
        if (roomInfo != null) {
            roomTitle.setText(roomInfo.getTitle());

            // A non-empty room password means the room is locked.
            if (!TextUtils.isEmpty(roomInfo.getRoomPwd())) {
                ivRoomLock.setVisibility(VISIBLE);
            } else {
                ivRoomLock.setVisibility(GONE);
            }

            if (TextUtils.isEmpty(roomInfo.getTagPict())) {
                ivRoomTag.setVisibility(GONE);
            } else {
                ivRoomTag.setVisibility(VISIBLE);
                ImageLoadUtils.loadImage(getContext(), roomInfo.getTagPict(), ivRoomTag);
            }

            ImageLoadUtils.loadAvatar(getContext(), roomInfo.getAvatar(), avatar);
            mTvRoomId.setText("ID：" + roomInfo.getErbanNo());
            refreshCharm();
            mRoomNice.setVisibility(roomInfo.isWhetherPretty() ? VISIBLE : GONE);
            // The listener captures this roomInfo, so each click asks for the charm record of the
            // uid passed in the latest call.
            mRoomHostGlamour.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    CoreUtils.send(new RoomEvent.OnShowCharmRecord(roomInfo.getUid()));
                }
            });
            updateOnlineCount(roomInfo.getOnlineNum());
        }
    }

    /**
     * Only an unfollow of the room owner changes the button; the hint flag is forced to true.
     */
    @Override
    public void removeAttention(long uid) {
        L.infoFormat(TAG, "attentionCancel uid: %d", uid);
        if (mPresenter.getRoomUid() == uid) {
            setOwnerAttention(false, true);
        }
    }

    /**
     * Frees the voice frames and stops any headwear animation after the base cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (voiceAnimation != null) {
            voiceAnimation.release();
            voiceAnimation = null;
        }
        hideOwnerSvga();
    }

    /**
     * A count of zero or less leaves the previous text in place.
     */
    @Override
    public void updateOnlineCount(int count) {
        if (count > 0) {
            roomTvOnline.setText(getContext().getString(R.string.room_online_count, count));
        }
    }

    @Override
    public void updateBlackState(String uid, boolean black) {
    }

    /**
     * Bound by id in RoomTopView_ViewBinding, not by this annotation, which gives no id.
     */
    @OnClick
    public void onAvatarClicked() {
        CommonConstant.gotoUserInfo(getContext(), mPresenter.getRoomUid());
    }

    @OnClick
    public void onShareClicked() {
        CoreUtils.send(new RoomAction.OnShowShareView());
    }



    public boolean getAttentionState() {
        return attentionState;
    }

    /**
     * Only asks the presenter; attentionState changes later, when a result comes back through
     * updateAttentionState or removeAttention.
     */
    @OnClick
    public void onAttentionClicked() {
        if (attentionState) {
            mPresenter.cancelAttention();
        } else {
            mPresenter.doAttention();
        }
    }


    /**
     * A success counts only when it is for the room owner's uid, but any failure sets the state to
     * not followed.
     */
    @Override
    public void updateAttentionState(long uid, boolean attentionSucceed, boolean showHint) {
        L.infoFormat(TAG, "attentionSuccess uid: %d, isAttention: %b", uid, attentionSucceed);
        if (attentionSucceed) {
            if (mPresenter.getRoomUid() == uid) {
                setOwnerAttention(true, showHint);
            }
        } else {
            setOwnerAttention(false, showHint);
        }
    }

    /**
     * Stores the state, then picks the button's look. A viewer who is not the owner and does not
     * follow sees the follow image. In every other case the showHint flag shows the timed hint,
     * and without it the button is hidden.
     */
    @Override
    public void setOwnerAttention(boolean attention, boolean showHint) {
        L.infoFormat(TAG, "setOwnerAttention state: %b", attention);
        attentionState = attention;

        if (!mPresenter.isRoomOwner() && !attentionState) {
            tvRoomMasterAttention.setVisibility(VISIBLE);
            tvRoomMasterAttention.setImageResource(R.drawable.room_master_is_attention);
        } else if (showHint) {
            showAttentionHint();
        } else {
            tvRoomMasterAttention.setVisibility(GONE);
        }
    }

    @Override
    public void setSpeaking(boolean isSpeak) {
        if (isSpeak) {
            startOwnerVoice();
        } else {
            stopOwnerVoice();
        }
    }

    @OnClick
    public void onMoreClicked() {
        // 打开更多窗口
        (new RoomMoreDialog(getContext())).show();
    }

    /**
     * Plays a one-shot face animation for each received face whose sender's chair position has an
     * overlay view. Entries are skipped when the position is not -1, no view exists or no
     * animation can be built.
     */
    @Override
    public void onReceiveFace(List<FaceReceiveInfo> receiveInfoList) {
        if (receiveInfoList != null && receiveInfoList.size() > 0) {
            for (FaceReceiveInfo receiveInfo : receiveInfoList) {
                int pos = mPresenter.findChairPositionByUid(receiveInfo.getUid());
                // only the owner's face (position -1) is shown in this view
                if (pos != -1) {
                    continue;
                }
                ImageView imageView = faceViews.get(pos);
                if (imageView == null) {
                    continue;
                }
                L.infoFormat(TAG, "function:sendFace position = %d, imageView.getX() = %f, imageView.getY() = %f, imageView.getWidth() = %d, imageView.getHeight() = %d",
                        pos, imageView.getX(), imageView.getY(), imageView.getWidth(), imageView.getHeight());
                // The animation is built at the overlay's current size, so it fits the 60dp slot
                // made in setFacePos.
                AnimationDrawable drawable = AnimFaceFactory.createAnimation(receiveInfo, getContext(), imageView.getWidth(), imageView.getHeight());
                if (drawable == null) {
                    continue;
                }
                imageView.setImageDrawable(drawable);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                drawable.setOneShot(true);
                drawable.start();
            }
        }
    }

    /**
     * The online-users dialog closes on back press or on a touch outside it.
     */
    @OnClick
    public void onRoomOnlineClicked() {
        RoomOnlineDialog onlineDialog = new RoomOnlineDialog(getActivity());
        onlineDialog.setCanceledOnTouchOutside(true);
        onlineDialog.setCancelable(true);
        onlineDialog.show();
    }
}
