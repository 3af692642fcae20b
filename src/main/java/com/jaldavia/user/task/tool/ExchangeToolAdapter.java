/*
 * Binds exchangeable tool items into one cell layout: image, name, cost, quantity or duration, and
 * gift value. When an item has an animation URL, the cell shows a play icon and its layout becomes
 * clickable. Tapping it passes the URL to the listener that the fragment sets through
 * setVggPlayListener. Taps that open the exchange dialog go through the adapter's separate item
 * click listener.
 */
package com.jaldavia.user.task.tool;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.service.api.user.bean.task.ExchangeTool;
import com.jaldavia.user.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExchangeToolAdapter extends BaseQuickAdapter<ExchangeTool.ItemsBean, BaseViewHolder> {

    /**
     * Receives an item's non-empty animation URL when its cell layout is tapped.
     */
    public interface OnHasVggPlayListener {
        void onVggPlay(String url);
    }

    /**
     * Null until setVggPlayListener is called; taps before that are ignored.
     */
    private OnHasVggPlayListener vggPlayListener;

    public ExchangeToolAdapter(@Nullable List<ExchangeTool.ItemsBean> data) {
        super(R.layout.user_item_exchange_tool, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ExchangeTool.ItemsBean item) {
        if (item == null) {
            return;
        }
        final ImageView giftView = holder.getView(R.id.user_iv_exchange_tool);
        ConstraintLayout toolLayout = holder.getView(R.id.cl_exchange_tool);
        ImageView playView = holder.getView(R.id.user_iv_exchange_play);
        TextView nickText = holder.getView(R.id.user_tv_exchange_nick);
        TextView coinText = holder.getView(R.id.user_tv_exchange_coin);
        TextView numText = holder.getView(R.id.user_tv_exchange_num);
        TextView dayText = holder.getView(R.id.user_tv_exchange_day);
        ImageLoadUtils.loadImage(giftView.getContext(), item.getItemPic(), giftView);
        nickText.setText(item.getItemName());
        coinText.setText(String.valueOf(item.getItemCost()));
        // A non-zero count shows as a quantity, so 3 shows "x3". Zero falls back to the day count
        // followed by the days string.
        if (item.getItemNum() != 0) {
            numText.setText("x" + item.getItemNum());
        } else {
            numText.setText(item.getItemDay() +mContext.getString(R.string.days));
        }
        dayText.setText(mContext.getString(R.string.exchange_gift_value, item.getItemGold()));
        //当有可播放的svga类型的工具时
        playView.setVisibility(TextUtils.isEmpty(item.getItemVggUrl()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(item.getItemVggUrl())){
            toolLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both conditions are checked at tap time, so a listener set after binding
                    // still takes effect.
                    if (vggPlayListener == null || TextUtils.isEmpty(item.getItemVggUrl())){
                        return;
                    }
                    vggPlayListener.onVggPlay(item.getItemVggUrl());
                }
            });
        }
    }

    public void setVggPlayListener(OnHasVggPlayListener listener) {
        this.vggPlayListener = listener;
    }
}
