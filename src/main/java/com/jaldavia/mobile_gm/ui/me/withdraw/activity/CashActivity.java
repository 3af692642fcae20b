/*
 * Runs the withdrawal screen: the user picks a payout amount from a list and withdraws diamonds
 * through a bound payout method, either Alipay (type 2) or bank card (type 3). onCreate binds the
 * views, wires the clicks and builds the list, and every onResume asks again for the balance, the
 * cash info and the list. Replies arrive asynchronously through EventBus @Subscribe methods and
 * @CoreEvent callbacks, which fill the shared fields cashInfo, cashType, withdrawInfo and
 * selectedWithdraw. A withdrawal goes in order: an item click checks the profile and balance and
 * stores the selection, the button runs checkPay, and on success a confirm tip opens PayPwdDialog.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.base.activity.BaseActivity;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.ui.me.wallet.adapter.WithdrawJewelAdapter;
import com.jaldavia.mobile_gm.ui.me.withdraw.cash.CashAction;
import com.jaldavia.mobile_gm.ui.me.withdraw.dialog.PayPwdDialog;
import com.jaldavia.mobile_gm.ui.me.withdraw.dialog.PerfectInformationDialog;
import com.jaldavia.mobile_gm.ui.me.withdraw.dialog.WithdrawWayDialog;
import com.jaldavia.mobile_gm.ui.me.withdraw.wideget.ReminderView;
import com.jaldavia.mobile_gm.ui.web.CommonWebViewActivity;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.service.api.user.bean.CashInfo;
import com.jaldavia.ui.BaseToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.library_ui.widget.DrawableTextView;
import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_core.WebUrl;
import com.pelridor.xchat_core.auth.IAuthClient;
import com.pelridor.xchat_core.withdraw.IWithdrawCore;
import com.pelridor.xchat_core.withdraw.IWithdrawCoreClient;
import com.pelridor.xchat_core.withdraw.bean.ExchangerInfo;
import com.pelridor.xchat_core.withdraw.bean.RefreshInfo;
import com.pelridor.xchat_core.withdraw.bean.WithdrawInfo;
import com.pelridor.xchat_core.withdraw.bean.WithdrwaListInfo;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.ListUtils;
import com.pelridor.xchat_framework.util.util.SpUtils;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现页面
 */
