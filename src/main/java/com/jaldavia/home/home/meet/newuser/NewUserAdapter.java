/*
 * Shows one row per NewUserData in a list, filling the avatar, name and value slots of a light row
 * that is built in code rather than inflated from a layout file.
 */
package com.jaldavia.home.home.meet.newuser;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.room.ListDialogViews;
import com.jaldavia.service.api.home.bean.NewUserData;

import java.util.List;

/**
 * 最新用户：头像、昵称、ID
 */
public class NewUserAdapter extends BaseQuickAdapter<NewUserData, BaseViewHolder> {

    public NewUserAdapter(List<NewUserData> data) {
        // Layout id 0 is never inflated, because onCreateDefViewHolder below builds each row
        // itself.
        super(0, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(ListDialogViews.lightRow(parent.getContext()));
    }

    @Override
    protected void convert(BaseViewHolder helper, NewUserData item) {
        LinearLayout row = (LinearLayout) helper.itemView;
        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), ListDialogViews.avatar(row));
        ListDialogViews.name(row).setText(item.getNick());
        // For example, when getErBanNo returns 12345 the value slot reads "ID:12345".
        ListDialogViews.value(row).setText("ID:" + item.getErBanNo());
    }
}
