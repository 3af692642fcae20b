/*
 * Draws one seat of a room's seat grid. The constructor inflates the seat layout into this view
 * and binds its children. bindPlayer then repaints the seat from a ChairPlayer and its index in a
 * fixed order: reset styling, charm value and breathing lamp from the room session's shared chair
 * info, mic mute and lock state, and finally either the occupant (avatar, headwear, nickname,
 * badge) or the empty-seat look. Index 7 gets its own art throughout. Callers drive the speaking
 * indicator through startVoiceAnimation and stopVoiceAnimation.
 */
package com.jaldavia.room.chair;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.room.R;
import com.jaldavia.room.R2;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.room.info.ChairPlayer;
import com.jaldavia.ui.baseview.BaseFrameLayout;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.RoomCharmInfo;
import com.pelridor.xchat_core.im.intimate.IntimateBreathe;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.DESUtils;
import com.pelridor.xchat_framework.util.util.JavaUtil;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ChairItem extends BaseFrameLayout {


    @BindView(R2.id.room_chair_iv_bg)
    ImageView mIvBg;

    @BindView(R2.id.room_chair_iv_lock)
    ImageView mIvLock;

    @BindView(R2.id.room_iv_chair_pos)
    ImageView mIvChairPos;

    @BindView(R2.id.room_chair_iv_avatar)
    ImageView mIvAvatar;

    @BindView(R2.id.room_chair_iv_headwear)
    ImageView mIvHeadwear;

    @BindView(R2.id.room_chair_iv_mute)
    ImageView mIvMute;

    @BindView(R2.id.room_chair_iv_charm_hat)
    ImageView mIvCharmHat;

    @BindView(R2.id.room_chair_tv_nick)
    TextView mTvNick;

    @BindView(R2.id.room_chair_tv_glamour)
    TextView mTvGlamour;

    @BindView(R2.id.room_svga_breathe)
    SVGAImageView mBreathe;
    @BindView(R2.id.room_svga_chair_head)
    SVGAImageView mChairHead;

    @BindView(R2.id.room_iv_chair_voice)
    ImageView mChairVoice;

    private FrameAnimation animation;

    public ChairItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's children here. This must happen
        // before ButterKnife.bind, because bind looks each annotated field up among those children
        // and throws if a required one is absent.
        LayoutInflater.from(getContext()).inflate(R.layout.room_chair_player_item_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Decodes an SVGA animation from url asynchronously; on success it sets the animation on
     * imageView and starts it, and the caller decides the view's visibility. A string that URL
     * cannot parse throws inside the try, and a decode failure reaches onError. Both are only
     * logged, so imageView keeps its earlier drawable.
     */
    private void loadSvgaEffect(String url, SVGAImageView imageView) {
        L.debug(TAG, "drawSvgaEffect: url = " + url);
        try {
            SVGAParser parser = new SVGAParser(getContext());
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    imageView.setImageDrawable(drawable);
                    imageView.startAnimation();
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
     * Index 7 uses the user mic background, the color_FFDC5D label and the box-position string.
     * Every other index gets the default background and a numbered label: index 2, for example,
     * formats room_chair_item_position with 3. Passing false below also hides headwear and
     * breathing-lamp animations left by a previous occupant.
     */
    private void setEmptySeat(int position) {
        if (position == 7) {
            mIvBg.setImageResource(R.drawable.room_user_mic_bg);
            mTvNick.setTextColor(mTvNick.getContext().getResources().getColor(R.color.color_FFDC5D));
            mTvNick.setText(String.format(mTvNick.getContext().getResources().getString(R.string.room_chair_item_box_position)));
        } else {
            mIvBg.setImageResource(R.drawable.room_default_mic_bg);
            mTvNick.setTextColor(mTvNick.getContext().getResources().getColor(R.color.color_66ffffff));
            mTvNick.setText(String.format(mTvNick.getContext().getResources().getString(R.string.room_chair_item_position), position + 1));
        }

        mIvChairPos.setVisibility(GONE);
        mIvAvatar.setVisibility(GONE);
        stopVoiceAnimation(false);
    }

    /**
     * Reads room_chair_voice in array order to get the voice frames; an entry that is not a
     * resource reference becomes -1. The TypedArray must be recycled after use.
     */
    private int[] getRes() {
        TypedArray ta = getResources().obtainTypedArray(R.array.room_chair_voice);
        int n = ta.length();
        int resIds[] = new int[n];
        for (int i = 0; i < n; i++)
            resIds[i] = ta.getResourceId(i, -1);

        ta.recycle();
        return resIds;
    }

    /**
     * A recycled view keeps whatever colouring an earlier bind applied, including the index-7 and
     * empty-seat styles, so each bind starts from these defaults.
     */
    private void resetSeatStyle() {
        mIvBg.setImageDrawable(mIvBg.getContext().getResources().getDrawable(R.drawable.room_default_mic_bg));
        mTvNick.setTextColor(mTvNick.getContext().getResources().getColor(R.color.white));
    }

    private void hideBreathe() {
        // The bound view fields become null after ChairItem_ViewBinding.unbind; this guard lets
        // cleanup still run after that.
        if (mBreathe != null) {
            mBreathe.stopAnimation();
            mBreathe.clearAnimation();
            mBreathe.setVisibility(View.GONE);
        }
    }

    private void hideChairHead() {
        if (mChairHead != null) {
            mChairHead.stopAnimation();
            mChairHead.clearAnimation();
            mChairHead.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the breathing lamp when the occupant's parsed account equals an entry's uid or its
     * bosom-friend uid; the first match wins. An empty list or an empty seat hides it. Any
     * exception, such as a missing session or list, is swallowed so bindPlayer carries on.
     */
    private void setChairBreath(ChairPlayer.RoomQueue queue) {

        try {
            List<IntimateBreathe> breatheList = new ArrayList<>();
            breatheList.addAll(CoreManager.getCore(IRoomService.class).getRoomSession().getChairsInfo().getBreatheList());
            if (breatheList.size() > 0) {
                if (queue == null || queue.getMember() == null) {
                    hideBreathe();
                } else {
                    for (int i = 0; i < breatheList.size(); i++) {
                        long uid = JavaUtil.parseLong(queue.getMember().getAccount());
                        if (breatheList.get(i).getUid() == uid || breatheList.get(i).getBosomFriendUid() == uid) {
                            mBreathe.setVisibility(View.VISIBLE);
                            loadSvgaEffect(breatheList.get(i).getBreathingLampUrl(), mBreathe);
                            break;
                        }
                    }

                }
            } else {
                hideBreathe();
            }
        } catch (Exception ignored) {
        }
    }

    /*
     * 设置魅力值以及是否戴帽子
     * */
    private void setChairCharm(ChairPlayer.RoomQueue queue) {
        // Shows the occupant's value from the latest-charm map, keyed by account; an empty seat or
        // an account with no entry shows 0. A hat outranks a bomb, so with both flags set only the
        // hat appears. A null map makes the text INVISIBLE, which keeps its layout space.
        Map<String, RoomCharmInfo> latestCharm = CoreManager.getCore(IRoomService.class).getRoomSession().getChairsInfo().getLatestCharm();
        if (latestCharm != null) {
            int gloryValue = 0;
            if (queue == null || queue.getMember() == null) {
                //如果没坐人的默认都为0
            } else {
                RoomCharmInfo charmInfo = latestCharm.get(queue.getMember().getAccount());
                if (charmInfo != null) {
                    gloryValue = charmInfo.getValue();
                    if (charmInfo.isWithHat()) {
                        mIvCharmHat.setVisibility(View.VISIBLE);
                        mIvCharmHat.setImageResource(R.drawable.ic_charm_hat);
                    } else if (charmInfo.isHasBomb()) {
                        mIvCharmHat.setImageResource(R.drawable.ic_charm_bomb);
                        mIvCharmHat.setVisibility(View.VISIBLE);
                    } else {
                        mIvCharmHat.setVisibility(GONE);
                    }
                }
            }
            mTvGlamour.setVisibility(View.VISIBLE);
            mTvGlamour.setText(String.valueOf(gloryValue));
        } else {
            mTvGlamour.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // release pauses the animation, so the frame runnable already posted on the view stops at
        // its paused check. Clearing the field makes a later startVoiceAnimation build a new
        // animation.
        super.onDestroy();
        stopVoiceAnimation(false);
        if (animation != null) {
            animation.release();
            animation = null;
        }
    }

    /**
     * chairPlayer must be non-null, but its queue may be null, which draws an empty seat. The hat
     * and headwear are hidden first because setChairCharm only changes the hat when it finds a
     * charm entry.
     */
    public void bindPlayer(ChairPlayer chairPlayer, int position) {


        ChairPlayer.RoomQueue queue = chairPlayer.getRoomQueue();
        resetSeatStyle();
        mIvCharmHat.setVisibility(GONE);
        mIvHeadwear.setVisibility(GONE);
        setChairCharm(queue);
        setChairBreath(queue);
        if (queue != null) {

            IMChatRoomMember member = queue.getMember();

            ChairPlayer.RoomQueue.MicInfo micInfo = queue.getMicInfo();
            if (micInfo != null) {
                // A micState of 0 hides the mute icon and any other value shows it. A posState of
                // 0 means the seat is unlocked; any other value swaps the background for the lock
                // icon.
                if (micInfo.getMicState() == 0) {
                    mIvMute.setVisibility(GONE);
                } else {
                    mIvMute.setVisibility(VISIBLE);
                }

                if (micInfo.getPosState() == 0) {
                    mIvLock.setVisibility(GONE);
                    mIvBg.setVisibility(VISIBLE);
                } else {
                    mIvLock.setVisibility(VISIBLE);
                    mIvBg.setVisibility(GONE);
                    if (position == 7) {
                        mIvLock.setImageResource(R.drawable.room_user_lock_mic);
                    } else {
                        mIvLock.setImageResource(R.drawable.room_default_lock_mic);
                    }
                }
            } else {
                // Without mic info the seat is drawn unlocked and unmuted.
                mIvLock.setVisibility(GONE);
                mIvBg.setVisibility(VISIBLE);
                mIvMute.setVisibility(GONE);
            }


            // An occupant overrides the lock: the lock icon is hidden and the background shown
            // even when posState marked the seat locked.
            if (member != null) {
                String avatar = member.getAvatar();
                mIvAvatar.setVisibility(VISIBLE);

                mIvLock.setVisibility(GONE);
                mIvBg.setVisibility(VISIBLE);

                if (!TextUtils.isEmpty(avatar)) {
                    ImageLoadUtils.loadAvatar(getContext(), avatar, mIvAvatar, R.drawable.ic_default_avatar_e);
                } else {
                    ImageLoadUtils.loadImageRes(getContext(), R.drawable.ic_default_avatar_e, mIvAvatar);
                }

                // Animated headwear takes priority. The static image only shows when there is no
                // animated headwear and the headwear URL is non-empty.
                if (member.isHasHeadwearVgg()) {
                    mIvHeadwear.setVisibility(GONE);
                    mChairHead.setVisibility(VISIBLE);
                    // the headwear url may be encrypted; fall back to the raw value if decryption fails
                    try {
                        loadSvgaEffect(DESUtils.decrypt(member.getHeadwearVggUrl(), "DES_KEY_PLACEHOLDER"), mChairHead);
                    } catch (Exception e) {
                        loadSvgaEffect(member.getHeadwearVggUrl(), mChairHead);
                    }
                } else {
                    hideChairHead();
                    if (TextUtils.isEmpty(member.getHeadwear_url())) {
                        mIvHeadwear.setVisibility(GONE);
                    } else {
                        mIvHeadwear.setVisibility(VISIBLE);
                        ImageLoadUtils.loadImage(getContext(), member.getHeadwear_url(), mIvHeadwear);
                    }
                }

                mTvNick.setText(member.getNick());
                mIvChairPos.setVisibility(VISIBLE);
                // For indices other than 7, gender 1 selects the room_chair_pos_nan_ prefix and
                // any other gender selects room_chair_pos_nv_, followed by index + 1; gender 1 at
                // index 2 gives room_chair_pos_nan_3. getIdentifier returns 0 for an unknown name,
                // and the check below then keeps the previous image.
                int imgPosRes = 0;
                if (position == 7) {
                    imgPosRes = R.drawable.room_chair_pos_8;
                    mTvNick.setTextColor(mTvNick.getContext().getResources().getColor(R.color.color_FFDC5D));
                } else {
                    String res = member.getGender() == 1 ? "room_chair_pos_nan_" : "room_chair_pos_nv_";
                    imgPosRes = getResources().getIdentifier(res + (position + 1), "drawable", BaseApp.getContext().getPackageName());
                    mTvNick.setTextColor(mTvNick.getContext().getResources().getColor(R.color.white));
                }
                if (imgPosRes > 0) {
                    mIvChairPos.setImageResource(imgPosRes);
                }

            } else {
                setEmptySeat(position);
            }
        } else {
            setEmptySeat(position);
        }

    }

    /**
     * The first call builds a looping animation over the getRes frames at 100 ms each and starts
     * it, so the first frame appears after 100 ms. Later calls resume it from the frame the pause
     * caught.
     */
    public void startVoiceAnimation() {
        if (mChairVoice != null) {
            mChairVoice.setVisibility(View.VISIBLE);
            if (animation == null) {
                animation = new FrameAnimation(mChairVoice, getRes(), 100, true);
                animation.start();
            }
            if (animation.isPaused()) {
                animation.resume();
            }
        }
    }

    /**
     * With false this also hides the headwear and breathing-lamp animations. With true it leaves
     * them as they are. The glamour text is not touched either way.
     */
    public void stopVoiceAnimation(boolean keepBreatheAndGlory) {
        if (mChairVoice != null) {
            mChairVoice.setVisibility(View.GONE);
        }
        if (animation != null) {
            animation.pause();
        }
        if (!keepBreatheAndGlory) {
            hideChairHead();
            hideBreathe();
        }
    }
}
