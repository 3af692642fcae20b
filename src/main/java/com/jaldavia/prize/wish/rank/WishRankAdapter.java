/*
 * Binds one WishRank per list row, filling in the rank number, avatar, nickname, gender icon and
 * the two levels shown by LevelView.
 */
package com.jaldavia.prize.wish.rank;

import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavia.mobile_gm.ui.widget.LevelView;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.prize.R;
import com.jaldavia.service.api.prize.bean.wish.WishRank;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WishRankAdapter extends BaseQuickAdapter<WishRank, BaseViewHolder> {

    /**
     * Rows use the prize_wish_rank_item layout, and the list passed in is handed to
     * BaseQuickAdapter as its data.
     */
    public WishRankAdapter(List<WishRank> data) {
        super(R.layout.prize_wish_rank_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WishRank item) {
        TextView wishTvRankNo = helper.getView(R.id.wish_tv_rank_no);
        ImageView wishIvRankHead= helper.getView(R.id.wish_iv_rank_head);
        TextView wishTvRankName= helper.getView(R.id.wish_tv_rank_name);
        ImageView wishTvRankGender= helper.getView(R.id.wish_tv_rank_gender);
        LevelView wishLvRankLevel= helper.getView(R.id.wish_lv_rank_level);

        // The adapter holds ranks from fourth place on, and the header view sits at adapter
        // position 0, so the first row, at position 1, shows 1 + 3 = 4.
        wishTvRankNo.setText(helper.getAdapterPosition() + 3  + "");
        ImageLoadUtils.loadAvatar(wishIvRankHead.getContext(), item.getAvatar(), wishIvRankHead);
        wishTvRankName.setText(item.getNick());
        // Only gender 1 gets the male icon; any other value shows the female icon.
        if(item.getGender() == 1){
            wishTvRankGender.setImageResource(R.drawable.common_gender_man1);
        }else{
            wishTvRankGender.setImageResource(R.drawable.icon_woman);
        }
        wishLvRankLevel.setExperLevel(item.getExperLevel());
        wishLvRankLevel.setCharmLevel(item.getCharmLevel());
    }

}
