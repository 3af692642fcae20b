/*
 * Shows the grow-center task screen. onCreate asks the presenter for invite and task data, and the
 * presenter calls showTaskData when the task event arrives. showTaskData flattens the beginner
 * missions, a type 1 header row and the daily missions into one list, sets the title, and hands
 * the list to setMissions. setMissions wires the adapter and click handling on the first call and
 * only replaces the data afterwards. Clicking a mission either navigates through
 * handleMissionAction or asks the presenter to claim its coins, depending on the mission's status.
 */
package com.jaldavia.user.task.center.grow;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.core.service.SC;
import com.jaldavia.mobile_gm.base.WrapContentLLManager;
import com.jaldavia.mobile_gm.home.api.IHomeModuleSvr;
import com.jaldavia.mobile_gm.utils.UIHelper;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.user.bean.InviteInfo;
import com.jaldavia.service.api.user.bean.TaskData;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.jaldavia.user.R;
import com.jaldavia.user.task.TaskCenterActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.ArrayList;
import java.util.List;

public class GrowCenterFragment extends MVPBaseFragment<IGrowView, GrowCenterPresenter> implements IGrowView {
    /**
     * Bound in onViewCreated, so null before the view exists.
     */
    @BindView(R.id.user_rv_grow_new_recycler)
    RecyclerView userRvRecycler;
    @BindView(R.id.user_tv_grow_task_tittle)
    TextView userTvTittle;

    /**
     * Created on the first setMissions call; whether it is set decides between first-time setup
     * and replacing the data.
     */
    private GrowCenterAdapter adapter;

    @Override
    public void showTaskData(TaskData data) {
        if (data == null) {
            return;
        }

        // A fresh list is built on every call. For example, 2 beginner and 3 daily missions give 6
        // rows: 2 missions, 1 header, then 3 missions.
        List<TaskData.CommonMissions> missionsList = new ArrayList<>();
        List<TaskData.CommonMissions> newer = data.getBeginnerMissions();
        if (newer != null && newer.size() > 0) {
            missionsList.addAll(newer);

            // The header is an otherwise empty mission object marked type 1, which
            // GrowCenterAdapter draws with the title layout without reading any fields.
            TaskData.CommonMissions header = new TaskData.CommonMissions();
            header.setItemType(1);
            missionsList.add(header);

            // The title reflects whether beginner missions exist; with none, no header row is
            // added and the daily title is used.
            userTvTittle.setText(R.string.user_task_newbie);
        } else {
            userTvTittle.setText(R.string.user_task_everyday);
        }

        // Daily missions always follow any header. getDailyMissions() must not return null, since
        // ArrayList.addAll throws on a null collection.
        missionsList.addAll(data.getDailyMissions());
        setMissions(missionsList);
    }

    @Override
    public void showInviteData(List<InviteInfo> data) {

    }

    @Override
    public void bindViews() {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    private void setMissions(List<TaskData.CommonMissions> data) {
        // Only the first call sets the layout manager, adapter and click listener. Later calls go
        // through setNewData, so the listener is registered once.
        if (adapter == null) {
            adapter = new GrowCenterAdapter(data);
            LinearLayoutManager layoutManager = new WrapContentLLManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            userRvRecycler.setLayoutManager(layoutManager);
            userRvRecycler.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is read from the adapter's current data, so the listener stays
                    // correct after setNewData swaps the list.
                    TaskData.CommonMissions item = (TaskData.CommonMissions) adapter.getData().get(position);
                    // Status 1 routes by mission id and status 2 claims the mission's coin amount
                    // through the presenter. Any other status does nothing on click.
                    if (item.getMissionStatus() == 1) {
                        handleMissionAction(item.getMissionId());
                    } else if (item.getMissionStatus() == 2) {
                        presenter.receiveTaskCoins(item.getMissionId(), item.getMcoinAmount());
                    }
                }
            });
        } else {
            adapter.setNewData(data);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_grow_center;
    }

    @Override
    @NonNull
    protected GrowCenterPresenter createPresenter() {
        return new GrowCenterPresenter();
    }

    public void handleMissionAction(int missionId) {
        // The current uid is read before the switch because both user-page cases open the
        // signed-in user's page.
        long currentUid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        // Ids 1 and 3 open the user page (1 with the fragment's context, 3 with its activity). Id
        // 5 starts TaskCenterActivity and id 7 opens home tab 2. Ids 4, 6, 8, 9 and any unlisted
        // id open home tab 0.
        switch (missionId) {
            case 1:
                UIHelper.openUserPage(getContext(), currentUid);
                break;

            case 3:
                UIHelper.openUserPage(getActivity(), currentUid);
                break;

            case 4:
            case 6:
            case 8:
            case 9:
                SC.get(IHomeModuleSvr.class).openTab(getContext(), 0);
                break;

            case 5:
                TaskCenterActivity.start(getContext());
                break;

            case 7:
                SC.get(IHomeModuleSvr.class).openTab(getContext(), 2);
                break;

            default:
                SC.get(IHomeModuleSvr.class).openTab(getContext(), 0);
                break;

        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests go out in onCreate, before onViewCreated binds the views. Results come back
        // only through the presenter's event handlers into showTaskData, which writes to the bound
        // views.
        presenter.requestInviteData();
        presenter.requestTask();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the @BindView fields to the inflated view; the returned unbinder is not kept.
        ButterKnife.bind(this, view);
    }
}
