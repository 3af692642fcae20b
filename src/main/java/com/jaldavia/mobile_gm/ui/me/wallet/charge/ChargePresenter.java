/*
 * Connects the charge screen to the user service's charge manager. Each request method looks up
 * the manager through CoreManager on every call and forwards its arguments. Results come back
 * later as UserEvent objects that EventBus delivers on the main thread to the @Subscribe handlers,
 * which hand them to the attached IChargeView. Most handlers return early when no view is
 * attached, so results that arrive after the screen detaches are dropped. The Google verification
 * handlers are the exception: they act without needing a view.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.charge;

import com.jaldavia.core.BellsCore;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.pelridor.xchat_framework.util.util.SpUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargePresenter extends BasePresenter<IChargeView> {

    /**
     * 主动获取钱包信息
     *
     * @param abandonCache 作废本地缓存
     */
    public void refreshWalletInfo(boolean abandonCache) {
        // abandonCache is passed through unchanged. The charge manager decides whether to skip its
        // cache, and the wallet data comes back through onGetWalletInfo.
        CoreManager.getCore(IUserService.class).getChargeMgr().refreshWalletInfo(abandonCache);
    }

    /**
     * 主动获取充值列表
     */
    public void requestChargeList(int chargeType) {
        // The list for this chargeType comes back as an OnGetChargeSuccess event, handled in
        // onGetChargeSuccess.
        CoreManager.getCore(IUserService.class).getChargeMgr().requestChargeList(chargeType);
    }

    public void requestCharge(String chargeBeanId, String payChannel, String alipayUserId) {
        CoreManager.getCore(IUserService.class).getChargeMgr().requestCharge(chargeBeanId, payChannel, alipayUserId);
    }

    public void requestHuiJuPay(String money, String bankCode) {
        CoreManager.getCore(IUserService.class).getChargeMgr().requestHuiJuPay(money, bankCode);
    }

    public void getJoinPayData(String money, String bankCode) {
        // Only money and bankCode come from the caller. The third argument is always the fixed
        // string "2". The resulting URL arrives through onJoinPaySuccess.
        CoreManager.getCore(IUserService.class).getChargeMgr().getJoinPayData(money, bankCode, "2");
    }

    /**
     * 订单上报
     */
    public void googleVerify(String purchaseToken, String chargeRecordId) {
        // The outcome comes back as googleVerifySuccess or googleVerifyFailed.
        CoreManager.getCore(IUserService.class).getChargeMgr().googleVerify(purchaseToken, chargeRecordId);
    }

    /**
     * 下单
     *
     * @param productId 商品Id
     */
    public void googleOrderPlace(String productId) {
        // Success or failure of placing the order comes back through googleOrderSuccess or
        // onGoogleOrderFail.
        CoreManager.getCore(IUserService.class).getChargeMgr().googleOrderPlace(productId);
    }

    /**
     * 是否显示充值入口
     */
    public void requestShowCharge() {
        // The answer arrives as an OnShowCharge event and is forwarded to the view by
        // onShowCharge.
        CoreManager.getCore(IUserService.class).getChargeMgr().refreshShowCharge();
    }

    /**
     * ThreadMode.MAIN makes EventBus call this on the Android main thread, whichever thread posted
     * the event, so the view methods run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowCharge(UserEvent.OnShowCharge onShowCharge) {
        // An event can arrive after the view has detached; in that case the result is discarded.
        if (getView() == null) {
            return;
        }
        getView().showCharge(onShowCharge.getShowCharge());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNscmGetSuccess(UserEvent.OnNscmGetSuccess onNscmGetSuccess) {
        if (getView() == null) {
            return;
        }
        getView().showNscmResult();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJoinPaySuccess(UserEvent.OnJoinPaySuccess onJoinPaySuccess) {
        if (getView() == null) {
            return;
        }
        getView().showJoinPayResult(onJoinPaySuccess.getPayUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWalletInfo(UserEvent.OnGetWalletInfo onGetWalletInfo) {
        if (getView() == null) {
            return;
        }

        getView().showWalletInfo(onGetWalletInfo.getWalletInfo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetChargeSuccess(UserEvent.OnGetChargeSuccess onGetChargeSuccess) {
        if (getView() == null) {
            return;
        }

        getView().showChargeList(onGetChargeSuccess.getChargeBeans());
    }

    /**
     * 下单成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void googleOrderSuccess(UserEvent.OnGoogleOrderSuccess onGoogleOrderSuccess) {
        if (getView() == null) {
            return;
        }
        getView().onGoogleOrderSuccess(onGoogleOrderSuccess.getProductId(), onGoogleOrderSuccess.getOrderId());
    }

    /**
     * 下单 失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoogleOrderFail(UserEvent.OnGoogleOrderFail onGoogleOrderFail) {
        if (getView() == null) {
            return;
        }
        // The toast comes after the null check, so no failure message is shown once the view is
        // gone.
        BellToast.show(onGoogleOrderFail.getErrorMessage());
        getView().onGoogleOrderFailed();
    }

    /**
     * 订单上报成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void googleVerifySuccess(UserEvent.OnGoogleVerifySuccess onGoogleVerifySuccess) {
        // The keys combine a fixed prefix with the current user's uid string, so each user's
        // stored purchase token and record id are blanked separately. This runs before the view
        // check, so the stored values are cleared even when no screen is attached.
        SpUtils.put(BellsCore.appContext, "googleVerify_PurchaseToken" + ChargeAndWithDrawActivity.getCurrentUidString(), "");
        SpUtils.put(BellsCore.appContext, "googleVerify_ChargeRecordId" + ChargeAndWithDrawActivity.getCurrentUidString(), "");
        if (getView() == null) {
            return;
        }
        getView().onGoogleVerifyFinished();
    }

    /**
     * 订单上报失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void googleVerifyFailed(UserEvent.OnGoogleVerifyFailed onGoogleVerifyFailed) {
        // No view check and no view callback here: the toast always appears and the screen is not
        // told about the failure.
        BellToast.show("订单上报失败");
    }
}
