/*
 * Renders the merged task detail list, where each bean's item type picks one of three row layouts:
 * 1 for consume records, 2 for exchange records and 3 for a date header. convert dispatches on the
 * same type to a binder that fills that layout's views. Record rows show times as HH:mm:ss and the
 * header row shows yyyy-MM-dd.
 */
package com.jaldavia.user.task.center.detail;

import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.service.api.user.bean.task.TaskDetailInfo;
import com.jaldavia.user.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_framework.util.util.TimeUtils;

import java.util.List;

public class TaskDetailAdapter extends BaseMultiItemQuickAdapter<TaskDetailInfo.CommonDetailsBean, BaseViewHolder> {

    public TaskDetailAdapter(List<TaskDetailInfo.CommonDetailsBean> data) {
        super(data);
        // These numbers must match the types set on the beans before they are passed in; a bean
        // with any other type matches no case in convert, so none of its fields are written.
        addItemType(1, R.layout.common_item_task_consume);
        addItemType(2, R.layout.common_item_task_exchange);
        addItemType(3, R.layout.common_item_task_date);

    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailInfo.CommonDetailsBean item) {
        switch (item.getItemType()) {
            case 1:
                bindConsumeItem(helper, item);
                break;
            case 2:
                bindExchangeItem(helper, item);

                break;
            case 3:
                bindDateItem(helper, item);

                break;
        }
    }

    private void bindConsumeItem(BaseViewHolder helper, TaskDetailInfo.CommonDetailsBean item) {
        TextView tv_task_nick = (TextView) helper.getView(com.jaldavia.app.R.id.common_tv_task_nick);
        TextView tv_task_content = (TextView) helper.getView(com.jaldavia.app.R.id.common_tv_task_content);
        TextView tv_task_time = (TextView) helper.getView(com.jaldavia.app.R.id.common_tv_task_time);
        // The title joins the item name and cost with a dash; for example, name "Rose" and cost 10
        // give "Rose- 10".
        tv_task_nick.setText(item.getItemName() + "- " + item.getCost());
        tv_task_content.setText(item.getConsumeName());
        tv_task_time.setText(TimeUtils.formatTime(item.getTime(), "HH:mm:ss"));
    }

    private void bindExchangeItem(BaseViewHolder helper, TaskDetailInfo.CommonDetailsBean item) {
        ImageView iv_task_gift = (ImageView) helper.getView(com.jaldavia.app.R.id.common_iv_task_gift);
        TextView tv_task_gift_nick = (TextView) helper.getView(com.jaldavia.app.R.id.common_tv_task_gift_nick);
        TextView tv_task_exchange_nick = (TextView) helper.getView(com.jaldavia.app.R.id.common_iv_task_exchange_nick);
        TextView tv_task_gift_gold = (TextView) helper.getView(com.jaldavia.app.R.id.common_iv_task_gift_gold);
        TextView tv_task_exchange_time = (TextView) helper.getView(com.jaldavia.app.R.id.common_iv_task_exchange_time);
        ImageLoadUtils.loadImage(iv_task_gift.getContext(), item.getItemPic(), iv_task_gift);
        tv_task_gift_nick.setText(item.getItemName());
        tv_task_exchange_nick.setText(item.getConsumeName());
        // The cost is shown as negative with a fixed suffix; cost 10 becomes "-10" followed by a
        // space and that suffix.
        tv_task_gift_gold.setText("-" + item.getCost() + " 铜锣烧");
        tv_task_exchange_time.setText(TimeUtils.formatTime(item.getTime(), "HH:mm:ss"));

    }

    private void bindDateItem(BaseViewHolder helper, TaskDetailInfo.CommonDetailsBean item) {
        // The header row reads its date from the time the activity stamped on it, not from a
        // record.
        TextView time = (TextView) helper.getView(R.id.user_tv_detail_date);
        time.setText(TimeUtils.formatTime(item.getTime(), "yyyy-MM-dd"));
    }
}
