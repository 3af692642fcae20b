/*
 * Shows gift broadcasts in a chat room as three kinds of overlay: two combo banners that slide in
 * from the left, a third banner for factory and suipian broadcasts, and full-screen SVGA
 * animations with the sender, receiver and gift drawn into named slots. Combo messages wait in
 * messageQueue. drainDoubleQueue puts the head into a free slot, or merges it into a slot that
 * already shows the same sender and receiver. Each banner runs a chain of view animations: slide
 * in for 100 ms, hold about 1800 ms, hold again while the message was refreshed recently, then
 * slide out and pull the next queued message. Broadcast banners work the same way from
 * singleQueue. The playing flag and GiftEffectListener tell the owner when a full-screen effect
 * ends or is skipped.
 */
package com.jaldavia.gift;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.mobile_gm.utils.TextViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.thread.ExecutorCenter;
import com.dalvenix.core.util.DensityUtil;
import com.pelridor.xchat_core.Constants;
import com.pelridor.xchat_core.gift.GiftInfo;
import com.pelridor.xchat_core.gift.GiftType;
import com.pelridor.xchat_core.gift.IGiftCore;
import com.pelridor.xchat_core.im.custom.bean.message.GiftMessage;
import com.pelridor.xchat_core.im.intimate.IntimateMicInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Also serves as the SVGACallback for svgaImageView and svgaBoxImageView; svgaAllImageView gets
 * its own callback in initViews.
 */
public class GiftEffectView extends RelativeLayout implements SVGACallback {

    /**
     * Views of the first combo slot, bound by ButterKnife.bind in initViews; the slot counts as
     * free while giftRlDouble1 is GONE.
     */
    @BindView(R.id.giftIvDoubleAvatar1)
    ImageView giftIvDoubleAvatar1;
    @BindView(R.id.giftTvDoubleSendNick)
    TextView giftTvDoubleSendNick;
    @BindView(R.id.giftTvDoubleReceiveNick)
    TextView giftTvDoubleReceiveNick;
    @BindView(R.id.giftIvIcon)
    ImageView giftIvIcon;
    @BindView(R.id.giftIvDoubleNum)
    TextView giftIvDoubleNum;
    @BindView(R.id.giftIvDoubleX)
    ImageView giftIvDoubleX;
    @BindView(R.id.giftLlDoubleCount)
    LinearLayout giftLlDoubleCount;
    @BindView(R.id.giftLlContent)
    LinearLayout giftLlContent;
    @BindView(R.id.giftRlDouble1)
    RelativeLayout giftRlDouble1;

    /**
     * Views of the second combo slot; they mirror the first and are filled by setDoubleView2.
     */
    @BindView(R.id.giftIvDoubleAvatar2)
    ImageView giftIvDoubleAvatar2;
    @BindView(R.id.giftTvDoubleSendNick2)
    TextView giftTvDoubleSendNick2;
    @BindView(R.id.giftTvDoubleReceiveNick2)
    TextView giftTvDoubleReceiveNick2;
    @BindView(R.id.giftIvIcon2)
    ImageView giftIvIcon2;
    @BindView(R.id.giftIvDoubleNum2)
    TextView giftIvDoubleNum2;
    @BindView(R.id.giftIvDoubleX2)
    ImageView giftIvDoubleX2;
    @BindView(R.id.giftLlDoubleCount2)
    LinearLayout giftLlDoubleCount2;
    @BindView(R.id.giftLlContent2)
    LinearLayout giftLlContent2;
    @BindView(R.id.giftRlDouble2)
    RelativeLayout giftRlDouble2;

    /**
     * Broadcast banner; it is free only while GONE, which showNextSingle checks before taking the
     * next message.
     */
    @BindView(R.id.giftLlDouble3)
    LinearLayout giftLlDouble3;
    @BindView(R.id.gift_ll_suipian)
    LinearLayout gift_ll_suipian;
    @BindView(R.id.gift_tv_suipian_top_name)
    TextView gift_tv_suipian_top_name;
    @BindView(R.id.gift_tv_suipian_top_name2)
    TextView gift_tv_suipian_top_name2;

    /**
     * Factory panel and the suipian panel above are alternatives: showFactoryGift and
     * showFragmentGift each show one and hide the other.
     */
    @BindView(R.id.gift_ll_gift_factory)
    LinearLayout gift_ll_gift_factory;
    @BindView(R.id.giftTvDoubleTopName)
    TextView giftTvDoubleTopName;
    @BindView(R.id.giftTvDoubleSend)
    TextView giftTvDoubleSend;
    @BindView(R.id.giftIvDoubleSend)
    ImageView giftIvDoubleSend;
    @BindView(R.id.giftTvDoubleTopName2)
    TextView giftTvDoubleTopName2;
    @BindView(R.id.giftTvDoubleSend2)
    TextView giftTvDoubleSend2;
    @BindView(R.id.giftIvDoubleSend2)
    ImageView giftIvDoubleSend2;
    @BindView(R.id.giftLlDouble)
    LinearLayout giftLlDouble;
    @BindView(R.id.giftTvDoubleValue)
    TextView giftTvDoubleValue;

