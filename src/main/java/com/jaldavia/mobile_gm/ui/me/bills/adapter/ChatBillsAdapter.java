/*
 * Renders chat-income bill rows. The constructor registers one layout for item type 2, and
 * bindDetail fills each row's names, time, amount and label from the entry's chat income record,
 * then loads both avatars.
 */
package com.jaldavia.mobile_gm.ui.me.bills.adapter;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.ui.common.widget.CircleImageView;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bills.bean.BillItemEntity;
import com.pelridor.xchat_core.bills.bean.IncomeInfo;
import com.pelridor.xchat_framework.util.util.TimeUtils;

public class ChatBillsAdapter extends BillBaseAdapter {
    protected ChatBillsAdapter() {
        super(null);
        addItemType(2, R.layout.list_chat_bills_item);
    }

    @Override
    public void bindDetail(BaseViewHolder helper, BillItemEntity item) {
        IncomeInfo incomeInfo = item.mChatInComeInfo;
        // Entries without a chat income record return before any view is touched.
        if (incomeInfo == null) {
            return;
        }
        // Nonzero gold shows the gold count unsigned with the expend label; otherwise diamonds
        // show with a plus sign and the income label, so gold 0 and diamonds 15 display "+15".
        helper.setVisible(R.id.rly_gold, true)
                .setText(R.id.tv_user_pro, incomeInfo.getTargetNick() + "&" + incomeInfo.getUserNick())
                .setText(R.id.tv_date, TimeUtils.formatChatTime(incomeInfo.getRecordTime(), false))
                .setText(R.id.tv_gold, incomeInfo.getGoldNum() != 0 ? String.valueOf(incomeInfo.getGoldNum()) : "+" + incomeInfo.getDiamondNum())
                .setText(R.id.tv_bill_type, incomeInfo.getGoldNum() != 0 ? mContext.getString(R.string.gift_expend_gold) : mContext.getString(R.string.gift_income_gold));
        // The user's avatar goes to user_avatar and the target's to pro_avatar, while the name
        // text lists the target first.
        CircleImageView cvUserAvatar = helper.getView(R.id.user_avatar);
        CircleImageView cvProAvatar = helper.getView(R.id.pro_avatar);
        ImageLoadUtils.loadImage(mContext, incomeInfo.getUserAvatar(), cvUserAvatar);
        ImageLoadUtils.loadImage(mContext, incomeInfo.getTargetAvatar(), cvProAvatar);
    }
}
