/*
 * Renders the grow-center mission list as two row kinds, chosen by each item's getItemType(). Type
 * 0 rows show one mission: icon, name, tips, coin amount and an action badge that depends on
 * status. Type 1 rows inflate a title layout and bind nothing. GrowCenterFragment builds the mixed
 * list and handles clicks, so this adapter only draws.
 */
package com.jaldavia.user.task.center.grow;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.service.api.user.bean.TaskData;
import com.jaldavia.user.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GrowCenterAdapter extends BaseMultiItemQuickAdapter<TaskData.CommonMissions, BaseViewHolder> {


    public GrowCenterAdapter(List<TaskData.CommonMissions> data) {
        super(data);
        // These type values must match what items return from getItemType(). The fragment inserts
        // a type 1 row between beginner and daily missions, so both layouts have to be registered
        // before any row binds.
        addItemType(0, R.layout.user_item_grow_normal);
        addItemType(1, R.layout.user_item_grow_tittle);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskData.CommonMissions item) {
        // Type 1 rows need no binding because their layout is static. Any other type value falls
        // through with nothing set.
        if (item.getItemType() == 0) {
            bindMission(holder, item);
        } else if (item.getItemType() == 1) {

        }
    }

    private void bindMission(BaseViewHolder holder, TaskData.CommonMissions item) {
        ImageView giftView = holder.getView(R.id.user_iv_grow_icon);
        TextView titleView = holder.getView(R.id.user_tv_grow_title);
        TextView contentView = holder.getView(R.id.user_tv_grow_content);
        LinearLayout awardLayout = holder.getView(R.id.user_ll_grow_award);
        TextView awardText = holder.getView(R.id.user_tv_grow_award);
        TextView goldText = holder.getView(R.id.user_tv_grow_gold);
        ImageLoadUtils.loadImage(giftView.getContext(), item.getPicUrl(), giftView);

        titleView.setText(item.getMissionName());
        contentView.setText(item.getTips());
        // The amount is shown with a plus prefix; for example, an amount of 20 shows "+20".
        goldText.setText("+" + item.getMcoinAmount());

        // Status picks the badge text, text color and background. Statuses 1 and 2 are also the
        // ones the fragment's click listener acts on. A status outside 1 to 3 leaves the badge as
        // the recycled view last had it.
        if (item.getMissionStatus() == 1) {
            awardText.setText(R.string.user_task_go_finish);
            awardText.setTextColor(Color.parseColor("#00E4D2"));
            awardLayout.setBackgroundResource(R.drawable.user_task_head_day_shape);
        } else if (item.getMissionStatus() == 2) {
            awardText.setText(R.string.user_task_get);
            awardText.setTextColor(Color.parseColor("#FFFFFF"));
            awardLayout.setBackgroundResource(R.drawable.user_gradient_green_15);
        } else if (item.getMissionStatus() == 3) {
            awardText.setText(R.string.user_task_finish);
            awardText.setTextColor(Color.parseColor("#999999"));
            awardLayout.setBackgroundResource(R.drawable.user_grow_finish_shape);
        }


    }
}
