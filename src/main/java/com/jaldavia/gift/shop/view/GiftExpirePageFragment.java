/*
 * Shows one category of expired dress-up items in a three-column grid and lets the user renew one.
 * The category comes from the "type" argument, where 0 is headwear, 1 car, 3 bubble, 4 taillight
 * and 5 float screen, matching the show methods and getters each value selects. Data is requested
 * lazily through the presenter and arrives through one of the show methods; filterExpired then
 * trims it before it replaces the adapter's list. Tapping an item's price view opens a confirm
 * dialog whose confirm button calls the shop manager's purseDressUp, and onRenewSuccess requests
 * the list again.
 */
package com.jaldavia.gift.shop.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.gift.R;
import com.jaldavia.gift.shop.IGiftExpirePageView;
import com.jaldavia.gift.shop.adapter.GiftExpirePageAdapter;
import com.jaldavia.gift.shop.presenter.GiftExpirePagePresenter;
import com.jaldavia.mobile_gm.base.GridWrapContentLLManager;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.service.api.gift.IGiftService;
import com.jaldavia.service.api.gift.bean.GiftKnspackAttiredAllRvBean;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.zhy.autolayout.utils.L;

import java.util.Iterator;
import java.util.List;

public class GiftExpirePageFragment extends MVPBaseFragment<IGiftExpirePageView, GiftExpirePagePresenter>
        implements IGiftExpirePageView{

    private RecyclerView recyclerView;
    private GiftExpirePageAdapter adapter;

    /**
     * Item category for this page, set once in initArguments; it picks the matching show method,
     * the item type and the renew fields.
     */
    private int type;

    @Override
    protected GiftExpirePagePresenter createPresenter() {
        return new GiftExpirePagePresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.gift_shop_fragment_page;
    }

    @Override
    public void initArguments() {
        // getArguments is not null-checked, so the fragment needs arguments set the way
        // GiftExpireActivity sets them.
        type = getArguments().getInt("type", 0);
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findView(R.id.gift_shop_rv_page);
        initAdapter();
    }

    /**
     * 设置条目类型，并移除剩余天数大于 0 的条目
     */
    private List<GiftKnspackAttiredAllRvBean> filterExpired(List<GiftKnspackAttiredAllRvBean> original,int type) {
        // Removes items in place through the iterator, so the caller's list changes and the same
        // reference comes back; a null list returns null. Every item first gets the page type as
        // its item type. Example: items with 3, 0 and -2 days remaining leave only the 0 and -2
        // items.
        if (original != null){
            Iterator<GiftKnspackAttiredAllRvBean> iter = original.iterator();
            while (iter.hasNext()) {
                GiftKnspackAttiredAllRvBean giftShopRvPageItemBean = iter.next();
                giftShopRvPageItemBean.setItemType(type);
                int daysRemaining = 0;
                try {
                    daysRemaining = giftShopRvPageItemBean.getDaysRemaining();//获取属性
                    L.e("获取的daysRemaining"+daysRemaining);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (((daysRemaining) > 0)){
                    iter.remove();continue;//过滤掉礼物
                }
            }
        }
        return original;
    }

    @Override
    public void setListener() {
        // The listener's adapter parameter hides the field, so the item is read by the clicked
        // position through GiftExpirePageFragment.this.adapter; only clicks on the price view open
        // the renew dialog.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_car_price){
                    showRenewDialog((GiftKnspackAttiredAllRvBean) GiftExpirePageFragment.this.adapter.getData().get(position));
                }
            }
        });
    }


    @Override
    public void loadData() {

    }

    @Override
    public void showLoadError(String errorMessage) {
        L.e("获取得错误信息Common" + errorMessage);
        BellToast.show(errorMessage);
    }

    @Override
    public void onRenewFailed(String message) {
        L.e("获取得错误信息" + message);
        BellToast.show(message);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Requests only while the grid is empty, so a page that already shows items does not
        // reload on later lazy loads, while a page whose last result was empty asks again.
        if (adapter.getData().isEmpty()){
            presenter.requestExpireList(type);
        }
    }


    private void initAdapter() {
        if (adapter == null){
            adapter = new GiftExpirePageAdapter();
        }
        // The empty view reuses the attired layout, hides its go-to-shop button and shows the
        // expired-empty text.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.gift_attired_empty_view, null);
        TextView tvText = emptyView.findViewById(R.id.tv_text);
        View ivGoShop = emptyView.findViewById(R.id.iv_go_shop);
        tvText.setText(getString(R.string.outdate_empty));
        ivGoShop.setVisibility(View.GONE);
        adapter.setEmptyView(emptyView);
        // Grid of three columns.
        recyclerView.setLayoutManager(new GridWrapContentLLManager(getContext(),3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showHeadWears(List<GiftKnspackAttiredAllRvBean> data) {
        // Each show method applies data only when its category equals this page's type, so a page
        // ignores lists meant for other categories.
        if (this.type == 0){
            List<GiftKnspackAttiredAllRvBean> giftKnspackAttiredAllRvBeans = filterExpired(data,this.type);
            adapter.setNewData(giftKnspackAttiredAllRvBeans);
        }
    }

    @Override
    public void showCars(List<GiftKnspackAttiredAllRvBean> data) {
        if (this.type == 1){
            List<GiftKnspackAttiredAllRvBean> giftKnspackAttiredAllRvBeans = filterExpired(data,this.type);
            adapter.setNewData(giftKnspackAttiredAllRvBeans);
        }
    }

    @Override
    public void showBubbles(List<GiftKnspackAttiredAllRvBean> data) {
        if (this.type == 3){
            List<GiftKnspackAttiredAllRvBean> giftKnspackAttiredAllRvBeans = filterExpired(data,this.type);
            adapter.setNewData(giftKnspackAttiredAllRvBeans);
        }
    }

    @Override
    public void showTaillights(List<GiftKnspackAttiredAllRvBean> data) {
        if (this.type == 4){
            List<GiftKnspackAttiredAllRvBean> giftKnspackAttiredAllRvBeans = filterExpired(data,this.type);
            adapter.setNewData(giftKnspackAttiredAllRvBeans);
        }
    }

    @Override
    public void showFloatScreens(List<GiftKnspackAttiredAllRvBean> data) {
        if (this.type == 5){
            List<GiftKnspackAttiredAllRvBean> giftKnspackAttiredAllRvBeans = filterExpired(data,this.type);
            adapter.setNewData(giftKnspackAttiredAllRvBeans);
        }
    }

    /**
     * 弹出续费确认对话框
     */
    private void showRenewDialog(GiftKnspackAttiredAllRvBean bean) {
        if (bean == null){
            return;
        }

        // Float-screen pages never open the renew dialog.
        if (this.type == 5){
            return;
        }

        DialogManager dialog = new DialogManager(getContext());
        // The name stays empty for an unmatched type, so the prompt then shows no name.
        String name = "";
        if (this.type == 0){
            name = bean.getHeadwearName();
        }else if (this.type == 1){
            name = bean.getCarName();
        }else if (this.type == 3){
            name = bean.getBubbleName();
        }else if (this.type == 4){
            name = bean.getTaillightName();
        }
        dialog.showTipWithListener(getString(R.string.confirm_renewal) + name + " ？", new DialogManager.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                // The same DialogManager is dismissed and then reused to show a wait spinner while
                // the renewal runs.
                dialog.dismiss();
                dialog.showProgress(getActivity(), getString(R.string.base_wait_latter));
                // The id stays 0 for an unmatched type.
                int id = 0;
                if (type == 0){
                    id = bean.getHeadwearId();
                }else if (type == 1){
                    id = bean.getCarId();
                }else if (type == 3){
                    id = bean.getBubbleId();
                }else if (type == 4){
                    id = bean.getTaillightId();
                }
                // unitType is 2 when getIsPurse is nonzero and 1 when it is 0; it is sent together
                // with the page type, the item id and the buy type.
                int unitType = bean.getIsPurse() != 0 ? 2 : 1;
                CoreManager.getCore(IGiftService.class).getShopManager().purseDressUp(type,unitType,id,bean.getBuyType());
            }

            @Override
            public void onCancel() {
                if (null != dialog) {
                    dialog.dismiss();
                }
            }
        });

    }

    @Override
    public void onRenewSuccess(String message) {
        BellToast.show(getString(R.string.txt_successful_renewal));
        // Reloads the list so filterExpired runs on current data after the renewal.
        presenter.requestExpireList(type);
    }
}
