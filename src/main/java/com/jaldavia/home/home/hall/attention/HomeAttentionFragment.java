/*
 * Shows the attention page as a single vertical list of mixed blocks held in items and rendered by
 * HomeAttentionRecommendAdapter. Loading starts in onCreate and is driven by presenter callbacks.
 * A non-empty follow list becomes the first block and triggers a footprint request. An empty or
 * failed follow list puts an empty placeholder first and requests recommendations and footprints.
 * Every mutation edits items and then calls notifyDataSetChanged. The recommendation and footprint
 * beans are kept in fields so a later response can remove the old block before adding the new one.
 */
package com.jaldavia.home.home.hall.attention;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.home.R;
import com.jaldavia.home.R2;
import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.base.WrapContentLLManager;
import com.jaldavia.mobile_gm.ui.decoration.SpacesItemDecoration;
import com.jaldavia.service.api.home.bean.HallRoomBean;
import com.jaldavia.service.api.home.bean.HomeAttentionBean;
import com.jaldavia.service.api.home.bean.HomeAttentionFollowBean;
import com.jaldavia.service.api.home.bean.HomeAttentionFootBean;
import com.jaldavia.service.api.home.bean.HomeBaseMultiItem;
import com.jaldavia.service.api.home.bean.HomeRecommendInfo;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.dalvenix.core.util.DensityUtil;
import com.zhy.autolayout.utils.L;

import java.util.ArrayList;
import java.util.List;

public class HomeAttentionFragment
    extends MVPBaseFragment<IAttentionView, HomeAttentionPresenter>
    implements IAttentionView {

    /**
     * Created once in initRecommendList; the view callbacks call notifyDataSetChanged on it, so
     * they rely on initViews having run first.
     */
    private HomeAttentionRecommendAdapter recommendAdapter;

    /**
     * The single backing list for the outer adapter. Its order is the on-screen order: follow
     * block or placeholder first, then recommendations at index 1, then footprints.
     */
    private final List<HomeBaseMultiItem> items = new ArrayList<>();

    @BindView(
        R2.id.home_rv_attention_recycler
    )
    RecyclerView homeRvAttentionRecycler;

    /**
     * Reused across responses; identity matters because items.remove(attentionBean) takes out the
     * previous block before a new one is inserted.
     */
    private HomeAttentionBean attentionBean;
    /**
     * Same reuse rule as attentionBean. It stays null until the first footprint response, which
     * also gates showFootprintEmpty and clearFootprint.
     */
    private HomeAttentionFootBean footBean;

    @Override
    protected HomeAttentionPresenter createPresenter() {
        return new HomeAttentionPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts the chain of requests; the result arrives through the presenter's event handlers.
        presenter.requestHomeAttention();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_attention;
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void initViews() {
        initRecommendList();
    }

    private void initRecommendList() {
        // The guard keeps repeated initViews calls from stacking another item decoration or
        // replacing the adapter.
        if (null == recommendAdapter) {
            recommendAdapter = new HomeAttentionRecommendAdapter(items);

            LinearLayoutManager linearLayoutManager = new WrapContentLLManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            homeRvAttentionRecycler.setLayoutManager(linearLayoutManager);

            homeRvAttentionRecycler.addItemDecoration(
                new SpacesItemDecoration(0, DensityUtil.dip2px(BaseApp.appContext, 10.0f)));

            homeRvAttentionRecycler.setAdapter(recommendAdapter);
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showAttentionEmpty() {
        HomeBaseMultiItem item = new HomeBaseMultiItem();
        item.setItemType(0);
        // The placeholder uses item type 0, the empty view. Putting it at index 0 lets the
        // recommendation block go in at index 1.
        items.add(0, item);
        recommendAdapter.notifyDataSetChanged();

        presenter.requestRecommendRoom();
        presenter.requestHomeFootprint();
    }

    @Override
    public void showRecommendList(List<HomeRecommendInfo> recommendInfo) {
        if (null == attentionBean) {
            attentionBean = new HomeAttentionBean();
        } else {
            // Removing the stale block first means a refresh replaces it rather than duplicating
            // it.
            items.remove(attentionBean);
        }
        L.e("获取的数据size" + (null == recommendInfo ? 0 : recommendInfo.size()));
        if (null != recommendInfo && recommendInfo.size() > 0){
            attentionBean.setInfo(recommendInfo);
            attentionBean.setItemType(3);

            // Inserting at index 1 needs an item already at index 0. After showAttentionEmpty the
            // list becomes [placeholder, recommendations].
            items.add(1, attentionBean);
            recommendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFollowList(List<HallRoomBean> followList) {
        // Each follow response rebuilds the list from scratch. Older blocks are dropped and come
        // back through the follow-up requests.
        items.clear();
        HomeAttentionFollowBean followBean = new HomeAttentionFollowBean();
        followBean.setInfo(followList);
        if (null != followList && followList.size() > 0) {
            items.add(followBean);
            recommendAdapter.notifyDataSetChanged();
            presenter.requestHomeFootprint();
        } else {
            showAttentionEmpty();
        }
    }

    @Override
    public void showFootprint(List<HallRoomBean> list) {
        if (null == footBean) {
            footBean = new HomeAttentionFootBean();
        } else {
            // Takes the old footprint block out so the list holds at most one.
            items.remove(footBean);
        }
        if (null != list && list.size() > 0) {
            footBean.setFootList(list);

            footBean.setIsShowFootEmpty(false);
            footBean.setIsShowFootHead(true);

            items.add(footBean);
            recommendAdapter.notifyDataSetChanged();
        } else {
            showFootprintEmpty();
        }
    }

    @Override
    public void showFootprintEmpty() {
        // Without a footprint bean there is no block to switch, so nothing is shown.
        if (null == footBean) {
            return;
        }
        items.remove(footBean);
        // Type 4 selects the footprint layout. The flags hide the list and title and show the
        // empty view, and the bean is re-added at the end of items.
        footBean.setItemType(4);
        footBean.setIsShowFootEmpty(true);
        footBean.setIsShowFootHead(false);
        items.add(footBean);
        recommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearFootprint() {
        // Deletion is only requested once a footprint block exists. Success comes back as
        // showFootprintEmpty.
        if (null != footBean) {
            presenter.deleteFootprint();
        }
    }

    @Override
    public void updateAttention(long uid, boolean isAttention) {
        // Updates the first recommended entry whose uid matches and redraws, so its button label
        // flips. If no entry matches, nothing changes.
        if (null != attentionBean && attentionBean.getInfo().size() > 0) {
            for (int i = 0; i < attentionBean.getInfo().size(); i++) {
                HomeRecommendInfo info = attentionBean.getInfo().get(i);
                if (info.getUid() == uid) {
                    info.setAttention(isAttention);
                    recommendAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}
