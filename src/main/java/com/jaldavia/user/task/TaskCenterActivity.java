/*
 * Shows the task center: a two-tab pager, a coin balance, a signed-days label and a horizontal
 * strip of weekly check-in days. setView builds the tab indicator and the pager. Every onResume
 * asks the presenter for task data, which comes back through showTaskData. That call caches the
 * data for the sign-in dialog, fills the labels and refreshes the weekly strip. Tapping the sign
 * area or any weekly day opens the sign-in dialog, but only once data has arrived.
 */
package com.jaldavia.user.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.mobile_gm.base.BaseFragmentPageAdapter;
import com.jaldavia.mobile_gm.base.ImageIndicatorAdapter;
import com.jaldavia.mobile_gm.base.WrapContentLLManager;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.MagicIndicator;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.ViewPagerHelper;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.jaldavia.service.api.user.bean.TaskData;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.jaldavia.user.R;
import com.jaldavia.user.R2;
import com.jaldavia.user.task.center.TaskCenterAdapter;
import com.jaldavia.user.task.center.detail.TaskDetailActivity;
import com.jaldavia.user.task.center.grow.GrowCenterFragment;
import com.jaldavia.user.task.sign.UserTaskDialog;
import com.jaldavia.user.task.tool.ExchangeToolFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.xchat_core.home.TabInfo;

import java.util.ArrayList;
import java.util.List;

