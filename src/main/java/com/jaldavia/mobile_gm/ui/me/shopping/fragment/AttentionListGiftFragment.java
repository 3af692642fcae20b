/*
 * Shows the current user's followed users in pages of ten so a gift can be given to one of them.
 * initiate builds the adapter, passes on giveAction if one was set, and requests the current page.
 * Results arrive asynchronously through the two CoreEvent methods, which store the reported page
 * number. Page 1 replaces the list and later pages are appended. A failure on page 1 shows a
 * network error, while a failure on a later page only marks load-more as failed.
 */
package com.jaldavia.mobile_gm.ui.me.shopping.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.app.BR;
import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.base.fragment.BaseListFragment;
import com.jaldavia.mobile_gm.ui.me.shopping.adapter.AttentionListGiftAdapter;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.im_cache.NimUserInfoCache;
import com.pelridor.xchat_core.user.AttentionCore;
import com.pelridor.xchat_core.user.AttentionCoreClient;
import com.pelridor.xchat_core.user.bean.AttentionInfo;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.ListUtils;

import java.util.List;

public class AttentionListGiftFragment extends BaseListFragment {

    private RecyclerView recyclerView;
    private AttentionListGiftAdapter adapter;
    /**
     * Copied into the adapter only in initiate, so it must be assigned before initiate runs.
     */
    public AttentionListGiftAdapter.IGiveAction giveAction;
    /**
     * Page numbers start at 1; each result or failure overwrites this with the page number
     * reported by the core.
     */
    private int pageIndex = 1;

    private void loadAttentionList() {
        // Asks for pageIndex with a page size of 10 for the logged-in uid; the size check in
        // onGetAttentionList assumes this same 10.
        CoreManager.getCore(AttentionCore.class).getAttentionList(CoreManager.getCore(IAuthCore.class).getCurrentUid(), pageIndex, 10);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onFindViews() {
        recyclerView = mView.findViewById(R.id.rv_list);
    }

    @Override
    public void onSetListener() {

    }

    @Override
    public void initiate() {
        adapter = new AttentionListGiftAdapter(R.layout.list_item_share_fans,
                BR.item);
        if (giveAction != null)
            adapter.giveAction = giveAction;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setEmptyView(getEmptyView(recyclerView, getString(R.string.without_attention)));
        recyclerView.setAdapter(adapter);
        loadAttentionList();
    }

    @CoreEvent(coreClientClass = AttentionCoreClient.class)
    public void onGetAttentionList(List<AttentionInfo> attentionInfoList, int pageIndexTemp) {
        pageIndex = pageIndexTemp;
        if (!ListUtils.isEmpty(attentionInfoList)) {
            // Caches the returned users before the adapter shows them.
            NimUserInfoCache.getInstance().addOrUpdateUsers(attentionInfoList, false);
            if (pageIndex == 1) {
                hideStatus();
                adapter.setNewData(attentionInfoList);
                // A first page shorter than 10 means there are no further pages, so load-more is
                // disabled; for example, 7 results disable it and 10 leave it on.
                if (attentionInfoList.size() < 10)
                    adapter.setEnableLoadMore(false);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(attentionInfoList);
            }
        } else {
            // An empty first page replaces the list with the no-data status; an empty later page
            // ends paging instead.
            if (pageIndex == 1)
                showNoData(getString(R.string.no_attention_text));
            else
                adapter.loadMoreEnd(true);
        }
    }

    @CoreEvent(coreClientClass = AttentionCoreClient.class)
    public void onGetAttentionListFail(String error, int pageIndexTemp) {
        pageIndex = pageIndexTemp;
        // A page-1 failure swaps the whole view for a network error; later pages keep the rows
        // already loaded and only mark load-more as failed.
        if (pageIndex == 1)
            showNetworkErr();
        else {
            adapter.loadMoreFail();
            toast(error);
        }
    }

}
