/*
 * Shows one contribution ranking for a room, with the ranking kind and time period read from the
 * fragment arguments. loadData fetches the entries through BigListDataModel. The full list goes to
 * the host callback, and only the entries from the fourth one onward are shown in this fragment's
 * RecyclerView. Only the rich-list daily combination loads on its own when the adapter is set up;
 * other combinations show data only after loadData is called from outside. Tapping a row opens
 * that contributor's user info.
 */
package com.jaldavia.mobile_gm.room.avroom.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.mobile_gm.base.fragment.BaseMvpFragment;
import com.jaldavia.mobile_gm.model.rank.BigListDataModel;
import com.jaldavia.mobile_gm.room.avroom.adapter.RoomConsumeListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.room.presenter.RoomContributionListPresenter;
import com.pelridor.xchat_core.room.queue.bean.RoomConsumeInfo;
import com.pelridor.xchat_core.room.view.IRoomContributionCallback;
import com.pelridor.xchat_core.room.view.IRoomContributionListView;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.util.ListUtils;

import java.util.List;

/**
 * <p>  房间贡献列表 </p>
 */
@CreatePresenter(RoomContributionListPresenter.class)
public class RoomContributionListFragment extends BaseMvpFragment<IRoomContributionListView, RoomContributionListPresenter> implements
        IRoomContributionListView, BaseQuickAdapter.OnItemClickListener {

    /**
     * The type value is also copied into adapter.rankMode on each load.
     */
    private int type = 1;//1表示富豪榜，2表示心动榜
    private int dataType = 1;//1表示日榜，2表示周榜，3表示总榜
    private final String tag = RoomContributionListFragment.class.getSimpleName();
    private long roomId;
    private RecyclerView recyclerView;
    private RoomConsumeListAdapter adapter;
    /**
     * This stays null unless the host context implements IRoomContributionCallback, and every use
     * below checks for null.
     */
    private IRoomContributionCallback callback;
    BigListDataModel dataModel = new BigListDataModel();

    @Override
    protected int getRootLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initiate() {
        initAdapter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IRoomContributionCallback) {
            callback = (IRoomContributionCallback) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Bundle getters return 0 for missing keys, so a bundle that lacks "dataType" or
            // "type" sets them to 0 rather than to the field defaults of 1.
            roomId = bundle.getLong("roomId");
            dataType = bundle.getInt("dataType");
            type = bundle.getInt("type");
            L.error(tag, "房间ID: " + roomId + "\t日榜(1)、周榜(2)、总榜(3): " + dataType + "\t富豪榜(1)或心动榜类型(2): " + type);
        } else {
            // onAttach runs before onCreate, so the callback is already set here if the host
            // implements it.
            if (callback != null) {
                callback.setNoData(null);
            }
        }
    }

    @Override
    public void onFindViews() {
        recyclerView = (RecyclerView) mView.findViewById(R.id.rv_list);
    }

    private void initAdapter() {
        // This needs recyclerView to be found by onFindViews first.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RoomConsumeListAdapter(getContext());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Example: dataType 2 with type 1 sets up the adapter but does not request any data here.
        if (dataType == 1 && type == 1) {
            loadData();
        }
    }

    /**
     * 加载贡献用户榜列表
     */
    public void loadData() {
        if (adapter != null) {
            // rankMode is set before the request so that rows are drawn for the current ranking
            // kind.
            adapter.rankMode = type;
        }
        dataModel.getRoomConsumeList(roomId, dataType, type, new RetrofitManager.MyCallBack<ServiceResult<List<RoomConsumeInfo>>>() {
            @Override
            public void onResponse(ServiceResult<List<RoomConsumeInfo>> response) {
                // A null response changes nothing, so the list keeps its previous contents.
                if (null != response) {
                    if (response.isSuccess()) {
                        // This reads getData() as non-null whenever the request succeeds.
                        if (response.getData().size() > 0) {
                            if (callback != null) {
                                callback.setNoData(response.getData());
                            }
                            List<RoomConsumeInfo> roomConsumeInfoList = response.getData();

                            if (callback != null) {
                                callback.setRoomConsumeInfoList(roomConsumeInfoList);
                            }

                            // The first three entries are handled through setThirdData. Example:
                            // with 5 entries the list shows indices 3 and 4; with 3 entries the
                            // list is cleared and all three go only to the callback. subList is a
                            // view of the response list, not a copy.
                            if (roomConsumeInfoList.size() >= 4) {
                                adapter.setNewData(roomConsumeInfoList.subList(3, roomConsumeInfoList.size()));
                            } else {
                                adapter.setNewData(null);
                            }

                            if (callback != null) {
                                callback.setThirdData(roomConsumeInfoList);
                            }
                        } else {
                            // An empty successful result and a failed one both call setNoData and
                            // clear the list.
                            if (callback != null) {
                                callback.setNoData(response.getData());
                            }
                            adapter.setNewData(null);
                        }
                    } else {
                        if (callback != null) {
                            callback.setNoData(response.getData());
                        }
                        adapter.setNewData(null);
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The fragment's own adapter is read instead of the parameter. The position indexes the
        // shown rows, which start at the fourth ranked entry.
        List<RoomConsumeInfo> list = this.adapter.getData();
        if (ListUtils.isEmpty(list)) {
            return;
        }
        RoomConsumeInfo info = list.get(position);
        CommonConstant.openUserInfoIfAlive(getActivity(), info.getCtrbUid());
    }

}
