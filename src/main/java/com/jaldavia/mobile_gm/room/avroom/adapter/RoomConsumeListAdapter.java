/*
 * Renders ranking rows of room spending: nickname, avatar, summed gold value, a currency icon, a
 * level badge and a rank number. The public rankMode field decides what each row shows. The value
 * 1 selects the gold icon and experience level, and any other value selects the charm icon and
 * charm level. The field is read on every bind, so callers change it and then refresh the list to
 * switch all rows.
 */
package com.jaldavia.mobile_gm.room.avroom.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.ui.widget.LevelView;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.room.queue.bean.RoomConsumeInfo;

import java.util.Locale;

public class RoomConsumeListAdapter extends BaseQuickAdapter<RoomConsumeInfo, BaseViewHolder> {

    /**
     * Format applied to the summed gold value when rankMode is 0; every other mode uses the
     * literal "%s".
     */
    private final String numberFormat;

    /**
     * Starts at 1, so a new adapter shows the gold icon and experience levels until a caller
     * changes it.
     */
    public int rankMode = 1;

    public RoomConsumeListAdapter(Context context) {
        super(R.layout.list_item_room_consume);
        ContextCompat.getColor(context, R.color.transparent);
        ContextCompat.getColor(context, R.color.white);
        ContextCompat.getColor(context, R.color.color_1A1A1A);
        ContextCompat.getColor(context, R.color.color_1A1A1A);
        ContextCompat.getColor(context, R.color.color_1A1A1A);
        ContextCompat.getColor(context, R.color.color_1A1A1A);
        numberFormat = "%s";
    }


    @Override
    protected void convert(BaseViewHolder holder, RoomConsumeInfo item) {
        // A null row returns early, leaving whatever the recycled view last displayed.
        if (item == null) {
            return;
        }
        holder.setText(R.id.nick, item.getNick())
                .setGone(R.id.gender, true)
                .setText(R.id.coin_text, String.format(Locale.getDefault(), rankMode == 0 ? numberFormat : "%s", item.getSumGold()))
                .setImageResource(R.id.iv_coin_img, rankMode == 1 ? R.drawable.icon_rankinglist_gold : R.drawable.icon_charme_love);
        TextView nick = holder.getView(R.id.nick);
        ImageView avater = holder.getView(R.id.avatar);
        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), avater, true);
        TextView auctionText = holder.getView(R.id.auction_number_text);
        LevelView levelView = (LevelView) holder.getView(R.id.level_info_room_user_list);
        // The level not used by the current mode is set to 0, so a recycled row does not keep a
        // value bound under the other mode.
        if (rankMode == 1) {
            levelView.setExperLevel(item.getExperLevel());
            levelView.setCharmLevel(0);
        } else {
            levelView.setCharmLevel(item.getCharmLevel());
            levelView.setExperLevel(0);
        }
        // The rank label is the layout position plus 4: the first row reads 4, the second 5, and
        // so on.
        auctionText.setText(String.valueOf(holder.getLayoutPosition() + 4));
    }
}
