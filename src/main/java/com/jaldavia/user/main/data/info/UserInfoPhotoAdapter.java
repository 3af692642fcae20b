/*
 * Binds a list of UserPhoto items with two row layouts chosen by each item's type. Type -1 shows
 * the placeholder layout and binds nothing. Type 0 loads the item's photo URL into its image view.
 */
package com.jaldavia.user.main.data.info;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.user.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.user.bean.UserPhoto;

import java.util.List;

public class UserInfoPhotoAdapter extends BaseMultiItemQuickAdapter<UserPhoto, BaseViewHolder> {
    public UserInfoPhotoAdapter(@Nullable List<UserPhoto> data) {
        super(data);
        // These keys must equal the values UserPhoto.getItemType returns, since convert switches
        // on the same numbers.
        addItemType(-1, R.layout.user_item_photo_place_holder);
        addItemType(0, R.layout.user_item_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPhoto item) {
        // Only -1 and 0 have a branch here, so any other type is left unbound.
        switch (item.getItemType()) {
            case -1:
                break;
            case 0:
                ImageView imageView = helper.getView(R.id.user_iv_photo);
                ImageLoadUtils.loadImage(imageView.getContext(), item.getPhotoUrl(), imageView);
                break;
        }
    }
}
