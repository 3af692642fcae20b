/*
 * Draws one shop cell per item and picks the bind path from the item's runtime type: dress-up,
 * car, headwear, bubble or taillight bean. For each type, convert shows or hides the selection
 * frame and calls a per-type bind method that fills name, price, time and picture. It then
 * attaches a root-view click listener that clears the selection flag on every item in the list,
 * toggles the clicked item and redraws all rows. Buy and give button ids are registered with
 * addOnClickListener so their taps go to the adapter's child-click listener. Car taps also call
 * the VggAction, and headwear taps post a GiftAction.OnShowHeadWear event through CoreUtils.send.
 */
package com.jaldavia.gift.shop.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.gift.GiftAction;
import com.jaldavia.gift.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.service.api.gift.bean.BubbleBean;
import com.jaldavia.service.api.gift.bean.GiftCarBean;
import com.jaldavia.service.api.gift.bean.GiftDressUpBean;
import com.jaldavia.service.api.gift.bean.GiftHeadWearBean;
import com.jaldavia.service.api.gift.bean.TaillightBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_framework.util.TextViewDrawableUtils;

public class GiftCarAdapter<T> extends BaseQuickAdapter<T, GiftCarAdapter.ViewHolder> {
    /**
     * Called from the car click listener, so it must be set through setVggAction before any car
     * row is tapped.
     */
    private VggAction vggAction;

    /**
     * Every row is inflated from R.layout.gift_item_car_sel.
     */
    public GiftCarAdapter(int layoutResId, boolean enableFocus) {
        super(R.layout.gift_item_car_sel);
    }

    /**
     * The time text comes from getDaysRemaining when getIsPurse() is 1 and from getEffectiveTime
     * otherwise; for example isPurse 1 with 5 days remaining shows "5".
     */
    private void bindBubble(ViewHolder holder, BubbleBean bubbleBean) {
        String validTime = "";
        if (bubbleBean.getIsPurse() == 1) {
            validTime = String.valueOf(bubbleBean.getDaysRemaining());
        } else {
            validTime = String.valueOf(bubbleBean.getEffectiveTime());
        }
        holder.tvCarTime.setText(validTime);
        holder.tvCarName.setText(bubbleBean.getBubbleName());
        holder.setText(R.id.tv_sel_gold, bubbleBean.getGoldPrice() + "");
        // getString already places the effective time into R.string.time_limit before
        // String.format runs.
        holder.setText(R.id.tv_remain_time, String.format(holder.tvCarName.getContext().getString(R.string.time_limit, bubbleBean.getEffectiveTime())));
        ImageLoadUtils.loadImage(holder.ivCarStyle.getContext(), bubbleBean.getPicUrl(), holder.ivCarStyle);
        // Both branches set visibility because a recycled holder keeps the previous row's state; a
        // zero price hides both the time and the price view.
        if (bubbleBean.getGoldPrice() == 0) {
            holder.tvCarTime.setVisibility(View.GONE);
            holder.tvCarPrice.setVisibility(View.GONE);
        } else {
            holder.tvCarTime.setVisibility(View.VISIBLE);
            holder.tvCarPrice.setVisibility(View.VISIBLE);
        }
        // A buy type of 2 picks the common_task_gold icon; every other value picks ic_shop_gold,
        // drawn at the start side of the price text.
        if (bubbleBean.getBuyType() == 2) {
            Drawable shopGold = TextViewDrawableUtils.getDrawable(holder.itemView.getContext(), R.drawable.common_task_gold);
            holder.tvCarPrice.setCompoundDrawablesRelative(shopGold, null, null, null);
        } else {
            Drawable shopGold = TextViewDrawableUtils.getDrawable(holder.itemView.getContext(), R.drawable.ic_shop_gold);
            holder.tvCarPrice.setCompoundDrawablesRelative(shopGold, null, null, null);
        }
        holder.tvCarPrice.setText(String.valueOf(bubbleBean.getGoldPrice()));
        // Registers the buy button so its taps reach the adapter's child-click listener with this
        // row's position.
        holder.addOnClickListener(R.id.iv_gift_car_buy);
    }

    /**
     * A null discount hides the label. Any other string, even an empty one, shows it through
     * R.string.discount; for example "8" is inserted into that format.
     */
    private void bindDiscount(ViewHolder holder, String discount) {
        if (discount != null) {
            holder.setVisible(R.id.discount, true);
            holder.setText(R.id.discount, mContext.getString(R.string.discount, discount));
        } else {
            holder.setVisible(R.id.discount, false);
        }
    }

