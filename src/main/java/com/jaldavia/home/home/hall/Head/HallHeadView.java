/*
 * A horizontal list of recommended rooms at the top of the hall. requestData asks the home service
 * for the hall banner, and the answer comes back as an OnGetBannerSuccess event. This view
 * receives that event on the main thread, but only while it is attached to a window, and the
 * event's recommended rooms replace the list. Tapping a room opens it.
 */
package com.jaldavia.home.home.hall.Head;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvenix.core.CoreUtils;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.home.bean.HallBannerInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 大厅顶部：推荐房间
 */
public class HallHeadView extends LinearLayout {

    /**
     * Starts empty so the list can be shown before any banner arrives.
     */
    private final HallRecommendAdapter adapter = new HallRecommendAdapter(new ArrayList<HallBannerInfo.RecommendRoomsBean>());

    public HallHeadView(Context context) {
        this(context, null);
    }

    public HallHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                HallBannerInfo.RecommendRoomsBean item = adapter.getItem(position);
                // A room whose uid is 0 or negative is ignored on tap.
                if (item != null && item.getUid() > 0) {
                    CommonConstant.intoRoom(getContext(), item.getUid());
                }
            }
        });
    }

    public void requestData() {
        CoreManager.getCore(IHomeService.class).getHomeMgr().requestHallBanner();
    }

    public void updateVisibility(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBannerSuccess(HomeEvent.OnGetBannerSuccess event) {
        HallBannerInfo info = event.getBannerInfo();
        // A success event without banner info keeps the current rooms instead of clearing them.
        if (info != null) {
            adapter.setNewData(info.getRecommendRooms());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering in onDetachedFromWindow ties event delivery to the
        // view being in a window, so a banner reply that arrives while it is detached is not
        // applied.
        CoreUtils.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreUtils.unregister(this);
    }
}
