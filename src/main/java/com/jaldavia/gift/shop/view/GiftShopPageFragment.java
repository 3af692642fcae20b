/*
 * Shows one category of shop items in a three-column grid and handles the give and buy buttons on
 * each item. The arguments give the category number and whether the viewer is the owner.
 * onLazyLoad asks the presenter for data once. The presenter answers through the show methods, and
 * each of them only acts when its category matches type. Giving either opens GiftShopGivenActivity
 * to pick a recipient, or shows a confirm dialog naming userInfo. Buying shows a confirm dialog
 * whose result comes back through the onPurseDressUp callbacks. The fragment is registered with
 * CoreUtils from onCreate until onDestroy.
 */
package com.jaldavia.gift.shop.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.gift.GiftAction;
import com.jaldavia.gift.R;
import com.jaldavia.gift.shop.IGiftPageView;
import com.jaldavia.gift.shop.adapter.GiftCarAdapter;
import com.jaldavia.gift.shop.presenter.GiftShopPagePresenter;
import com.jaldavia.mobile_gm.base.GridWrapContentLLManager;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.service.api.gift.bean.BubbleBean;
import com.jaldavia.service.api.gift.bean.GiftCarBean;
import com.jaldavia.service.api.gift.bean.GiftDressUpBean;
import com.jaldavia.service.api.gift.bean.GiftHeadWearBean;
import com.jaldavia.service.api.gift.bean.GiftKnspackAttiredAllRvBean;
import com.jaldavia.service.api.gift.bean.TaillightBean;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.util.util.BellToast;

import java.util.List;

/**
 * 礼物商店fragment
 */
public class GiftShopPageFragment extends MVPBaseFragment<IGiftPageView, GiftShopPagePresenter> implements IGiftPageView {

    private RecyclerView recyclerView;

    private GiftCarAdapter adapter;
    /**
     * The value 0 (headwear) is also used when the argument is missing.
     */
    private int type;//车辆:type= 1 头饰:type=0 气泡:type=3 尾灯:type=4
    /**
     * Decides the give path: true opens the recipient picker, false gives straight to userInfo.
     */
    private boolean isMySelf;
    
    /**
     * Created on the first give tap and reused on every later one.
     */
    private DialogManager giveDialog;
    private UserInfo userInfo;
    /**
     * Non-null while a purchase dialog or purchase is in progress; it blocks a second buy dialog.
     */
    DialogManager purseDialog;

