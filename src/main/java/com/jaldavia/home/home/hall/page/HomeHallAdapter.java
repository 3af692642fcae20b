/*
 * Fills hall room rows built in code by ListDialogViews, binding the same three fields as the
 * recommended list: avatar, title and online count.
 */
package com.jaldavia.home.home.hall.page;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.room.ListDialogViews;
import com.jaldavia.service.api.home.bean.HallRoomBean;

import java.util.List;

/**
 * 大厅房间列表：房间头像、标题、在线人数
 */
public class HomeHallAdapter extends BaseQuickAdapter<HallRoomBean, BaseViewHolder> {

    public HomeHallAdapter(List<HallRoomBean> data) {
        // Layout id 0 is not inflated; the row comes from onCreateDefViewHolder.
        super(0, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same light row, since viewType is ignored.
        return createBaseViewHolder(ListDialogViews.lightRow(parent.getContext()));
    }

    @Override
    protected void convert(BaseViewHolder helper, HallRoomBean item) {
        LinearLayout row = (LinearLayout) helper.itemView;
        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), ListDialogViews.avatar(row));
        ListDialogViews.name(row).setText(item.getTitle());
        // The count is converted with String.valueOf, with no unit or grouping.
        ListDialogViews.value(row).setText(String.valueOf(item.getOnlineNum()));
    }
}
