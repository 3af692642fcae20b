/*
 * Binds gift entries into a grid with two row layouts. Item type 0 uses the plain layout with an
 * optional owned-count badge. Type 1 uses the limited layout with a sold-count label, a sold
 * percentage and a progress marker. convert first fills the views unique to the row's type, then
 * the views both layouts share: name, price, image, currency icon, selection background and a set
 * of badge icons. The two flags set by the setters are read only inside convert, so a change shows
 * on rows only when they are bound again.
 */
package com.jaldavia.gift.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldavia.gift.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.gift.GiftInfo;
import com.pelridor.xchat_core.gift.GiftType;

import java.util.List;

public class GiftAdapter extends BaseMultiItemQuickAdapter<GiftInfo, BaseViewHolder> {

    /* 是否使用嗨币 */
    private boolean useHigoCurrency;
    /* 是否显示包裹数量 */
    private boolean showPurseCount;

    /**
     * Each type number is matched against GiftInfo.getItemType(), so the list data decides which
     * layout each row inflates.
     */
    public GiftAdapter(List<GiftInfo> giftInfos) {
        super(giftInfos);
        addItemType(0, R.layout.gift_list_item);
        addItemType(1, R.layout.gift_list_limited_item);
    }

    /**
     * Scales the view on both axes together from 0.8 up to 1.3, back to 1.1 and settles at 1.0
     * over 500 ms, which gives a pop; ending at 1.0 leaves the view at its normal size afterwards.
     */
    private void playScaleAnimation(ImageView tvBtn) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(tvBtn, "scaleX", 0.8f, 1.3f, 1.1f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(tvBtn, "scaleY", 0.8f, 1.3f, 1.1f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    public void setUseHigoCurrency(boolean useHigoCurrency) {
        this.useHigoCurrency = useHigoCurrency;
    }

    public void setShowPurseCount(boolean showPurseCount) {
        this.showPurseCount = showPurseCount;
    }

    /**
     * Runs for every bind, including recycled holders, so each view it touches is set in both
     * branches of each check. Leaving one branch out would let a badge or count from an earlier
     * row show on a new one.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, GiftInfo giftInfo) {
        switch (giftInfo.getItemType()) {
            case 0:
                TextView mPackageCount = baseViewHolder.getView(R.id.tv_free_gift_count);
                // Example: 3 owned with showPurseCount true gives "X3". Owning 0, or having the
                // flag off, hides the badge with GONE and frees its space.
                if (giftInfo.getUserGiftPurseNum() > 0 && showPurseCount) {
                    mPackageCount.setVisibility(View.VISIBLE);
                    mPackageCount.setText("X" + giftInfo.getUserGiftPurseNum());
                } else {
                    mPackageCount.setVisibility(View.GONE);
                }
                break;
            case 1:
                ImageView gift_float = baseViewHolder.getView(R.id.gift_float);
                if (!TextUtils.isEmpty(giftInfo.getFloatScreenUrl())) {
                    gift_float.setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadImage(gift_float.getContext(), giftInfo.getFloatScreenUrl(), gift_float);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so the layout stays the
                    // same whether or not a float image exists.
                    gift_float.setVisibility(View.INVISIBLE);
                }
                TextView sellCountView = baseViewHolder.getView(R.id.tv_sell_count);
                // Example: total 100 and sold 40 shows the surplus text followed by 60. When total
                // equals sold, the sold-out text is shown instead.
                if (giftInfo.getTotalNum() == giftInfo.getSellNum()) {
                    sellCountView.setText(sellCountView.getContext().getString(R.string.sold_out));
                } else {
                    int giftGNum = giftInfo.getTotalNum() - giftInfo.getSellNum();
                    sellCountView.setText(sellCountView.getContext().getString(R.string.surplus) + giftGNum);
                }
                TextView sellRate = baseViewHolder.getView(R.id.tv_sell_rate);
                // The counts are widened to double before dividing so the ratio keeps its
                // fraction; int division would give 0 for any partial sale. Example: 30 of 120
                // sold gives 0.25, shown as "25%". The int cast truncates, so 0.999 shows as 99%.
                double sellNum = giftInfo.getSellNum() * 1.0;
                double totalNum = giftInfo.getTotalNum() * 1.0;
                double sellTmp = sellNum / totalNum;
                double mul = sellTmp * 100;
                int rateTmp = (int) mul;
                sellRate.setText(String.format("%d%%", rateTmp));
                ImageView mProgress = baseViewHolder.getView(R.id.gift_limit_progress);
                ImageView mProgressBg = baseViewHolder.getView(R.id.gift_limit_progress_bg);
                // Measuring with UNSPECIFIED gives the background's natural width during binding,
                // before layout may have run. The marker is then shifted by the sold ratio of that
                // width, so 0.25 of a 200 px bar moves it 50 px.
                mProgressBg.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                mProgress.setTranslationX((float) (sellTmp * mProgressBg.getMeasuredWidth()));
                break;
            default:
                break;
        }
        ImageView gift_image = baseViewHolder.getView(R.id.gift_image);
        ImageView gift_iv_gold = baseViewHolder.getView(R.id.gift_iv_gold);
        ConstraintLayout gift_image_selected = baseViewHolder.getView(R.id.gift_image_selected);
        ImageView icon_gift_week_star = baseViewHolder.getView(R.id.icon_gift_week_star);
        ImageView icon_gift_double_click = baseViewHolder.getView(R.id.icon_gift_double_click);
        ImageView icon_gift_effect = baseViewHolder.getView(R.id.icon_gift_effect);
        ImageView icon_gift_limit_time = baseViewHolder.getView(R.id.icon_gift_limit_time);
        ImageView icon_gift_new = baseViewHolder.getView(R.id.icon_gift_new);
        ImageView icon_gift_medal = baseViewHolder.getView(R.id.icon_gift_medal);
        TextView gift_name = baseViewHolder.getView(R.id.gift_name);
        TextView gift_gold = baseViewHolder.getView(R.id.gift_gold);
        gift_name.setText(giftInfo.getGiftName());
        gift_gold.setText(giftInfo.getGoldPrice() + "");
        ImageLoadUtils.loadImage(gift_image.getContext(), giftInfo.getGiftUrl(), gift_image);
        //礼物价值单位
        if (useHigoCurrency || giftInfo.getGiftType() == GiftType.GIFT_TYPE_BLESSING_DORAYAKI) {
            gift_iv_gold.setImageResource(R.drawable.icon_higo);
        } else {
            gift_iv_gold.setImageResource(R.drawable.icon_gold);
        }
        // A selected row replays the pop animation on every bind, as well as getting the selected
        // background.
        if (giftInfo.isSelected()) {
            playScaleAnimation(gift_image);
            gift_image_selected.setBackgroundResource(R.drawable.gift_item_selected_shape);
        } else {
            gift_image_selected.setBackgroundResource(R.drawable.gift_item_bg_shape);
        }
        //周星
        if (giftInfo.isWeekStar()) {
            icon_gift_week_star.setVisibility(View.VISIBLE);
        } else {
            icon_gift_week_star.setVisibility(View.GONE);
        }
        //双倍
        if (giftInfo.isDoubleHit()) {
            icon_gift_double_click.setVisibility(View.VISIBLE);
        } else {
            icon_gift_double_click.setVisibility(View.GONE);
        }
        //魔法礼物icon
        if (giftInfo.isHasEffect()) {
            icon_gift_effect.setVisibility(View.VISIBLE);
        } else {
            icon_gift_effect.setVisibility(View.GONE);
        }
        //限时礼物icon
        if (giftInfo.isHasTimeLimit()) {
            icon_gift_limit_time.setVisibility(View.VISIBLE);
        } else {
            icon_gift_limit_time.setVisibility(View.GONE);
        }
        //最新礼物icon
        if (giftInfo.isHasLatest()) {
            icon_gift_new.setVisibility(View.VISIBLE);
        } else {
            icon_gift_new.setVisibility(View.GONE);
        }
        //勋章icon
        if (giftInfo.isMedal()) {
            icon_gift_medal.setVisibility(View.VISIBLE);
        } else {
            icon_gift_medal.setVisibility(View.GONE);
        }
    }
}
