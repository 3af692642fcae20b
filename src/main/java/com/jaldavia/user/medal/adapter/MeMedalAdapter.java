/*
 * Binds each medal record to a list row built from R.layout.user_adapter_me_medal. convert picks
 * one of two row variants by medal id and shows either a label image or text over a background
 * image. It then fills the date and status tag from the medal status and shows or hides the recast
 * tag from the redo flag. Clicks on the status and recast tags are registered as child clicks, so
 * the adapter's listener handles them. formatDate turns millisecond timestamps into display
 * strings.
 */
package com.jaldavia.user.medal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.service.api.user.bean.MeMedalListBean;
import com.jaldavia.user.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MeMedalAdapter extends BaseQuickAdapter<MeMedalListBean.RecordListBean,BaseViewHolder> {

    public MeMedalAdapter() {
        super(R.layout.user_adapter_me_medal);
    }

    /**
     * Formats a millisecond epoch timestamp with pattern in the default locale and time zone,
     * building a new formatter on each call. For example, timeStamp 0 with "yyyy-MM-dd" gives
     * "1970-01-01" when the zone is UTC.
     */
    public static String formatDate(long timeStamp, String pattern) {
        Date date = new Date(timeStamp);
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(date);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeMedalListBean.RecordListBean item) {
        // Medal id 1 uses the first row variant and every other id uses the second. The unused
        // variant is hidden explicitly because recycled rows may still show it from an earlier
        // item.
        if(item.getMedalId() == 1){
            helper.setVisible(R.id.rl_item_medal,true);
            helper.setVisible(R.id.rl_item_medal_2,false);
            helper.setText(R.id.tv_item_medal,item.getOriginalContent());
            // With flag 1, getLabelUrl is loaded and the text is hidden. Any other value keeps the
            // text and loads getBackgroundUrl into the same ImageView.
            if(item.getLabelFlag() == 1){//进行开关  是否显示文本还是标签 标签是自定义的和文本是互斥的
                helper.setVisible(R.id.tv_item_medal,false);
                ImageLoadUtils.loadImage(mContext,item.getLabelUrl(),(ImageView) helper.getView(R.id.iv_madel_background_url));
            }else {
                helper.setVisible(R.id.tv_item_medal,true);
                ImageLoadUtils.loadImage(mContext,item.getBackgroundUrl(),(ImageView) helper.getView(R.id.iv_madel_background_url));
            }

        }else {
            helper.setVisible(R.id.rl_item_medal,false);
            helper.setVisible(R.id.rl_item_medal_2,true);
            helper.setText(R.id.tv_item_medal_2,item.getOriginalContent());
            if(item.getLabelFlag() == 1){//进行开关  是否显示文本还是标签 标签是自定义的和文本是互斥的
                helper.setVisible(R.id.tv_item_medal_2,false);
                ImageLoadUtils.loadImage(mContext,item.getLabelUrl(),(ImageView) helper.getView(R.id.iv_madel_background_url_2));
            }else {
                helper.setVisible(R.id.tv_item_medal_2,true);
                ImageLoadUtils.loadImage(mContext,item.getBackgroundUrl(),(ImageView) helper.getView(R.id.iv_madel_background_url_2));
            }
        }

        // The tag is made visible before the switch because status 0 hides it, and a recycled row
        // would otherwise stay hidden.
        final TextView tvMedalStatus = helper.getView(R.id.tv_item_medal_type);
        tvMedalStatus.setVisibility(View.VISIBLE);
        // Statuses 0, 1 and 4 show the active date under the activation-period label; 2 and 3 show
        // the use date under the expiration label. Any other status sets neither date text nor tag
        // text here, so those keep whatever the row last showed.
        switch (item.getMedalStatus()) {
            case 0:
                helper.setText(R.id.tv_item_date_del, formatDate(item.getActiveDate(), "yyyy-MM-dd HH:mm:ss"));
                helper.setText(R.id.tv_item_date, mContext.getString(R.string.activation_period));
                tvMedalStatus.setVisibility(View.GONE);
                break;
            case 1:
                helper.setText(R.id.tv_item_date_del, formatDate(item.getActiveDate(), "yyyy-MM-dd HH:mm:ss"));
                helper.setText(R.id.tv_item_date, mContext.getString(R.string.activation_period));
                tvMedalStatus.setText(mContext.getString(R.string.activation));
                tvMedalStatus.setBackgroundResource(R.drawable.user_gradient_green_15);
                tvMedalStatus.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case 2:
                helper.setText(R.id.tv_item_date_del, formatDate(item.getUseDate(), "yyyy-MM-dd HH:mm:ss"));
                helper.setText(R.id.tv_item_date, mContext.getString(R.string.use_expiration_date));
                tvMedalStatus.setText(mContext.getString(R.string.wear_));
                tvMedalStatus.setBackgroundResource(R.drawable.user_stroke_green_15);
                tvMedalStatus.setTextColor(mContext.getResources().getColor(R.color.color_00e4d2));
                break;
            case 3:
                helper.setText(R.id.tv_item_date_del, formatDate(item.getUseDate(), "yyyy-MM-dd HH:mm:ss"));
                helper.setText(R.id.tv_item_date, mContext.getString(R.string.use_expiration_date));
                tvMedalStatus.setText(mContext.getString(R.string.unload));
                tvMedalStatus.setBackgroundResource(R.drawable.user_stroke_grey_15);
                tvMedalStatus.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                break;
            case 4:
                helper.setText(R.id.tv_item_date_del, formatDate(item.getActiveDate(), "yyyy-MM-dd HH:mm:ss"));
                helper.setText(R.id.tv_item_date, mContext.getString(R.string.activation_period));
                tvMedalStatus.setText(mContext.getString(R.string.under_review));
                tvMedalStatus.setBackgroundResource(R.drawable.user_solid_grey_15);
                tvMedalStatus.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                break;
            default:
                break;
        }

        final TextView tvRedo = helper.getView(R.id.tv_item_redo_type);
        // 1:可重铸;2: 重铸审核中;
        if (item.getRedoFlag() == 1) {
            // Background, text and colour are set together in both shown cases, so nothing from a
            // recycled row's previous state is left behind. Any flag other than 1 or 2 hides the
            // tag.
            tvRedo.setBackgroundResource(R.drawable.user_solid_e6fdfb_15);
            tvRedo.setText(mContext.getString(R.string.recast));
            tvRedo.setTextColor(mContext.getResources().getColor(R.color.color_00e4d2));
            tvRedo.setVisibility(View.VISIBLE);
        } else if (item.getRedoFlag() == 2) {
            tvRedo.setBackgroundResource(R.drawable.user_solid_grey_15);
            tvRedo.setText(mContext.getString(R.string.under_review));
            tvRedo.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tvRedo.setVisibility(View.VISIBLE);
        } else {
            tvRedo.setVisibility(View.GONE);
        }
        // These ids are reported through the adapter's item-child click callback with the row
        // position, not handled here.
        helper.addOnClickListener(R.id.tv_item_medal_type);
        helper.addOnClickListener(R.id.tv_item_redo_type);
    }
}