    @Override
    public void initView() {
        recyclerView = findView(R.id.gift_shop_rv_page);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            type = bundle.getInt("type", 0);

            //获取是否是自己
            isMySelf = bundle.getBoolean("isMySelf", false);
            L.errorMessage("获取的isMySelf" + isMySelf);
        }
        // Runs after type and isMySelf are read, because the adapter is built with them. It is
        // built only once, so it keeps the values from that first call.
        initAdapter();
    }

    private void initAdapter() {
        if (adapter == null) {
            adapter = new GiftCarAdapter<>(type, isMySelf);
        }
        // An item preview is not played here. Its name and URL are posted as an OnShopPlaySvga
        // event through CoreUtils.
        adapter.setVggAction(new GiftCarAdapter.VggAction() {

            @Override
            public void onVggSelected(String name, String url) {
                CoreUtils.send(new GiftAction.OnShopPlaySvga(name, url));
            }
        });
        recyclerView.setLayoutManager(new GridWrapContentLLManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showCars(List<GiftCarBean> bannerLists) {
        if (type == 1) {
            adapter.setNewData(bannerLists);
        }
    }

    @Override
    public void showHeadWears(List<GiftHeadWearBean> headWearLists) {
        // Only the buyType 1 items are copied into the adapter. For example, items with buy types
        // 1, 2 and 1 leave two rows.
        if (type == 0) {
            //只显示赠送的头饰
            adapter.getData().clear();
            for (int i = 0; i < headWearLists.size(); i++) {
                if (headWearLists.get(i).getBuyType() == 1) {
                    adapter.addData(headWearLists.get(i));
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.gift_shop_fragment_page;
    }

    @Override
    public void bindListeners() {
        // The adapter can hold any of the bean classes, so each tap looks up the item at its
        // position and branches on its class.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                if (view.getId() == R.id.iv_gift_car_give) {
                    //赠送
                    Object object = adapter.getData().get(position);
                    if (object instanceof GiftHeadWearBean) {
                        GiftHeadWearBean bean = (GiftHeadWearBean) object;
                        if (isMySelf) {
                            //跳转到选择，选择后进入赠送好友界面
                            Intent intent = new Intent(getActivity(), GiftShopGivenActivity.class);
                            intent.putExtra("carName", bean.getHeadwearName());
                            intent.putExtra("goodsId", bean.getHeadwearId());
                            intent.putExtra("type", 0);
                            getActivity().startActivity(intent);
                        } else {
                            //显示赠送礼物弹窗
                            showGiveDialog(bean.getHeadwearName(), bean.getHeadwearId() + "");
                        }
                    } else if (object instanceof GiftCarBean) {
                        GiftCarBean bean = (GiftCarBean) object;
                        if (isMySelf) {
                            //跳转到选择，选择后进入赠送好友界面
                            Intent intent = new Intent(getContext(), GiftShopGivenActivity.class);
                            intent.putExtra("carName", bean.getCarName());
                            intent.putExtra("goodsId", bean.getCarId());
                            intent.putExtra("type", 1);
                            getContext().startActivity(intent);
                        } else {
                            //显示赠送礼物弹窗
                            showGiveDialog(bean.getCarName(), bean.getCarId() + "");
                        }
                    } else if (object instanceof GiftDressUpBean) {
                        GiftDressUpBean bean = (GiftDressUpBean) object;
                        if (isMySelf) {
                            //跳转到选择，选择后进入赠送好友界面
                            Intent intent = new Intent(getActivity(), GiftShopGivenActivity.class);
                            intent.putExtra("carName", bean.getGiftName());
                            intent.putExtra("goodsId", bean.getGiftId());
                            intent.putExtra("type", 2);
                            getActivity().startActivity(intent);
                        } else {
                            //显示赠送礼物弹窗
                            showGiveDialog(bean.getGiftName(), bean.getGiftId() + "");
                        }
                    } else if (object instanceof BubbleBean) {
                        // The bubble is held through the GiftKnspackAttiredAllRvBean type, and its
                        // name and id come from the bubble getters.
                        GiftKnspackAttiredAllRvBean bean = (BubbleBean) object;
                        if (isMySelf) {
                            //跳转到选择，选择后进入赠送好友界面
                            Intent intent = new Intent(getActivity(), GiftShopGivenActivity.class);
                            intent.putExtra("carName", bean.getBubbleName());
                            intent.putExtra("goodsId", bean.getBubbleId());
                            intent.putExtra("type", 3);
                            getActivity().startActivity(intent);
                        } else {
                            //显示赠送礼物弹窗
                            showGiveDialog(bean.getBubbleName(), bean.getBubbleId() + "");
                        }
                    } else if (object instanceof TaillightBean) {
                        GiftKnspackAttiredAllRvBean bean = (TaillightBean) object;
                        if (isMySelf) {
                            //跳转到选择，选择后进入赠送好友界面
                            Intent intent = new Intent(getActivity(), GiftShopGivenActivity.class);
                            intent.putExtra("carName", bean.getTaillightName());
                            intent.putExtra("goodsId", bean.getTaillightId());
                            intent.putExtra("type", 4);
                            getActivity().startActivity(intent);
                        } else {
                            //显示赠送礼物弹窗
                            showGiveDialog(bean.getTaillightName(), bean.getTaillightId() + "");
                        }
                    }

                } else if (view.getId() == R.id.iv_gift_car_buy) {
                    //购买
                    Object object = adapter.getData().get(position);
                    if (object instanceof GiftHeadWearBean) {
                        GiftHeadWearBean bean = (GiftHeadWearBean) object;
                        //显示购买弹窗
                        showBuyDialog(new GiftAction.onClickPurse(bean.getHeadwearId(), bean.getBuyType()), getString(R.string.if_buy) + " " + getString(R.string.headdress) + " \"" + bean.getHeadwearName() + "\"");
                    } else if (object instanceof GiftCarBean) {
                        GiftCarBean bean = (GiftCarBean) object;
                        //显示购买弹窗
                        showBuyDialog(new GiftAction.onClickPurse(bean.getCarId(), bean.getBuyType()), getString(R.string.if_buy) + " " + getString(R.string.car) + " \"" + bean.getCarName() + "\"");
                    } else if (object instanceof GiftDressUpBean) {
                        // Dress-up passes getGiftType as the second value, where the other
                        // categories pass getBuyType.
                        GiftDressUpBean bean = (GiftDressUpBean) object;
                        //显示购买弹窗
                        showBuyDialog(new GiftAction.onClickPurse(bean.getGiftId(), bean.getGiftType()), getString(R.string.if_buy) + " " + getString(R.string.friend_crystal) + " \"" + bean.getGiftName() + "\"");
                    } else if (object instanceof BubbleBean) {
                        //气泡购买
                        GiftKnspackAttiredAllRvBean bean = (BubbleBean) object;
                        //显示购买弹窗
                        showBuyDialog(new GiftAction.onClickPurse(bean.getBubbleId(), bean.getBuyType()), getString(R.string.if_buy) + " " + getString(R.string.chat_bubble) + " \"" + bean.getBubbleName() + "\"");
                    } else if (object instanceof TaillightBean) {
                        //尾灯购买
                        GiftKnspackAttiredAllRvBean bean = (TaillightBean) object;
                        //显示购买弹窗
                        showBuyDialog(new GiftAction.onClickPurse(bean.getTaillightId(), bean.getBuyType()),
                                getString(R.string.if_buy) + " " + getString(R.string.car_light) + " \"" + bean.getTaillightName() + "\"");
                    }
                    
                }
            }
        });
    }
    
    /**
     * A new purchase dialog opens only while purseDialog is null. Confirm keeps the reference, so
     * further buy taps do nothing until the success or failure callback clears it.
     */
    private void showBuyDialog(GiftAction.onClickPurse clickPurse, String msg) {
        if (purseDialog == null) {
            L.errorMessage("当前信息 DressType : " + type + "  clickPurse.getDressUpId:  " + clickPurse.getGold() + " BuyType : " + clickPurse.getDiamond());
            purseDialog = new DialogManager(getContext());
            purseDialog.showTipWithCallback(msg, new DialogManager.OnDialogClickListener() {
                @Override
                public void onConfirm() {
                    purseDialog.dismiss();
                    // After the prompt closes, the same manager shows a wait indicator. The
                    // purchase uses this fragment's type, a fixed 1, and the two values held by
                    // clickPurse.
                    purseDialog.showProgress(getContext(), getString(R.string.base_wait_latter));
                    //购买
                    presenter.requestPurseDressUp(type, 1, clickPurse.getGold(), clickPurse.getDiamond());
                }

                @Override
                public void onCancel() {
                    // Cancelling clears the reference so the next buy tap can open a new dialog.
                    if (purseDialog != null) {
                        purseDialog.dismiss();
                    }
                    purseDialog = null;
                }
            });
        }
    }

    /**
     * Outside touches are turned off once, when the dialog is created. The prompt is formatted
     * with the item name and userInfo's nickname, and confirm passes userInfo's uid together with
     * the item id.
     */
    private void showGiveDialog(String name, String id) {
        if (giveDialog == null) {
            giveDialog = new DialogManager(getContext());
            giveDialog.setCanceledOnTouchOutside(false);
        }
        giveDialog.showTipWithCallback(String.format(getString(R.string.buy_and_give), name, userInfo.getNick()), new DialogManager.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                sendGiftRequest(String.valueOf(userInfo.getUid()), id);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void sendGiftRequest(String uid, String goodsId) {
        // Both the uid and the goods id must be non-empty. Otherwise a parameter-exception toast
        // is shown.
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(goodsId)) {
            giveDialog.showWaiting(getActivity());
        } else {
            BellToast.show(getString(R.string.parameter_exception));
        }
    }

    @Override
    public void onPurseDressUpFailed(String msg) {
        // Failure and success both close the dialog and clear purseDialog, which allows buying
        // again.
        if (purseDialog != null) {
            purseDialog.dismiss();
            purseDialog = null;
        }
    }

    @Override
    protected GiftShopPagePresenter createPresenter() {
        return new GiftShopPagePresenter();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Data is requested only while the adapter is empty, so showing the page again does not
        // fetch it again. Type 2 is requested as 9, and every other type is passed through
        // unchanged, with the fixed arguments 1 and 100.
        if (adapter.getData().isEmpty()) {
            if (type == 2) {
                //获取数据
                presenter.requestData(false, 9, 1, 100);
            } else {
                //获取数据
                presenter.requestData(false, type, 1, 100);
            }
        }
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void initRecyclerView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册
        CoreUtils.register(this);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        //注销
        CoreUtils.unregister(this);
    }

    @Override
    public void onPurseDressUpSuccess(String msg) {
        if (purseDialog != null) {
            purseDialog.dismiss();
            purseDialog = null;
        }

    }

    @Override
    public void showBubbles(List<BubbleBean> bubbleBeans) {
        // setNewData replaces the whole list, unlike the headwear path, which filters and appends.
        if (type == 3) {
            adapter.setNewData(bubbleBeans);
        }
    }

    @Override
    public void showTaillights(List<TaillightBean> taillightBeans) {
        if (type == 4) {
            adapter.setNewData(taillightBeans);
        }
    }

}
