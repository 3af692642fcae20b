/*
 * Shows the gold packages that can be bought, lets the user pick one, and pays for it either
 * through Google Play Billing or, when isWechatCharge is set, by opening a payment URL from the
 * presenter's join-pay data. The Google path runs in order: onUserBtnConfig places an order with
 * the presenter, and onGoogleOrderSuccess connects the BillingClient and launches the billing flow
 * for the returned product id. purchasesUpdatedListener then consumes each purchase, saves the
 * token and charge record id under uid-suffixed SpUtils keys, and asks the presenter to verify.
 * After that, onGoogleVerifyFinished refreshes the wallet. onCreate retries verification whenever
 * both saved values are present, and the fields chargeRecordId, purchasePrice and purchaseCurrency
 * carry state between these asynchronous callbacks.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.charge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.jaldavia.app.R;
import com.jaldavia.core.BellsCore;
import com.jaldavia.core.service.SC;
import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.base.GridWrapContentLLManager;
import com.jaldavia.mobile_gm.prize.api.IPrizeModuleSvr;
import com.jaldavia.mobile_gm.ui.decoration.GridSpacingItemDecoration;
import com.jaldavia.mobile_gm.ui.me.bills.activity.NewBillActivity;
import com.jaldavia.mobile_gm.ui.me.wallet.adapter.ChargeItemAdapter;
import com.jaldavia.mobile_gm.ui.me.wallet.shouchong.NscmResultDialog;
import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.service.api.app.IAppService;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.Json;
import com.dalvenix.core.util.LimitClickUtils;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.pay.bean.ChargeBean;
import com.pelridor.xchat_core.pay.bean.ShowCharge;
import com.pelridor.xchat_core.pay.bean.WalletInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.AppMetaDataUtil;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.pelridor.xchat_framework.util.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IChargeView so the ChargePresenter built in createPresenter can push wallet data,
 * charge lists, order and verify results, and banner state back into the callbacks below.
 */
public class ChargeAndWithDrawActivity extends MVPBaseActivity<IChargeView, ChargePresenter> implements IChargeView {

    private static final String TAG = ChargeAndWithDrawActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    BaseToolBar toolbar;
    @BindView(R.id.user_tv_gold)
    TextView userTvGold;
    @BindView(R.id.tv_recharge_gold)
    TextView tvRechargeGold;
    @BindView(R.id.user_lv_charge_gold)
    RecyclerView userLvChargeGold;
    @BindView(R.id.user_btn_config)
    Button userBtnConfig;
    @BindView(R.id.rl_wallet_gold)
    LinearLayout rlWalletGold;
    @BindView(R.id.iv_wallet_charge_view)
    ImageView ivWalletChargeView;
    @BindView(R.id.ll_nscm)
    ConstraintLayout clnscm;
    @BindView(R.id.tv_nscm_detail)
    TextView nscmDetail;
    @BindView(R.id.tv_nscm_progress)
    TextView tvNscmProgress;
    @BindView(R.id.tv_nscm_left)
    TextView tvNscmLeft;
    @BindView(R.id.user_iv_wechat_charge_checked)
    ImageView userIVWechat;
    @BindView(R.id.user_iv_google_charge_checked)
    ImageView userIVGoogle;
    @BindView(R.id.user_ll_wechat_charge)
    LinearLayout userLlWechatCharge;
    /**
     * Created by the first non-empty showChargeList call and reused after that, so the grid layout
     * manager and spacing decoration are attached only once.
     */
    private ChargeItemAdapter chargeItemAdapter;
    /**
     * 当前选中的充值金额信息
     */
    private ChargeBean selectedChargeBean;
    /**
     * Static entry point that opens this screen, with the caller's chargeSource string stored as
     * an intent extra under the same key.
     */
    public static void start(Context context, String chargeSource) {
        Intent intent = new Intent(context, ChargeAndWithDrawActivity.class);
        intent.putExtra("chargeSource", chargeSource);
        context.startActivity(intent);
    }
    /**
     * view层的工具类，判断连点
     */
    private final LimitClickUtils limitClickUtils = new LimitClickUtils();
    /**
     * Payment path switch. false, the default, means Google Play Billing and charge list type 6.
     * true, set by tapping the other payment row, means list type 1 and the join-pay URL flow. It
     * also picks the confirm button text and the adapter's price format.
     */
    private boolean isWechatCharge;

