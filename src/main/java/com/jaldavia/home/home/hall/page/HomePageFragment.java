/*
 * One room category page of the hall: a two-column grid of rooms for the tabId taken from its
 * arguments. Once the view exists, the page subscribes to events and asks the home service for
 * page 1 of that tab. Room replies and hall refresh events reach every page, so each page keeps
 * only those whose tab matches its own. Tapping a room opens it.
 */
package com.jaldavia.home.home.hall.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jaldavia.ui.baseview.BaseFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvenix.core.CoreUtils;
import com.jaldavia.home.HomeAction;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.home.bean.HallRoomBean;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 大厅的一个分类页（参数 tabId）：该分类下的房间
 */
public class HomePageFragment extends BaseFragment implements IPageView {

    private final HomeHallAdapter adapter = new HomeHallAdapter(new ArrayList<HallRoomBean>());
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int tabId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read here rather than in onCreate, but still before onViewCreated uses it for the first
        // request.
        if (getArguments() != null) {
            tabId = getArguments().getInt("tabId");
        }
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                HallRoomBean item = adapter.getItem(position);
                if (item != null && item.getUid() > 0) {
                    CommonConstant.intoRoom(getActivity(), item.getUid());
                }
            }
        });
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with unregister in onDestroyView, so replies that arrive after the view is gone
        // are not delivered to this fragment.
        CoreUtils.register(this);
        // 第 1 页、该分类
        CoreManager.getCore(IHomeService.class).getHomeMgr().requestHomeHotRooms(1, tabId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetHomeHotRoomSuccess(HomeEvent.OnGetHomeHotRoomSuccess success) {
        // the second value of the event carries the tab the rooms belong to
        showRooms(success.getHotRooms(), success.getTagId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageRefresh(HomeAction.OnHomePageRefresh refresh) {
        // the hall pulled down on this tab: its rooms again (the hall ends the refresh when they come)
        if (refresh.getPageIndex() == tabId) {
            CoreManager.getCore(IHomeService.class).getHomeMgr().requestHomeHotRooms(1, tabId);
        }
    }

    @Override
    public int getPageIndex() {
        return tabId;
    }

    @Override
    public void showRooms(List<HallRoomBean> rooms, int pageIndex) {
        // Filters the shared replies: the page for tab 3 drops a reply for tab 5 and keeps its
        // current rooms.
        if (pageIndex == getPageIndex()) {
            // Replaces the whole grid, since every request here asks for page 1 only.
            adapter.setNewData(rooms);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CoreUtils.unregister(this);
    }
}
