/*
 * Lists gifts sent: each type 2 row shows the gold spent with a minus sign, the recipient label
 * followed by the target's nickname, the gift name, a full date-time stamp and the gift picture,
 * all taken from the entity's gift-expend info.
 */
package com.jaldavia.mobile_gm.ui.me.bills.adapter;

import android.widget.ImageView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bills.bean.BillItemEntity;
import com.pelridor.xchat_core.bills.bean.ExpendInfo;
import com.pelridor.xchat_framework.util.util.TimeUtils;

import java.util.List;

public class GiftExpendAdapter extends BillBaseAdapter {
    public GiftExpendAdapter(List<BillItemEntity> data) {
        super(data);
        addItemType(2, R.layout.list_expend_gift_item);
    }

    @Override
    public void bindDetail(BaseViewHolder helper, BillItemEntity item) {
        ExpendInfo expendInfo = item.mGiftExpendInfo;
        if (expendInfo == null) {
            return;
        }
        // 50 gold gives "-50" followed by gift_expend_gold; rows without expend info have already
        // returned before any view is touched.
        helper.setText(R.id.tv_gift_income, "-" +
                expendInfo.getGoldNum() + mContext.getString(R.string.gift_expend_gold))
                .setText(R.id.tv_send_name, mContext.getString(R.string.recipient) + expendInfo.getTargetNick())
                .setText(R.id.tv_user_name, expendInfo.getGiftName())
                .setText(R.id.gift_date, TimeUtils.formatTime(expendInfo.getRecordTime(), "yyyy-MM-dd HH:mm:ss"));
        ImageView imageView = helper.getView(R.id.img_avatar);
        ImageLoadUtils.loadGiftImage(mContext, expendInfo.getGiftPic(), imageView);
    }
}