    /**
     * Combo messages waiting for a slot, taken in FIFO order by drainDoubleQueue and by index by
     * matchQueuedDoubles.
     */
    private final List<GiftMessage> messageQueue = new CopyOnWriteArrayList<>();
    /**
     * Factory and suipian broadcasts waiting for giftLlDouble3, consumed one at a time by
     * showNextSingle.
     */
    private final List<GiftMessage> singleQueue = new CopyOnWriteArrayList<>();
    /**
     * Message on the broadcast banner; cleared in slideOutDelayed when its slide-out starts.
     */
    private GiftMessage singleMessage;
    /**
     * Message shown in each combo slot, kept equal to the slot's view tag. slideOutView nulls it
     * as the slot starts leaving, so matchQueuedDoubles stops refreshing that slot and a later
     * message for the same pair takes a free slot instead.
     */
    private GiftMessage doubleMessage1;
    private GiftMessage doubleMessage2;
    private SVGAImageView svgaImageView;
    public View svgaImageBgView;
    private SVGAImageView svgaBoxImageView;
    private SVGAImageView svgaAllImageView;
    public View svgaBoxBgView;
    public View allBgView;
    /**
     * Told when a full-screen effect ends, either from svgaAllImageView's finish callback or from
     * finishEffect.
     */
    private GiftEffectListener listener;
    /**
     * Set in startGiftEffect and cleared when the full-screen effect ends or is skipped; read
     * through isPlaying.
     */
    private boolean playing;

