/*
 * Shows the current user's friends in a list and refreshes it on several triggers. These are the
 * first `initiate`, pull-to-refresh, `onReloadData`, a friend-core list update, and two events
 * that re-query after a delay. Every path ends in `showFriends`, which updates the adapter, the
 * count label and the empty status, and stores the list. The item click handler reads that stored
 * list to open a chat with the tapped friend.
 */
package com.jaldavia.mobile_gm.ui.message.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldavia.app.BR;
import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.base.fragment.BaseFragment;
import com.jaldavia.mobile_gm.ui.message.adapter.FriendListAdapter;
import com.jaldavia.service.api.user.UserEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_core.im.friend.IIMFriendCore;
import com.pelridor.xchat_core.im.friend.IIMFriendCoreClient;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.event.ImEvent;
import com.pelridor.xchat_framework.util.ListUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function: 好友列表
 */
public class FriendListFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private FriendListAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    private TextView friendCount;
    /**
     * Holds the list last passed to `showFriends`, so the click handler's index matches what the
     * adapter shows.
     */
    private List<NimUserInfo> friends;

    /**
     * Sets the label to the `friend_count` string plus the size in full-width brackets. For
     * example, 5 friends gives "（5）" after the label. A null or empty list shows the no-data
     * status with a count of 0.
     */
    private void showFriends(List<NimUserInfo> friends) {
        // Always stops the spinner, since the pull-to-refresh path ends here too.
        swipeRefresh.setRefreshing(false);
        this.friends = friends;
        if (!ListUtils.isEmpty(friends)) {
            hideStatus();
            adapter.setNewData(friends);
            friendCount.setText(getString(R.string.friend_count) + "（" + friends.size() + "）");
        } else {
            showNoData(getString(R.string.no_frenids_text));
            friendCount.setText(getString(R.string.friend_count) + "（0）");
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_friend_list;
    }

    @Override
    public void initiate() {
        // Builds the adapter with the item layout and the data-binding variable `BR.userInfo`.
        adapter = new FriendListAdapter(R.layout.list_item_friend, BR.userInfo);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setEmptyView(getEmptyView(recyclerView, getString(R.string.no_frenids_text)));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a null list or an index past the stored list's end.
                if (friends == null || position >= friends.size()) {
                    toast(getString(R.string.data_error_try_again));
                    return;
                }
                // The friend's account id is what starts the peer-to-peer chat session.
                String account = friends.get(position).getAccount();
                NimUIKit.startP2PSession(getActivity(), account);
            }
        });
        // The first fill reads the friend core directly, so no refresh event is needed for it.
        showFriends(CoreManager.getCore(IIMFriendCore.class).getMyFriends());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with `CoreUtils` here and unregisters in `onDestroyView`.
        CoreUtils.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentUserInfoUpdate(UserEvent.OnGetUserInfoSuccess event) {
        //延时250毫秒后刷新好友列表
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Re-reads from the friend core and ignores the event's contents.
                List<NimUserInfo> friendLists = CoreManager.getCore(IIMFriendCore.class).getMyFriends();
                showFriends(friendLists);
            }
        }, 250);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CoreUtils.unregister(this);
    }

    @Override
    public void onFindViews() {
        recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        swipeRefresh = (SwipeRefreshLayout) mView.findViewById(R.id.swipe_refresh);
        friendCount = (TextView) mView.findViewById(R.id.im_tv_friend_count);
    }

    /**
     * Uses the delivered list as is, without querying the core again.
     */
    @CoreEvent(coreClientClass = IIMFriendCoreClient.class)
    public void onFriendListUpdate(final List<NimUserInfo> friends) {
        showFriends(friends);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImLoginSuccess(ImEvent.OnImLoginSuccess event) {
        //延时250毫秒后刷新好友列表
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Same as the user-info handler: the login event only triggers a fresh read from
                // the core.
                List<NimUserInfo> friendLists = CoreManager.getCore(IIMFriendCore.class).getMyFriends();
                showFriends(friendLists);
            }
        }, 250);
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // Reload re-reads the friend core and redraws, which also clears any status `showFriends`
        // set.
        List<NimUserInfo> list = CoreManager.getCore(IIMFriendCore.class).getMyFriends();
        showFriends(list);
    }

    @Override
    public void onSetListener() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reads the core's list on the spot, then `showFriends` stops the spinner.
                List<NimUserInfo> nimUserInfos = CoreManager.getCore(IIMFriendCore.class).getMyFriends();
                showFriends(nimUserInfos);
            }
        });
    }

}