    /**
     * Unlike the other bind methods, this one sets no time text and no currency icon, and hides
     * the label, shop-time row and remaining-time text.
     */
    private void bindDressUp(ViewHolder holder, GiftDressUpBean giftDressUpBean) {
        holder.tvCarName.setText(giftDressUpBean.getGiftName());
        // INVISIBLE keeps the space these views take in the layout, while GONE below removes
        // tv_remain_time from it.
        holder.ivGiftLabel.setVisibility(View.INVISIBLE);
        holder.llShopTime.setVisibility(View.INVISIBLE);
        holder.setText(R.id.tv_sel_gold, giftDressUpBean.getGoldPrice() + "");
        holder.getView(R.id.tv_remain_time).setVisibility(View.GONE);
        ImageLoadUtils.loadImage(holder.ivCarStyle.getContext(), giftDressUpBean.getGiftUrl(), holder.ivCarStyle);
        if (giftDressUpBean.getGoldPrice() == 0) {
            holder.tvCarTime.setVisibility(View.GONE);
            holder.tvCarPrice.setVisibility(View.GONE);
        } else {
            holder.tvCarTime.setVisibility(View.VISIBLE);
            holder.tvCarPrice.setVisibility(View.VISIBLE);
        }
        holder.tvCarPrice.setText(String.valueOf(giftDressUpBean.getGoldPrice()));
        holder.addOnClickListener(R.id.iv_gift_car_buy);
    }

    /**
     * Same steps as bindBubble, except the days-remaining branch is chosen by isPause() instead of
     * an isPurse value of 1.
     */
    private void bindCar(final ViewHolder holder, GiftCarBean carBean) {
        String validTime = "";
        if (carBean.isPause()) {
            validTime = String.valueOf(carBean.getDaysRemaining());
        } else {
            validTime = String.valueOf(carBean.getEffectiveTime());
        }
        holder.tvCarTime.setText(validTime);
        holder.tvCarName.setText(carBean.getCarName());
        holder.setText(R.id.tv_sel_gold, carBean.getGoldPrice() + "");
        holder.setText(R.id.tv_remain_time, String.format(holder.tvCarName.getContext().getString(R.string.time_limit, carBean.getEffectiveTime())));
        ImageLoadUtils.loadImage(holder.ivCarStyle.getContext(), carBean.getPicUrl(), holder.ivCarStyle);
        if (carBean.getGoldPrice() == 0) {
            holder.tvCarTime.setVisibility(View.GONE);
            holder.tvCarPrice.setVisibility(View.GONE);
        } else {
            holder.tvCarTime.setVisibility(View.VISIBLE);
            holder.tvCarPrice.setVisibility(View.VISIBLE);
        }

        if (carBean.getBuyType() == 2) {
            Drawable shopGold = TextViewDrawableUtils.getDrawable(holder.itemView.getContext(), R.drawable.common_task_gold);
            holder.tvCarPrice.setCompoundDrawablesRelative(shopGold, null, null, null);
        } else {
            Drawable shopGold = TextViewDrawableUtils.getDrawable(holder.itemView.getContext(), R.drawable.ic_shop_gold);
            holder.tvCarPrice.setCompoundDrawablesRelative(shopGold, null, null, null);
        }
        holder.tvCarPrice.setText(String.valueOf(carBean.getGoldPrice()));
        holder.addOnClickListener(R.id.iv_gift_car_buy);
    }

    /**
     * Same steps as bindCar, but the picture loads with the adapter's mContext instead of the
     * image view's context.
     */
    private void bindHeadWear(final ViewHolder holder, GiftHeadWearBean headWearBean) {
        String validTime = "";
        if (headWearBean.isPause()) {
            validTime = String.valueOf(headWearBean.getDaysRemaining());
        } else {
            validTime = String.valueOf(headWearBean.getEffectiveTime());
        }
        holder.tvCarTime.setText(validTime);
        holder.tvCarName.setText(headWearBean.getHeadwearName());
        holder.setText(R.id.tv_sel_gold, headWearBean.getGoldPrice() + "");
        holder.setText(R.id.tv_remain_time, String.format(holder.tvCarName.getContext().getString(R.string.time_limit, headWearBean.getEffectiveTime())));
        ImageLoadUtils.loadImage(mContext, headWearBean.getPicUrl(), holder.ivCarStyle);
        if (headWearBean.getGoldPrice() == 0) {
            holder.tvCarTime.setVisibility(View.GONE);
            holder.tvCarPrice.setVisibility(View.GONE);
        } else {
            holder.tvCarTime.setVisibility(View.VISIBLE);
            holder.tvCarPrice.setVisibility(View.VISIBLE);
        }
        if (headWearBean.getBuyType() == 2) {
            Drawable shopGold = TextViewDrawableUtils.getDrawable(holder.itemView.getContext(), R.drawable.common_task_gold);
            holder.tvCarPrice.setCompoundDrawablesRelative(shopGold, null, null, null);
        } else {
            Drawable shopGold = TextViewDrawableUtils.getDrawable(holder.itemView.getContext(), R.drawable.ic_shop_gold);
            holder.tvCarPrice.setCompoundDrawablesRelative(shopGold, null, null, null);
        }
        holder.tvCarPrice.setText(String.valueOf(headWearBean.getGoldPrice()));
        holder.addOnClickListener(R.id.iv_gift_car_buy);
    }

