/*
 * Turns the fragment's mixed list into blocks by item type. Types 0 to 4 map to the empty view,
 * followed rooms, a recommendation header with a refresh icon, recommended users, and footprints.
 * Each bind of a followed, recommendation or footprint block builds a new child adapter, sets a
 * layout manager on the nested RecyclerView and hands it the bean's list. Refresh taps call the
 * home manager directly. The footprint delete tap sends an OnClearFootprint event that the
 * presenter picks up.
 */
package com.jaldavia.home.home.hall.attention;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.home.HomeAction;
import com.jaldavia.home.R;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.home.bean.HallRoomBean;
import com.jaldavia.service.api.home.bean.HomeAttentionBean;
import com.jaldavia.service.api.home.bean.HomeAttentionFollowBean;
import com.jaldavia.service.api.home.bean.HomeAttentionFootBean;
import com.jaldavia.service.api.home.bean.HomeBaseMultiItem;
import com.jaldavia.service.api.home.bean.HomeRecommendInfo;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.List;

public class HomeAttentionRecommendAdapter
    extends BaseMultiItemQuickAdapter<HomeBaseMultiItem, BaseViewHolder> {

    public HomeAttentionRecommendAdapter(List<HomeBaseMultiItem> data) {
        super(data);

        // These ids must match the values the fragment and beans set through setItemType. The
        // fragment uses 0, 3 and 4 directly.
        addItemType(0, R.layout.home_attention_empty_view);
        addItemType(1, R.layout.home_item_follow_hall);
        addItemType(2, R.layout.home_attention_recommend);
        addItemType(3, R.layout.home_attention_recommend_no_follow);
        addItemType(4, R.layout.home_attention_foot_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBaseMultiItem item) {
        L.info(TAG, "convert itemType: " + item.getItemType());
        int type = item.getItemType();
        // A type outside 0 to 4 has no case, so such an item binds nothing here.
        switch (type) {
            case 0:
                bindEmptyItem(helper, item);
                break;
            case 1:
                bindFollowItem(helper, item);
                break;
            case 2:
                bindChangeItem(helper, item);
                break;
            case 3:
                bindRecommendItem(helper, item);
                break;
            case 4:
                bindFootItem(helper, item);
                break;
        }
    }

    private void bindEmptyItem(BaseViewHolder helper, HomeBaseMultiItem item) {
    }

    private void bindFollowItem(BaseViewHolder helper, HomeBaseMultiItem item) {
        if (item instanceof HomeAttentionFollowBean) {
            HomeAttentionFollowBean bean = (HomeAttentionFollowBean) item;
            RecyclerView recyclerView = helper.getView(R.id.home_item_follow_hall);
            // Each bind creates a new child adapter and layout manager, so a rebind after
            // notifyDataSetChanged shows the bean's current list.
            BaseQuickAdapter<HallRoomBean, BaseViewHolder> homeAttentionFollowAdapter = new HomeAttentionFollowAdapter();

            LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);

            recyclerView.setAdapter(homeAttentionFollowAdapter);
            homeAttentionFollowAdapter.setNewData(bean.getInfo());
        }
    }

    /**
     * Type 2 only wires the refresh icon. A new recommendation result reaches the fragment through
     * the presenter's recommend-success event.
     */
    private void bindChangeItem(BaseViewHolder helper, HomeBaseMultiItem item) {
        View changeView = helper.getView(R.id.home_iv_recommend_change);
        changeView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoreManager.getCore(IHomeService.class).getHomeMgr().requestRecommendRooms();
            }
        });
    }

    private void bindRecommendItem(BaseViewHolder helper, HomeBaseMultiItem item) {
        View changeView = helper.getView(R.id.home_iv_recommend_change);
        changeView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoreManager.getCore(IHomeService.class).getHomeMgr().requestRecommendRooms();
            }
        });
        // A horizontal strip of recommended users. The cast is guarded, so a non-HomeAttentionBean
        // item leaves the strip with no data.
        BaseQuickAdapter<HomeRecommendInfo, BaseViewHolder> homeAttentionRecommAdapter =
            new HomeAttentionRecomAdapter();
        RecyclerView recycler = helper.getView(R.id.home_rv_attention_recommend_list);
        LinearLayoutManager linearLayoutManager =
            new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(homeAttentionRecommAdapter);
        if (item instanceof HomeAttentionBean) {
            HomeAttentionBean attentionBean = (HomeAttentionBean) item;
            homeAttentionRecommAdapter.setNewData(attentionBean.getInfo());
        }
    }

    private void bindFootItem(BaseViewHolder helper, HomeBaseMultiItem item) {
        RelativeLayout emptyView = helper.getView(R.id.home_ll_foot_empty);
        RelativeLayout titleView = helper.getView(R.id.home_rl_foot_tittle);
        ImageView deleteView = helper.getView(R.id.home_iv_foot_delete);
        RecyclerView recyclerView = helper.getView(R.id.home_rv_attention_foot_list);
        BaseQuickAdapter<HallRoomBean, BaseViewHolder> attentionFootAdapter =
            new HomeAttentionFootAdapter();
        recyclerView.setLayoutManager(
            new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(attentionFootAdapter);
        if (item instanceof HomeAttentionFootBean) {
            attentionFootAdapter.setNewData(((HomeAttentionFootBean) item).getFootList());
        }
        // The two flags come from the fragment. With data set, empty false and head true, the list
        // and title show. After showFootprintEmpty it is the reverse: empty true, head false, so
        // only the empty view shows.
        recyclerView.setVisibility(item.isShowFootEmpty() ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(item.isShowFootEmpty() ? View.VISIBLE : View.GONE);
        titleView.setVisibility(item.isShowFootHead() ? View.VISIBLE : View.GONE);
        deleteView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion goes through an event rather than a direct call, so the presenter can
                // check for an attached view and route it through the fragment's clearFootprint.
                CoreUtils.send(new HomeAction.OnClearFootprint());
            }
        });
    }
}
