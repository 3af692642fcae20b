/*
 * Binds each NIM user's avatar, name and a send-gift button into a data-binding row; tapping the
 * button passes the user's account and name to giveAction if one is set.
 */
package com.jaldavia.mobile_gm.ui.me.shopping.adapter;

import com.jaldavia.app.R;
import com.jaldavia.app.databinding.ListItemShareFansBinding;
import com.jaldavia.mobile_gm.base.bindadapter.BaseAdapter;
import com.jaldavia.mobile_gm.base.bindadapter.BindingViewHolder;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class FriendListGiftAdapter extends BaseAdapter<NimUserInfo> {
    /**
     * Assigned by the owner; while null, taps on the send button are ignored.
     */
    public IGiveAction giveAction;

    public FriendListGiftAdapter(int layoutId, int variableId) {
        super(layoutId, variableId);
    }

    @Override
    protected void convert(BindingViewHolder holder, final NimUserInfo item) {
        super.convert(holder, item);
        ListItemShareFansBinding binding = (ListItemShareFansBinding) holder.getBinding();
        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), binding.avatar, R.drawable.ic_default_avatar_e);
        final String nick = item.getName();
        // The NIM account serves as uid; both values are captured so the click reports the user
        // bound in this call, not a later one.
        final String uid = item.getAccount();
        binding.nameText.setText(nick);
        binding.actionButton.setText(mContext.getString(R.string.gift_send_text));
        binding.actionButton.setOnClickListener(v -> {
            if (giveAction != null) {
                giveAction.onGiveGift(uid, nick);
            }
        });
    }

    public interface IGiveAction {
        void onGiveGift(String uid, String nick);
    }
}
