/*
 * Binds a list of AlertInfo entries into two row layouts chosen by item type: type 0 rows show the
 * activity name and load a remote picture into the icon with a default banner drawable, and type 1
 * rows inflate a separate top layout.
 */
package com.jaldavia.home.home.active;

import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavia.home.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.find.AlertInfo;

import java.util.List;

public class HomeActiveAdapter extends BaseMultiItemQuickAdapter<AlertInfo, BaseViewHolder> {

    /**
     * The fragment inserts a type 1 entry at index 0 of this list as the header row, so the codes
     * registered here must match the ones it sets.
     */
    public HomeActiveAdapter(List<AlertInfo> data) {
        super(data);
        addItemType(0, R.layout.home_active_normal_item);
        addItemType(1, R.layout.home_active_top_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlertInfo item) {
        if (null == item) {
            return;
        }
        // A type other than 0 or 1 matches no case, so its row is left as inflated with nothing
        // bound.
        switch (item.getItemType()) {
            case 0:
                bindNormalItem(helper, item);
                break;

            case 1:
                bindTopItem(helper,item);
                break;
        }
    }

    private void bindTopItem(BaseViewHolder helper, AlertInfo item) {
    }

    private void bindNormalItem(BaseViewHolder helper, AlertInfo item) {
        TextView tvTitle = helper.getView(R.id.home_tv_active_tittle);
        ImageView ivIcon = helper.getView(R.id.home_iv_active_icon);
        tvTitle.setText(item.getActName());

        // The image is loaded with the icon's own context, and R.drawable.ic_banner_default is
        // passed as the default image.
        ImageLoadUtils.loadImage(ivIcon.getContext(), item.getAlertWinPic(), ivIcon, R.drawable.ic_banner_default);

    }
}
