/*
 * Binds NIM user records into the same give-friend row layout that the attention adapter uses. It
 * shows the avatar and name and routes bu_invite taps to the adapter's item-child click listener.
 */
package com.jaldavia.gift.shop.adapter;

import android.view.View;
import android.widget.ImageView;

import com.jaldavia.gift.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class GiftShopGivenFriendAdapter extends BaseQuickAdapter<NimUserInfo, BaseViewHolder> {

    public GiftShopGivenFriendAdapter() {
        super(R.layout.gift_item_give_friend);
    }

    @Override
    protected void convert(BaseViewHolder helper, NimUserInfo item) {
        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.imageView), R.drawable.ic_default_avatar_e);
        String name = item.getName();
        item.getAccount();

        helper.setText(R.id.tv_item_name, name);
        helper.addOnClickListener(R.id.bu_invite);

        ImageView iv_new_user_item_sex = helper.getView(R.id.iv_new_user_item_sex);
        // The sex icon is set to GONE on every bind, so rows from this adapter never show it, even
        // though the shared layout includes it.
        iv_new_user_item_sex.setVisibility(View.GONE);
    }

    public interface IGiveAction {

    }
}
