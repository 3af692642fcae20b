/*
 * Shows the user's backpack gifts in a three-column grid. loadData asks the presenter for the
 * backpack, and the result comes back through showKnapsackItems, which replaces the adapter's
 * list; an empty list shows the no-gift empty view. Errors are only logged.
 */
package com.jaldavia.gift.shop.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.gift.R;
import com.jaldavia.gift.shop.IKnapsackPresentView;
import com.jaldavia.gift.shop.adapter.GiftKnspackPresentAdapter;
import com.jaldavia.gift.shop.presenter.GiftKnapackPresentPresenter;
import com.jaldavia.mobile_gm.base.GridWrapContentLLManager;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.user.bean.KnapsackInfo;

import java.util.List;

public class GiftKnspackPresentFragment extends MVPBaseFragment<IKnapsackPresentView, GiftKnapackPresentPresenter>
        implements IKnapsackPresentView{

    private RecyclerView recyclerView;
    private GiftKnspackPresentAdapter adapter;

    @Override
    public void initArguments() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.gift_fragment_knapsack_present;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findView(R.id.rv_gift_present_list);
        initAdapter();
    }

    /**
     * The adapter is built once and reused if initView runs again; the empty view hides the
     * go-to-shop button and shows the no-gift text.
     */
    private void initAdapter() {
        if (adapter == null){
            adapter = new GiftKnspackPresentAdapter();
        }
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.gift_attired_empty_view, null);
        TextView tvText = emptyView.findViewById(R.id.tv_text);
        View ivGoShop = emptyView.findViewById(R.id.iv_go_shop);
        tvText.setText(getString(R.string.pack_no_gift));
        ivGoShop.setVisibility(View.GONE);
        adapter.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new GridWrapContentLLManager(getContext(),3));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 背包礼物返回的错误
     */
    @Override
    public void showError(String errorMsg) {
        // errorMsg is not used; only a fixed text is logged and nothing is shown to the user.
        L.errorMessage("背包礼物返回的错误");
    }

    @Override
    public void loadData() {
        // Requests the backpack every time loadData runs, with no check for items already shown.
        presenter.requestGiftBackPack();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showKnapsackItems(List<KnapsackInfo> knapsackInfos) {
        // Replaces rather than appends, so each response shows only its own items.
        adapter.setNewData(knapsackInfos);
    }

    @Override
    protected GiftKnapackPresentPresenter createPresenter() {
        return new GiftKnapackPresentPresenter();
    }
}
