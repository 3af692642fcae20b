/*
 * Shows one ranking list, for the given type and date range, in a pull-to-refresh RecyclerView
 * with a header, and a bottom bar with the signed-in user's own entry. Loading goes through the
 * presenter's refreshData. showRankingList keeps its own copy of the entries and then asks for the
 * current user's ranking. showRankingItem later reads that copy to find the user's position.
 * Scroll movement is summed into two counters and sent to an optional listener, both while the
 * list scrolls and when the page becomes visible again. Tapping an item or an avatar opens that
 * user's profile.
 */
package com.jaldavia.mobile_gm.ui.rank.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.base.fragment.BaseMvpFragment;
import com.jaldavia.mobile_gm.presenter.rankinglist.IRankingListView;
import com.jaldavia.mobile_gm.presenter.rankinglist.RankingListPresenter;
import com.jaldavia.mobile_gm.presenter.rankinglist.RankingViewHelper;
import com.jaldavia.mobile_gm.ui.rank.adapter.RankingRichListAdapter;
import com.jaldavia.mobile_gm.ui.rank.view.IRecyclerViewScrollStatus;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.bean.RankingInfo;
import com.pelridor.xchat_core.bean.UserLevelInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(RankingListPresenter.class)
public class RankingRichItemFragment extends BaseMvpFragment<IRankingListView, RankingListPresenter> implements IRankingListView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_ranking)
    TextView tvNoRanking;
    @BindView(R.id.tv_my_num)
    TextView tvMyNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.riv_my_avatar)
    RoundedImageView rivMyAvatar;
    @BindView(R.id.rl_bottom_no_rank)
    RelativeLayout rlBottomNoRank;
    @BindView(R.id.tv_my_ranking_index)
    TextView tvMyRankingIndex;
    @BindView(R.id.rl_ranking_bottom)
    RelativeLayout rlRankingBottom;

    /**
     * Defaults to 1 and changes only when arguments are present; dateType stays 0 without
     * arguments.
     */
    private int type = 1;
    private int dateType;

    private View headerView;

    private IRecyclerViewScrollStatus scrollStatus;

    /**
     * scrollDistance is the sum of every dy since the list was created, and scrollOffset is always
     * its negation. They live here so a page can replay its own position when shown again.
     */
    private int scrollDistance = 0;
    private int scrollOffset = 0;

    private RankingRichListAdapter adapter;

    /**
     * Holds the last list received, apart from the adapter, whose data is set later on a posted
     * task. showRankingItem uses it to find the user's position.
     */
    private List<RankingInfo> rankingList;

    /**
     * Puts type and dateType in the argument bundle under the same keys that onInitArguments reads
     * back.
     */
    public static Fragment newInstance(int type, int dateType) {
        Bundle args = new Bundle();
        Fragment fragment = new RankingRichItemFragment();
        args.putInt("type", type);
        args.putInt("dateType", dateType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitArguments(Bundle args) {
        if (args != null) {
            type = args.getInt("type");
            dateType = args.getInt("dateType");
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_ranking_rich_item;
    }

    @Override
    public void onFindViews() {
        // ButterKnife fills every @BindView field. The two findViewById calls below assign the
        // same views again.
        ButterKnife.bind(this, mView);
        refreshLayout = mView.findViewById(R.id.refresh_layout);
        recyclerView = mView.findViewById(R.id.recycler_view);
        // The header is inflated without a parent and attached to the adapter in initiate.
        // rankingList must exist before the first showRankingList call.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_ranking_rich_list_header, null);
        rankingList = new ArrayList<>();
    }

    @Override
    public void onSetListener() {
        // Pull-to-refresh uses the same load path as the first load in initiate.
        refreshLayout.setOnRefreshListener(this::onReloadData);
    }

    @Override
    public void onReloadData() {
        getMvpPresenter().refreshData(type, dateType);
    }

    @Override
    public void initiate() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is created only here, so showRankingList and showNetworkFailure need
        // initiate to have run first.
        adapter = new RankingRichListAdapter(R.layout.item_ranking_list, getContext(), type);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            RankingInfo item = (RankingInfo) adapter.getItem(position);
            if (item != null) {
                CommonConstant.gotoUserInfo(getContext(), item.getUid());
            }
        });
        adapter.setHeaderView(headerView);
        adapter.setAvatarClickListener(view -> {
            // The clicked view's tag must hold the uid as text. A null tag or non-numeric text
            // throws before the profile opens.
            Long item = Long.valueOf(view.getTag().toString());
            CommonConstant.gotoUserInfo(getContext(), item);
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: scrolling down 30 then up 10 gives scrollDistance 20 and scrollOffset
                // -20.
                scrollDistance += dy;
                scrollOffset -= dy;

                if (scrollStatus != null) {
                    scrollStatus.onScrollStatusChanged(scrollDistance, scrollOffset);
                }
            }
        });
        onReloadData();
    }


    @Override
    public void showRankingList(List<RankingInfo> rankingInfos) {
        refreshLayout.setRefreshing(false);
        // The adapter update is posted to the RecyclerView's queue, but rankingList is refilled at
        // once. This way the user-ranking request below already sees the new entries.
        recyclerView.post(() -> adapter.setNewData(rankingInfos));
        rankingList.clear();
        rankingList.addAll(rankingInfos);
        //获取自己排行榜
        getMvpPresenter().getCurrentUserRankingData(type, dateType);
    }


    @Override
    public void showNetworkFailure(String error) {
        toast(error);
        refreshLayout.setRefreshing(false);
        // Failure empties the adapter, but rankingList keeps the previous entries.
        adapter.setNewData(null);
    }

    @Override
    public void showRankError(String error) {
        rlBottomNoRank.setVisibility(View.GONE);
    }

    @Override
    public void showRankingItem(RankingInfo currentUserRanking) {
        // The bar shows only for a non-null result with totalNum above zero; every other case
        // hides it.
        if (currentUserRanking != null) {
            if (currentUserRanking.getTotalNum() > 0) {
                rlBottomNoRank.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadAvatar(getContext(), currentUserRanking.getAvatar(), rivMyAvatar);
                tvMyNum.setText(String.valueOf((int) currentUserRanking.getTotalNum()));
                tvName.setText(currentUserRanking.getNick());
                if (rankingList.size() > 0) {
                    int currentUserIndex = findCurrentUserIndex(rankingList);
                    // Only the top 50 get a number. Index 0 shows "1" and index 49 shows "50".
                    // Index 50 (rank 51) or -1 (not in the list) shows the no-ranking text.
                    if (currentUserIndex + 1 > 50 || currentUserIndex == -1) {
                        tvMyRankingIndex.setVisibility(View.GONE);
                        tvNoRanking.setVisibility(View.VISIBLE);
                        tvNoRanking.setText(getString(R.string.ranking_no));
                    } else {
                        tvNoRanking.setVisibility(View.GONE);
                        tvMyRankingIndex.setVisibility(View.VISIBLE);
                        tvMyRankingIndex.setText(String.valueOf(currentUserIndex + 1));
                    }
                } else {
                    tvMyRankingIndex.setVisibility(View.GONE);
                    tvNoRanking.setVisibility(View.VISIBLE);
                    tvNoRanking.setText(getString(R.string.ranking_no));
                }
            } else {
                rlBottomNoRank.setVisibility(View.GONE);
            }
        } else {
            rlBottomNoRank.setVisibility(View.GONE);
        }
    }

    /**
     * Scans in order and returns the first entry whose uid matches the signed-in uid. It returns
     * -1 for an empty list or no match. The current uid is fetched again on each pass.
     */
    private int findCurrentUserIndex(List<RankingInfo> rankingList) {
        for (int i = 0; i < rankingList.size(); i++) {
            RankingInfo item = rankingList.get(i);
            if (item.getUid() == CoreManager.getCore(IAuthCore.class).getCurrentUid()) {
                return i;
            }
        }
        return -1;
    }

    public void setScrollStatusListener(IRecyclerViewScrollStatus listener) {
        this.scrollStatus = listener;
    }


    /**
     * When this page becomes visible, it sends its own counters again so the parent follows this
     * page's scroll position.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dispatchScrollStatus();
        }
    }

    public void dispatchScrollStatus() {
        if (scrollStatus != null) {
            scrollStatus.onScrollStatusChanged(scrollDistance, scrollOffset);
        }
    }


    @Override
    public void showEmptyMessage(String error) {
        RankingViewHelper.showToast(this, error);
    }

    @Override
    public void showUserLevel(UserLevelInfo userLevelInfo) {
        RankingViewHelper.showUserLevelDetail(this, userLevelInfo);
    }
}
