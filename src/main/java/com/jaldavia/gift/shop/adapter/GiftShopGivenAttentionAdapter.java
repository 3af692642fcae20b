/*
 * Binds followed users into the give-gift friend row, showing the avatar, name, an ID line and a
 * gender icon. Taps on bu_invite go to the adapter's item-child click listener, not to a listener
 * set here.
 */
package com.jaldavia.gift.shop.adapter;

import android.view.View;
import android.widget.ImageView;

import com.jaldavia.gift.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.user.bean.AttentionInfo;

public class GiftShopGivenAttentionAdapter extends BaseQuickAdapter<AttentionInfo, BaseViewHolder> {

    public GiftShopGivenAttentionAdapter() {
        super(R.layout.gift_item_give_friend);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionInfo item) {
        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.imageView), com.jaldavia.app.R.drawable.ic_default_avatar_e);
        helper.setText(R.id.tv_item_name, item.getName());
        helper.addOnClickListener(R.id.bu_invite);
        helper.setText(R.id.tv_new_user_item_age, "HigoID : " + item.getErbanNo());
        ImageView iv_new_user_item_sex = helper.getView(R.id.iv_new_user_item_sex);
        iv_new_user_item_sex.setVisibility(View.VISIBLE);
        // A gender of 1 puts the icon in its selected state, and any other value leaves it
        // unselected, so the drawable's selector decides how the icon looks.
        iv_new_user_item_sex.setSelected(item.getGender() == 1);
    }
}
