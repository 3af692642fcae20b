/*
 * Shows the user's gold and diamond balances and sends taps on to recharge, exchange, withdrawal,
 * bill history and a promotional web page. onCreate inflates the layout, binds the views,
 * registers the activity with CoreUtils and attaches the listeners. onResume asks the presenter to
 * refresh the balances, which come back through showWalletInfo, and it also requests banner data.
 * onLoadBannerSuccess then shows or hides the banner image. The bound view fields are valid only
 * between the bind in onCreate and the unbind in onDestroy.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.base.activity.BaseMvpActivity;
import com.jaldavia.mobile_gm.ui.home.adpater.CircleMagicIndicatorAdapter;
import com.jaldavia.mobile_gm.ui.me.bills.activity.NewBillActivity;
import com.jaldavia.mobile_gm.ui.me.wallet.charge.ChargeAndWithDrawActivity;
import com.jaldavia.mobile_gm.ui.me.wallet.presenter.WalletPresenter;
import com.jaldavia.mobile_gm.ui.me.wallet.view.IWalletView;
import com.jaldavia.mobile_gm.ui.me.withdraw.activity.CashActivity;
import com.jaldavia.mobile_gm.ui.web.CommonWebViewActivity;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.ui.BaseToolBar;
import com.dalvenix.core.CoreUtils;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.pay.bean.WalletInfo;
import com.pelridor.xchat_core.redpacket.bean.ActionDialogInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 钱包
 */
@CreatePresenter(WalletPresenter.class)
public class WalletActivity extends BaseMvpActivity<IWalletView, WalletPresenter> implements IWalletView, View.OnClickListener, CircleMagicIndicatorAdapter.OnItemSelectListener {

    @BindView(R.id.toolbar)
    BaseToolBar toolbar;
    @BindView(R.id.tv_wallet_gold_num)
    TextView tvWalletGoldNum;
    @BindView(R.id.tv_recharge_gold)
    TextView tvRechargeGold;
    @BindView(R.id.rl_wallet_gold)
    LinearLayout rlWalletGold;
    @BindView(R.id.tv_wallet_diamond_num)
    TextView tvWalletDiamondNum;
    @BindView(R.id.tv_withdrawal_diamond)
    ImageView tvWithdrawalDiamond;


    @BindView(R.id.tv_exchange_diamond)
    TextView tvExchangeDiamond;
    @BindView(R.id.rl_wallet_diamond)
    LinearLayout rlWalletDiamond;


    /**
     * Handle returned by ButterKnife.bind; onDestroy calls unbind on it, which nulls every bound
     * view field.
     */
    private Unbinder unbinder;


    /**
     * Banner image whose visibility and click target are set only in onLoadBannerSuccess, so it
     * keeps the layout's default state until a banner event arrives.
     */
    @BindView(R.id.web_recharge)
    ImageView web_recharge;

    /**
     * Must run after ButterKnife.bind, because every listener is attached to a bound field that is
     * null before binding. The right toolbar title opens the bill history. Each of the three row
     * clicks returns early whenever the inherited isSingleClick check is true for that view.
     */
    private void setListener() {
        toolbar.setOnBackBtnListener(v -> finish());
        toolbar.setRightBtnTitle(getString(R.string.details_record));
        toolbar.setOnRightTitleClickListener(new BaseToolBar.OnRightTitleClickListener() {

            @Override
            public void onRightTitleClick() {
                NewBillActivity.start(WalletActivity.this);
            }
        });
        rlWalletGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSingleClick(v))
                    return;
                ChargeAndWithDrawActivity.start(WalletActivity.this, "钱包");
            }
        });
        tvExchangeDiamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSingleClick(v))
                    return;
                ExchangeGoldActivity.start(WalletActivity.this);
            }
        });
        tvWithdrawalDiamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSingleClick(v))
                    return;
                startActivity(new Intent(WalletActivity.this, CashActivity.class));
            }
        });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, WalletActivity.class));
    }


    @Override
    public void showPayMessage(String text) {
    }


    /**
     * Called by the presenter with fresh balances. A null WalletInfo leaves the numbers already
     * shown in place, and the values appear as plain String.valueOf text with no grouping or unit.
     */
    @Override
    public void showWalletInfo(WalletInfo walletInfo) {
        if (walletInfo != null) {
            tvWalletGoldNum.setText(String.valueOf(walletInfo.getGoldNum()));
            tvWalletDiamondNum.setText(String.valueOf(walletInfo.getDiamondNum()));
        }
    }

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: the layout must be set before binding looks up its views, and
        // binding must come before setListener.
        setContentView(R.layout.activity_my_wallet_new);
        unbinder = ButterKnife.bind(this);
        CoreUtils.register(this);
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls every bound view, and a second unbind would throw, so this must happen
        // exactly once per bind.
        unbinder.unbind();
        CoreUtils.unregister(this);
    }

    /**
     * Any key, not only back, finishes the activity before the default key handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        finish();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemSelect(int position) {
    }


    /**
     * Runs on every return to the foreground, so balances changed on the recharge, exchange or
     * withdrawal screens are requested again when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //余额信息刷新
        getMvpPresenter().refreshWalletInfo(true);
        // Banner data is requested again on each resume, so the promotional image can change or
        // disappear each time the screen returns.
        CoreManager.getService(IRoomService.class).getRoomBasicMgr().getEntranceCtrl().loadRoomBannerData(4);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Runs on the main thread, as the subscription mode requests, so views can be changed
     * directly. Only the first banner is used, cast to ActionDialogInfo; with two banners, the
     * second is ignored. A null or empty list hides the image with GONE, so it takes no space.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBannerSuccess(RoomEvent.OnLoadBannerSuccess event) {
        if (null != event.getBanners()
                && event.getBanners().size() > 0) {
            web_recharge.setVisibility(View.VISIBLE);
           //获取到图片，加载网络图片
            ImageLoadUtils.loadImage(this, ((ActionDialogInfo) event.getBanners().get(0)).getAlertWinPic(), web_recharge);
            web_recharge.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The URL is read from the event at click time and belongs to the same first
                    // banner whose picture was loaded.
                    CommonWebViewActivity.start(WalletActivity.this, ((ActionDialogInfo) event.getBanners().get(0)).getSkipUrl());
                }
            });
        } else {
            web_recharge.setVisibility(View.GONE);
        }
    }

}