public class CashActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolbar)
    BaseToolBar toolbar;
    @BindView(R.id.tv_diamond_nums)
    TextView tvDiamondNums;
    @BindView(R.id.user_tv_cash_type)
    TextView userTvCashType;
    @BindView(R.id.tv_no_withdraw_way)
    TextView tvNoWithdrawWay;
    @BindView(R.id.user_iv_cash_head)
    ImageView userIvCashHead;
    @BindView(R.id.user_tv_cash_real)
    TextView userTvCashReal;
    @BindView(R.id.user_tv_cash_name)
    TextView userTvCashName;
    @BindView(R.id.user_tv_bind_text)
    TextView userTvBindText;
    @BindView(R.id.user_tv_bind_name)
    TextView userTvBindName;
    @BindView(R.id.user_tv_bank_text)
    TextView userTvBankText;
    @BindView(R.id.user_tv_bank_id)
    TextView userTvBankId;
    @BindView(R.id.user_ll_bank)
    LinearLayout userLlBank;
    @BindView(R.id.user_rl_cash_info)
    ConstraintLayout userRlCashInfo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_cash)
    DrawableTextView btnWithdraw;
    private Unbinder unbinder;
    private PayPwdDialog payPwdDialog;
    private PerfectInformationDialog perfectInfoDialog;
    private WithdrawJewelAdapter adapter;
    /**
     * Stays null until onGetCashInfoSuccess delivers it; while it is null checkPerfectInfo returns
     * false, so every click handler gated by it does nothing.
     */
    private CashInfo cashInfo;
    /**
     * Starts as an empty instance and is replaced only when onGetWithdrawUserInfo receives a
     * non-null value, so it is never null where updateWithdrawButton reads it.
     */
    private WithdrawInfo withdrawInfo = new WithdrawInfo();
    /**
     * Set only in onItemClick, after updateWithdrawButton accepts the item; the withdraw button
     * checks it for null before checkPay, and onCheckPaySuccess reads it without a check.
     */
    public WithdrwaListInfo selectedWithdraw;
    /**
     * Only 2 and 3 are recognised by updateBindView and onCheckPaySuccess; the value is persisted
     * under "cashActivity_pay_type" so the choice survives reopening the page.
     */
    private int cashType;

    /**
     * 更新状态
     */
    private void updateBindView() {
        // Expects cashInfo to be loaded already; showBindWay, called below, hides this name view
        // again.
        userTvCashName.setText(cashInfo.getFullName());
        tvNoWithdrawWay.setVisibility(View.GONE);
        switch (cashType) {
            case 2: // 支付宝
                userLlBank.setVisibility(View.GONE);
                userIvCashHead.setImageResource(R.drawable.user_charge_bind_alipay);
                userTvBindText.setText(getString(R.string.alipay_withdrawal));
                showBindWay();
                break;
            case 3: // 银行卡
                userLlBank.setVisibility(View.GONE);
                userIvCashHead.setImageResource(R.drawable.user_charge_bind_bank);
                userTvBindText.setText(getString(R.string.bank_withdrawal));
                showBindWay();
                break;
            default:
                showNoWithdrawWay();
                break;
        }
    }

    /**
     * Returns true only when cashInfo is loaded and has both a phone and verification; with null
     * cashInfo it returns false without a dialog. Each incomplete check creates and shows a new
     * PerfectInformationDialog, and the field keeps the latest one so onDestroy can dismiss it.
     */
    private boolean checkPerfectInfo() {
        boolean isPerfect = false;
        if (cashInfo != null) {
            isPerfect = (cashInfo.isHasPhone() && cashInfo.isHasVerified());
            if (!isPerfect) { // 未完善手机，实名信息
                perfectInfoDialog = new PerfectInformationDialog(this, cashInfo);
                perfectInfoDialog.show();
            }
        }
        return isPerfect;
    }

    /**
     * 更新提现按钮状态
     */
    private boolean updateWithdrawButton(WithdrwaListInfo info, boolean tip) {
        // Returns true when the balance covers the item, even if the bank-card rule then disables
        // the button. With a balance of 5000: a 3000 bank-card item fails the "over 3000" rule, so
        // the button is disabled but true is returned; a 3001 item enables it. With a balance of
        // 2000 and a 3000 item it shows a toast and returns false.
        if (withdrawInfo != null) {
            if (withdrawInfo.diamondNum >= info.diamondNum) {
                // 银行卡提现需超过 3000 钻石
                if (cashType == 3 && info.diamondNum <= 3000) {
                    btnWithdraw.setEnabled(false);
                    btnWithdraw.setText(getString(R.string.money_not_enough_withdrawal));
                } else {
                    btnWithdraw.setEnabled(true);
                    btnWithdraw.setText(String.format(getString(R.string.withdrawal_how_money), info.cashNum));
                }
                return true;
            } else {
                toast(getString(R.string.diamond_not_enough_withdrawal));
            }
        }

        return false;
    }


    /**
     * Both requests are asynchronous; the withdraw core's reply comes back through
     * onGetWithdrawUserInfo or onGetWithdrawUserInfoFail.
     */
    private void refreshUserInfo() {
        CoreManager.getCore(IWithdrawCore.class).getWithdrawUserInfo();
        CoreManager.getCore(IUserService.class).getChargeMgr().requestWithdrawUserInfo();
    }

    /**
     * The result returns through onGetWithdrawList or onGetWithdrawListFail.
     */
    private void loadWithdrawList() {
        CoreManager.getCore(IWithdrawCore.class).getWithdrawList();
    }

    /**
     * Flags every item with setWd(true) before the list is handed to the adapter; null or empty
     * lists are ignored.
     */
    private void markWithdrawItems(List<WithdrwaListInfo> withdrawItems) {
        if (withdrawItems == null || withdrawItems.isEmpty()) {
            return;
        }
        for (WithdrwaListInfo withdrawItem : withdrawItems) {
            withdrawItem.setWd(true);
        }
    }

    /**
     * 未绑定提现方式
     */
    private void showNoWithdrawWay() {
        // Initial state and fallback for an unknown type or null cash info: it hides all binding
        // views and sets a tinted background, which showBindWay clears again by passing resource
        // 0.
        tvNoWithdrawWay.setVisibility(View.VISIBLE);
        userTvCashType.setVisibility(View.GONE);
        userIvCashHead.setVisibility(View.GONE);
        userTvCashReal.setVisibility(View.GONE);
        userTvCashName.setVisibility(View.GONE);
        userTvBindText.setVisibility(View.GONE);
        userTvBindName.setVisibility(View.GONE);
        userLlBank.setVisibility(View.GONE);
        userRlCashInfo.setBackgroundResource(R.drawable.shape_e4e7fc_10);
    }

    private void showBindWay() {
        userTvCashType.setVisibility(View.VISIBLE);
        userTvBindText.setVisibility(View.VISIBLE);
        userTvBindName.setVisibility(View.VISIBLE);
        userIvCashHead.setVisibility(View.VISIBLE);
        userTvCashReal.setVisibility(View.GONE);
        userTvCashName.setVisibility(View.GONE);
        userRlCashInfo.setBackgroundResource(0);
        // Each switch to a bound method also asks the user service to refresh user info.
        CoreManager.getCore(IUserService.class).getMgr().refreshUserInfo();
    }

    /**
     * Nested scrolling is disabled for the list, and ReminderView is added as a footer below the
     * items. The list is requested here and again in onResume, so opening the page sends two
     * requests.
     */
    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new WithdrawJewelAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        adapter.addFooterView(new ReminderView(this));
        loadWithdrawList();
    }

    private void setListener() {
        // The header and the type label both open WithdrawWayDialog with the current cashInfo and
        // cashType, but only once the profile is complete.
        userRlCashInfo.setOnClickListener(view -> {
            if (checkPerfectInfo())        // 完善信息
                WithdrawWayDialog.create(cashInfo, cashType, this).show();
        });
        userTvCashType.setOnClickListener(view -> {
            if (checkPerfectInfo())        // 完善信息
                WithdrawWayDialog.create(cashInfo, cashType, this).show();
        });
        // A withdrawal needs a complete profile and a selected amount. checkPay runs
        // asynchronously, and the waiting dialog shown here is dismissed by OnCheckPayFailed or
        // onCheckPaySuccess.
        btnWithdraw.setOnClickListener(view -> {
            if (checkPerfectInfo()) {
                if (selectedWithdraw == null) {
                    toast(getResources().getString(R.string.no_choose_withdraw_amount));
                    return;
                }
                CoreManager.getCore(IUserService.class).getChargeMgr().checkPay();
                getDialogManager().showWaiting(this);
            }
        });
        back(toolbar);

        toolbar.setOnRightBtnClickListener(view -> {
            // 提现明细页面
            CommonWebViewActivity.start(CashActivity.this, WebUrl.WITTH_DRAW);
        });

    }

    /**
     * The failure path closes the waiting dialog from the button click and reports maintenance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCheckPayFailed(UserEvent.OnCheckPayFailed event) {
        getDialogManager().dismiss();
        toast(getString(R.string.withdrawal_under_maintenance));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCashTypeChange(CashAction.OnCashTypeChange onCalling) {
        // Persists the new type, then re-checks an existing selection so the bank-card minimum is
        // applied at once, e.g. a 3000 item becomes disabled on switching to type 3.
        this.cashType = onCalling.getType();
        SpUtils.put(this, "cashActivity_pay_type", cashType);
        updateBindView();
        if (selectedWithdraw != null) {
            updateWithdrawButton(selectedWithdraw, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckPaySuccess(UserEvent.OnCheckPaySuccess onCalling) {
        getDialogManager().dismiss();
        // Each known method is checked for availability; other types skip these checks and go
        // straight to the confirm tip.
        if (cashType == 2) {
            if (!onCalling.getOverExtraction().isHasAliPay()) {
                toast(getString(R.string.alipay_under_maintenance));
                return;
            }
        } else if (cashType == 3) {
            if (!onCalling.getOverExtraction().isHasBankCard()) {
                toast(getString(R.string.bank_under_maintenance));
                return;
            }
        }

        // Reads selectedWithdraw without a null check; the withdraw button only calls checkPay
        // after confirming it is set.
        getDialogManager().showTipWithCallback(getString(R.string.you_will_withdrawal) + selectedWithdraw.getCashProdName(), new DialogManager.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                getDialogManager().dismiss();
                // cashProdId is a string parsed to int; a non-numeric value throws
                // NumberFormatException here.
                payPwdDialog = new PayPwdDialog(CashActivity.this, Integer.parseInt(selectedWithdraw.cashProdId), cashType);
                payPwdDialog.show();
            }

            @Override
            public void onCancel() {
                getDialogManager().dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be set before ButterKnife.bind, and the bound views
        // must exist before the listeners and the adapter are set up. showNoWithdrawWay is the
        // state shown until the cash info arrives.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash);
        CoreUtils.register(this);
        unbinder = ButterKnife.bind(this);
        setListener();
        initData();
        showNoWithdrawWay();
    }

    @Override
    protected void onDestroy() {
        // Unregisters first so no late event touches views after unbind, then dismisses any open
        // dialogs, and only then nulls the bound fields.
        super.onDestroy();
        CoreUtils.unregister(this);
        if (payPwdDialog != null) payPwdDialog.dismiss();
        if (perfectInfoDialog != null) perfectInfoDialog.dismiss();
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCashInfoSuccess(UserEvent.OnGetCashInfoSuccess event) {
        cashInfo = event.getCashInfo();
        if (cashInfo != null) {
            CoreManager.getCore(IUserService.class).getMgr().refreshUserInfo();
            // A saved type of -1 (none) or 4 is replaced by the server's type and saved; any other
            // saved value wins. Example: saved 3 with a server type of 2 shows the bank-card
            // binding.
            if ((int) SpUtils.get(this, "cashActivity_pay_type", -1) == -1 || (int) SpUtils.get(this, "cashActivity_pay_type", -1) == 4) {
                SpUtils.put(this, "cashActivity_pay_type", cashInfo.getCashType());
                cashType = cashInfo.getCashType();
            } else {
                this.cashType = (int) SpUtils.get(this, "cashActivity_pay_type", -1);
            }
            updateBindView();
            checkPerfectInfo();
            // With neither an Alipay nor a bank account, the button prompts the user to bind one;
            // otherwise it prompts them to choose an amount.
            if (cashInfo.getAliPayAccount() == null && cashInfo.getBankAccount() == null) {
                btnWithdraw.setText(getString(R.string.bind_withdrawal_account));
            } else {
                btnWithdraw.setText(getString(R.string.select_withdrawal_limit));
            }
        } else {
            showNoWithdrawWay();
        }
    }

    @CoreEvent(coreClientClass = IWithdrawCoreClient.class)
    public void onGetWithdrawList(List<WithdrwaListInfo> withdrawItems) {
        // A null or empty result leaves the current adapter data unchanged.
        if (withdrawItems != null && withdrawItems.size() > 0) {
            markWithdrawItems(withdrawItems);
            adapter.setNewData(withdrawItems);
        }
    }

    @CoreEvent(coreClientClass = IWithdrawCoreClient.class)
    public void onGetWithdrawListFail(String error) {
        toast(getResources().getString(R.string.get_withdraw_list_fail));
    }

    @CoreEvent(coreClientClass = IWithdrawCoreClient.class)
    public void onGetWithdrawUserInfo(WithdrawInfo withdrawan) {
        if (withdrawan != null) {
            withdrawInfo = withdrawan;
            // Shows the balance with two decimals in the default locale; a null reply keeps the
            // old balance and display.
            tvDiamondNums.setText(String.format(Locale.getDefault(), "%.2f", withdrawan.diamondNum));
        }
    }

    @CoreEvent(coreClientClass = IWithdrawCoreClient.class)
    public void onGetWithdrawUserInfoFail(String error) {
        toast(error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCashSuccess(UserEvent.OnCashSuccess event) {
        // After a successful cash-out, the balance is taken from the returned bean and the
        // password dialog is closed.
        tvDiamondNums.setText(String.format(Locale.getDefault(), "%.2f", event.getCashBean().getDiamondNum()));
        toast(getResources().getString(R.string.withdraw_success));
        if (payPwdDialog != null) {
            payPwdDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Clicks are ignored until the profile is complete, at least one account is bound and the
        // adapter holds data.
        if (!checkPerfectInfo()) return;
        if (cashInfo.getAliPayAccount() == null && cashInfo.getBankAccount() == null) {
            return;
        }
        if (this.adapter == null || ListUtils.isEmpty(this.adapter.getData())) {
            return;
        }
        WithdrwaListInfo withdrawItem = this.adapter.getData().get(position);
        // If the balance is too low, the previous selection and highlight stay as they were.
        if (!updateWithdrawButton(withdrawItem, false)) return;
        selectedWithdraw = withdrawItem;
        int count = this.adapter.getData().size();
        // Exactly one item ends up selected; the full refresh then redraws the highlight.
        for (int i = 0; i < count; i++) {
            WithdrwaListInfo item = this.adapter.getData().get(i);
            item.isSelected = (position == i);
        }
        this.adapter.notifyDataSetChanged();
    }

    @CoreEvent(coreClientClass = IWithdrawCoreClient.class)
    public void onRequestExchange(ExchangerInfo exchangeInfo) {
        // A null reply leaves the balance and dialog as they are.
        if (null != exchangeInfo) {
            tvDiamondNums.setText(String.format(Locale.getDefault(), "%.2f", exchangeInfo.diamondNum));
            if (null != payPwdDialog) payPwdDialog.dismiss();
            toast(getString(R.string.withdraw_success));
        }
    }

    @CoreEvent(coreClientClass = IWithdrawCoreClient.class)
    public void onRequestExchangeFail(String error) {
        toast(error);
    }


    @Override
    protected void onResume() {
        // Runs on every return to the page, so the balance and list reflect changes made
        // elsewhere.
        super.onResume();
        refreshUserInfo();
        loadWithdrawList();
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onWxAuthFailure(String error) {
        // @CoreEvent declares no delivery thread, so the dialog is dismissed through runOnUiThread
        // to keep the UI change on the main thread.
        runOnUiThread(() -> {
            getDialogManager().dismiss();
        });
    }


    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onWxAuthSucceed(String openId, String accessToken, String nickName, String unionid) {
        runOnUiThread(() -> {
            getDialogManager().dismiss();
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshInfo refreshInfo) {
        refreshUserInfo();
    }
}