    public GiftEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Fills free slots from the head of messageQueue, slot 1 first, and calls itself until the
     * queue is empty or both slots are busy. If the head has the same uid and target uid as the
     * message in the other slot, it is merged there instead, so one pair never occupies both
     * slots. Example: both slots GONE, queue [A→B, C→D]; A→B goes to slot 1, the recursive call
     * puts C→D in slot 2, and the next call stops on an empty queue. Exceptions are swallowed.
     */
    private void drainDoubleQueue() {//处理双倍礼物和普通礼物
        try {
            if (messageQueue.size() > 0) {
                if (giftRlDouble1.getVisibility() == View.GONE) {
                    // Slot 1 is free, but the head matches slot 2's pair, so it refreshes slot 2
                    // in place.
                    if (doubleMessage2 != null && messageQueue.get(0).getUid() == doubleMessage2.getUid() && messageQueue.get(0).getTargetUid() == doubleMessage2.getTargetUid()) {
                        matchQueuedDoubles();
                        return;
                    }
                    doubleMessage1 = messageQueue.remove(0);
                    // Stamping the time starts the hold window that holdView measures.
                    doubleMessage1.setTime(System.currentTimeMillis());
                    giftRlDouble1.setTag(doubleMessage1);
                    setDoubleView1(doubleMessage1);
                    slideInView(giftRlDouble1);
                    // The recursion may fill the second slot straight away.
                    drainDoubleQueue();
                } else if (giftRlDouble2.getVisibility() == View.GONE) {
                    if (doubleMessage1 != null && messageQueue.get(0).getUid() == doubleMessage1.getUid() && messageQueue.get(0).getTargetUid() == doubleMessage1.getTargetUid()) {
                        matchQueuedDoubles();
                        return;
                    }
                    doubleMessage2 = messageQueue.remove(0);
                    doubleMessage2.setTime(System.currentTimeMillis());
                    giftRlDouble2.setTag(doubleMessage2);
                    setDoubleView2(doubleMessage2);
                    slideInView(giftRlDouble2);
                    drainDoubleQueue();
                } else {
                    // Both slots are busy; only messages for the displayed pairs can be shown now,
                    // and the rest wait for slideOutView to drain again.
                    matchQueuedDoubles();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Slides a combo slot in from one view-width to the left over 100 ms, then hands it to
     * holdView for the standard 1800 ms.
     */
    private void slideInView(final View view) {
        //滑入（左->右）
        TranslateAnimation showAction = new TranslateAnimation(-view.getWidth(), 0, 0, 0);
        showAction.setDuration(100);
        showAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                holdView(view, 1800);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(showAction);
    }

    /**
     * Uses a zero-distance TranslateAnimation as a timer for the given time. At its end it
     * measures how long ago the tagged message's time was stamped. If under 1800 ms it holds again
     * for that elapsed amount, otherwise it slides out. Example: matchQueuedDoubles refreshed the
     * message 600 ms before the hold ended, so elapsed is 600, and the slot holds another 600 ms
     * and then checks again. A view without a GiftMessage tag slides out at once.
     */
    private void holdView(final View view, long time) {
        // 原地停留，消息更新时间不足1800ms则继续停留
        TranslateAnimation hideAction = new TranslateAnimation(0, 0, 0, 0);
        hideAction.setDuration(time);
        hideAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Object tag = view.getTag();
                if (tag instanceof GiftMessage) {
                    long currentTime = System.currentTimeMillis() - ((GiftMessage) tag).getTime();
                    L.info("GiftEffectView", "onAnimationEnd currentTime = " + currentTime);
                    if (currentTime < 1800) {
                        holdView(view, currentTime);
                    } else {
                        slideOutView(view);
                    }
                } else {
                    slideOutView(view);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(hideAction);
    }

    /**
     * Slide-out for the broadcast banner. setStartOffset keeps the banner still for the given
     * delay before the 100 ms slide. It then sets the banner GONE before calling showNextSingle,
     * because showNextSingle only proceeds on a GONE banner.
     */
    private void slideOutDelayed(final View view, long delayed) {
        // Clears singleMessage when the slide-out is scheduled, not when it ends.
        if (view.getTag() == singleMessage) {
            singleMessage = null;
        }

        //滑出（右->左）
        TranslateAnimation outAction = new TranslateAnimation(0, -view.getWidth(), 0, 0);
        outAction.setStartOffset(delayed);
        outAction.setDuration(100);
        outAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(GONE);
                showNextSingle();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(outAction);
    }

    /**
     * Same timer and refresh check as holdView, but ends in slideOutDelayed and passes the extra
     * delay along unchanged through each re-hold.
     */
    private void holdThenSlideOut(final View view, long time, long delayed) {
        TranslateAnimation hideAction = new TranslateAnimation(0, 0, 0, 0);
        hideAction.setDuration(time);
        hideAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Object tag = view.getTag();
                if (tag instanceof GiftMessage) {
                    long currentTime = System.currentTimeMillis() - ((GiftMessage) tag).getTime();
                    L.info("GiftEffectView", "onAnimationEnd currentTime = " + currentTime);
                    if (currentTime < 1800) {
                        holdThenSlideOut(view, currentTime, delayed);
                    } else {
                        slideOutDelayed(view, delayed);
                    }
                } else {
                    slideOutDelayed(view, delayed);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(hideAction);
    }

    /**
     * Ends a combo slot: it frees the slot's message field first, then after the 100 ms slide sets
     * the view GONE and drains the queue. GONE must come first because drainDoubleQueue takes only
     * GONE slots.
     */
    private void slideOutView(final View view) {
        Object tag = view.getTag();
        if (tag instanceof GiftMessage) {
            // Matched by reference to tell which slot this view holds.
            if (tag == doubleMessage1) {
                doubleMessage1 = null;
            } else if (tag == doubleMessage2) {
                doubleMessage2 = null;
            }
        }

        //滑出（右->左）
        TranslateAnimation outAction = new TranslateAnimation(0, -view.getWidth(), 0, 0);
        outAction.setDuration(100);
        outAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(GONE);
                drainDoubleQueue();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(outAction);
    }

    /**
     * Entry point of the broadcast banner chain. The banner is on screen for about 100 + 1800 +
     * delayed + 100 ms; with delayed 3000 that is about 5000 ms.
     */
    private void slideInThenHold(final View view, final long delayed) {
        //滑入（左->右）
        TranslateAnimation showAction = new TranslateAnimation(-view.getWidth(), 0, 0, 0);
        showAction.setDuration(100);
        showAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                holdThenSlideOut(view, 1800, delayed);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(showAction);
    }

    /**
     * Builds one digit image for the combo count, 23×26 dp. The drawable is found by name,
     * "gift_icon_double_" plus the digit, so callers pass single digits.
     */
    private ImageView createDigitView(Context context, int num) {
        ImageView nImageView = new ImageView(context);
        nImageView.setBackgroundResource(context.getResources().getIdentifier("gift_icon_double_" + num, "drawable", getContext().getPackageName()));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = DensityUtil.dip2px(context, 23);
        layoutParams.height = DensityUtil.dip2px(context, 26);
        nImageView.setLayoutParams(layoutParams);
        return nImageView;
    }

    /**
     * Fills slot 1 from a message and makes it VISIBLE last, which marks the slot as taken for
     * drainDoubleQueue. It also serves as the in-place refresh from matchQueuedDoubles.
     */
    private void setDoubleView1(GiftMessage doubleMessage) {
        ImageLoadUtils.loadAvatar(getContext(), doubleMessage.getAvatar(), giftIvDoubleAvatar1);
        // Nicks longer than 5 characters show their first 4 plus "..."; "abcdefg" becomes
        // "abcd...", while a 5-character nick stays whole.
        String nick = doubleMessage.getNick().length() > 5 ? doubleMessage.getNick().substring(0, 4) + "..." : doubleMessage.getNick();
        giftTvDoubleSendNick.setText(nick);
        // An all-mic gift shows the all_mic string instead of the receiver's nick.
        String targetNick = doubleMessage.isAllMic() ? getContext().getString(R.string.all_mic) : doubleMessage.getTargetNick().length() > 5 ? doubleMessage.getTargetNick().substring(0, 4) + "..." : doubleMessage.getTargetNick();
        giftTvDoubleReceiveNick.setText(targetNick);
        ImageLoadUtils.loadImage(getContext(),doubleMessage.getGiftUrl(), giftIvIcon);
        giftIvDoubleNum.setText("x" + doubleMessage.getGiftNum());
        int doubleNum = doubleMessage.getDoubleNum();
        L.info("GiftEffectView", "startAnimTask doubleNum = " + doubleNum);
        // Clearing first makes a refresh replace the old digits instead of adding to them.
        giftLlDoubleCount.removeAllViews();
        // Splits the count into decimal digits, least significant first, then reverses them.
        // Example: 123 gives 3 and 2 in the loop, then 1 after it, so [3,2,1] reversed is [1,2,3].
        // A count under 10 takes the else branch as one digit.
        if(doubleNum >= 10) {
            List<ImageView> imageViewList = new ArrayList<>();
            while (doubleNum >= 10) {
                int num = doubleNum % 10;
                imageViewList.add(createDigitView(getContext(), num));
                doubleNum /= 10;
            }
            imageViewList.add(createDigitView(getContext(), doubleNum));
            Collections.reverse(imageViewList);
            for (int i = 0; i < imageViewList.size(); i++) {
                giftLlDoubleCount.addView(imageViewList.get(i));
            }
        }else {
            giftLlDoubleCount.addView(createDigitView(getContext(), doubleNum));
        }
        giftRlDouble1.setVisibility(VISIBLE);
    }

    /**
     * Mirror of setDoubleView1 for slot 2, with the same truncation and digit rules.
     */
    private void setDoubleView2(GiftMessage doubleMessage) {
        ImageLoadUtils.loadAvatar(getContext(), doubleMessage.getAvatar(), giftIvDoubleAvatar2);
        String nick = doubleMessage.getNick().length() > 5 ? doubleMessage.getNick().substring(0, 4) + "..." : doubleMessage.getNick();
        giftTvDoubleSendNick2.setText(nick);
        String targetNick = doubleMessage.isAllMic() ? getContext().getString(R.string.all_mic) : doubleMessage.getTargetNick().length() > 5 ? doubleMessage.getTargetNick().substring(0, 4) + "..." : doubleMessage.getTargetNick();
        giftTvDoubleReceiveNick2.setText(targetNick);
        ImageLoadUtils.loadImage(getContext(),doubleMessage.getGiftUrl(), giftIvIcon2);
        giftIvDoubleNum2.setText("x" + doubleMessage.getGiftNum());
        int doubleNum2 = doubleMessage.getDoubleNum();
        L.info("GiftEffectView", "startAnimTask doubleNum2 = " + doubleNum2);
        giftLlDoubleCount2.removeAllViews();
        if(doubleNum2>= 10) {
            List<ImageView> imageViewList = new ArrayList<>();
            while (doubleNum2 >= 10) {
                int num = doubleNum2 % 10;
                imageViewList.add(createDigitView(getContext(), num));
                doubleNum2 /= 10;
            }
            imageViewList.add(createDigitView(getContext(), doubleNum2));
            Collections.reverse(imageViewList);
            for (int j = 0; j < imageViewList.size(); j++) {
                giftLlDoubleCount2.addView(imageViewList.get(j));
            }
        }else {
            giftLlDoubleCount2.addView(createDigitView(getContext(), doubleNum2));
        }
        giftRlDouble2.setVisibility(VISIBLE);
    }

    /**
     * Inflates the layout into this view and binds the fields. All three SVGA views play once and
     * clear their last frame on stop, so each finish callback fires once per effect.
     */
    private void initViews() {
        // With attachToRoot true, inflate returns this view, so ButterKnife binds the fields of
        // this instance.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.gift_effect_view2, this, true);
        svgaImageView = findViewById(R.id.svga_imageview);
        svgaBoxImageView = findViewById(R.id.svga_box_imageview);
        svgaAllImageView = findViewById(R.id.svga_iv_all_imageview);
        ButterKnife.bind(view);
        // The full-screen effect's own callback: finishing clears playing, notifies the listener
        // and hides the player and its backdrop.
        svgaAllImageView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                playing = false;
                Log.i("GiftEffectAnim", "false");
                if (listener != null) {
                    listener.onEffectFinished();
                }
                svgaAllImageView.setVisibility(View.GONE);
                allBgView.setVisibility(GONE);
            }

            @Override
            public void onStep(int frame, double percentage) {

            }

            @Override
            public void onRepeat() {

            }
        });
        svgaAllImageView.setClearsAfterStop(true);
        svgaAllImageView.setLoops(1);
        // The other two players share onFinished below, which hides their backdrops.
        svgaImageView.setCallback(this);
        svgaImageView.setClearsAfterStop(true);
        svgaImageView.setLoops(1);
        svgaBoxImageView.setCallback(this);
        svgaBoxImageView.setClearsAfterStop(true);
        svgaBoxImageView.setLoops(1);
        svgaImageBgView = findViewById(R.id.gift_svga_imageview_bg);
        svgaBoxBgView = findViewById(R.id.gift_svga_box_bg);
        allBgView = findViewById(R.id.gift_view_all_bg);
    }

    /**
     * Hands the view, the URL, the entity and the slot key to a task run on ExecutorCenter, so
     * image loading happens off the calling thread.
     */
    private void loadAvatarEntity(final SVGADynamicEntity dynamicEntity, final String url, final String key) {
        ExecutorCenter.getInstance().execute(new GiftEffectViewClosure8(this, url, dynamicEntity, key));
    }

    /**
     * Logging only, for the two players that use this class as callback.
     */
    @Override
    public void onStep(int i, double v) {
        L.debugMessage("onStep");
    }

    @Override
    public void onRepeat() {
        L.debugMessage("onRepeat");
    }

    /**
     * Stops every SVGA player and view animation and hides the three banners when the view leaves
     * the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (svgaImageView != null) {
            svgaImageView.stopAnimation(true);
            svgaImageView.clearAnimation();
        }
        if (svgaBoxImageView != null) {
            svgaBoxImageView.stopAnimation(true);
            svgaBoxImageView.clearAnimation();
        }
        if (svgaAllImageView != null) {
            svgaAllImageView.stopAnimation(true);
            svgaAllImageView.clearAnimation();
        }
        if (null != giftRlDouble1) {
            giftRlDouble1.clearAnimation();
            giftRlDouble1.setVisibility(GONE);
        }
        if (null != giftRlDouble2) {
            giftRlDouble2.clearAnimation();
            giftRlDouble2.setVisibility(GONE);
        }
        if (null != giftLlDouble3) {
            giftLlDouble3.clearAnimation();
            giftLlDouble3.setVisibility(GONE);
        }
    }

    /**
     * Shared finish callback for svgaImageView and svgaBoxImageView. It always hides the image
     * backdrop. It hides the box backdrop and sends GiftAction.OnGiftViewVisible only when the box
     * backdrop was showing, so the event fires only after a box effect.
     */
    @Override
    public void onFinished() {
        L.debugMessage("onFinished");
        svgaImageBgView.setVisibility(View.GONE);
        if (svgaBoxBgView.getVisibility() == VISIBLE) {
            L.debugMessage("boxBg GONE");
            svgaBoxBgView.setVisibility(View.GONE);
            CoreUtils.send(new GiftAction.OnGiftViewVisible());
        }
    }

    /**
     * Plays the intimate effect on svgaImageView with a two-nick caption. It returns early on null
     * info or an empty nick, because both nicks are measured and cut below. A bad URL or a decode
     * exception is logged, not thrown.
     */
    public void drawIntimateEffect(IntimateMicInfo info) {
        if (info == null || TextUtils.isEmpty(info.getNick()) || TextUtils.isEmpty(info.getBosomFriendNick())) {
            return;
        }
        try {
            L.infoFormat("GiftEffectView", "drawSvgaEffect url: %s", info.getSvgUrl());
            new SVGAParser(getContext()).decodeFromURL(new URL(info.getSvgUrl()), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    TextPaint textPaint = new TextPaint();
                    textPaint.setColor(BaseApp.application.getResources().getColor(R.color.color_ffea95));
                    textPaint.setTextSize(24);
                    svgaImageView.setVisibility(View.VISIBLE);
                    String nick = info.getNick().length() > 5 ? info.getNick().substring(0, 4) + "..." : info.getNick();
                    String bosomFriendNick = info.getBosomFriendNick().length() > 5 ? info.getBosomFriendNick().substring(0, 4) + "..." : info.getBosomFriendNick();
                    // Nicks take the paint colour, while the joining words are wrapped in white
                    // font tags; Html.fromHtml turns the tags into spans.
                    String content = nick + "<font color='#FFFFFF'>" + getContext().getString(R.string.and) + "</font>" + bosomFriendNick + "<font color='#FFFFFF'>" + info.getContent() + "</font>";
                    // On API 23 and later the centred StaticLayout keeps the colour spans; older
                    // versions get plain text in the paint colour only.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        dynamicEntity.setDynamicText(StaticLayout.Builder.obtain(Html.fromHtml(content), 0, 0, textPaint, 0)
                                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                                .build(), "cometip");
                    } else {
                        dynamicEntity.setDynamicText(Html.fromHtml(content).toString(), textPaint, "cometip");
                    }
                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {
                    L.error("GiftEffectView", "drawSvgaEffect onError");
                }
            });

        } catch (Exception e) {
            L.errorWithThrowable("GiftEffectView", "drawChairEffect: ", e);
        }
    }

