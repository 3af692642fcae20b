/*
 * Binds each gift merge record row: gift name, image, gold price, merge time and expiry time, with
 * the two times formatted through string resources. Records marked due show an over-time marker,
 * and three parts of their row fade to half opacity.
 */
package com.jaldavia.prize.travel.dialog.giftfactory;

import android.widget.ImageView;

import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.prize.R;
import com.jaldavia.service.api.prize.bean.travel.GiftMergeRecord;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class GfitMergeRecordAdapter extends BaseQuickAdapter<GiftMergeRecord, BaseViewHolder>
{
    public GfitMergeRecordAdapter()
    {
        super(R.layout.prize_dialog_travel_merterial_merge_record_list_item);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull GiftMergeRecord item)
    {
        // Both branches set visibility and alpha on every bind, so a recycled row never keeps the
        // faded look of an earlier due record.
        boolean due = item.isDue();
        helper.setVisible(R.id.tv_is_over_time, due);
        helper.setAlpha(R.id.clOverTime, due ? 0.5f : 1f);
        helper.setAlpha(R.id.tvMergeTime, due ? 0.5f : 1f);
        helper.setAlpha(R.id.tvOverTime, due ? 0.5f:1);

        helper.setText(R.id.tvGiftName, item.getGiftName());
        ImageView iv = helper.getView(R.id.ivGift);
        ImageLoadUtils.loadImage(mContext, item.getPicUrl(), iv);
        // The gold price is shown as its plain decimal text, with no unit or grouping.
        helper.setText(R.id.tvGiftFee, String.valueOf(item.getGoldPrice()));
        // The record's time values are passed as-is as format arguments of the resource strings.
        helper.setText(R.id.tvMergeTime, mContext.getString(R.string.prize_merge_time, item.getCompoundTime()));
        helper.setText(R.id.tvOverTime, mContext.getString(R.string.prize_effect_time, item.getDueTime()));
    }
}
