/*
 * Shows a paged list of fans for the user id passed in the arguments, lets the viewer open a
 * one-to-one chat with a fan or follow or unfollow them, and keeps a fan-count label in step.
 * Every request goes through loadFans, which uses the shared pageNumber and pageType fields.
 * Results come back later through the CoreEvent callbacks onGetMyFansList and onGetMyFansListFail,
 * which ignore replies whose pageType differs from this fragment's. Pull-to-refresh, reload and
 * current-user updates restart at page 1, while the adapter's load-more listener moves to the next
 * page. Follow changes arrive as EventBus PraiseEvents and only redraw matching rows.
 */
package com.jaldavia.mobile_gm.ui.message.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.base.fragment.BaseFragment;
import com.jaldavia.mobile_gm.ui.message.adapter.FansViewAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.NimUIKit;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.im_cache.NimUserInfoCache;
import com.pelridor.xchat_core.praise.IPraiseClient;
import com.pelridor.xchat_core.praise.IPraiseCore;
import com.pelridor.xchat_core.praise.PraiseEvent;
import com.pelridor.xchat_core.user.AttentionCore;
import com.pelridor.xchat_core.user.AttentionCoreClient;
import com.pelridor.xchat_core.user.IUserClient;
import com.pelridor.xchat_core.user.bean.FansInfo;
import com.pelridor.xchat_core.user.bean.FansListInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FansListFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Recycler view.
     */
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Context.
     */
    private Context context;
    /**
     * Page to request next; page 1 replaces the whole list, later pages are appended.
     */
    private int pageNumber = 1;
    /**
     * Read from the "page_type" argument, sent with each request and compared with each reply so
     * only replies meant for this list are handled.
     */
    private int pageType;
    private TextView fansCountText;

    /**
     * Backing list given to the adapter; page 1 clears and refills it, later pages go in through
     * adapter.addData.
     */
    private final List<FansInfo> fansList = new ArrayList<>();
    private FansViewAdapter adapter;

    /**
     * Stores pageType and uid in the arguments: onInitArguments reads page_type back once, and
     * loadFans reads uid on every request.
     */
    public static FansListFragment newInstance(int pageType, long uid) {
        FansListFragment fragment = new FansListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_type", pageType);
        bundle.putLong("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_fans_list;
    }

    @Override
    public void initiate() {
        showLoading();
        loadFans();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionCancel(PraiseEvent.OnAttentionCancel onAttentionCancel) {
        if (adapter != null && !ListUtils.isEmpty(adapter.getData())) {
            for (int position = 0; position < adapter.getData().size(); position++) {
                if (adapter.getData().get(position).getUid() == onAttentionCancel.getUid()) {
                    adapter.notifyItemChanged(position);
                }
            }
            setFansCountText(adapter.getData().size());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionSuccess(PraiseEvent.OnAttentionSuccess onAttentionSuccess) {
        if (adapter != null && !ListUtils.isEmpty(adapter.getData())) {
            for (int position = 0; position < adapter.getData().size(); position++) {
                if (adapter.getData().get(position).getUid() == onAttentionSuccess.getUid()) {
                    adapter.notifyItemChanged(position);
                }
            }
            setFansCountText(adapter.getData().size());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        CoreUtils.register(this);
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onCurrentUserInfoUpdate(UserInfo userInfo) {
        pageNumber = 1;
        loadFans();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoreUtils.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CoreUtils.unregister(this);
    }

    @Override
    public void onFindViews() {
        recyclerView = mView.findViewById(R.id.recycler_view);
        refreshLayout = mView.findViewById(R.id.swipe_refresh);
        fansCountText = mView.findViewById(R.id.im_tv_fans_count);
    }

    @CoreEvent(coreClientClass = AttentionCoreClient.class)
    public void onGetMyFansList(FansListInfo fansListInfo, int pageType, int pageNumber) {
        // The page number is taken from the reply before the pageType check, so load-more
        // continues from the page the core reports.
        this.pageNumber = pageNumber;
        if (pageType == this.pageType) {
            refreshLayout.setRefreshing(false);
            // A null or empty reply on page 1 shows the empty state with a count of 0; on a later
            // page it tells the adapter no more pages follow.
            if (fansListInfo == null || ListUtils.isEmpty(fansListInfo.getFansList())) {
                if (this.pageNumber == 1) {
                    showNoData(getString(R.string.no_fan_text));
                    setFansCountText(0);
                } else {
                    adapter.loadMoreEnd(true);
                }
                return;
            }
            hideStatus();
            if (!ListUtils.isEmpty(fansListInfo.getFansList())) {
                NimUserInfoCache.getInstance().addOrUpdateUsers(fansListInfo.getFansList(), false);
            }
            if (this.pageNumber == 1) {
                fansList.clear();
                List<FansInfo> fans = fansListInfo.getFansList();
                fansList.addAll(fans);
                adapter.setNewData(fansList);
                // Requests ask for 10 per page, so a first page of, say, 7 fans means no second
                // page exists and load-more is switched off; a full page of 10 leaves it on until
                // an empty reply ends it.
                if (fans.size() < 10) {
                    adapter.setEnableLoadMore(false);
                }
            } else {
                // The loading footer is closed before the new page is appended.
                adapter.loadMoreComplete();
                adapter.addData(fansListInfo.getFansList());
            }
            // The label shows rows loaded so far, which grows with each page, not a server total.
            setFansCountText(adapter.getData().size());
        }
    }

    @CoreEvent(coreClientClass = AttentionCoreClient.class)
    public void onGetMyFansListFail(String error, int pageType, int pageNumber) {
        this.pageNumber = pageNumber;
        if (pageType == this.pageType) {
            if (pageNumber == 1) {
                refreshLayout.setRefreshing(false);
                showNetworkErr();
            } else {
                adapter.loadMoreFail();
                toast(error);
            }
        }
    }

    @Override
    protected void onInitArguments(Bundle bundle) {
        super.onInitArguments(bundle);
        if (bundle != null) {
            pageType = bundle.getInt("page_type");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (this.adapter != null && !ListUtils.isEmpty(this.adapter.getData())) {
            // position indexes the adapter's data, which is the same list held in fansList.
            FansInfo fansInfo = this.adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.rly:
                    // no chat session is opened for this uid
                    if (90000000L == fansInfo.getUid()) {
                        return;
                    }
                    NimUIKit.startP2PSession(getActivity(),
                            String.valueOf(fansInfo.getUid()), null);
                    break;
                case R.id.attention_img: // 关注按钮
                    if (fansInfo.isMyFriend()) { // 如果已是互相关注
                        // A fan already followed back is unfollowed; otherwise the fan is
                        // followed, and the result arrives as a PraiseEvent or through
                        // onPraiseFaith.
                        CoreManager.getCore(IPraiseCore.class).cancelPraise(fansInfo.getUid(), true);
                    } else {
                        CoreManager.getCore(IPraiseCore.class).praise(fansInfo.getUid());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @CoreEvent(coreClientClass = IPraiseClient.class)
    public void onPraiseFaith(String error) {
        toast(error);
    }

    @Override
    public void onReloadData() {
        // Reload from the error or empty view shows loading and restarts at page 1.
        super.onReloadData();
        pageNumber = 1;
        showLoading();
        loadFans();
    }

    @Override
    public void onSetListener() {
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FansViewAdapter(fansList, context);
        // The page is advanced before the request; the reply callbacks then set pageNumber to the
        // page the core reports.
        adapter.setOnLoadMoreListener(() -> {
            pageNumber++;
            loadFans();
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh restarts at page 1; the refresh spinner is stopped in onGetMyFansList,
        // and in onGetMyFansListFail only for page 1.
        refreshLayout.setOnRefreshListener(() -> {
            pageNumber = 1;
            loadFans();
        });
        adapter.setOnItemChildClickListener(this);
    }

    private void loadFans() {
        // Always asks for 10 fans per page, using uid 0 when the fragment has no arguments.
        CoreManager.getCore(AttentionCore.class)
                .getFansList(getArguments() != null ? getArguments().getLong("uid", 0L) : 0L, pageNumber, 10, pageType);
    }

    private void setFansCountText(int count) {
        // Debug trace of every count shown in the label.
        L.debugFormat("chen", "setTextCount: %d", count);
        fansCountText.setText(getString(R.string.home_all_fans_count, count));
    }
}