    @Override
    public void showWalletInfo(WalletInfo walletInfo) {
        // Only tvRechargeGold is written here, by formatting the wallet's gold count into the
        // charge_gold string.
        tvRechargeGold.setText(getString(R.string.charge_gold, walletInfo.getGoldNum()));

    }

    /**
     * Runs when the presenter reports that googleVerify has finished: it reloads the balance and
     * banner state and asks the home service to show dialog 4.
     */
    @Override
    public void onGoogleVerifyFinished() {
        if (mPresenter != null) {
            mPresenter.refreshWalletInfo(true);
            mPresenter.requestShowCharge();
        }
        CoreManager.getCore(IHomeService.class).getHomeMgr().showStimulateDialog(4);

        // Both values are empty when verification was retried from onCreate, because they are set
        // only when a billing flow launches in this instance, so no purchase is reported in that
        // case.
        if (!TextUtils.isEmpty(purchasePrice) && !TextUtils.isEmpty(purchaseCurrency)) {
            CoreManager.getCore(IAppService.class).purchase(purchasePrice, purchaseCurrency);
        }

    }

    @NonNull
    @Override
    protected ChargePresenter createPresenter() {
        return new ChargePresenter();
    }

    @Override
    public void showChargeList(List<ChargeBean> chargeBean) {
        // A null or empty list is ignored, which leaves the previous list and selection on screen.
        if (chargeBean != null && chargeBean.size() > 0) {
            // On the first call this builds the adapter, a 3-column grid and 10dp item spacing.
            // Later calls only change the price format and swap the data, so decorations do not
            // pile up.
            if (chargeItemAdapter == null) {
                chargeItemAdapter = new ChargeItemAdapter();
                chargeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reads the adapter's current data rather than the list first passed in,
                        // so a click still maps to the right item after later setNewData calls.
                        List<ChargeBean> chargeBean = chargeItemAdapter.getData();
                        selectedChargeBean = chargeBean.get(position);
                        if (userBtnConfig != null) {
                            // The button label uses confirm_buy2 on the isWechatCharge path and
                            // confirm_buy otherwise, both filled with the item's money. The button
                            // is enabled only once an item is picked.
                            if (isWechatCharge) {
                                userBtnConfig.setText(getString(R.string.confirm_buy2, selectedChargeBean.getMoney()));
                            } else {
                                userBtnConfig.setText(getString(R.string.confirm_buy, selectedChargeBean.getMoney()));
                            }
                            userBtnConfig.setEnabled(true);
                        }

                        // Marks exactly one item as selected. For example, tapping position 2 in a
                        // list of 5 sets isSelected true only at index 2, and then every row is
                        // redrawn.
                        int size = chargeBean.size();
                        for (int index = 0; index < size; index++) {
                            chargeBean.get(index).isSelected = position == index;
                        }
                        chargeItemAdapter.notifyDataSetChanged();
                    }
                });
                userLvChargeGold.setLayoutManager(new GridWrapContentLLManager(this, 3));
                userLvChargeGold.setAdapter(chargeItemAdapter);
                userLvChargeGold.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dip2px(BaseApp.appContext, 10f), false));
                chargeItemAdapter.setNewData(chargeBean);
            } else {
                chargeItemAdapter.setUseGoldPriceFormat(isWechatCharge);
                chargeItemAdapter.setNewData(chargeBean);
            }
        }
    }

    private AppCompatDialog loadingDialog;

    /**
     * Creates the dialog once and reuses it. Touches outside it do not cancel it, so it stays up
     * until dismissLoadingDialog runs from billing setup, a disconnect or onGoogleOrderFailed.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new AppCompatDialog(this);
            loadingDialog.setContentView(R.layout.bga_pp_dialog_loading);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_charge_and_withdraw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client is built here but connected only later, in onGoogleOrderSuccess. Results of
        // every launched flow arrive in purchasesUpdatedListener.
        BillingClient.Builder builder = BillingClient.newBuilder(this);
        builder.setListener(purchasesUpdatedListener);
        builder.enablePendingPurchases();
        billingClient = builder.build();

        // Starts on the Google path. Type 6 matches the default isWechatCharge false and is the
        // same type onUserLlAlpayChargeClicked requests.
        mPresenter.requestChargeList(6);



        //本地存有上次的购买凭证时，再次尝试验证
        String purchaseToken = (String) SpUtils.get(BellsCore.appContext, "googleVerify_PurchaseToken" + getCurrentUidString(), "");
        // The keys carry the current uid, so each account retries only the token and record id it
        // saved itself. Verification is retried only when both values are non-empty.
        String chargeRecordId = (String) SpUtils.get(BellsCore.appContext, "googleVerify_ChargeRecordId" + getCurrentUidString(), "");
        if (!TextUtils.isEmpty(purchaseToken) && !TextUtils.isEmpty(chargeRecordId)) {
            mPresenter.googleVerify(purchaseToken, chargeRecordId);
        }
    }


    /**
     * google pay 内购
     */
    private BillingClient billingClient;

    /**
     * Runs after googleOrderPlace returns a product id and a server charge record id. The record
     * id goes into a field because the consume callback needs it later, after the connection, the
     * detail query and the flow launch have each completed asynchronously.
     */
    @Override
    public void onGoogleOrderSuccess(final String productId, final String chargeRecordId) {
        CoreManager.getCore(IAppService.class).preOrder();
        this.chargeRecordId = chargeRecordId;
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The loading dialog shown in onUserBtnConfig is closed as soon as setup finishes,
                // whether it succeeded or not.
                dismissLoadingDialog();
                //处理初始化结果
                int code = billingResult.getResponseCode();
                if (code == BillingClient.BillingResponseCode.OK) {
                    // The billing client is ready.
                    List<String> productIds = new ArrayList<>();
                    productIds.add(productId);
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(productIds);
                    params.setType(BillingClient.SkuType.INAPP);
                    billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {

                            //处理返回的商品详情
                            if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
                                SkuDetails skuDetails = skuDetailsList.get(0);
                                if (skuDetails.getSku().equals(productId)) {
                                    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                                    builder.setSkuDetails(skuDetails);
                                    BillingFlowParams params = builder.build();
                                    // Price and currency are captured before launch so that the
                                    // consume and verify callbacks can report what was charged.
                                    purchasePrice = skuDetails.getPrice();
                                    purchaseCurrency = skuDetails.getPriceCurrencyCode();
                                    billingClient.launchBillingFlow(ChargeAndWithDrawActivity.this, params);
                                } else {
                                    toast(getString(R.string.recharge_error));
                                }
                            } else {
                                toast(getString(R.string.recharge_error));
                            }
                        }
                    });
                } else {
                    // A failed setup only logs and toasts the response code. The server order
                    // stays placed, and the user must tap again to retry.
                    L.warn(TAG, "launch pay failed:code" + code + " msg:" + billingResult.getDebugMessage());
                    toast("launch pay failed:" + code);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                dismissLoadingDialog();
            }
        });
    }


    /**
     * 回调监听器
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {

        //消耗购买项，成功后保存凭证并请求验证接口
        void consumePurchase(final Purchase purchase) {
            ConsumeParams.Builder builder = ConsumeParams.newBuilder();
            builder.setPurchaseToken(purchase.getPurchaseToken());
            ConsumeParams consumeParams = builder.build();
            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    // Nothing is saved or verified unless the consume call returned OK and
                    // chargeRecordId has been set by an order in this activity instance. The token
                    // is the one passed to this callback.
                    if ((billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                            && chargeRecordId != null) {
                        // The token and record id are saved before verify is called, so if the app
                        // stops before verification completes, onCreate finds both values and
                        // tries again.
                        SpUtils.put(BellsCore.appContext, "googleVerify_PurchaseToken" + getCurrentUidString(), purchaseToken);
                        SpUtils.put(BellsCore.appContext, "googleVerify_ChargeRecordId" + getCurrentUidString(), chargeRecordId);
                        if (!TextUtils.isEmpty(purchasePrice) && !TextUtils.isEmpty(purchaseCurrency)) {
                            CoreManager.getCore(IAppService.class).purchase(purchasePrice, purchaseCurrency);
                        }
                        //调用验证接口
                        mPresenter.googleVerify(purchaseToken, chargeRecordId);
                    }
                }
            };
            billingClient.consumeAsync(consumeParams, listener);
        }

        //购买结果回调
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            int responseCode = billingResult.getResponseCode();
            // Each purchase in an OK update is consumed separately. Each successful consume starts
            // its own verify with the same chargeRecordId field.
            if ((responseCode == BillingClient.BillingResponseCode.OK) && (purchases != null)) {
                for (Purchase purchase : purchases) {
                    consumePurchase(purchase);
                }
            } else {
                //handle any other error codes
                if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    toast(getString(R.string.base_cancel_buy));
                } else {
                    toast(getString(R.string.base_buy_fail) + responseCode);
                }
            }
        }
    };

    private void toast(String msg) {
        BellToast.show(msg);
    }

    /**
     * Builds the suffix for the preference keys from the current uid. For example, uid 1234 gives
     * the key googleVerify_PurchaseToken1234.
     */
    public static String getCurrentUidString() {
        return String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid());
    }


    /**
     * Both stay empty until a billing flow launches, and a purchase is reported only when both are
     * non-empty.
     */
    String purchasePrice = "";
    String purchaseCurrency = "";
    /**
     * Set by onGoogleOrderSuccess. It stays null until the first order in this instance, and while
     * it is null the consume callback saves and verifies nothing.
     */
    private String chargeRecordId;

    @Override
    public void findView() {
        LanuageContextUtils.applyLanguage(this);
        // Fills every @BindView field and wires every @OnClick method through
        // ChargeAndWithDrawActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void setView() {
        // The other payment row is made visible only when the channel is not google. Otherwise it
        // keeps the visibility set in the layout.
        if (!"google".equals(AppMetaDataUtil.getChannel(BasicConfig.INSTANCE.getAppContext()))) {
            userLlWechatCharge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListener() {
        toolbar.setOnBackBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setOnRightTitleClickListener(new BaseToolBar.OnRightTitleClickListener() {
            @Override
            public void onRightTitleClick() {
                NewBillActivity.start(ChargeAndWithDrawActivity.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the balance and banners every time the screen comes back, for example after
        // returning from the external page opened by launchPingPay.
        mPresenter.refreshWalletInfo(true);
        mPresenter.requestShowCharge();
        if (null != billingClient && !isWechatCharge) {
            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (result, purchases) -> {
            });
        }
    }


    /**
     * 点击购买
     */
    @OnClick(R.id.user_btn_config)
    public void onUserBtnConfig() {
        // Taps within 1000 ms of the previous one are dropped. This is on top of the debouncing
        // listener the binding attaches.
        if (limitClickUtils.isFastClick(R.id.user_btn_config, 1000)) {
            return;
        }

        // Does nothing until a package has been tapped. Switching the payment path resets the
        // selection to null.
        if (selectedChargeBean == null) return;

        String prodId = selectedChargeBean.getChargeProdId();
//服务器获取商品信息
        if (isWechatCharge) {
            // No loading dialog is shown on this path. The presenter's answer arrives in
            // showJoinPayResult.
            mPresenter.getJoinPayData(String.valueOf(prodId), "wx");
        } else {
            // The dialog is closed by onGoogleOrderFailed, or by the billing setup callbacks once
            // onGoogleOrderSuccess connects.
            showLoadingDialog();
            mPresenter.googleOrderPlace(prodId);
        }

    }

    @Override
    public void onGoogleOrderFailed() {
        dismissLoadingDialog();
    }

    @Override
    public void showNscmResult() {
        toast(getString(R.string.get_success));
        if (mPresenter != null) {
            mPresenter.requestShowCharge();
        }
    }

    @Override
    public void showJoinPayResult(String json) {
        L.debug(TAG, "setChargeOrOrderInfo: " + "data = " + json);
        if (json != null) {
            try {
                Json object = new Json(json);
                String channel = object.getString("channel");
                String pingPayInfo = object.getString("object");
                L.infoFormat(TAG, "setChargeOrOrderInfo channel: %s", channel);
                if ("wx_jp_h5".equals(channel)) {
                    // 微信支付先预创建一个支付订单
                    CoreManager.getCore(IAppService.class).preOrder();
                    launchPingPay(pingPayInfo);
                } else {
                    toast(getString(R.string.recharge_error_call_service));
                }
            } catch (Exception e) {
                toast(getString(R.string.recharge_error_call_service));
            }
        }
    }
@OnClick(R.id.iv_wallet_charge_view)
    public  void  onIvWalletChargeViewClicked (){
    SC.get(IPrizeModuleSvr.class).showShouChongDialog(this);

}
    @Override
    public void showCharge(ShowCharge showCharge) {
        // Type 0 hides both banners, type 1 shows only the image and type 2 shows only the
        // progress panel. Type 3 and any other value leave visibility as it was.
        int type = showCharge.getType();
        switch (type) {
            case 0:
                ivWalletChargeView.setVisibility(View.GONE);
                clnscm.setVisibility(View.GONE);
                break;
            case 1:
                ivWalletChargeView.setVisibility(View.VISIBLE);
                clnscm.setVisibility(View.GONE);
                break;
            case 2:
                ivWalletChargeView.setVisibility(View.GONE);
                clnscm.setVisibility(View.VISIBLE);
                ShowCharge.Data data = showCharge.getData();
                Integer purseNumber = data.getPurseNumber();
                Integer day = data.getDay();
                Integer totalNumber = data.getTotalNumber();
                tvNscmProgress.setText(getString(R.string.charge_nscm_progress, purseNumber, totalNumber));
                tvNscmLeft.setText(getString(R.string.charge_nscm_progress_left_day, day));

                // Once the target is reached, for example purseNumber 3 of totalNumber 3, the
                // label reads user_task_get and a click opens NscmResultDialog. At 2 of 3 the
                // label reads charge_nscm_detail and a click opens the other dialog.
                if (purseNumber >= totalNumber) {
                    nscmDetail.setText(R.string.user_task_get);

                } else {
                    nscmDetail.setText(R.string.charge_nscm_detail);
                }
                // The listener is replaced on every type 2 call and captures that call's numbers.
                nscmDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(purseNumber >= totalNumber) {

                            new NscmResultDialog(ChargeAndWithDrawActivity.this).show();
                        }else{
                            SC.get(IPrizeModuleSvr.class).showNscmDialog(ChargeAndWithDrawActivity.this);

                        }



                    }
                });
                break;
            case 3:
                break;

        }
    }
    @OnClick(R.id.user_ll_wechat_charge)
    public void onUserLlWechatChargeClicked() {
        isWechatCharge = true;
        selectedChargeBean = null;

        userIVWechat.setImageDrawable(getResources().getDrawable(R.drawable.user_charge_checked));
        userIVGoogle.setImageDrawable(getResources().getDrawable(R.drawable.user_charge_unchecked));
        mPresenter.requestChargeList(1);
    }
    @OnClick(R.id.user_ll_google_charge)
    public void onUserLlAlpayChargeClicked() {
        isWechatCharge = false;
        selectedChargeBean = null;

        userIVWechat.setImageDrawable(getResources().getDrawable(R.drawable.user_charge_unchecked));
        userIVGoogle.setImageDrawable(getResources().getDrawable(R.drawable.user_charge_checked));
        mPresenter.requestChargeList(6);
    }



    /**
     * Reads the rc_Result field as a URI and opens it with an ACTION_VIEW intent. Any exception
     * while parsing the JSON or starting the activity is logged and shows pay_error.
     */
    private void launchPingPay(String pingP) {
        L.info(TAG, "joinPingPay:" + pingP);
        try {
            Json object = new Json(pingP);
            String extra = object.getString("rc_Result");
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(extra);
            intent.setData(content_url);
            startActivity(intent);
        } catch (Exception e) {
            L.error(TAG, "joinPingPay: ", e);
            e.printStackTrace();
            toast(getString(R.string.pay_error));
        }
    }

}