    /**
     * Same caption pipeline as drawIntimateEffect for the driving effect, but a malformed URL is
     * thrown to the caller. Only the sender nick is shortened; the second name goes in as given.
     */
    public void drawDrivingEffect(String url, String nick, String to) throws Exception {
        L.infoFormat("GiftEffectView", "drawSvgaEffect url: %s", url);
        new SVGAParser(getContext()).decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                TextPaint textPaint = new TextPaint();
                textPaint.setColor(BaseApp.application.getResources().getColor(R.color.color_ffea95));
                textPaint.setTextSize(24);
                String nickStr = nick.length() > 5 ? nick.substring(0, 4) + "..." : nick;
                String content = nickStr + "<font color='#FFFFFF'>" + getContext().getString(R.string.driving) + "</font>" + to + "<font color='#FFFFFF'>" + getContext().getString(R.string.coming) + "</font>";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    dynamicEntity.setDynamicText(StaticLayout.Builder.obtain(Html.fromHtml(content), 0, 0, textPaint, 0)
                            .setAlignment(Layout.Alignment.ALIGN_CENTER)
                            .build(), "cometip");
                } else {
                    dynamicEntity.setDynamicText(Html.fromHtml(content).toString(), textPaint, "cometip");
                }
                SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                svgaImageView.setImageDrawable(drawable);
                svgaImageView.startAnimation();
            }

            @Override
            public void onError() {
                L.error("GiftEffectView", "drawSvgaEffect onError");
            }
        });
    }

    /**
     * Plays a box effect on svgaBoxImageView. The second argument goes to setDynamicImage, so it
     * is used as the image source for the "cometip" slot. A running box animation is stopped and
     * cleared first, so a new box effect replaces it.
     */
    public void drawBoxEffect(String url, String nickStr) throws Exception {
        L.infoFormat("GiftEffectView", "drawBoxSvgaEffect url: %s", url);
        new SVGAParser(getContext()).decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                dynamicEntity.setDynamicImage(nickStr, "cometip");
                SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                svgaBoxImageView.stopAnimation(true);
                svgaBoxImageView.clearAnimation();
                svgaBoxImageView.setImageDrawable(drawable);
                svgaBoxImageView.startAnimation();
                L.debugMessage("boxBg Visible");
                // onFinished hides this backdrop again and sends the visibility event.
                svgaBoxBgView.setVisibility(VISIBLE);
                ObjectAnimator faderAnim = ObjectAnimator.ofFloat(svgaBoxBgView, "alpha", 0f, 2f).setDuration(800);
                faderAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                faderAnim.start();
            }

            @Override
            public void onError() {
                L.error("GiftEffectView", "drawSvgaEffect onError");
            }
        });
    }

    /**
     * Plays a gift overlay on svgaBoxImageView with no dynamic slots; that player is shared with
     * drawBoxEffect, so a later call replaces the earlier animation.
     */
    public void drawGiftVggEffect(String url) throws Exception {
        L.infoFormat("GiftEffectView", "drawSvgaEffect url: %s", url);
        new SVGAParser(getContext()).decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                svgaBoxImageView.setImageDrawable(drawable);
                svgaBoxImageView.startAnimation();
                // The backdrop fades in over 800 ms and is hidden again in onFinished.
                svgaImageBgView.setVisibility(VISIBLE);
                ObjectAnimator faderAnim = ObjectAnimator.ofFloat(svgaImageBgView, "alpha", 0f, 2f).setDuration(800);
                faderAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                faderAnim.start();
            }

            @Override
            public void onError() {
                L.error("GiftEffectView", "drawSvgaEffect onError");
            }
        });
    }

    /**
     * Queues a combo message and tries to show it at once. If both slots are busy, it is merged
     * into a matching slot or waits for the next slide-out.
     */
    public void addDoubleGift(GiftMessage message) {
        messageQueue.add(message);
        drainDoubleQueue();
    }

    /**
     * Fills the factory variant of the broadcast banner. A tap opens the message's room, and the
     * value line is formatted from the gift name and totalGold.
     */
    private void showFactoryGift(final GiftMessage message, int totalGold) {
        gift_ll_suipian.setVisibility(GONE);
        gift_ll_gift_factory.setVisibility(VISIBLE);
        gift_ll_gift_factory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转房间
                CommonConstant.intoRoom(getContext(), message.getRoomId());
            }
        });
        giftTvDoubleTopName.setText(message.getNick());
        giftTvDoubleTopName2.setText(message.getTargetNick());
        giftTvDoubleValue.setText(getContext().getString(R.string.gem_send_factory_gift, message.getGiftName(), totalGold));
    }

    /**
     * Fills the suipian variant with the sender nick and the count.
     */
    private void showFragmentGift(String nickName, int num) {
        gift_ll_gift_factory.setVisibility(GONE);
        gift_ll_suipian.setVisibility(VISIBLE);
        gift_tv_suipian_top_name.setText(nickName);
        // Concatenation passes a String; setText with an int would be read as a resource id.
        gift_tv_suipian_top_name2.setText(num + "");
    }

    /**
     * Decodes a bundled SVGA asset and fills its named slots. cometip_wenan gets the caption,
     * cometip_shuzi the count, cometip1 and cometip2 the sender and receiver avatars, and
     * cometip_liwu the gift image. The type chooses the caption form and the colour of its joining
     * words. The animation ends through svgaAllImageView's callback from initViews.
     */
    public void playSvgaEffect(final GiftMessage msg, final String giftUrl, String svgaName, final int type) {
        SVGAParser parser = new SVGAParser(getContext());
        parser.decodeFromAssets(svgaName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                svgaAllImageView.setVisibility(View.VISIBLE);
                allBgView.setVisibility(View.VISIBLE);
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                TextPaint textPaint = new TextPaint();
                textPaint.setColor(BaseApp.application.getResources().getColor(R.color.white));
                textPaint.setTextSize(24);
                // A null or empty receiver nick becomes "" so the caption still builds.
                String targetNick = msg.isAllMic() ? getContext().getString(R.string.all_mic) : msg.getTargetNick();
                if (TextUtils.isEmpty(targetNick)) {
                    targetNick = "";
                }
                // An all-mic gift leaves the receiver avatar URL empty, and loadAvatarBitmap then
                // draws the gift_all_mic image.
                String avatarUrl = "";
                if (!msg.isAllMic()) {
                    avatarUrl = msg.getTargetAvatar();
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
                spannableStringBuilder.append(msg.getNick());
                // Type 0 is the room-wide form "nick stay X room_give target". Types 1 to 3 read
                // "nick give target giftName xN" and differ only in the colour of "give".
                if (type == 0) {
                    // Room-wide effects name the room by user number; otherwise the book string is
                    // used.
                    String book = msg.isAllEffect() ? "ID" + msg.getUserNo() : getContext().getString(R.string.book);
                    TextViewUtils.appendColorText(spannableStringBuilder, getContext().getString(R.string.stay), "#CC8100");
                    spannableStringBuilder.append(book);
                    TextViewUtils.appendColorText(spannableStringBuilder, getContext().getString(R.string.room_give), "#CC8100");
                    spannableStringBuilder.append(targetNick);
                } else if (type == 1) {
                    TextViewUtils.appendColorText(spannableStringBuilder, getContext().getString(R.string.give), "#CC8100");
                    spannableStringBuilder.append(targetNick);
                    TextViewUtils.appendColorText(spannableStringBuilder, msg.getGiftName(), "#FFF280");
                    spannableStringBuilder.append("x" + msg.getGiftNum());
                } else if (type == 2) {
                    TextViewUtils.appendColorText(spannableStringBuilder, getContext().getString(R.string.give), "#FCD3B7");
                    spannableStringBuilder.append(targetNick);
                    TextViewUtils.appendColorText(spannableStringBuilder, msg.getGiftName(), "#FFF280");
                    spannableStringBuilder.append("x" + msg.getGiftNum());
                } else {
                    TextViewUtils.appendColorText(spannableStringBuilder, getContext().getString(R.string.give), "#B7C8FC");
                    spannableStringBuilder.append(targetNick);
                    TextViewUtils.appendColorText(spannableStringBuilder, msg.getGiftName(), "#FFF280");
                    spannableStringBuilder.append("x" + msg.getGiftNum());
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    dynamicEntity.setDynamicText(StaticLayout.Builder.obtain(spannableStringBuilder, 0, 0, textPaint, 0)
                            .setAlignment(Layout.Alignment.ALIGN_CENTER)
                            .build(), "cometip_wenan");
                } else {
                    dynamicEntity.setDynamicText(spannableStringBuilder.toString(), textPaint, "cometip_wenan");
                }
                TextPaint numPaint = new TextPaint();
                numPaint.setColor(BaseApp.application.getResources().getColor(R.color.white));
                numPaint.setTextSize(24);
                numPaint.setFakeBoldText(true);
                // A bold count is drawn in its own slot, apart from the caption.
                dynamicEntity.setDynamicText("X " + msg.getGiftNum(), numPaint, "cometip_shuzi");
                // Avatars load in the background, so they may appear after the animation has
                // started.
                loadAvatarEntity(dynamicEntity, msg.getAvatar(), "cometip1");
                loadAvatarEntity(dynamicEntity, avatarUrl, "cometip2");
                dynamicEntity.setDynamicImage(giftUrl, "cometip_liwu");
                SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                svgaAllImageView.setImageDrawable(drawable);
                svgaAllImageView.startAnimation();
            }

            @Override
            public void onError() {
                L.error("GiftEffectView", "drawSvgaEffect onError");
            }
        });
    }

    /**
     * Queues a broadcast and shows it at once if the banner is free.
     */
    public void addSingleGift(GiftMessage broadcastMessage) {
        singleQueue.add(broadcastMessage);
        showNextSingle();
    }

    /**
     * Takes the next broadcast only when the banner is GONE; slideOutDelayed calls it again after
     * each banner leaves. The type picks the background and how long the banner stays after its
     * hold.
     */
    public void showNextSingle() {
        try {
            // Exceptions are swallowed below, so a bad message does not stop the queue.
            if (singleQueue.size() > 0 && giftLlDouble3.getVisibility() == View.GONE) {
                singleMessage = singleQueue.remove(0);
                giftLlDouble3.setVisibility(VISIBLE);
                if (singleMessage.getGiftType() == GiftType.GIFT_TYPE_GIFT_FACTORY) {
                    giftLlDouble3.setBackgroundResource(R.drawable.gift_bg_piaoping);
                } else if (singleMessage.getGiftType() == GiftType.GIFT_TYPE_GIFT_SUIPIAN) {
                    giftLlDouble3.setBackgroundResource(R.drawable.gift_bg_piaoping2);
                }
                // The time is stamped before tagging so holdThenSlideOut measures from this
                // moment.
                singleMessage.setTime(System.currentTimeMillis());
                giftLlDouble3.setTag(singleMessage);
                // Default extra delay, used for other gift types and for factory gifts under 1000.
                long times = 3000;
                if (singleMessage.getGiftType() == GiftType.GIFT_TYPE_GIFT_SUIPIAN) { //飘屏碎片
                    showFragmentGift(singleMessage.getNick(), singleMessage.getChipNum());
                    times = 5000;
                } else if (singleMessage.getGiftType() == GiftType.GIFT_TYPE_GIFT_FACTORY) {
                    // A person count of 0 counts as 1 by skipping the multiply. Example: price
                    // 200, 5 gifts, 4 people gives 4000, which is at least 3000, so the delay is
                    // 8000 ms.
                    int totalGold = singleMessage.getGoldPrice() * singleMessage.getGiftNum();
                    if (singleMessage.getPersonCount() != 0) {
                        totalGold *= singleMessage.getPersonCount();
                    }
                    showFactoryGift(singleMessage, totalGold);
                    if (totalGold >= 5000) {
                        times = 10000;
                    } else if (totalGold >= 3000) {
                        times = 8000;
                    } else if (totalGold >= 1000) {
                        times = 5000;
                    }
                }
                // The total on screen is about 1900 ms plus this delay and the slide-out.
                slideInThenHold(giftLlDouble3, times);
            }
        } catch (Exception e) {
        }

    }

    /**
     * 开始礼物动画
     */
    public void startGiftEffect(GiftMessage msg) {
        // Starts a full-screen effect and sets playing at once. The tier comes from total value:
        // gold price times gift count times person count. The room-wide asset is used for
        // isAllEffect or totals at or above BELL_SERVER_ROOM_AMOUNT. Below 520 nothing full-screen
        // plays and finishEffect reports the end. A VGG overlay, when the gift has one, plays
        // apart from this and does not touch playing.
        playing = true;
        Log.i("GiftEffectAnim", "true");
        int totalCoin;
        String url;
        String url2;
        // A person count of 0 is treated as 1.
        int personCount = msg.getPersonCount() != 0 ? msg.getPersonCount() : 1;
        // When the message already carries a gift URL, its own price is used and no gift lookup is
        // done.
        if (msg.getGiftUrl() != null) {//说明之前已经设置过了
            url = msg.getGiftUrl();
            url2 = msg.getGiftVggUrl();
            totalCoin = msg.getGoldPrice() * msg.getGiftNum() * personCount;
        } else {
            GiftInfo giftInfo = CoreManager.getCore(IGiftCore.class).findGiftInfoById(msg.getGiftId());
            if (giftInfo == null) {
                // An unknown gift id ends the effect at once so the caller's queue keeps moving.
                finishEffect();
                return;
            }
            url = giftInfo.getGiftUrl();
            url2 = giftInfo.getVggUrl();
            totalCoin = personCount * (giftInfo.getGoldPrice() * msg.getGiftNum());
        }
        // A tap on the backdrop opens the room only for room-wide effects.
        allBgView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (msg.isAllEffect()) {
                    //跳转房间
                    CommonConstant.intoRoom(getContext(), msg.getRoomId());
                }
            }
        });
        L.info("GiftEffectView", "startGiftEffect: totalCoin = " + totalCoin);
        if (msg.isAllEffect()) {
            playSvgaEffect(msg, url, "gift_all_effect.svga", 0);
        } else if (totalCoin >= 520) {
            if (totalCoin < 4999) {
                playSvgaEffect(msg, url, "gift_first_effect.svga", 1);
            } else if (totalCoin < 10000) {
                playSvgaEffect(msg, url, "gift_second_effect.svga", 2);
            } else if (totalCoin < Constants.BELL_SERVER_ROOM_AMOUNT) {
                playSvgaEffect(msg, url, "gift_third_effect.svga", 3);
            } else {
                playSvgaEffect(msg, url, "gift_all_effect.svga", 0);
            }
        } else {
            // Totals under 520 skip the animation but still notify the listener.
            finishEffect();
        }
        L.infoFormat("GiftEffectView", "drawSvgaEffect giftVggUrl: %s", url2);
        // The overlay plays even when the full-screen effect was skipped, unless the effect is
        // room-wide.
        if (!StringUtil.isEmpty(url2) && !msg.isAllEffect()) {
            try {
                drawGiftVggEffect(url2);
            } catch (Exception e) {
                L.warnFormat("GiftEffectView", "drawSvgaEffect exception: %s", e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Lets the owner wait for the current full-screen effect before starting the next one.
     */
    public boolean isPlaying() {
        return playing;
    }

    /**
     * The reset is posted instead of run inline because startGiftEffect calls this before it
     * returns.
     */
    private void finishEffect() {
        // after the caller has taken the message from its queue
        post(() -> {
            playing = false;
            Log.i("GiftEffectAnim", "false");
            if (listener != null) {
                listener.onEffectFinished();
            }
        });
    }

    /**
     * Called once a full-screen effect has finished or was skipped.
     */
    public interface GiftEffectListener {
        void onEffectFinished();
    }

    public void setGiftEffectListener(GiftEffectListener listener) {
        this.listener = listener;
    }

    /**
     * Loads a 44 dp square avatar, centre-cropped with rounded corners, and blocks until it is
     * ready. Glide's get() must not run on the main thread. An empty URL loads the all-mic image
     * instead.
     */
    public Bitmap loadAvatarBitmap(String url) throws Exception {
        Bitmap bitmap = null;
        if (TextUtils.isEmpty(url)) {
            bitmap = Glide.with(svgaImageBgView.getContext())
                    .asBitmap()
                    .load(R.drawable.gift_all_mic)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .transform(new CenterCrop(), new RoundedCorners(svgaImageBgView.getContext().getResources().getDimensionPixelOffset(R.dimen.common_cover_round_10_size)))
                    .placeholder(R.drawable.gift_all_mic)
                    .submit(DensityUtil.dip2px(svgaImageBgView.getContext(), 44), DensityUtil.dip2px(svgaImageBgView.getContext(), 44))
                    .get();
        } else {
            bitmap = Glide.with(svgaImageBgView.getContext())
                    .asBitmap()
                    .load(url)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .transform(new CenterCrop(), new RoundedCorners(svgaImageBgView.getContext().getResources().getDimensionPixelOffset(R.dimen.common_cover_round_10_size)))
                    .placeholder(R.drawable.ic_default_avatar_e)
                    .submit(DensityUtil.dip2px(svgaImageBgView.getContext(), 44), DensityUtil.dip2px(svgaImageBgView.getContext(), 44))
                    .get();
        }
        return bitmap;
    }

    /**
     * For each queued message, one pass looks for the pair shown in slot 1 or slot 2. A match is
     * removed from the queue, becomes that slot's message with a fresh time, which restarts its
     * hold, and is redrawn in place with no slide animation. Later matches overwrite earlier ones,
     * so the last queued message for a pair is the one left on screen. Non-matching messages stay
     * in order.
     */
    private void matchQueuedDoubles() {
        // 队列中与正在展示的连击同一送礼人和收礼人的消息，直接刷新到对应的展示位
        for (int i = 0; i < messageQueue.size(); i++) {
            if (doubleMessage1 != null && doubleMessage1.getUid() == messageQueue.get(i).getUid() && messageQueue.get(i).getTargetUid() == doubleMessage1.getTargetUid()) {
                doubleMessage1 = messageQueue.remove(i);
                doubleMessage1.setTime(System.currentTimeMillis());
                giftRlDouble1.setTag(doubleMessage1);
                setDoubleView1(doubleMessage1);
                // Removing shifts the rest left, so the index steps back to recheck the same
                // position. Example: queue [A→B x2, C→D, A→B x3] with slot 1 on A→B ends with slot
                // 1 showing x3 and the queue [C→D].
                i--;
                continue;
            }

            // A message can match slot 2 only if it did not match slot 1, because a slot 1 match
            // continues the loop.
            if (doubleMessage2 != null && doubleMessage2.getUid() == messageQueue.get(i).getUid() && messageQueue.get(i).getTargetUid() == doubleMessage2.getTargetUid()) {
                doubleMessage2 = messageQueue.remove(i);
                doubleMessage2.setTime(System.currentTimeMillis());
                giftRlDouble2.setTag(doubleMessage2);
                setDoubleView2(doubleMessage2);
                i--;
            }
        }
    }

}
