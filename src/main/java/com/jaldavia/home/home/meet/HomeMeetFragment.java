/*
 * Builds the home recommendation screen from three lists: recommended rooms, newest hot rooms and
 * newest users, each in its own RecyclerView section. requestData starts three loads. The banner
 * load goes straight to the home manager, and the other two go through HomeMeetPresenter, which
 * hands each result back through an IHomeMeetView callback. Each callback ends the pull-to-refresh
 * animation and hides its section when its list is empty. It builds its adapter on the first
 * result and only swaps data on later ones. userNick is shared by all click handlers, each of
 * which loads it from the profile when it is still empty.
 */
package com.jaldavia.home.home.meet;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.core.service.SC;
import com.jaldavia.home.R;
import com.jaldavia.home.R2;
import com.jaldavia.home.home.hall.Head.HallRecommendAdapter;
import com.jaldavia.home.home.hall.page.HomeHallAdapter;
import com.jaldavia.home.home.hall.page.HomeUsersListActivity;
import com.jaldavia.home.home.meet.newuser.NewUserAdapter;
import com.jaldavia.home.square.broadcastwall.BroadcastItemAnimator;
import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.base.WrapContentLLManager;
import com.jaldavia.mobile_gm.ui.decoration.GridSpacingItemDecoration;
import com.jaldavia.mobile_gm.ui.decoration.SpacesItemDecoration;
import com.jaldavia.mobile_gm.ui.web.CommonWebViewActivity;
import com.jaldavia.mobile_gm.user.api.IUserModuleSvr;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.home.bean.HallBannerInfo;
import com.jaldavia.service.api.home.bean.HallRoomBean;
import com.jaldavia.service.api.home.bean.NewUserData;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvenix.core.util.DensityUtil;
import com.pelridor.xchat_core.WebUrl;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 首页 推荐页面 </p>
 */
public class HomeMeetFragment extends MVPBaseFragment<IHomeMeetView, HomeMeetPresenter> implements IHomeMeetView {


    /**
     * Pull-to-refresh container; setupRefresh wires its pull to requestData, and every data
     * callback ends its refresh.
     */
    @BindView(R2.id.home_srl_meet_refresh)
    SmartRefreshLayout homeSmartRefresh;
    /**
     * Wrapper of the recommended section, hidden when setRecommendView receives an empty list.
     */
    @BindView(R2.id.home_meet_recommend_type_layout)
    View recommendTypeLayout;
    /**
     * Wrapper of the hot rooms section, hidden when showHotRooms receives an empty list.
     */
    @BindView(R2.id.home_meet_newest_type_layout)
    View newRoomsTypeLayout;
    /**
     * Wrapper of the new users section, hidden when showNewUsers receives an empty list.
     */
    @BindView(R2.id.home_meet_welcome_newest_type_layout)
    View welcomeNewestTypeLayout;
    @BindView(R2.id.home_rv_recommend_recycler)
    RecyclerView recommendRecycler;
    @BindView(R2.id.home_rv_newest_recycler)
    RecyclerView newRoomsRecycler;
    @BindView(R2.id.home_rv_welcome_newest_recycler)
    RecyclerView neweUsersRecycler;

    /**
     * Each adapter stays null until its section's first result arrives, so a non-null adapter
     * means that RecyclerView is already set up.
     */
    private HallRecommendAdapter recommendAdapter;                      //首页 - 精选
    private HomeHallAdapter newRoomsAdapter;                            //首页 -> 最新房间
    private NewUserAdapter newUsersAdapter;                             //首页 -> 最新用户
    /**
     * Current user's nick, set by initUserNick or reloaded on an item click while empty; it is put
     * into the welcome text when entering a recommended room.
     */
    private String userNick;

    /**
     * Fires all three loads without waiting, so results can come back in any order and each one
     * ends the refresh on its own.
     */
    private void requestData() {
        CoreManager.getCore(IHomeService.class).getHomeMgr().requestHallBanner();
        presenter.requestNewUserData();
        presenter.requestRoomData();
    }

