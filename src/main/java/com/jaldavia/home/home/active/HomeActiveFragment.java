/*
 * Shows the active alert list in a pull-to-refresh RecyclerView, with the presenter fetching data
 * and calling back into showActiveList or showEmptyView. onCreate starts the first request and
 * each pull repeats it. The first non-empty result builds the adapter, layout manager, spacing
 * decoration and click handler, and later results only replace the adapter's data. A click opens a
 * home tab, a web page or a room according to the row's skip type. Each scroll sends an estimated
 * scroll distance as a HomeAction.OnScrollChange through CoreUtils.send.
 */
package com.jaldavia.home.home.active;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.home.HomeAction;
import com.jaldavia.home.R;
import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.base.WrapContentLLManager;
import com.jaldavia.mobile_gm.ui.decoration.SpacesItemDecoration;
import com.jaldavia.mobile_gm.ui.web.CommonWebViewActivity;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.util.DensityUtil;
import com.pelridor.xchat_core.find.AlertInfo;
import com.pelridor.xchat_framework.util.ListUtils;
import com.pelridor.xchat_framework.util.util.JavaUtil;
import com.pelridor.xchat_framework.util.util.StringUtils;

import java.util.List;

public class HomeActiveFragment extends MVPBaseFragment<IActiveView, HomeActivePresenter> implements IActiveView {
    public static final String TAG = HomeActiveFragment.class.getSimpleName();

    @BindView(R.id.home_rv_active_recycler)
    RecyclerView homeRvActiveRecycler;
    @BindView(R.id.home_srl_active_refresh)
    SmartRefreshLayout homeRefreshLayout;
    @BindView(R.id.place_holder)
    LinearLayout emptyLayout;

    /**
     * Created together with the adapter in showActiveList, so it is null until the first non-empty
     * list arrives; getScrollDistance dereferences it.
     */
    private WrapContentLLManager layoutManager;
    private HomeActiveAdapter adapter;

    @Override
    public void initViews() {
        // Fills the @BindView fields from rootView; they are null until this runs.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_active;
    }

    @Override
    public void initData() {

    }

    /**
     * Estimates the scrolled pixels by assuming every row is as tall as the first visible one:
     * first visible position 3, height 200 and top -50 give 3*200 - (-50) = 650. When that
     * position has no view the result is 0.
     */
    private int getScrollDistance() {
        int lastPosition = layoutManager.findFirstVisibleItemPosition();
        View lastView = layoutManager.findViewByPosition(lastPosition);
        if (lastView != null) {
            return lastPosition * lastView.getHeight() - lastView.getTop();
        }
        return 0;

    }

    @Override
    public void initListeners() {
        homeRvActiveRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                CoreUtils.send(new HomeAction.OnScrollChange(getScrollDistance()));
            }
        });

        homeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Guarded against a missing presenter; the spinner is stopped later by
                // showActiveList or showEmptyView when the reply comes back.
                if (null != presenter) {
                    presenter.requestActive();
                }
            }
        });
    }

    @Override
    public void disableLoadMore() {
        homeRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected HomeActivePresenter createPresenter() {
        return new HomeActivePresenter();
    }

    @Override
    public void showEmptyView() {
        emptyLayout.setVisibility(View.VISIBLE);
        // Also ends the refresh, because the presenter's failure path calls only this method.
        homeRefreshLayout.finishRefresh();
    }

    @Override
    public void showActiveList(List<AlertInfo> alerts) {
        // Ending the refresh first means every branch below, the empty one included, stops the
        // spinner.
        homeRefreshLayout.finishRefresh();
        // A null or empty result shows the empty view only before the adapter exists; once rows
        // are showing, it leaves the old rows and the placeholder as they are.
        if (alerts == null || alerts.size() == 0) {
            if (this.adapter == null) {
                showEmptyView();
                return;
            }
        } else {
            emptyLayout.setVisibility(View.GONE);
            // A blank AlertInfo of type 1 is prepended as the header row, which changes the
            // caller's list and shifts data by one; the list must be mutable or add throws.
            AlertInfo topItem = new AlertInfo();
            topItem.setItemType(1);
            alerts.add(0, topItem);
            if (this.adapter == null) {
                // First non-empty result: the adapter takes this list as its data, and the
                // RecyclerView is set up only here, so the decoration and click listener are added
                // once.
                this.adapter = new HomeActiveAdapter(alerts);
                layoutManager = new WrapContentLLManager(getContext());
                homeRvActiveRecycler.setLayoutManager(layoutManager);
                homeRvActiveRecycler.setAdapter(this.adapter);
                homeRvActiveRecycler.addItemDecoration(new SpacesItemDecoration(0, DensityUtil.dip2px(BaseApp.appContext, 10.0F)));
                this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (HomeActiveFragment.this.adapter != null && !ListUtils.isEmpty(HomeActiveFragment.this.adapter.getData())) {
                            // position indexes the adapter data, in which the header row sits at
                            // index 0.
                            AlertInfo info = HomeActiveFragment.this.adapter.getData().get(position);

                            String url = info.getSkipUrl();
                            // Skip type 4 expects the URL to hold a numeric tab id, 3 a web
                            // address and 2 a room id; any other type does nothing.
                            if (info.getSkipType() == 4) {
                                //主页标签

                                //判断是否是数字
                                if (StringUtils.isNumeric(url)) {
                                    int tabId = -1;
                                    // isNumeric passing does not rule out a parse failure, for
                                    // example a value beyond int range; then tabId stays -1 and no
                                    // tab opens.
                                    try {
                                        tabId = Integer.parseInt(url);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Only ids above 0 open a tab, so 0 is ignored like a failed
                                    // parse.
                                    if (tabId > 0) {
                                        CommonConstant.openHomeTabAt(getContext(), tabId);
                                    }
                                }
                            } else if (info.getSkipType() == 3) {
                                //网页
                                CommonWebViewActivity.start(getContext(), url);

                            } else if (info.getSkipType() == 2) {
                                //房间ID
                                CommonConstant.intoRoom(getContext(), JavaUtil.str2long(url));
                            }
                        }
                    }
                });
            } else {
                // Later results replace the data wholesale, with the new header row already at
                // index 0.
                this.adapter.setNewData(alerts);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests data as soon as the fragment is created; the reply reaches showActiveList or
        // showEmptyView through the presenter's event handlers.
        presenter.requestActive();
    }

}
