/*
 * Shows gift-wall entries in a RecyclerView, one row per GiftWallInfo with the gift's name,
 * received count and picture. onCreateViewHolder inflates the row and keeps the parent's context.
 * onBindViewHolder then uses that context to load each image, so binding depends on a holder
 * having been created first. getItemCount treats a null list as zero rows, so nothing is bound
 * until gifts holds data.
 */
package com.jaldavia.mobile_gm.ui.me.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.pelridor.xchat_core.user.bean.GiftWallInfo;

import java.util.List;

public class GiftWallAdapter extends RecyclerView.Adapter<GiftWallAdapter.GiftWallHolder> {

    /**
     * Taken from the parent view in onCreateViewHolder and reused by onBindViewHolder for image
     * loading.
     */
    private Context context;
    private List<GiftWallInfo> gifts;

    @Override
    public void onBindViewHolder(GiftWallHolder holder, int position) {
        // RecyclerView only passes positions from 0 to getItemCount() minus 1, so gifts is
        // non-null whenever this runs.
        GiftWallInfo giftWallInfo = gifts.get(position);
        // String.valueOf shows a null name as the text "null" rather than passing null to setText.
        holder.tvGiftName.setText(String.valueOf(giftWallInfo.getGiftName()));
        // The count is prefixed with "x ", so a count of 3 displays as "x 3".
        holder.tvGiftNum.setText("x " + giftWallInfo.getReciveCount());
        ImageLoadUtils.loadImage(context, giftWallInfo.getPicUrl(), holder.ivGiftImg);
    }

    @Override
    public GiftWallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_gift_wall_info, parent, false);
        return new GiftWallHolder(view);
    }

    @Override
    public int getItemCount() {
        return gifts == null ? 0 : gifts.size();
    }

    /**
     * Looks up the three row views once per inflated row, so binding does not search the view tree
     * again.
     */
    public class GiftWallHolder extends RecyclerView.ViewHolder {
        private final ImageView ivGiftImg;
        private final TextView tvGiftName;
        private final TextView tvGiftNum;

        public GiftWallHolder(View itemView) {
            super(itemView);
            ivGiftImg = itemView.findViewById(R.id.gift_img);
            tvGiftName = itemView.findViewById(R.id.gift_name);
            tvGiftNum = itemView.findViewById(R.id.gift_num);
        }
    }
}
