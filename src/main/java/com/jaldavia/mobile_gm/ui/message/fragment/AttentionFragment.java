/*
 * Loads the follow list from the attention core page by page into a BaseQuickAdapter. Requests go
 * out through loadAttentions and answers come back as core events, onGetAttentionList or
 * onGetAttentionListFail; pageIndex records the last page that arrived, and load-more asks for the
 * one after it. Page 1 replaces the list and later pages append to it.
 */
package com.jaldavia.mobile_gm.ui.message.fragment;

import android.os.Bundle;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.base.fragment.BaseFragment;
import com.jaldavia.mobile_gm.ui.widget.AvatarNameRow;
import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.praise.PraiseEvent;
import com.pelridor.xchat_core.user.AttentionCore;
import com.pelridor.xchat_core.user.AttentionCoreClient;
import com.pelridor.xchat_core.user.bean.AttentionInfo;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.ListUtils;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The users the current user follows, page by page; a tap opens the user's page.
 */
public class AttentionFragment extends BaseFragment {

    /**
     * Rows asked for per page; a reply with fewer rows is taken as the last page.
     */
    private static final int PAGE_SIZE = 20;

    private RecyclerView recyclerView;
    private AttentionAdapter adapter;
    /**
     * Last page received; it changes only when a page arrives, so a failed load-more retries the
     * same next page.
     */
    private int pageIndex = 1;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onFindViews() {
        recyclerView = mView.findViewById(R.id.rv_list);
    }

    @Override
    public void initiate() {
        adapter = new AttentionAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Shown when the first page comes back empty or null.
        adapter.setEmptyView(getEmptyView(recyclerView, getString(R.string.no_attention_text)));
        adapter.setOnItemClickListener((quickAdapter, view, position) ->
                CommonConstant.gotoUserInfo(getActivity(), adapter.getData().get(position).getUid()));
        // Asks for the page after the last one received, e.g. page 3 after pages 1 and 2.
        adapter.setOnLoadMoreListener(() -> loadAttentions(pageIndex + 1), recyclerView);
        recyclerView.setAdapter(adapter);
        showLoading();
        loadAttentions(1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events arrive from creation until
        // destruction.
        CoreUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoreUtils.unregister(this);
    }

    // a follow or unfollow changes the list
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionSuccess(PraiseEvent.OnAttentionSuccess event) {
        // Events with isCheckAttention set are ignored; any other reloads from page 1.
        if (!event.isCheckAttention()) {
            loadAttentions(1);
        }
    }

    @Override
    public void onReloadData() {
        showLoading();
        loadAttentions(1);
    }

    private void loadAttentions(int page) {
        CoreManager.getCore(AttentionCore.class).getAttentionList(
                CoreManager.getCore(IAuthCore.class).getCurrentUid(), page, PAGE_SIZE);
    }

    @CoreEvent(coreClientClass = AttentionCoreClient.class)
    public void onGetAttentionList(List<AttentionInfo> attentionInfoList, int page) {
        pageIndex = page;
        hideStatus();
        if (page == 1) {
            // A null first page becomes an empty list, which brings up the empty view.
            adapter.setNewData(attentionInfoList == null ? new ArrayList<>() : attentionInfoList);
        } else if (!ListUtils.isEmpty(attentionInfoList)) {
            adapter.addData(attentionInfoList);
        }
        // Example: 45 followed users arrive as pages of 20, 20 and 5; the third is shorter than
        // PAGE_SIZE, so loading ends there.
        if (attentionInfoList == null || attentionInfoList.size() < PAGE_SIZE) {
            // true hides the load-more footer once the end is reached.
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @CoreEvent(coreClientClass = AttentionCoreClient.class)
    public void onGetAttentionListFail(String error, int page) {
        // A failed first page replaces the screen with the network error view, whose retry returns
        // through onReloadData; a failed later page keeps the rows and lets load-more be retried.
        if (page == 1) {
            showNetworkErr();
        } else {
            adapter.loadMoreFail();
            toast(error);
        }
    }

    /**
     * Row: avatar and nick.
     */
    private static class AttentionAdapter extends BaseQuickAdapter<AttentionInfo, BaseViewHolder> {

        AttentionAdapter() {
            super(new ArrayList<>());
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return createBaseViewHolder(new AvatarNameRow(parent.getContext()));
        }

        @Override
        protected void convert(BaseViewHolder helper, AttentionInfo item) {
            ((AvatarNameRow) helper.itemView).bind(item.getAvatar(), item.getNick());
        }
    }
}
