/*
 * Fills each row of a MicMember list with the member's avatar and a checkbox labelled with their
 * seat. Selected members are shown by a checked box and a highlighted avatar background.
 */
package com.jaldavia.gift.dialog;

import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.jaldavia.gift.R;
import com.jaldavia.mobile_gm.ui.common.widget.CircleImageView;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.service.api.gift.bean.MicMember;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GiftMicAdapter extends BaseQuickAdapter<MicMember, BaseViewHolder> {
    public GiftMicAdapter() {
        super(R.layout.gift_mic_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MicMember item) {

        CircleImageView ivAvatar = (CircleImageView) helper.getView(R.id.gift_civ_avatar);
        RelativeLayout avatarContainer = (RelativeLayout) helper.getView(R.id.avatar_container);

        ImageLoadUtils.loadAvatar(mContext, item.getHeadUrl(), ivAvatar);

        CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_member_select);
        String text;
        // position -1 marks the room owner
        if (item.getPosition() == -1) {
            text = checkBox.getContext().getString(R.string.homeowner);
        } else {
            // Positions are zero-based, so position 0 shows as "1" and position 7 as "8".
            text = "" + (item.getPosition() + 1);
        }
        checkBox.setText(text);

        // Both branches set the background and checked state because item views are recycled;
        // handling only the selected case would leave a stale highlight on a reused row.
        if (item.isSelected()) {
            avatarContainer.setBackgroundResource(R.drawable.bg_gift_dialog_avatar_selected);
            checkBox.setChecked(true);
        } else {
            avatarContainer.setBackground(null);
            checkBox.setChecked(false);
        }

    }
}