    /**
     * The type checks are separate ifs, not else-ifs; an item matching none of them only gets the
     * give-button registration.
     */
    @SuppressLint("Assert")
    @Override
    protected void convert(ViewHolder holder, T item) {
        // Registered for every row; the dress-up branch hides this button afterwards.
        holder.addOnClickListener(R.id.iv_gift_car_give);//赠送
        if (item instanceof GiftDressUpBean) {
            final GiftDressUpBean dressUpBean = (GiftDressUpBean) item;
            // A selected row shows gift_fl_sel_bg and makes play unclickable; an unselected row
            // does the reverse.
            if (dressUpBean.isSelect()) {
                holder.setVisible(R.id.gift_fl_sel_bg, true);
                holder.getView(R.id.play).setClickable(false);
            } else {
                holder.setVisible(R.id.gift_fl_sel_bg, false);
                holder.getView(R.id.play).setClickable(true);
            }
            holder.setVisible(R.id.iv_gift_car_give, false);
            bindDressUp(holder, dressUpBean);
            // A new listener is set on every bind so that it captures this row's bean rather than
            // the one a recycled view showed before.
            holder.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each element is cast to GiftDressUpBean, so the list must hold only that
                    // type or a ClassCastException is thrown.
                    for (int i = 0; i < getData().size(); i++) {
                        ((GiftDressUpBean) getData().get(i)).setSelect(false);
                    }
                    // Since every item was just cleared, the toggle always ends with the clicked
                    // item selected: a selected row goes true, then false, then true again.
                    dressUpBean.setSelect(!dressUpBean.isSelect());
                    // A full refresh is needed so the row that lost its selection also redraws its
                    // frame.
                    notifyDataSetChanged();
                }
            });
            bindDiscount(holder, dressUpBean.getDiscount());
        }
        if (item instanceof GiftCarBean) {
            final GiftCarBean carBean = (GiftCarBean) item;
            if (carBean.isSelect()) {
                holder.setVisible(R.id.gift_fl_sel_bg, true);
                holder.getView(R.id.play).setClickable(false);
            } else {
                holder.setVisible(R.id.gift_fl_sel_bg, false);
                holder.getView(R.id.play).setClickable(true);
            }

            bindCar(holder, carBean);

            holder.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < getData().size(); i++) {
                        ((GiftCarBean) getData().get(i)).setSelect(false);
                    }
                    carBean.setSelect(!carBean.isSelect());
                    notifyDataSetChanged();
                    // The listener hears about the car after the refresh, with its vgg url and car
                    // name.
                    vggAction.onVggSelected(carBean.getVggUrl(), carBean.getCarName());
                }
            });
            bindDiscount(holder, carBean.getDiscount());
        }

        if (item instanceof GiftHeadWearBean) {
            final GiftHeadWearBean headWearBean = (GiftHeadWearBean) item;

            if (headWearBean.isSelect()) {
                holder.setVisible(R.id.gift_fl_sel_bg, true);
                holder.getView(R.id.play).setClickable(false);
            } else {
                holder.setVisible(R.id.gift_fl_sel_bg, false);
                holder.getView(R.id.play).setClickable(true);
            }
            bindHeadWear(holder, headWearBean);
            holder.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < getData().size(); i++) {
                        ((GiftHeadWearBean) getData().get(i)).setSelect(false);
                    }
                    headWearBean.setSelect(!headWearBean.isSelect());
                    // Items with a vgg picture send the vgg url and true; the rest send the plain
                    // picture url and false. The event is posted before the list redraws.
                    if (headWearBean.isHasVggPic()) {
                        CoreUtils.send(new GiftAction.OnShowHeadWear(headWearBean.getVggUrl(), headWearBean.getHeadwearName(), true));
                    } else {
                        CoreUtils.send(new GiftAction.OnShowHeadWear(headWearBean.getPicUrl(), headWearBean.getHeadwearName(), false));
                    }
                    notifyDataSetChanged();
                }
            });
            bindDiscount(holder, headWearBean.getDiscount());
        }

        if (item instanceof BubbleBean) {
            final BubbleBean bubbleBean = (BubbleBean) item;
            if (bubbleBean.isSelect()) {
                holder.setVisible(R.id.gift_fl_sel_bg, true);
                holder.getView(R.id.play).setClickable(false);
            } else {
                holder.setVisible(R.id.gift_fl_sel_bg, false);
                holder.getView(R.id.play).setClickable(true);
            }
            bindBubble(holder, bubbleBean);
            holder.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < getData().size(); i++) {
                        ((BubbleBean) getData().get(i)).setSelect(false);
                    }
                    bubbleBean.setSelect(!bubbleBean.isSelect());
                    bubbleBean.isHasVggPic();
                    notifyDataSetChanged();
                }
            });
            bindDiscount(holder, bubbleBean.getDiscount());
        }

        if (item instanceof TaillightBean) {
            final TaillightBean taillightBean = (TaillightBean) item;
            if (taillightBean.isSelect()) {
                holder.setVisible(R.id.gift_fl_sel_bg, true);
                holder.getView(R.id.play).setClickable(false);
            } else {
                holder.setVisible(R.id.gift_fl_sel_bg, false);
                holder.getView(R.id.play).setClickable(true);
            }
            bindTaillight(holder, taillightBean);
            holder.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < getData().size(); i++) {
                        ((TaillightBean) getData().get(i)).setSelect(false);
                    }
                    taillightBean.setSelect(!taillightBean.isSelect());
                    taillightBean.isHasVggPic();
                    notifyDataSetChanged();
                }
            });
            bindDiscount(holder, taillightBean.getDiscount());
        }
    }

    /**
     * Same steps as bindBubble: an isPurse value of 1 shows days remaining, and any other value
     * shows the effective time.
     */
    private void bindTaillight(ViewHolder holder, TaillightBean taillightBean) {
        String validTime = "";
        if (taillightBean.getIsPurse() == 1) {
            validTime = String.valueOf(taillightBean.getDaysRemaining());
        } else {
            validTime = String.valueOf(taillightBean.getEffectiveTime());
        }
        holder.tvCarTime.setText(validTime);
        holder.tvCarName.setText(taillightBean.getTaillightName());
        holder.setText(R.id.tv_sel_gold, taillightBean.getGoldPrice() + "");
        holder.setText(R.id.tv_remain_time, String.format(holder.tvCarName.getContext().getString(R.string.time_limit, taillightBean.getEffectiveTime())));
        ImageLoadUtils.loadImage(holder.ivCarStyle.getContext(), taillightBean.getPicUrl(), holder.ivCarStyle);
        if (taillightBean.getGoldPrice() == 0) {
            holder.tvCarTime.setVisibility(View.GONE);
            holder.tvCarPrice.setVisibility(View.GONE);
        } else {
            holder.tvCarTime.setVisibility(View.VISIBLE);
            holder.tvCarPrice.setVisibility(View.VISIBLE);
        }
        if (taillightBean.getBuyType() == 2) {
            Drawable shopGold = TextViewDrawableUtils.getDrawable(holder.itemView.getContext(), R.drawable.common_task_gold);
            holder.tvCarPrice.setCompoundDrawablesRelative(shopGold, null, null, null);
        } else {
            Drawable shopGold = TextViewDrawableUtils.getDrawable(holder.itemView.getContext(), R.drawable.ic_shop_gold);
            holder.tvCarPrice.setCompoundDrawablesRelative(shopGold, null, null, null);
        }
        holder.tvCarPrice.setText(String.valueOf(taillightBean.getGoldPrice()));
        holder.addOnClickListener(R.id.iv_gift_car_buy);
    }

    /**
     * Replaces any listener set earlier; only car clicks use it.
     */
    public void setVggAction(VggAction vggAction) {
        this.vggAction = vggAction;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor. Missing ids therefore fail
     * when the holder is created, not when a row is bound.
     */
    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.ic_car_tag)
        ImageView ivCarTag;
        @BindView(R.id.tv_car_time)
        TextView tvCarTime;
        @BindView(R.id.iv_car_style)
        ImageView ivCarStyle;
        @BindView(R.id.tv_car_price)
        TextView tvCarPrice;
        @BindView(R.id.tv_car_name)
        TextView tvCarName;
        @BindView(R.id.play)
        ImageView play;
        @BindView(R.id.rootView)
        RelativeLayout rootView;
        @BindView(R.id.iv_gift_label)
        ImageView ivGiftLabel;
        @BindView(R.id.ll_shop_time)
        LinearLayout llShopTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the vgg url and name of the car the user just selected.
     */
    public interface VggAction {
        void onVggSelected(String url, String name);
    }

}
