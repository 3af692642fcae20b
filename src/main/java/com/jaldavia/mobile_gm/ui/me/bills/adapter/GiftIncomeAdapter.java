/*
 * Lists gifts received, reusing the gift-expend row layout for type 2: the diamonds earned with a
 * plus sign, the giver label and nickname, the gift name, the time of day and the gift picture,
 * read from the entity's gift-income info.
 */
package com.jaldavia.mobile_gm.ui.me.bills.adapter;

import android.widget.ImageView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bills.bean.BillItemEntity;
import com.pelridor.xchat_core.bills.bean.IncomeInfo;
import com.pelridor.xchat_framework.util.util.TimeUtils;

import java.util.List;

public class GiftIncomeAdapter extends BillBaseAdapter {
    public GiftIncomeAdapter(List<BillItemEntity> data) {
        super(data);
        addItemType(2, R.layout.list_expend_gift_item);
    }

    @Override
    public void bindDetail(BaseViewHolder helper, BillItemEntity item) {
        IncomeInfo expendInfo = item.mGiftInComeInfo;
        if (expendInfo == null) {
            return;
        }
        // Income is counted in diamonds, not gold, so 12 diamonds give "+12" followed by
        // gift_income_gold, and only the time of day is written, not the date.
        helper.setText(R.id.tv_gift_income, "+" +
                expendInfo.getDiamondNum() + mContext.getString(R.string.gift_income_gold))
                .setText(R.id.tv_send_name, mContext.getString(R.string.giver) + expendInfo.getTargetNick())
                .setText(R.id.tv_user_name, expendInfo.getGiftName())
                .setText(R.id.gift_date, TimeUtils.formatTime(expendInfo.getRecordTime(), "HH:mm:ss"));
        ImageView imageView = helper.getView(R.id.img_avatar);
        ImageLoadUtils.loadGiftImage(mContext, expendInfo.getGiftPic(), imageView);
    }
}
