/*
 * Binds charm records into the shared list-dialog row built by ListDialogViews, filling the
 * avatar, the nickname and the charm value of each record.
 */
package com.jaldavia.room.chair.charm;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.room.ListDialogViews;
import com.jaldavia.service.api.room.bean.CharmRecord;

/**
 * 魅力值记录：头像、昵称、魅力值
 */
public class CharmRecordAdapter extends BaseQuickAdapter<CharmRecord, BaseViewHolder> {

    public CharmRecordAdapter() {
        // The layout id is 0 because rows are built in code by onCreateDefViewHolder instead of
        // being inflated.
        super(0);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(ListDialogViews.row(parent.getContext()));
    }

    @Override
    protected void convert(BaseViewHolder helper, CharmRecord item) {
        // The cast holds because onCreateDefViewHolder builds every row with ListDialogViews.row.
        LinearLayout row = (LinearLayout) helper.itemView;
        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), ListDialogViews.avatar(row));
        ListDialogViews.name(row).setText(item.getNick());
        ListDialogViews.value(row).setText(item.getCharmNum());
    }
}
