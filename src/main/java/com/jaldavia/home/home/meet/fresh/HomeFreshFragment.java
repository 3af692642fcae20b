/*
 * Shows a vertical feed of moments in a RecyclerView, as the view side of an MVP pair with
 * HomeFreshPresenter. onCreate asks the presenter for data, and showMoments fills the shared
 * moments list and, on its first call, builds the adapter, layout manager and listeners.
 * addMoment, removeMoment and updateMoment change the feed only after that setup. Follow and like
 * taps are passed back to the presenter with the item and its position.
 */
package com.jaldavia.home.home.meet.fresh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.home.R;
import com.jaldavia.home.R2;
import com.jaldavia.home.moment.RefreshViewImpl;
import com.jaldavia.home.moment.detail.MomentDetailActivity;
import com.jaldavia.home.square.broadcastwall.BroadcastItemAnimator;
import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.base.WrapContentLLManager;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.moment.MomentView;
import com.jaldavia.mobile_gm.ui.decoration.SpacesItemDecoration;
import com.jaldavia.service.api.home.bean.MomentBean;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.LimitClickUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFreshFragment extends MVPBaseFragment<IFreshView, HomeFreshPresenter> implements IFreshView {

    @BindView(R2.id.home_rv_fresh_recycler)
    RecyclerView homeRvFreshRecycler;
    private HomeFreshAdapter adapter;

    /**
     * Created in the constructor, so updateMoment can reach it before any data has been shown.
     */
    private final RefreshViewImpl refreshView;

    private DialogManager dialogManager;

    /**
     * The adapter is built on this same list, so changing it and then calling notifyDataSetChanged
     * is how the display is updated.
     */
    private final List<MomentBean> moments = new ArrayList<>();

    public HomeFreshFragment() {
        new LimitClickUtils();
        refreshView = new RefreshViewImpl();
    }

    @Override
    public void findView() {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected HomeFreshPresenter createPresenter() {
        return new HomeFreshPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.home_fragment_fresh;
    }

    @Override
    public void setListener() {
    }

    @Override
    public void setView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void addMoment(MomentBean moment) {
        // Moments pushed before showMoments has created the adapter are dropped rather than kept
        // for later.
        if (adapter == null) {
            return;
        }
        // keep the list bounded: once it is full, drop the older part
        if (moments.size() >= 200) {
            // The range runs from index 100 up to, but not including, the last entry; with 200
            // entries it covers indices 100 to 198.
            List<MomentBean> items = this.moments.subList(100, this.moments.size() - 1);
            this.moments.removeAll(items);
        }
        // New moments go to the top of the feed.
        moments.add(0, moment);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void removeMoment(int position) {
        // Positions outside the list are ignored, so a stale position cannot throw.
        if (adapter != null && position >= 0 && position < moments.size()) {
            moments.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Built on first use and then reused; the same instance is handed to the adapter in
     * showMoments.
     */
    public DialogManager getDialogManager() {
        if (dialogManager == null) {
            dialogManager = new DialogManager(getContext());
            dialogManager.setCanceledOnTouchOutside(false);
        }
        return dialogManager;
    }

    @Override
    public void updateMoment(int count) {
        if (refreshView != null) {
            refreshView.notifyItemChanged(count);
        }
    }

    @Override
    public void showMoments(List<MomentBean> moments) {
        // Replaces the contents in place rather than swapping the list, so the adapter keeps
        // seeing the current data.
        this.moments.clear();
        this.moments.addAll(moments);
        // Runs only on the first call, and it uses homeRvFreshRecycler, so findView must have
        // bound the views before data arrives.
        if (adapter == null) {
            adapter = new HomeFreshAdapter(this.moments);
            adapter.setDialogManager(getDialogManager());
            adapter.setTabType(2);
            adapter.setOnRequestListener(new MomentView.OnDefaultRequestListener() {
                @Override
                public void onRequestFollow(MomentBean item, int position) {
                    // The item's fans flag decides the action: when it is set, the tap unfollows;
                    // otherwise it follows.
                    if (item.isFansFlag()) {
                        presenter.removeFollow(item, position);
                    } else {
                        presenter.addFollow(item, position);
                    }
                }

                @Override
                public void onRequestLike(MomentBean item, int position) {
                    presenter.addOrRemoveMomentLike(item, position);
                }
            });
            layoutManager=new WrapContentLLManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            homeRvFreshRecycler.addItemDecoration(new SpacesItemDecoration(0, DensityUtil.dp2px(BaseApp.appContext, 10f)));

            RecyclerView.ItemAnimator itemAnimator = new BroadcastItemAnimator();
            itemAnimator.setAddDuration(500);
            homeRvFreshRecycler.setItemAnimator(itemAnimator);
            homeRvFreshRecycler.setLayoutManager(layoutManager);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads from the adapter passed into the callback, which shadows the field of
                    // the same name.
                    MomentBean dynamicBean = (MomentBean) adapter.getData().get(position);
                    if (dynamicBean != null) {
                        MomentDetailActivity.launchById(getActivity(), dynamicBean.getDynamicId());
                    }
                }
            });

            // The empty view is set before the adapter is attached; it is shown while the list has
            // no moments.
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, homeRvFreshRecycler, false);
            adapter.setEmptyView(emptyView);
            homeRvFreshRecycler.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
        // This runs on every call, including repeat calls after the first setup.
        homeRvFreshRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    layoutManager.findFirstCompletelyVisibleItemPosition();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

    }

    /**
     * Assigned only in the first showMoments call; the scroll listener reads it.
     */
    private WrapContentLLManager layoutManager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the first load. The list and adapter are only built once showMoments is called
        // with the result.
        presenter.requestFreshData();
    }
}
