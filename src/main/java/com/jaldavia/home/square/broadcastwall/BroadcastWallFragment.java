/*
 * Shows a scrolling wall of broadcast messages, with a head view for the headline record above the
 * list. On creation the fragment asks the presenter for history. showBroadcastHis binds any
 * headline record to the head view and builds or refreshes the list through setupList.
 * showBroadcastMsg then puts live messages at the top and caps the list length. The adapter and
 * head view are created lazily and shared by both callbacks, so live messages are ignored until
 * history has set up the adapter.
 */
package com.jaldavia.home.square.broadcastwall;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.home.R;
import com.jaldavia.home.R2;
import com.jaldavia.home.square.broadcastwall.head.BroadcastHeadView;
import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.base.WrapContentLLManager;
import com.jaldavia.mobile_gm.ui.decoration.SpacesItemDecoration;
import com.jaldavia.service.api.home.bean.BroadcastHis;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.dalvenix.core.util.DensityUtil;
import com.pelridor.xchat_core.im.custom.bean.message.BroadcastBean;

import java.util.ArrayList;
import java.util.List;

public class BroadcastWallFragment extends MVPBaseFragment<IBroadcastView, BroadcastWallPresenter> implements IBroadcastView {


    @BindView(R2.id.home_rv_broadcast)
    RecyclerView homeRvBroadcast;

    private BroadcastAdapter adapter;

    private BroadcastHeadView headView;


    /**
     * Builds the head view at most once; it needs a context, so before the fragment has one
     * headView stays null.
     */
    private void ensureHeadView() {
        if (headView == null && getContext() != null) {
            headView = new BroadcastHeadView(getContext());
        }
    }

    /**
     * The first call builds the adapter, configures the RecyclerView and attaches the head view;
     * later calls only replace the data. A null list is treated as empty.
     */
    private void setupList(List<BroadcastBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        ensureHeadView();
        if (adapter == null) {
            adapter = new BroadcastAdapter(data);
            final WrapContentLLManager manager = new WrapContentLLManager(getContext(), LinearLayoutManager.VERTICAL, false);
            homeRvBroadcast.setLayoutManager(manager);
            // Row spacing is 15dp, converted to pixels with the application's display density.
            SpacesItemDecoration decoration = new SpacesItemDecoration(0, DensityUtil.dp2px(BaseApp.application, 15f));
            homeRvBroadcast.addItemDecoration(decoration);
            RecyclerView.ItemAnimator animator = new BroadcastItemAnimator();
            animator.setAddDuration(200L);
            homeRvBroadcast.setItemAnimator(animator);
            homeRvBroadcast.setAdapter(adapter);
            // The head view becomes the adapter's header, so it sits above every data row.
            adapter.addHeaderView(headView);
        } else {
            adapter.setNewData(data);
        }
    }


    @Override
    public void initViews() {
        ButterKnife.bind(this,rootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_broadcast_wall;
    }

    @NonNull
    @Override
    protected BroadcastWallPresenter createPresenter() {
        return new BroadcastWallPresenter();
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void showBroadcastMsg(BroadcastBean bean) {
        // Live messages that arrive before setupList has created the adapter are dropped.
        if (bean != null && adapter != null) {
            // A headline message refreshes the head view and is still added to the list below.
            if (bean.isHead()) {
                ensureHeadView();
                headView.bindBroadcast(bean);
            }
            // keep the list at no more than 200 entries
            List<BroadcastBean> data = adapter.getData();
            // New items are inserted at index 0, so the last index holds the oldest one; with 200
            // items it is removed first, and the list is back at 200 after the insert.
            if (data.size() >= 200) {
                adapter.remove(data.size() - 1);
            }
            adapter.addData(0, bean);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.requestHis();
    }

    @Override
    public void showBroadcastHis(BroadcastHis his) {
        if (his != null) {
            ensureHeadView();
            // The history's headline record is flagged as head before it is shown, matching live
            // headline messages.
            if (his.getHeadlinesRecord() != null) {
                BroadcastBean headBean = his.getHeadlinesRecord();
                headBean.setHead(true);
                headView.bindBroadcast(headBean);
            }
            setupList(his.getOrdinaryRecords());
        } else {
            // Missing history still builds an empty list, so later live messages have an adapter
            // to go into.
            setupList(new ArrayList<BroadcastBean>());
        }
    }
}
