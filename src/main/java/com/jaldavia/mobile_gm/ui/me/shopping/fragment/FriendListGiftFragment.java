/*
 * Shows the user's IM friends so one can be chosen to receive a gift. initiate sets up the
 * adapter, passes on giveAction if one was set, and fills the list once from the friend core's
 * current friend list. No paging or later refresh happens here.
 */
package com.jaldavia.mobile_gm.ui.me.shopping.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.app.BR;
import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.base.fragment.BaseFragment;
import com.jaldavia.mobile_gm.ui.me.shopping.adapter.FriendListGiftAdapter;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelridor.xchat_core.im.friend.IIMFriendCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.List;

public class FriendListGiftFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private FriendListGiftAdapter adapter;
    /**
     * Read only in initiate, so it must be assigned before initiate runs.
     */
    public FriendListGiftAdapter.IGiveAction giveAction;

    private void showFriends(List<NimUserInfo> userInfos) {
        // A null or empty list leaves the status and the adapter untouched, so the empty view set
        // in initiate remains visible.
        if (userInfos != null && userInfos.size() > 0) {
            hideStatus();
            // setNewData replaces all rows, and notifyDataSetChanged then redraws the list.
            adapter.setNewData(userInfos);
            adapter.notifyDataSetChanged();
        }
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
        adapter = new FriendListGiftAdapter(R.layout.list_item_share_fans,
                BR.item);
        if (giveAction != null)
            adapter.giveAction = giveAction;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setEmptyView(getEmptyView(recyclerView, getString(R.string.no_frenids_text)));
        recyclerView.setAdapter(adapter);
        showFriends(CoreManager.getCore(IIMFriendCore.class).getMyFriends());
    }

}
