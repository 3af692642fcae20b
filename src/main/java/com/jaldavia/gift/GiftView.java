/*
 * Draws gift visuals for a room: flying gift icons that travel from the sender's seat to the
 * screen centre and on to the receiver, full-screen effects played one at a time through
 * GiftEffectView, double-hit combos, and box, arrival and car effects. The presenter supplies seat
 * indexes, screen points and room info. This view decides per batch which visuals to draw from the
 * gift's gold value and the room's effect switch. Effects that arrive while one is playing wait in
 * pendingGifts, and the effect-finished listener starts the oldest waiting one each time an effect
 * ends.
 */
package com.jaldavia.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.gift.magic.GiftMagicDialog;
import com.jaldavia.mobile_gm.gift.api.IGiftModuleView;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.ui.mvp.MVPBaseFrameLayout;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.DensityUtil;
import com.pelridor.xchat_core.gift.GiftInfo;
import com.pelridor.xchat_core.gift.GiftType;
import com.pelridor.xchat_core.gift.IGiftCore;
import com.pelridor.xchat_core.gift.MultiGiftReceiveInfo;
import com.pelridor.xchat_core.im.custom.bean.message.GiftMessage;
import com.pelridor.xchat_core.im.intimate.IntimateMicInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.DESUtils;
import com.pelridor.xchat_framework.util.util.ResolutionUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftView extends MVPBaseFrameLayout<IGiftView, GiftPresenter> implements IGiftView, IGiftModuleView {

    @BindView(R.id.gift_rl_send)
    RelativeLayout mGiftRlSend;
    @BindView(R.id.gift_effect_view)
    GiftEffectView mGiftEffectView;

    /**
     * Held for building flying ImageViews and reading screen size in drawFlyingGift.
     */
    private final Context context;
    private int screenWidth;

    /**
     * Both are set to 80dp in initData. giftWidth sizes the flying icon in both directions, while
     * giftHeight only enters the vertical keyframes.
     */
    private int giftWidth;
    private int giftHeight;

    /**
     * FIFO queue of effect messages waiting for GiftEffectView. drawGiftEffect appends, and the
     * head is removed whenever an effect is started from here or from the finish listener.
     */
    private final List<GiftMessage> pendingGifts = new ArrayList<>();

    public GiftView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.gift_view;
    }

    @Override
    protected void setListeners() {
        // Starts the oldest queued message, then drops it from the queue, so queued effects play
        // one after another in arrival order. An empty queue leaves the effect view idle.
        mGiftEffectView.setGiftEffectListener(new GiftEffectView.GiftEffectListener() {
            @Override
            public void onEffectFinished() {
                L.infoFormat(TAG, "onGiftEffectEnd size: %d", pendingGifts.size());
                if (pendingGifts != null && pendingGifts.size() > 0) {
                    mGiftEffectView.startGiftEffect(pendingGifts.get(0));
                    pendingGifts.remove(0);
                }
            }
        });
    }

    @Override
    protected void initData() {
        screenWidth = ResolutionUtils.getScreenWidth(getContext());
        giftWidth = DensityUtil.dip2px(getContext(), 80.0f);
        giftHeight = DensityUtil.dip2px(getContext(), 80.0f);
    }

    @NonNull
    @Override
    protected GiftPresenter createPresenter() {
        return new GiftPresenter();
    }

    //----------------------------------public method--------------------------------------------

    @Override
    public void showGiftAnimation(List<GiftMessage> messages, boolean isAllMic) {
        L.info(TAG, "showGiftAnimation");
        // Only the first message's flag is read, and drawDoubleHitEffects checks the same flag, so
        // a whole batch takes exactly one path. An empty list throws here on get(0).
        if (!messages.get(0).isDoubleHit()) {   //不是双击效果
            drawAnimations(messages, isAllMic);
        }
        drawDoubleHitEffects(messages, isAllMic);
    }

    @Override
    public void showMultiGiftDialog(MultiGiftReceiveInfo multiGiftReceiveInfo) {
        // A new dialog is built and shown on every call.
        new GiftMagicDialog(getContext(), multiGiftReceiveInfo).show();
    }

    //----------------------------------private method--------------------------------------

    //飞礼物动画、小礼物特效
    private void drawAnimations(List<GiftMessage> messages, boolean isAllMic) {
        int size = messages.size();
        L.infoFormat(TAG, "drawAnimation size: %d, isAllMic: %b", size, isAllMic);
        if (size > 0) {
            int gold = 0;
            for (int i = 0; i < size; i++) {
                int animationPrice;
                GiftMessage giftMessage = messages.get(i);
                String giftUrl;
                // Messages without their own URL fall back to the gift catalogue by id, which then
                // also supplies the unit price.
                if (TextUtils.isEmpty(giftMessage.getGiftUrl())) {
                    GiftInfo giftInfo = CoreManager.getCore(IGiftCore.class).findGiftInfoById(giftMessage.getGiftId());
                    if (giftInfo == null) {
                        // An id missing from the catalogue ends the whole method, so later
                        // messages and the all-mic effect below are skipped.
                        return;
                    }
                    giftUrl = giftInfo.getGiftUrl();
                    animationPrice = giftInfo.getGoldPrice();
                } else {
                    giftUrl = giftMessage.getGiftUrl();
                    animationPrice = giftMessage.getGoldPrice();
                }

                // -1 marks the room owner (the uid in room info), whose point comes from
                // getOwnerPoint instead of a chair lookup.
                int sendPosition = isOwnerUid(giftMessage.getUid()) ? -1 :
                        mPresenter.getChairPlayerPosition(giftMessage.getUid());
                int receivePosition = isOwnerUid(giftMessage.getTargetUid()) ? -1 :
                        mPresenter.getChairPlayerPosition(giftMessage.getTargetUid());
                L.infoFormat(TAG, "drawAnimation  receivePosition: %d, uid: %d", receivePosition, giftMessage.getTargetUid());

                Point sendPoint = sendPosition == -1 ? mPresenter.getOwnerPoint() :
                        mPresenter.getPlayerPoint(sendPosition);
                Point receivePoint = receivePosition == -1 ? mPresenter.getOwnerPoint() :
                        mPresenter.getPlayerPoint(receivePosition);

                // Count times unit price for this message, overwritten on each pass. After the
                // loop it holds the last message's value.
                gold = giftMessage.getGiftNum() * animationPrice;
                L.info(TAG, "drawAnimation: gold = " + gold);
                // Flies when the estimate gold * size reaches 520 or the room's effect switch is
                // not 1. Example: one gift at 200 sent to 3 mics gives 200 * 3 = 600, so it flies.
                // With switch 1 and a total under 520 nothing flies.
                if (gold * size >= 520 || mPresenter.getRoomInfo()
                        .getGiftEffectSwitch() != 1) {
                    // A null receiver point draws no flight, though a null sender point falls back
                    // to the top centre.
                    if (receivePoint != null) {
                        drawFlyingGift(sendPoint, receivePoint, giftUrl);
                    }
                }
                // Outside all-mic mode, each message whose own gold reaches 520 gets a full
                // effect, tagged with the batch size as person count.
                if (!isAllMic && gold >= 520) {
                    giftMessage.setPersonCount(size);
                    giftMessage.setAllMic(isAllMic);
                    drawGiftEffect(giftMessage);
                }
            }
            // All-mic mode plays a single effect for the batch using the last message. Example:
            // gold 100 to 6 mics gives 600, so it plays, although no single message reaches 520.
            if (isAllMic && gold * size >= 520) {
                GiftMessage giftMessage = messages.get(size - 1);
                giftMessage.setPersonCount(size);
                giftMessage.setAllMic(isAllMic);
                drawGiftEffect(giftMessage);
            }

        }
    }

    /**
     * The message is always queued first. If the effect view is idle, this message starts at once
     * and the queue head is removed; otherwise the finish listener plays it later.
     */
    private void drawGiftEffect(GiftMessage giftMessage) {
        pendingGifts.add(giftMessage);
        L.infoFormat(TAG, "drawGiftEffect size: %d", pendingGifts.size());
        if (!mGiftEffectView.isPlaying()) {
            mGiftEffectView.startGiftEffect(giftMessage);
            pendingGifts.remove(0);
        }
    }

    /**
     * An all-mic double hit sends only the first message, marked all-mic. Otherwise every message
     * is added to the effect view one by one.
     */
    private void drawDoubleHitEffects(List<GiftMessage> messages, boolean isAllMic) {
        if (messages.size() > 0 && messages.get(0).isDoubleHit()) {
            if (isAllMic) {
                GiftMessage giftMessage = messages.get(0);
                giftMessage.setAllMic(isAllMic);
                mGiftEffectView.addDoubleGift(giftMessage);
            } else {
                for (GiftMessage message : messages) {
                    mGiftEffectView.addDoubleGift(message);
                }
            }
        }
    }

    /**
     * The icon is placed at the start point through margins and moved with translation. It reaches
     * the screen centre at 20% of 4 seconds, stays there until 80%, then ends at the receiver
     * point.
     */
    private void drawFlyingGift(Point sendPoint, Point receivePoint, String giftUrl) {
        Point startPoint = sendPoint;
        Point centerPoint = new Point();
        centerPoint.x = ResolutionUtils.getScreenWidth(context) / 2;
        centerPoint.y = ResolutionUtils.getScreenHeight(context) / 2;

        RelativeLayout.LayoutParams lp;
        ImageView imageView = new ImageView(context);
        // With no sender point the icon starts centred horizontally, 10dp below the top.
        if (sendPoint == null) {
            startPoint = new Point(ResolutionUtils.getScreenWidth(context) / 2 - giftWidth / 2, DensityUtil.dip2px(context, 10.0f));
            lp = new RelativeLayout.LayoutParams(giftWidth, giftWidth);
            lp.leftMargin = screenWidth / 2 - giftWidth / 2;
            lp.topMargin = DensityUtil.dip2px(context, 10.0f);
        } else {
            lp = new RelativeLayout.LayoutParams(giftWidth, giftWidth);
            lp.leftMargin = sendPoint.x;
            lp.topMargin = sendPoint.y;
        }
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mGiftRlSend.addView(imageView);

        if (TextUtils.isEmpty(giftUrl)) {
            ImageLoadUtils.loadImage(context, "", imageView);
        } else {
            ImageLoadUtils.loadImage(context, giftUrl, imageView);
        }

        // Translations are offsets from the start. Subtracting half the icon size centres the icon
        // on screen. Example: screen width 1080, start x 100, giftWidth 240 gives 540 - 100 - 120
        // = 320. The final keyframe puts the icon's top-left corner on the receiver point, with no
        // centring offset.
        Keyframe k0 = Keyframe.ofFloat(0.0f, 0f);
        Keyframe k1 = Keyframe.ofFloat(0.2f, centerPoint.x - startPoint.x - giftWidth / 2);
        Keyframe k2 = Keyframe.ofFloat(0.4f, centerPoint.x - startPoint.x - giftWidth / 2);
        // A keyframe's interpolator shapes the interval leading up to it. The move to the centre
        // is therefore linear, and the hold and the final move to the receiver ease in and out.
        k2.setInterpolator(new AccelerateDecelerateInterpolator());
        Keyframe k3 = Keyframe.ofFloat(0.8f, centerPoint.x - startPoint.x - giftWidth / 2);
        k3.setInterpolator(new AccelerateDecelerateInterpolator());
        Keyframe k4 = Keyframe.ofFloat(1.0f, receivePoint.x - startPoint.x);
        k4.setInterpolator(new AccelerateDecelerateInterpolator());

        Keyframe k10 = Keyframe.ofFloat(0.0f, 0);
        Keyframe k11 = Keyframe.ofFloat(0.2f, centerPoint.y - startPoint.y - giftHeight / 2);
        Keyframe k12 = Keyframe.ofFloat(0.4f, centerPoint.y - startPoint.y - giftHeight / 2);
        k12.setInterpolator(new AccelerateDecelerateInterpolator());
        Keyframe k13 = Keyframe.ofFloat(0.8f, centerPoint.y - startPoint.y - giftHeight / 2);
        k13.setInterpolator(new AccelerateDecelerateInterpolator());
        Keyframe k14 = Keyframe.ofFloat(1f, receivePoint.y - startPoint.y);
        k14.setInterpolator(new AccelerateDecelerateInterpolator());

        // Shared by scaleX and scaleY: 0.2 at the start, 2 by 60%, held until 80%, then back to
        // 0.2 at the end.
        Keyframe k20 = Keyframe.ofFloat(0.0f, 0.2f);
        Keyframe k21 = Keyframe.ofFloat(0.2f, 1.0f);
        Keyframe k22 = Keyframe.ofFloat(0.4f, 1.5f);
        Keyframe k23 = Keyframe.ofFloat(0.6f, 2f);
        Keyframe k24 = Keyframe.ofFloat(0.8f, 2f);
        Keyframe k25 = Keyframe.ofFloat(1.0f, 0.2f);

        PropertyValuesHolder pvhX = PropertyValuesHolder.ofKeyframe("translationX", k0, k1, k2, k3, k4);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofKeyframe("translationY", k10, k11, k12, k13, k14);
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofKeyframe("scaleX", k20, k21, k22, k23, k24, k25);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofKeyframe("scaleY", k20, k21, k22, k23, k24, k25);
        ObjectAnimator homeOutAnimator = ObjectAnimator.ofPropertyValuesHolder(imageView, pvhScaleX, pvhScaleY, pvhY, pvhX);
        homeOutAnimator.setDuration(4000);
        homeOutAnimator.start();
        ImageView finalImageView = imageView;
        // Removes the icon from its parent when the animation ends, so icons do not pile up in
        // mGiftRlSend.
        homeOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ((ViewGroup) finalImageView.getParent()).removeView(finalImageView);
            }
        });
    }

    /**
     * The owner is whoever holds the room info uid; drawAnimations routes that user to the owner
     * point.
     */
    private boolean isOwnerUid(long uid) {
        return uid == CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getUid();
    }

    @Override
    public void showBigGift(GiftMessage message) {
        // Gift factory and GIFT_TYPE_GIFT_SUIPIAN gifts go to the effect view's single-gift path.
        // Every other type joins the pendingGifts queue.
        if (message.getGiftType() == GiftType.GIFT_TYPE_GIFT_FACTORY || message.getGiftType() == GiftType.GIFT_TYPE_GIFT_SUIPIAN) {
            mGiftEffectView.addSingleGift(message);
        } else {
            drawGiftEffect(message);
        }
    }

    /**
     * 亲密关系数据回调
     */
    @Override
    public void showIntimateEffect(IntimateMicInfo intimateMicInfo) {
        mGiftEffectView.drawIntimateEffect(intimateMicInfo);
    }

    @Override
    public void showBoxGiftEffect(String url, String picUrl) {
        // Only the URL is checked for emptiness; picUrl is passed on as is. Any exception while
        // drawing is logged and handed to crashIfDebug instead of propagating.
        try {
            L.infoFormat(TAG, "showBoxGiftEffect url: %s", url);
            if (!TextUtils.isEmpty(url)) {
                mGiftEffectView.drawBoxEffect(url, picUrl);
            }
        } catch (Exception e) {
            L.errorFormat(TAG, "showBoxGiftEffect exception: %s", e.getMessage());
            CoreUtils.crashIfDebug(e, "showIntoRoomCar");
        }
    }

    /**
     * 驾到
     */
    @Override
    public void showDrivingEffect(String carUrl, String nick, String carName) {
        try {
            // carUrl arrives DES-encrypted and is decrypted with the fixed key. An empty result
            // draws nothing, and decryption failures land in the catch below.
            String drivingUrl = DESUtils.decrypt(carUrl, "DES_KEY_PLACEHOLDER");
            if (!TextUtils.isEmpty(drivingUrl)) {
                mGiftEffectView.drawDrivingEffect(drivingUrl, nick, carName);
            }
        } catch (Exception e) {
            L.error(TAG, "drawSvgaEffect exception: ", e);
            CoreUtils.crashIfDebug(e, "showIntoRoomCar");
        }
    }

    @Override
    public void showCarEffect(String carUrl) {
        try {
            // Same decryption as the arrival effect. The decrypted URL feeds drawGiftVggEffect,
            // and an empty result is skipped.
            String svgaUrl = DESUtils.decrypt(carUrl, "DES_KEY_PLACEHOLDER");
            if (!TextUtils.isEmpty(svgaUrl)) {
                mGiftEffectView.drawGiftVggEffect(svgaUrl);
            }
        } catch (Exception e) {
            L.errorFormat(TAG, "drawSvgaEffect exception: %s", e.getMessage());
            CoreUtils.crashIfDebug(e, "showIntoRoomCar");
        }
    }

}