public class TaskCenterActivity extends MVPBaseActivity<ITaskView, TaskPresenter>
        implements ITaskView {

    @BindView(R2.id.user_btb_task_toolbar)
    BaseToolBar userBtbTaskToolbar;
    @BindView(R2.id.user_mi_task_indicator)
    MagicIndicator userMiTaskIndicator;
    @BindView(R2.id.user_vp_task_pager)
    ViewPager userVpTaskPager;
    @BindView(R2.id.user_tv_task_gold)
    TextView userTvTaskGold;
    @BindView(R2.id.tv_sign_day)
    TextView userTvSignDay;
    @BindView(R2.id.user_rv_task_center_recycler)
    RecyclerView userRvRecycler;
    /**
     * Page list that backs the pager adapter; initPager appends its entries.
     */
    private List<BaseFragmentPageAdapter.PagerContent> pagerContents;
    private BaseFragmentPageAdapter pagerAdapter;
    private TaskCenterAdapter taskAdapter;
    /**
     * Latest data from showTaskData; null until the first response, which keeps the sign dialog
     * from opening.
     */
    private TaskData taskData;

    private void initIndicator() {
        // Tab order must match the page order in initPager: tab 0 pairs with the first page and
        // tab 1 with the second.
        String[] types = new String[]{getString(R.string.user_task_me),
                getString(R.string.user_task_exchange)};
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        List<TabInfo> tabInfos = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            tabInfos.add(new TabInfo(i, types[i]));
        }
        ImageIndicatorAdapter indicatorAdapter = new ImageIndicatorAdapter(this, tabInfos);
        indicatorAdapter.setTextSize(16);
        indicatorAdapter.setIndicatorDrawable(R.drawable.tab_indicator_gradient);
        indicatorAdapter.setIndicatorHeight(4);
        indicatorAdapter.setIndicatorWidth(17);
        indicatorAdapter.setTopMargin(3);
        indicatorAdapter.setBottomMargin(3);
        // Tapping a tab moves the pager; the bind call below keeps the indicator in step when the
        // pager is swiped.
        indicatorAdapter.setOnItemSelectListener(new ImageIndicatorAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                userVpTaskPager.setCurrentItem(position);
            }
        });
        commonNavigator.setAdapter(indicatorAdapter);
        userMiTaskIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(userMiTaskIndicator, userVpTaskPager);
    }

    private void updateWeeklyMissions(List<TaskData.WeeklyMissionsBean> data) {
        // Mark the day following the last mission completed before today; otherwise the first day
        int todayIndex = -1;
        // Scans from index 1 and sets todayIndex whenever the previous day is completed (status 3)
        // on a day other than today; the last match wins. For example, if days 0 and 1 were
        // completed on earlier days and day 2 is not completed, i=1 gives 1 and i=2 gives 2, so
        // day 2 is marked. If day 1 had been completed today, i=2 would not match and day 1 would
        // stay marked.
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                continue;
            }
            if (data.get(i - 1).getMissionStatus() == 3 &&
                    !DateUtils.isToday(data.get(i - 1).getCompleteDate())) {
                todayIndex = i;
            }
        }
        if (todayIndex != -1) {
            data.get(todayIndex).setLastDayIsSign(true);
        } else {
            // data must hold at least one entry, because this fallback reads index 0.
            data.get(0).setLastDayIsSign(true);
        }
        // The adapter and the horizontal layout are set up once; later refreshes only swap in the
        // new list.
        if (taskAdapter == null) {
            taskAdapter = new TaskCenterAdapter(data);
            LinearLayoutManager layoutManager = new WrapContentLLManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            userRvRecycler.setLayoutManager(layoutManager);
            userRvRecycler.setAdapter(taskAdapter);
            taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap on any day acts like the sign button.
                    onUserLlTaskSignClicked();
                }
            });
        } else {
            taskAdapter.setNewData(data);
        }
    }

    private void initPager() {
        if (pagerContents == null) {
            pagerContents = new ArrayList<>();
        }
        BaseFragmentPageAdapter.PagerContent growCenterContent = new BaseFragmentPageAdapter.PagerContent(
                GrowCenterFragment.class, new Bundle(), MVPBaseFragment.TAG);
        BaseFragmentPageAdapter.PagerContent exchangeToolContent = new BaseFragmentPageAdapter.PagerContent(
                ExchangeToolFragment.class, new Bundle(), MVPBaseFragment.TAG);
        pagerContents.add(growCenterContent);
        pagerContents.add(exchangeToolContent);
        if (pagerAdapter == null) {
            pagerAdapter = new BaseFragmentPageAdapter(getSupportFragmentManager(), pagerContents);
        }
        userVpTaskPager.setAdapter(pagerAdapter);
        // An offscreen limit equal to the page count keeps both fragments alive, so they are not
        // recreated when the user swipes.
        userVpTaskPager.setOffscreenPageLimit(pagerContents.size());
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, TaskCenterActivity.class));
    }

    @NonNull
    @Override
    protected TaskPresenter createPresenter() {
        return new TaskPresenter();
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_task_center;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data is fetched again each time the activity returns to the foreground, and the result
        // arrives later through showTaskData.
        mPresenter.requestTask();
    }

    @OnClick(R2.id.user_ll_task_sign)
    public void onUserLlTaskSignClicked() {
        // No dialog opens until the first task data has arrived.
        if (taskData == null) {
            return;
        }
        new UserTaskDialog(this, taskData).show();
    }

    @Override
    public void setListener() {
        userBtbTaskToolbar.setOnLeftImgBtnClickListener(new BaseToolBar.OnLeftImgBtnClickListener() {
            @Override
            public void onLeftBtnImgClickListener() {
                finish();
            }
        });
        userBtbTaskToolbar.setOnRightImgBtnClickListener(new BaseToolBar.OnRightImgBtnClickListener() {
            @Override
            public void onRightImgBtnClickListener() {
                startActivity(new Intent(TaskCenterActivity.this, TaskDetailActivity.class));
            }
        });
    }

    @Override
    public void setView() {
        initIndicator();
        initPager();
    }

    @Override
    public void showTaskData(TaskData taskData) {
        // A null result leaves the data shown before, and the cached copy, unchanged.
        if (taskData == null) {
            return;
        }
        this.taskData = taskData;
        userTvTaskGold.setText(String.valueOf(taskData.getMcoinNum()));
        userTvSignDay.setText(getString(R.string.user_task_sign_days,
                taskData.getDayNum()));
        updateWeeklyMissions(taskData.getWeeklyMissions());
    }
}
