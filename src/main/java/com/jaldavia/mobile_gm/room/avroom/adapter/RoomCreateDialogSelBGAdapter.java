/*
 * Shows room background thumbnails in the create-room dialog, each with a checked or unchecked
 * marker. Selection state lives in each RoomBGListInfo's checked flag rather than in the adapter.
 * A tap sets the tapped item's flag, clears every other flag, redraws the whole list and then
 * reports the chosen item to the optional ItemBGCheckListener. Items with no picture URL fall back
 * to a bundled drawable that BgTypeHelper picks from the item id.
 */
package com.jaldavia.mobile_gm.room.avroom.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.room.avroom.other.BgTypeHelper;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.room.bean.RoomBGListInfo;

import java.util.List;

public class RoomCreateDialogSelBGAdapter extends BaseQuickAdapter<RoomBGListInfo, BaseViewHolder> {
    /**
     * Optional; when null a tap still moves the selection but reports nothing.
     */
    private ItemBGCheckListener checkListener;

    public RoomCreateDialogSelBGAdapter() {
        super(R.layout.item_create_room_select_bg_list);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final RoomBGListInfo roomBGListInfo) {
        ImageView view = holder.getView(R.id.iv_select_bg);
        ImageView checkbox = holder.getView(R.id.iv_create_room_select_checked);
        RelativeLayout relativeLayout = holder.getView(R.id.rl_create_room_select);
        // The marker is driven only by the model flag, so after the click handler's full redraw
        // every row shows the new selection.
        if (roomBGListInfo.isChecked()) {
            checkbox.setBackground(mContext.getResources().getDrawable(R.drawable.icon_create_room_checked));
        } else {
            checkbox.setBackground(mContext.getResources().getDrawable(R.drawable.icon_create_room_unchecked));
        }
        // An empty or null URL uses the local default for the id; otherwise the URL is loaded with
        // the default avatar as placeholder and error image.
        if (TextUtils.isEmpty(roomBGListInfo.picUrl)) {
            int defaultBgRes = BgTypeHelper.getDefaultBgRes(roomBGListInfo.id);
            ImageLoadUtils.loadImageRes(mContext, defaultBgRes, view, R.drawable.ic_default_avatar_e);
        } else {
            ImageLoadUtils.loadImageWithError(mContext, roomBGListInfo.picUrl, view, R.drawable.ic_default_avatar_e, R.drawable.ic_default_avatar_e);
        }
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<RoomBGListInfo> list = getData();
                // The position is read when the tap happens, not when the row was bound, and is
                // compared directly with data indexes: tapping the third row gives 2, so only
                // list.get(2) stays checked.
                int pos = holder.getLayoutPosition();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChecked(pos == i);
                }
                // Every row is redrawn so the previously checked row also loses its marker.
                notifyDataSetChanged();
                if (checkListener != null) {
                    checkListener.onBgChecked(roomBGListInfo);
                }
            }
        });
    }


    public void setCheckListener(ItemBGCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public interface ItemBGCheckListener {
        void onBgChecked(RoomBGListInfo bGListInfo);
    }
}