    @Override
    public void showHotRooms(List<HallRoomBean> roomsChunk) {
        // Stays an empty list when roomsChunk is empty, so the adapter is cleared as well as the
        // section hidden.
        List<HallRoomBean> subList = new ArrayList<>();
        // Called first so the refresh indicator stops even when this list is empty.
        finishRefresh();
        // With 5 rooms, Math.min(5, 2) gives 2 and items 0 and 1 are kept; with 1 room only item 0
        // is kept. subList returns a view backed by roomsChunk, not a copy.
        if (roomsChunk.isEmpty()) {
            newRoomsTypeLayout.setVisibility(View.GONE);
        } else {
            /**只显示两条*/
            subList = roomsChunk.subList(0, Math.min(roomsChunk.size(), 2));
            newRoomsTypeLayout.setVisibility(View.VISIBLE);
        }

        // Setup runs only once, because adding the spacing decoration on every refresh would stack
        // the gaps.
        if (newRoomsAdapter == null) {
            newRoomsAdapter = new HomeHallAdapter(subList);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            // Gap of 10 dp, converted to pixels for the device density.
            newRoomsRecycler.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dip2px(BaseApp.context, 10), false));
            newRoomsRecycler.setLayoutManager(gridLayoutManager);
            newRoomsRecycler.setAdapter(newRoomsAdapter);
            newRoomsAdapter.setOnItemClickListener((adapter, view, position) -> {
                HallRoomBean item = (HallRoomBean) adapter.getData().get(position);
                // Rooms without a positive uid do nothing on click.
                if (item.getUid() > 0) {
                    if (TextUtils.isEmpty(userNick)) {
                        userNick = CoreManager.getCore(IUserService.class).getProfile().getUserInfo().getNick();
                    }
                    CommonConstant.intoRoom(getActivity(), item.getUid());
                }
            });
        } else {
            // Later results replace the items with the new list of at most two rooms.
            newRoomsAdapter.setNewData(subList);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_meet;
    }


    @Override
    public void initViews() {
        // Binds the @BindView fields; any method here that touches one of these views needs this
        // to have run first.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void initUserNick() {
        // Reads the nick from the current user's profile; click handlers read it again if it is
        // still empty.
        userNick = CoreManager.getCore(IUserService.class).getProfile().getUserInfo().getNick();
    }

    @Override
    public void setupRefresh() {
        // Pull-down refresh is on and load-more is off.
        homeSmartRefresh.setEnableRefresh(true);
        homeSmartRefresh.setEnableLoadMore(false);
        homeSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                requestData();
            }
        });
        // Loads data once right away, without waiting for a pull.
        requestData();
    }

    @Override
    public void onPageShown() {
    }

    @Override
    protected HomeMeetPresenter createPresenter() {
        return new HomeMeetPresenter();
    }

    /**
     * Stops the refresh animation; it is called at the start of every data callback.
     */
    public void finishRefresh() {
        homeSmartRefresh.finishRefresh();
    }

    @OnClick(R2.id.tv_more)
    public void onUserTvMoreEditClicked() {
        // Opens the full users list in its new-users mode.
        HomeUsersListActivity.start(getContext(), HomeUsersListActivity.TYPE_NEW_USERS);
    }


    //**************************************************  CallBack To View
    @Override
    public void setRecommendView(List<HallBannerInfo.RecommendRoomsBean> recommendRooms) {
        // Same two-item rule as showHotRooms: an empty list hides the section and clears the
        // adapter, otherwise at most the first two recommended rooms are shown.
        List<HallBannerInfo.RecommendRoomsBean> sublist = new ArrayList<>();
        finishRefresh();
        if (recommendRooms.isEmpty()) {
            recommendTypeLayout.setVisibility(View.GONE);
        } else {
            /**只显示两条*/
            sublist = recommendRooms.subList(0, Math.min(recommendRooms.size(), 2));
            recommendTypeLayout.setVisibility(View.VISIBLE);
        }

        if (recommendAdapter == null) {
            recommendAdapter = new HallRecommendAdapter(sublist);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            recommendRecycler.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dip2px(BaseApp.context, 10), false));
            recommendRecycler.setLayoutManager(gridLayoutManager);
            recommendRecycler.setAdapter(recommendAdapter);
            recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HallBannerInfo.RecommendRoomsBean item = (HallBannerInfo.RecommendRoomsBean) adapter.getData().get(position);
                    // A recommend-flagged item opens a web page instead of a room.
                    if (item.isRecommend()) {
                        CommonWebViewActivity.start(getActivity(), WebUrl.USER_ROOM_VAIN);
                    } else {
                        if (item.getUid() > 0) {
                            if (TextUtils.isEmpty(userNick)) {
                                userNick = CoreManager.getCore(IUserService.class).getProfile().getUserInfo().getNick();
                            }
                            // Enters the room with an extra welcome text made by joining the
                            // welcome string, userNick and the recommendation string, in that
                            // order.
                            CommonConstant.intoRoomWithExtra(getActivity(), item.getUid(),
                                    getString(R.string.welcome) + userNick + getString(R.string.enter_the_room_through_the_recommendation));
                        }
                    }
                }
            });
        } else {
            recommendAdapter.setNewData(sublist);
        }
    }

    @Override
    public void showNewUsers(List<NewUserData> newUsersData) {
        finishRefresh();
        if (newUsersData.isEmpty()) {
            welcomeNewestTypeLayout.setVisibility(View.GONE);
        } else {
            welcomeNewestTypeLayout.setVisibility(View.VISIBLE);
        }

        if (newUsersAdapter == null) {
            newUsersAdapter = new NewUserAdapter(newUsersData);
            WrapContentLLManager layoutManager = new WrapContentLLManager(getContext());
            // Vertical list, with 0 and 10 dp in pixels passed to SpacesItemDecoration.
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            neweUsersRecycler.setLayoutManager(layoutManager);
            neweUsersRecycler.addItemDecoration(new SpacesItemDecoration(0, DensityUtil.dip2px(BaseApp.context, 10)));
            BroadcastItemAnimator animator = new BroadcastItemAnimator();
            // Newly added users animate in over 500 ms.
            animator.setAddDuration(500);
            neweUsersRecycler.setItemAnimator(animator);
            neweUsersRecycler.setAdapter(newUsersAdapter);

            newUsersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    NewUserData item = (NewUserData) adapter.getData().get(position);
                    if (item.getUid() > 0) {
                        if (TextUtils.isEmpty(userNick)) {
                            userNick = CoreManager.getCore(IUserService.class).getProfile().getUserInfo().getNick();
                        }
                        // Opens the tapped user's profile through the user module service.
                        SC.get(IUserModuleSvr.class).openUserInfo(getActivity(), item.getUid());
                    }
                }
            });
        } else {
            // Later results replace the whole list.
            newUsersAdapter.setNewData(newUsersData);
        }
    }
}
