/*
 * Binds recommended rooms to rows built in code by ListDialogViews instead of a layout resource,
 * filling each row with the avatar, the title and the online count.
 */
package com.jaldavia.home.home.hall.Head;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.room.ListDialogViews;
import com.jaldavia.service.api.home.bean.HallBannerInfo;

import java.util.List;

/**
 * 首页精选（推荐房间）
 */
public class HallRecommendAdapter extends BaseQuickAdapter<HallBannerInfo.RecommendRoomsBean, BaseViewHolder> {

    public HallRecommendAdapter(List<HallBannerInfo.RecommendRoomsBean> data) {
        // Layout id 0 because onCreateDefViewHolder builds the row itself instead of inflating
        // one.
        super(0, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(ListDialogViews.lightRow(parent.getContext()));
    }

    @Override
    protected void convert(BaseViewHolder helper, HallBannerInfo.RecommendRoomsBean item) {
        // The cast requires the row from lightRow to be a LinearLayout, which the ListDialogViews
        // accessors then search.
        LinearLayout row = (LinearLayout) helper.itemView;
        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), ListDialogViews.avatar(row));
        ListDialogViews.name(row).setText(item.getTitle());
        // The online count is shown as a plain number, so 1200 appears as "1200".
        ListDialogViews.value(row).setText(String.valueOf(item.getOnlineNum()));
    }
}
