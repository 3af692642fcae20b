/*
 * Shows one row per TopicBean: its picture in the avatar slot, its title after a "#", and its
 * participant count as plain text. Rows come from ListDialogViews.lightRow, not a layout file.
 */
package com.jaldavia.home.moment.topic;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.room.ListDialogViews;
import com.jaldavia.service.api.home.bean.TopicBean;

/**
 * 话题列表：图片、标题、参与人数
 */
class TopicListAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {

    TopicListAdapter() {
        // Layout id 0 is unused because rows are built in code; the list starts empty until data
        // is set.
        super(0);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(ListDialogViews.lightRow(parent.getContext()));
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicBean item) {
        LinearLayout row = (LinearLayout) helper.itemView;
        // loadImage is used here rather than the loadAvatar call of the user lists.
        ImageLoadUtils.loadImage(mContext, item.getPic(), ListDialogViews.avatar(row));
        ListDialogViews.name(row).setText("#" + item.getTitle());
        // A count of 120, for example, shows as "120".
        ListDialogViews.value(row).setText(String.valueOf(item.getPartakeCount()));
    }
}
