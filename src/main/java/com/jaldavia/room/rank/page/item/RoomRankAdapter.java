/*
 * Binds each ranked consumption entry to a list row, showing a rank number taken from the row
 * position, the avatar, the nickname, a value icon and the summed gold amount. The page, set after
 * construction, chooses between the gold style and the charm style.
 */
package com.jaldavia.room.rank.page.item;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.room.R;
import com.jaldavia.service.api.room.info.RoomConsumeInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RoomRankAdapter
      extends BaseQuickAdapter<RoomConsumeInfo, BaseViewHolder> {
   /**
    * Stays 0 until setPage is called, and 0 selects the charm style.
    */
   private int page;

   public RoomRankAdapter(@Nullable List<RoomConsumeInfo> data) {
      super(R.layout.room_item_rank, data);
   }

   @Override
   protected void convert(BaseViewHolder helper, RoomConsumeInfo item) {
      TextView tvNo = helper.getView(R.id.room_tv_rank_no);
      ImageView ivAvatar = helper.getView(R.id.room_iv_rank_avatar);
      TextView tvNick = helper.getView(R.id.room_tv_rank_nick);
      TextView tvDesc = helper.getView(R.id.room_tv_rank_text);
      ImageView ivRankIcon = helper.getView(R.id.room_iv_rank_icon);
      TextView tvCarmValue = helper.getView(R.id.room_tv_rank_count);

      // the list starts at the fourth place
      tvNo.setText(String.valueOf(helper.getAdapterPosition() + 4));
      ImageLoadUtils.loadImage(ivAvatar.getContext(), item.getAvatar(), ivAvatar);
      tvNick.setText(item.getNick());
      // Page 1 shows the gold icon with an empty description; any other page, including the
      // default 0, shows the charm label and icon.
      if (page == 1) {
         ivRankIcon.setImageResource(R.drawable.icon_gold);
         tvDesc.setText("");
      } else {
         tvDesc.setText(helper.itemView.getContext().getString(R.string.charm_value));
         ivRankIcon.setImageResource(R.drawable.room_rank_charm_icon);
      }


      // Concatenating with an empty string turns the sum into display text.
      tvCarmValue.setText("" + item.getSumGold());


   }

   public void setPage(int page) {
      this.page = page;
   }
}
