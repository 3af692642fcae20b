/*
 * The home screen's 'more' list, in one of two modes chosen by the type extra: newest users, where
 * a tap opens the user's profile, or recommended rooms, where a tap opens the room. onCreate
 * attaches just one adapter to the list and sends the matching request to the home service.
 * Replies arrive as events on the main thread and replace that adapter's data. The subscription
 * lasts from onCreate to onDestroy.
 */
package com.jaldavia.home.home.hall.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvenix.core.CoreUtils;
import com.jaldavia.core.service.SC;
import com.jaldavia.home.home.hall.Head.HallRecommendAdapter;
import com.jaldavia.home.home.meet.newuser.NewUserAdapter;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.user.api.IUserModuleSvr;
import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.home.bean.HallBannerInfo;
import com.jaldavia.service.api.home.bean.NewUserData;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 首页“更多”：最新用户列表，或在线房间列表
 */
public class HomeUsersListActivity extends AppCompatActivity {

    private static final String EXTRA_TYPE = "type";
    public static final int TYPE_NEW_USERS = 1;
    /**
     * Any type other than TYPE_NEW_USERS, not only this value, shows the room list.
     */
    public static final int LIST_TYPE = 2;

    /**
     * Both adapters exist from construction, though only one is attached to the list in a given
     * launch.
     */
    private final NewUserAdapter usersAdapter = new NewUserAdapter(new ArrayList<NewUserData>());
    private final HallRecommendAdapter roomsAdapter = new HallRecommendAdapter(new ArrayList<HallBannerInfo.RecommendRoomsBean>());

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, HomeUsersListActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        // Launching from a non-activity context needs a new task, or Android refuses to start the
        // activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        setContentView(list);
        // Subscribed before either request is sent, so the reply finds a listener.
        CoreUtils.register(this);
        // No type extra means the new-user list.
        if (getIntent().getIntExtra(EXTRA_TYPE, TYPE_NEW_USERS) == TYPE_NEW_USERS) {
            list.setAdapter(usersAdapter);
            usersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter a, View view, int position) {
                    NewUserData item = usersAdapter.getItem(position);
                    // Users without a positive uid open nothing.
                    if (item != null && item.getUid() > 0) {
                        SC.get(IUserModuleSvr.class).openUserInfo(HomeUsersListActivity.this, item.getUid());
                    }
                }
            });
            CoreManager.getCore(IHomeService.class).getHomeMgr().requestMeetUsers();
        } else {
            list.setAdapter(roomsAdapter);
            roomsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter a, View view, int position) {
                    HallBannerInfo.RecommendRoomsBean item = roomsAdapter.getItem(position);
                    if (item != null && item.getUid() > 0) {
                        CommonConstant.intoRoom(HomeUsersListActivity.this, item.getUid());
                    }
                }
            });
            // The reply to this request comes as OnGetOnlineUsersSuccess, handled below, and its
            // recommended rooms fill roomsAdapter.
            CoreManager.getCore(IHomeService.class).getHomeMgr().requestAttentionUsers();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewUserSuccess(HomeEvent.OnGetNewUserSuccess success) {
        // Fills usersAdapter whenever such an event arrives, whichever mode is showing; in room
        // mode that adapter is not on screen.
        usersAdapter.setNewData(success.getNewUsers());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetOnlineUsersSuccess(HomeEvent.OnGetOnlineUsersSuccess success) {
        roomsAdapter.setNewData(success.getRecommendRooms());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CoreUtils.unregister(this);
    }
}
