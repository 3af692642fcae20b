/*
 * Binds each gift-ranking entry below the podium into one list row: rank number, sender avatar and
 * nickname, gift name with a suffix string, gift count and gift icon. A click anywhere on the row
 * passes that row's entry to an optional OnItemClickListener, which the owner sets through
 * setItemClickListener. Until a listener is set, row clicks do nothing.
 */
package com.jaldavia.mobile_gm.ui.rank.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.service.api.user.bean.RankGiftBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GiftRankingListAdapter extends BaseQuickAdapter<RankGiftBean, BaseViewHolder> {

    /**
     * May be null. The click lambda reads this field when the click happens, so a listener set
     * after rows are bound still gets their clicks.
     */
    private OnItemClickListener listener;

    /**
     * The entries should start at overall rank 4, because convert adds 4 to the zero-based row
     * position.
     */
    public GiftRankingListAdapter(int layoutResId, @Nullable List<RankGiftBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankGiftBean item) {
        // The top three are shown above the list, so the list starts at rank 4
        TextView rankNum = helper.getView(R.id.user_tv_rank_num);
        // The adapter position is zero-based, so the first row (position 0) reads 4 and the third
        // row (position 2) reads 6.
        rankNum.setText(String.valueOf(helper.getAdapterPosition() + 4));

        ImageView head = helper.getView(R.id.user_iv_rank_gift_head);
        ImageLoadUtils.loadImage(head.getContext(), item.getAvatar(), head);
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        TextView name = helper.getView(R.id.user_tv_rank_name);
        name.setText(item.getNick());

        TextView giftName = helper.getView(R.id.user_tv_gift_name);
        // The king_of string resource is appended straight after the gift name, with no separator.
        giftName.setText(item.getGiftName() + giftName.getContext().getString(R.string.king_of));

        TextView giftCount = helper.getView(R.id.user_tv_gift_count);
        // A total of 12 is shown as X12.
        giftCount.setText("X" + item.getTotalNum());

        ImageView icon = helper.getView(R.id.user_iv_gift_icon);
        // The icon is loaded with the avatar view's context, which is the same context as the
        // icon's own view.
        ImageLoadUtils.loadImage(head.getContext(), item.getGiftUrl(), icon);

        // Every bind sets a new root listener that captures this row's item, so a recycled row
        // reports the entry it now shows.
        helper.getView(R.id.user_rl_gift_ranking_root).setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });

    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the RankGiftBean of the clicked row.
     */
    public interface OnItemClickListener {
        void onItemClick(RankGiftBean item);
    }
}
