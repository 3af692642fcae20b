/*
 * Shows task income details for one chosen day, starting with today. onCreate formats the selected
 * time as yyyy-MM-dd and asks the presenter for that day, and the presenter later calls
 * showTaskDetail or showEmpty. showTaskDetail merges consume and exchange records into one typed
 * list for TaskDetailAdapter. The toolbar's right button opens a date picker whose callback
 * repeats the same request for the picked day. mSelectedTime is shared between the request and the
 * date header row.
 */
package com.jaldavia.user.task.center.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.mobile_gm.base.WrapContentLLManager;
import com.jaldavia.service.api.user.bean.task.TaskDetailInfo;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.jaldavia.user.R;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.pelridor.xchat_framework.util.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 功能描述  	任务收益详情界面 </p>
 */
public class TaskDetailActivity extends MVPBaseActivity<IDetailView, TaskDetailPresenter> implements IDetailView {


    /**
     * These views are filled by ButterKnife.bind in findView and stay null until then.
     */
    @BindView(R.id.user_btb_detail_bar)
    BaseToolBar userBar;
    @BindView(R.id.user_rv_detail_recycler)
    RecyclerView userRecycler;
    @BindView(R.id.user_ll_detail_no_data)
    LinearLayout userNoData;
    @BindView(R.id.user_tv_detail_date)
    TextView userDate;
    private TaskDetailAdapter mTaskAdapter;
    /**
     * Millisecond time of the day being shown; it is also stamped on the date header row.
     */
    private long mSelectedTime;
    /**
     * Built on first use and reused for later pickers; it is cleared in onDestroy.
     */
    protected TimePickerDialog.Builder mDatePickerBuilder;

    @NonNull
    @Override
    protected TaskDetailPresenter createPresenter() {
        return new TaskDetailPresenter();
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_task_detail;
    }

    @Override
    public void setListener() {
        userBar.setOnLeftImgBtnClickListener(new BaseToolBar.OnLeftImgBtnClickListener() {
            @Override
            public void onLeftBtnImgClickListener() {
                finish();
            }
        });
        userBar.setOnRightImgBtnClickListener(new BaseToolBar.OnRightImgBtnClickListener() {
            @Override
            public void onRightImgBtnClickListener() {
                showDatePicker();
            }
        });
    }

    @Override
    public void showEmpty() {
        userNoData.setVisibility(View.VISIBLE);
        userRecycler.setVisibility(View.GONE);
    }

    @Override
    public void setView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelectedTime = System.currentTimeMillis();
        String time = TimeUtils.formatTime(mSelectedTime, "yyyy-MM-dd");
        userDate.setText(time);
        // The same date is passed as start and end, so the request covers a single day.
        mPresenter.requestDetail(time, time);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDatePickerBuilder != null) {
            // Clearing the callback drops the builder's reference to the anonymous listener, which
            // holds a reference to this activity.
            mDatePickerBuilder.setCallBack(null);
            mDatePickerBuilder = null;
        }
    }

    @Override
    public void showTaskDetail(TaskDetailInfo data) {
        // A null payload leaves the current list and the empty view as they are.
        if (data == null) {
            return;
        }
        List<TaskDetailInfo.CommonDetailsBean> consumeDetails = data.getConsumeDetails();
        List<TaskDetailInfo.CommonDetailsBean> exchangeDetails = data.getExchangeDetails();
        // The combined list holds consume records (type 1) first, then an optional date header
        // (type 3), then exchange records (type 2); the types pick the row layout in
        // TaskDetailAdapter.
        List<TaskDetailInfo.CommonDetailsBean> data2 = new ArrayList<>();
        boolean isHaveGold = false;
        if (consumeDetails != null && consumeDetails.size() > 0) {
            isHaveGold = true;
            for (int i = 0; i < consumeDetails.size(); i++) {
                consumeDetails.get(i).setItemType(1);
            }
            data2.addAll(consumeDetails);
        }
        // Example: two consume and three exchange records give six rows, with the header at index
        // 2; with no consume records the header is left out and the list holds only the three
        // exchange rows.
        if (exchangeDetails != null && exchangeDetails.size() > 0) {
            // 两类记录都有时，在兑换记录前插入日期标题
            if (isHaveGold) {
                TaskDetailInfo.CommonDetailsBean commonDetailsBean = new TaskDetailInfo.CommonDetailsBean();
                commonDetailsBean.setItemType(3);
                commonDetailsBean.setTime(mSelectedTime);
                data2.add(commonDetailsBean);
            }
            for (int i = 0; i < exchangeDetails.size(); i++) {
                exchangeDetails.get(i).setItemType(2);
            }
            data2.addAll(exchangeDetails);
        }
        if (data2.size() > 0) {
            userNoData.setVisibility(View.GONE);
            userRecycler.setVisibility(View.VISIBLE);
            // The adapter and layout manager are created once; later results only swap the data.
            if (mTaskAdapter == null) {
                mTaskAdapter = new TaskDetailAdapter(data2);
                WrapContentLLManager linearlayoutManager = new WrapContentLLManager(this);
                linearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                userRecycler.setLayoutManager(linearlayoutManager);
                userRecycler.setAdapter(mTaskAdapter);
            } else {
                mTaskAdapter.setNewData(data2);
            }
        } else {
            // An empty merged list, for example when both lists are null, shows the no-data view.
            showEmpty();
        }
    }

    private void showDatePicker() {
        if (mDatePickerBuilder == null) {
            mDatePickerBuilder = new TimePickerDialog.Builder();
            mDatePickerBuilder.setType(Type.YEAR_MONTH_DAY);
            mDatePickerBuilder.setTitleStringId(getString(R.string.user_task_date_picker));
            mDatePickerBuilder.setThemeColor(getResources().getColor(com.jaldavia.app.R.color.color_ffcccccc));
            mDatePickerBuilder.setWheelItemTextNormalColor(getResources().getColor(com.jaldavia.app.R.color.timetimepicker_default_text_color));
            mDatePickerBuilder.setWheelItemTextSelectorColor(getResources().getColor(com.jaldavia.app.R.color.black));
            mDatePickerBuilder.setCallBack(new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    // The picked time replaces mSelectedTime before the request, so the header row
                    // built for that result carries the new date.
                    mSelectedTime = millseconds;
                    String time = TimeUtils.formatTime(mSelectedTime, "yyyy-MM-dd");
                    userDate.setText(time);
                    mPresenter.requestDetail(time, time);

                }
            });
        }

        try {
            TimePickerDialog mYearMonthDayDialog = mDatePickerBuilder.build();
            mYearMonthDayDialog.show(getSupportFragmentManager(), "year_month_day");
        } catch (Exception e) {
        }
    }
}
