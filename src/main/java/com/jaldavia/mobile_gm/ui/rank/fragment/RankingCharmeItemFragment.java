/*
 * A single ranking page for one rank type and one date type, built on the MVP base fragment with
 * RankingListPresenter. Loading starts in initiate and again on pull-to-refresh. The presenter
 * returns the list through showRankingList, which stores a copy, posts it to the adapter, and then
 * asks for the current user's entry. showRankingItem uses that entry and the stored copy to fill
 * the bottom bar with the user's value and place. The page also adds up vertical scroll movement
 * and reports it to a listener so a parent can react.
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
import com.jaldavia.mobile_gm.ui.rank.adapter.RankingCharmeListAdapter;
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

/**
 * The annotation names the presenter class that the MVP base uses for getMvpPresenter().
 */
@CreatePresenter(RankingListPresenter.class)
public class RankingCharmeItemFragment extends BaseMvpFragment<IRankingListView, RankingListPresenter>
        implements IRankingListView {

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

    private RankingCharmeListAdapter adapter;

    /**
     * Read from the "type" argument and passed both to the adapter and to every presenter request.
     */
    private int rankType = 0;
    private View headerView;

    //当前选中的时间类型
    private int dateType;


    //用户滚动的距离
    private int scrollDistance = 0;
    /**
     * Grows by -dy while scrollDistance grows by +dy, so the two always add up to zero.
     */
    private int inverseScrollDistance = 0;
    private IRecyclerViewScrollStatus scrollStatusListener;
    /**
     * Local copy of the latest list; showRankingItem looks for the user's position in it, so it
     * must be filled before that callback arrives.
     */
    private List<RankingInfo> rankingList;

    /**
     * @param type 类型
     * @param dateType 日期类型 0：日榜 1：周榜 2：月榜
     */
    public static Fragment newInstance(int type, int dateType) {
        // Both values are read back in onInitArguments under the same keys, "type" and "dateType".
        Bundle bundle = new Bundle();
        Fragment fragment = new RankingCharmeItemFragment();
        bundle.putInt("type", type);
        bundle.putInt("dateType", dateType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onReloadData(){
        // Used for the first load, for pull-to-refresh, and by the base class's reload hook; it
        // always requests with the current rankType and dateType.
        getMvpPresenter().refreshData(rankType, dateType);
    }

    @Override
    public void showEmptyMessage(String error){
        RankingViewHelper.showToast(this, error);
    }
    /**
     * 更新列表数据
     */
    @Override
    public void showRankingList(List<RankingInfo> rankingList){
        refreshLayout.setRefreshing(false);
        // The copy is refreshed before the user-ranking request below, so showRankingItem sees the
        // new list.
        this.rankingList.clear();

        this.rankingList.addAll(rankingList);
        // The lambda's rankingList is the method parameter, not the field. Posting it to the
        // RecyclerView's queue runs setNewData after the current layout work.
        recyclerView.post(() -> adapter.setNewData(rankingList));
        getMvpPresenter().getCurrentUserRankingData(rankType, dateType);
    }

    @Override
    public void showNetworkFailure(String error){
        toast(error);
        refreshLayout.setRefreshing(false);
        adapter.setNewData(null);
    }

    @Override
    public void showUserLevel(UserLevelInfo info){
        RankingViewHelper.showUserLevelDetail(this, info);
    }

    @Override
    public void showRankingItem(RankingInfo info){
        // The bottom bar appears only when an entry exists and its total is above zero; otherwise
        // it is hidden.
        if (info!=null) {
            if (info.getTotalNum()>0) {
                rlBottomNoRank.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadRoundAvatar(getContext(), info.getAvatar(), rivMyAvatar);
                tvMyNum.setText(String.valueOf((int)info.getTotalNum()));
                tvName.setText(info.getNick());
                if (rankingList.size() > 0) {
                    int index = findCurrentUserIndex(rankingList);
                    // findCurrentUserIndex is zero-based. Index 0 displays "1", while index 50
                    // gives a place of 51, which is above 50 and shows the no-ranking text
                    // instead. A result of -1 (not in the list) also shows the no-ranking text.
                    if (index + 1 > 50 || index == -1) {
                        tvMyRankingIndex.setVisibility(View.GONE);
                        tvNoRanking.setVisibility(View.VISIBLE);
                        tvNoRanking.setText(R.string.ranking_no);
                    } else {
                        tvNoRanking.setVisibility(View.GONE);
                        tvMyRankingIndex.setVisibility(View.VISIBLE);
                        tvMyRankingIndex.setText(String.valueOf(index + 1));
                    }
                } else {
                    tvMyRankingIndex.setVisibility(View.GONE);
                    tvNoRanking.setVisibility(View.VISIBLE);
                    tvNoRanking.setText(R.string.ranking_no);
                }
            }else {
                rlBottomNoRank.setVisibility(View.GONE);
            }
        } else {
            rlBottomNoRank.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRankError(String error){
        rlBottomNoRank.setVisibility(View.GONE);
    }

    /**
     * Linear search by uid, returning the first match or -1.
     */
    private int findCurrentUserIndex(List<RankingInfo> rankingList) {
        for(int i = 0; i < rankingList.size(); ++i) {
            if (rankingList.get(i).getUid() == CoreManager.getCore(IAuthCore.class).getCurrentUid()) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Sends the stored totals again without scrolling, so a listener can be brought up to date
     * with this page's current position.
     */
    public void notifyScrollStatus() {
        if (scrollStatusListener != null) {
            scrollStatusListener.onScrollStatusChanged(scrollDistance, inverseScrollDistance);
        }
    }


    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_ranking_charme_item;
    }



    /**
     * Reads rankType when it builds the adapter, so the arguments must already have been parsed;
     * it also assumes onFindViews has created headerView.
     */
    @Override
    public void initiate() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RankingCharmeListAdapter(R.layout.item_ranking_list, getContext(), rankType);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            RankingInfo item = (RankingInfo) adapter.getItem(position);
            if (item != null) {
                CommonConstant.gotoUserInfo(getContext(), item.getUid());
            }
        });
        // Registers the header that was inflated in onFindViews, before any data arrives.
        adapter.setHeaderView(headerView);
        // Assumes the clicked view's tag holds a uid whose string form parses as a long; any other
        // tag throws a NumberFormatException.
        adapter.setItemClickListener(v ->{
            Long uid= Long.valueOf(v.getTag().toString());
            CommonConstant.gotoUserInfo(getContext(),uid);
        });
        recyclerView.setAdapter(adapter);
        // Every scroll event updates both totals and forwards them at once, so the listener always
        // gets the running sums, not the single deltas.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollDistance += dy;
                inverseScrollDistance -= dy;
                if (RankingCharmeItemFragment.this.scrollStatusListener != null) {
                    RankingCharmeItemFragment.this.scrollStatusListener.onScrollStatusChanged(RankingCharmeItemFragment.this.scrollDistance, RankingCharmeItemFragment.this.inverseScrollDistance);
                }
            }
        });
        // Starts the first load only after the adapter is attached, so the result always has an
        // adapter to land in.
        onReloadData();
    }



    public void setScrollStatusListener(IRecyclerViewScrollStatus scrollStatusListener) {
        this.scrollStatusListener = scrollStatusListener;
    }

    @Override
    public void onFindViews() {
        ButterKnife.bind(this, mView);
        // Assigns these two views again by direct lookup after the binder has already set them.
        refreshLayout = mView.findViewById(R.id.refresh_layout);
        recyclerView = mView.findViewById(R.id.recycler_view);
        // Inflated without a parent, so the adapter adds it as the list header in initiate.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_ranking_charme_list_header, null);
        // Created here, before any presenter callback can call clear() or addAll() on it.
        rankingList = new ArrayList<>();
    }

    @Override
    protected void onInitArguments(Bundle bundle) {
        if (bundle != null) {
            rankType = bundle.getInt("type");
            dateType = bundle.getInt("dateType");
        }
    }

    @Override
    public void onSetListener() {
        // A swipe reloads the same rank and date type; showRankingList and showNetworkFailure both
        // stop the spinner.
        refreshLayout.setOnRefreshListener(()-> onReloadData());
    }

    /**
     * When the page becomes visible, it sends its scroll totals again so the parent can restore
     * its top area for this page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            notifyScrollStatus();
        }
    }
}
