/*
 * Binds a list of AlertInfo items to a multi-type RecyclerView, choosing one of three row layouts
 * from each item's item type. The base adapter inflates the layout registered for that type, then
 * convert routes the item to a bind method for that type. Normal and header rows load the item's
 * picture into a rounded image view, while title rows take nothing from the item.
 */
package com.jaldavia.mobile_gm.ui.find.adapter;

import android.widget.ImageView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.find.AlertInfo;

public class FindActivityAdapter extends BaseMultiItemQuickAdapter<AlertInfo, BaseViewHolder> {

    public FindActivityAdapter() {
        super(null);
        // Type codes 0, 1 and 2 registered here must match both the values getItemType returns and
        // the cases in convert.
        addItemType(0, R.layout.item_find_normal);
        addItemType(1, R.layout.item_find_header);
        addItemType(2, R.layout.item_find_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlertInfo item) {
        if (item == null) {
            return;
        }
        // An item type with no matching case goes to default, and its row keeps the layout as
        // inflated.
        switch (item.getItemType()) {
            case 0:
                bindNormalItem(helper,item);
                break;
            case 1:
                bindHeaderItem(helper,item);
                break;
            case 2:
                bindTitleItem(helper,item);
                break;
            default:
                break;
        }
    }

    private void bindTitleItem(BaseViewHolder helper, AlertInfo item){

    }

    private void bindHeaderItem(BaseViewHolder helper, AlertInfo item){
        ImageView imageView = helper.getView(R.id.iv_activity);
        ImageLoadUtils.loadRoundImage(imageView.getContext(),item.getAlertWinPic(),imageView,R.dimen.dp_10);
    }

    private void bindNormalItem(BaseViewHolder helper, AlertInfo item){
        ImageView imageView = helper.getView(R.id.iv_activity);
        ImageLoadUtils.loadRoundImage(imageView.getContext(),item.getAlertWinPic(),imageView,R.dimen.dp_10);
    }
}
