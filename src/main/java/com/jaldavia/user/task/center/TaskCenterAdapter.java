/*
 * Fills each row of the weekly mission list, deriving the day label and reward look from the row's
 * adapter position. fillItem works in three passes over the same views: a position-based default,
 * an override when the mission status is 3, then a background picked from the lastDayIsSign flag
 * and that status. Later passes overwrite earlier ones, so their order decides what a row shows.
 */
package com.jaldavia.user.task.center;

import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavia.service.api.user.bean.TaskData;
import com.jaldavia.user.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TaskCenterAdapter extends BaseQuickAdapter<TaskData.WeeklyMissionsBean, BaseViewHolder> {

    public TaskCenterAdapter(List<TaskData.WeeklyMissionsBean> data) {
        super(R.layout.user_item_task_center_normal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskData.WeeklyMissionsBean item) {
        fillItem(helper, item);
    }

    private void fillItem(BaseViewHolder helper, TaskData.WeeklyMissionsBean item) {
        TextView tv_sign_title = (TextView) helper.getView(R.id.user_tv_task_day);
        TextView tv_sign_desc = (TextView) helper.getView(R.id.user_tv_task_gold_num);
        ImageView iv_sign_state_icon = (ImageView) helper.getView(R.id.user_iv_task_icon);
        // The day number is one-based: adapter position 0 shows day 1, and position 6 shows day 7.
        tv_sign_title.setText(mContext.getString(R.string.user_task_sign_day, helper.getAdapterPosition() + 1));
        tv_sign_desc.setText("+" + item.getMcoinAmount());
        // 第3天与第7天为礼物奖励
        if (helper.getAdapterPosition() == 2) {
            iv_sign_state_icon.setImageResource(R.drawable.user_task_icon_gift);
            tv_sign_desc.setText(R.string.user_tassk_gift);
        } else if (helper.getAdapterPosition() == 6) {
            iv_sign_state_icon.setImageResource(R.drawable.user_task_icon_gift2);
            tv_sign_desc.setText(R.string.user_task_lucky_gift);
        } else {
            iv_sign_state_icon.setImageResource(R.drawable.user_task_icon);
            tv_sign_desc.setText("+" + item.getMcoinAmount());
        }
        // Runs after the position branch, so status 3 replaces both the gift or coin icon and the
        // reward text on any day.
        if (item.getMissionStatus() == 3) {
            iv_sign_state_icon.setImageResource(R.drawable.user_task_is_selected);
            tv_sign_desc.setText(R.string.user_task_signed);
        }
        // With lastDayIsSign set, status 3 gets user_task_btn1 and any other status gets
        // user_task_btn2; without the flag every row gets user_task_btn1.
        if (item.isLastDayIsSign()) {
            if (item.getMissionStatus() == 3) {
                helper.getView(R.id.user_ll_task_sign).setBackgroundResource(R.drawable.user_task_btn1);
            } else {
                helper.getView(R.id.user_ll_task_sign).setBackgroundResource(R.drawable.user_task_btn2);
            }
        } else {
            helper.getView(R.id.user_ll_task_sign).setBackgroundResource(R.drawable.user_task_btn1);
        }
    }

}
