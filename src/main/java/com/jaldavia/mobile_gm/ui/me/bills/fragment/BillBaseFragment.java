/*
 * Shared screen for the bill pages, built in code rather than from a layout. A subclass supplies
 * loadRedBagBills, which asks the bills core for the chosen day's records, and a core-event
 * handler that passes the answer to showRecords with its adapter and a mapping to list items.
 * Pull-to-refresh, reload and a new date from the picker all reset currentPage to 1 and request
 * again. A request error stops the refresh spinner and shows the network error state.
 */
package com.jaldavia.mobile_gm.ui.me.bills.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.base.fragment.BaseFragment;
import com.jaldavia.mobile_gm.base.view.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.pelridor.xchat_core.bills.IBillsCoreClient;
import com.pelridor.xchat_core.bills.bean.BillItemEntity;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.util.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Base of the bill pages: title, the chosen day (a tap on it opens a date picker), and the bills of that day
 * in a refreshable list, loaded page by page by {@link #loadRedBagBills()}.
 */
public abstract class BillBaseFragment extends BaseFragment implements OnDateSetListener {

    protected TitleBar titleBar;
    protected TextView tipsView;
    protected View emptyLayout;
    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;

    /**
     * The subclass's adapter is bound to this list, so it is cleared and refilled rather than
     * replaced.
     */
    protected final List<BillItemEntity> dataList = new ArrayList<>();
    protected int currentPage = 1;
    /**
     * Milliseconds of the shown day. It starts at the current time and is replaced by the picker's
     * choice.
     */
    protected long date = System.currentTimeMillis();

    @Override
    protected int getRootLayoutId() {
        // Zero because onCreateView builds the views itself.
        return 0;
    }

    /**
     * The page is built in code: title bar, day line, then the status area holding the list.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(inflater.getContext(), null);
        // The height is 48 dp converted to pixels with the screen density, e.g. 144 px at density
        // 3.
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * getResources().getDisplayMetrics().density)));
        tipsView = new TextView(inflater.getContext());
        tipsView.setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        tipsView.setPadding(padding, padding, padding, padding);
        root.addView(tipsView);

        // Through the weight of 1 with zero height below, this area takes the height left under
        // the title and the day line.
        FrameLayout statusLayout = new FrameLayout(inflater.getContext());
        statusLayout.setId(R.id.status_layout);
        refreshLayout = new SwipeRefreshLayout(inflater.getContext());
        recyclerView = new RecyclerView(inflater.getContext());
        refreshLayout.addView(recyclerView);
        statusLayout.addView(refreshLayout);
        emptyLayout = new View(inflater.getContext());
        emptyLayout.setVisibility(View.GONE);
        statusLayout.addView(emptyLayout);
        root.addView(statusLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // Stored in mView as this page's root.
        mView = root;
        return root;
    }

    @Override
    protected void onFindViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void onSetListener() {
        refreshLayout.setOnRefreshListener(() -> {
            currentPage = 1;
            loadRedBagBills();
        });
        // Tapping the day opens a year-month-day picker, which returns its result to onDateSet
        // with this fragment as the callback.
        tipsView.setOnClickListener(v -> new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCallBack(this)
                .build()
                .show(getChildFragmentManager(), "bill_date"));
        titleBar.setLeftImageResource(R.drawable.arrow_left);
        titleBar.setLeftClickListener(v -> getActivity().finish());
    }

    @Override
    protected void initiate() {
        // Writes the day into tipsView before the first request.
        setDate(date);
        showLoading();
        loadRedBagBills();
    }

    @Override
    public void onReloadData() {
        currentPage = 1;
        loadRedBagBills();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The picked day is stored first, because loadRedBagBills formats date into the request.
        date = millseconds;
        setDate(date);
        currentPage = 1;
        loadRedBagBills();
    }

    protected void setDate(long time) {
        tipsView.setText(TimeUtils.formatTime(time, "yyyy-MM-dd"));
    }

    protected abstract void loadRedBagBills();

    /** Shows the chosen day's records under the day's title, each as the page's item, or that there are none. */
    protected <T> void showRecords(List<T> records, BaseQuickAdapter<BillItemEntity, ?> adapter, Function<T, BillItemEntity> item) {
        refreshLayout.setRefreshing(false);
        hideStatus();
        // Cleared before both branches, so an empty or null answer leaves an empty list under the
        // no-data message.
        dataList.clear();
        if (records == null || records.isEmpty()) {
            showNoData(getResources().getString(R.string.bill_no_data_text));
        } else {
            // The entity built with 1 holds the day as its time and leads the list, and each
            // record is then mapped by the subclass's function. So n records give n + 1 items.
            BillItemEntity title = new BillItemEntity(1);
            title.time = String.valueOf(date);
            dataList.add(title);
            for (T record : records) {
                dataList.add(item.apply(record));
            }
        }
        adapter.setNewData(dataList);
    }

    @CoreEvent(coreClientClass = IBillsCoreClient.class)
    public void onGetBillRecordError(String error) {
        // Stops the spinner as showRecords does, so a failed refresh does not keep spinning.
        refreshLayout.setRefreshing(false);
        showNetworkErr();
    }
}
