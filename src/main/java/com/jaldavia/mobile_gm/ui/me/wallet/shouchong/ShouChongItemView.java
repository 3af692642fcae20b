/*
 * Builds one row of a charge reward list. The constructor inflates the row layout and keeps its
 * title, status and gift-container views, and bindItem fills them from a ChargeListItem. The
 * status view's text, colour, icon and background are chosen from the item's status, and a click
 * on it hands the item to the caller's listener. Each gift in the item's list becomes an inflated
 * child row inside giftContainer.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.shouchong;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.mobile_gm.utils.TextDrawableUtils;
import com.jaldavia.service.api.user.charge.ChargeListItem;
import com.jaldavia.service.api.user.charge.GiftList;

import org.jetbrains.annotations.NotNull;

/**
 * 首充Item布局
 */
public class ShouChongItemView extends FrameLayout {

    /**
     * Set once in the constructor from the inflated layout and reused by every bindItem call.
     */
    TextView titleView;
    TextView statusView;
    LinearLayout giftContainer;

    public ShouChongItemView(@NonNull Context context) {
        this(context, null);
    }

    public ShouChongItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShouChongItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot false so the row can be added below with explicit full-width,
        // wrap-height params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.prize_item_recharge_gift, this, false);
        titleView = itemView.findViewById(R.id.tv_title);
        statusView = itemView.findViewById(R.id.tv_status);
        giftContainer = itemView.findViewById(R.id.ll_gift);
        // Lets gift rows draw outside their own bounds instead of being clipped by the container.
        giftContainer.setClipChildren(false);
        addView(itemView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置item的样子
     */
    public void bindItem(@NotNull ChargeListItem item, OnItemClickListener<ChargeListItem> listener) {
        titleView.setText(item.getName());
        // Three statuses are handled; any other value leaves the status view's text, colour and
        // background as they were.
        if (item.getStatus() == ChargeListItem.STATUS_WAIT) {
            statusView.setText(R.string.user_task_wait_get);
            TextDrawableUtils.clearDrawables(statusView);
            statusView.setTextColor(Color.parseColor("#FFEC14"));
            statusView.setBackgroundResource(R.drawable.bg_gift_exchange_btn);
        } else if (item.getStatus() == ChargeListItem.STATUS_ALREADY) {
            // Coins are shown as plain text, e.g. 50 coins gives "50", with a grey coin icon on a
            // grey background.
            statusView.setText(item.getCoins() + "");
            statusView.setTextColor(Color.WHITE);
            TextDrawableUtils.setDrawable(getContext(), statusView, R.drawable.prize_dialog_recharge_item_coin_grey);
            statusView.setBackgroundResource(R.drawable.shape_d2d2d2_15dp);
        } else if (item.getStatus() == ChargeListItem.STATUS_NO) {
            statusView.setText(item.getCoins() + "");
            statusView.setTextColor(Color.parseColor("#FFEC14"));
            TextDrawableUtils.setDrawable(getContext(), statusView, R.drawable.prize_dialog_recharge_item_coin);
            statusView.setBackgroundResource(R.drawable.bg_gift_exchange_btn);
        }
        // The click listener is attached for every status, so the listener receives the item
        // whatever its state is.
        statusView.setOnClickListener((v) -> listener.onItemClick(item));

        for (GiftList giftItem : item.getGiftList()) {
            Context c = getContext();
            // Uses giftContainer only to build layout params; the row is attached by the addView
            // call below.
            View view = LayoutInflater.from(c).inflate(R.layout.prize_item_recharge_gift_item, giftContainer, false);
            ImageView giftPic = view.findViewById(R.id.iv_gift);
            TextView count = view.findViewById(R.id.tv_gift_count);
            TextView giftNameView = view.findViewById(R.id.tv_gift_name);
            ImageLoadUtils.loadImage(c, giftItem.getGiftUrl(), giftPic);
            giftNameView.setText(giftItem.getGiftName());
            // Shown as the number prefixed with x, e.g. a number of 3 gives "x3".
            count.setText("x" + giftItem.getNumber());
            giftContainer.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Generic callback that bindItem uses with ChargeListItem as T.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(T data);
    }
}
