/*
 * Shows a purchase dialog for a headdress item and its gem, filled from the HeaddressItem passed
 * to the constructor. The quantity in the edit field drives a preview of price, headdress count
 * and gem count. Typing, the add button and the subtract button all send the new quantity through
 * refreshPreview. The buy button checks the quantity against the item's maximum before passing it
 * to WishGemPresenter. The gold label is read from the pay core's current wallet in initData, and
 * again whenever refreshGold is called through IGemView.
 */
package com.jaldavia.prize.wish.gem;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.mobile_gm.ui.me.wallet.charge.ChargeAndWithDrawActivity;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.prize.R;
import com.jaldavia.prize.R2;
import com.jaldavia.service.api.prize.bean.HeaddressItem;
import com.jaldavia.ui.mvp.MVPBaseDialog;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.pay.IPayCore;
import com.pelridor.xchat_core.pay.bean.WalletInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.pelridor.xchat_framework.util.util.JavaUtil;

/**
 * 头饰宝石弹窗
 * <p>
 */
public class WishGemDialog extends MVPBaseDialog<IGemView, WishGemPresenter> implements IGemView {
    @BindView(R2.id.wish_tv_gem_tittle)
    TextView wishTvGemTittle;
    @BindView(R2.id.wish_iv_gem_close)
    ImageView wishIvGemClose;
    @BindView(R2.id.wish_view_bg)
    View wishViewBg;
    //头饰礼物
    @BindView(R2.id.wish_iv_gem_head)
    ImageView wishIvGemHead;
    @BindView(R2.id.wish_iv_gem_day)
    TextView wishIvGemDay;
    @BindView(R2.id.wish_fl_head_layout)
    FrameLayout wishFlHeadLayout;
    @BindView(R2.id.wish_tv_head_name)
    TextView wishTvHeadName;
    //宝石属性
    @BindView(R2.id.wish_iv_gem)
    ImageView wishIvGem;
    @BindView(R2.id.wish_fl_gem_layout)
    FrameLayout wishFlGemLayout;
    @BindView(R2.id.wish_tv_gem_name)
    TextView wishTvGemName;
    //我的金币
    @BindView(R2.id.wish_iv_gold)
    ImageView wishIvGold;
    @BindView(R2.id.wish_tv_gold_number)
    TextView wishTvGoldNumber;
    //充值按钮
    @BindView(R2.id.wish_ll_gem_charge)
    LinearLayout wishLlGemCharge;
    //购买按钮
    @BindView(R2.id.wish_ll_buy)
    LinearLayout wishLlBuy;

    @BindView(R2.id.wish_et_head_number)
    EditText wishTvHeadNumber;
    @BindView(R2.id.wish_tv_head_gold)
    TextView wishTvHeadGold;

    /**
     * May be null; initData and the buy and add handlers skip their item work when it is.
     */
    private final HeaddressItem headItem;


    public WishGemDialog(@NonNull Context context, HeaddressItem headItem) {
        super(context);
        this.headItem = headItem;
    }

    @Override
    protected void bindButterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.prize_wish_dialog_gem_view;
    }

    @Override
    protected void initListeners() {
        // Setting the field's text in initData or in the add and subtract handlers also triggers
        // this watcher, not just typing.
        wishTvHeadNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                L.debug(TAG, "onTextChanged: " + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                // Blank or non-positive input leaves the last preview on screen instead of
                // clearing it.
                if (!TextUtils.isEmpty(content) && JavaUtil.toInteger(content) > 0) {
                    refreshPreview(JavaUtil.toInteger(content));
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (headItem != null) {
            wishIvGemDay.setText(headItem.getDays() + getContext().getString(R.string.days));
            ImageLoadUtils.loadImage(getContext(), headItem.getPicUrl(), wishIvGemHead);
            ImageLoadUtils.loadImage(getContext(), headItem.getPropsIcon(), wishIvGem);
            int number;
            // Type 3 maps to a multiplier of 4, and any other type is used as the multiplier
            // itself. For example, type 3 with itemQuantity 2 starts the field at 8, while type 1
            // with itemQuantity 2 starts it at 2.
            if (headItem.getType() == 3) {
                number = 4;
            } else {
                number = headItem.getType();
            }
            // The same product goes into the field and the preview, so both start from one
            // quantity.
            wishTvHeadNumber.setText(number * headItem.getItemQuantity() + "");
            refreshPreview(number * headItem.getItemQuantity());
        }
        // Runs even without an item, so the balance still shows.
        refreshGold();
    }

    @NonNull
    @Override
    protected WishGemPresenter createPresenter() {
        return new WishGemPresenter();
    }

    @Override
    public void refreshGold() {
        // If the pay core has no wallet cached yet, the label keeps its previous text until a
        // later call finds one.
        WalletInfo walletInfo = CoreManager.getCore(IPayCore.class).getCurrentWalletInfo();
        if (walletInfo != null) {
            wishTvGoldNumber.setText(getContext().getString(R.string.gold_num_text, walletInfo.getGoldNum()));
        }
    }

    @OnClick(R2.id.wish_iv_gem_close)
    public void onWishIvGemCloseClicked() {
        dismiss();
    }


    @OnClick(R2.id.wish_ll_gem_charge)
    public void onWishChargeClicked() {
        // Opens the charge screen with a fixed source label and leaves this dialog open.
        ChargeAndWithDrawActivity.start(getContext(), "直播间");
    }

    @OnClick(R2.id.wish_ll_buy)
    public void onWishLlBuyClicked() {
        if (headItem == null) {
            return;
        }
        // Re-reads the field rather than keeping a counter, so typed text and button changes are
        // treated alike.
        int number = JavaUtil.toInteger(wishTvHeadNumber.getText().toString());
        if (number <= 0) {
            BellToast.show(getContext().getString(R.string.enter_the_purchase_quantity));
            return;
        }
        // The upper bound is inclusive. With a maxNum of 10, entering 10 goes through, while 11
        // shows the limit toast.
        if (number > headItem.getMaxNum()) {
            BellToast.show(getContext().getString(R.string.purchase_limit_has_been_reached));
            return;
        }
        // Only the quantity is handed on; the presenter is not given the item.
        mPresenter.buyHead(number);
    }

    @OnClick(R2.id.wish_btn_add)
    public void onWishBtnAddClicked() {
        if (headItem == null) {
            return;
        }
        int number = JavaUtil.toInteger(wishTvHeadNumber.getText().toString());
        // Add stops at maxNum. With a maxNum of 5, a field showing 4 becomes 5, and a field
        // showing 5 only shows the toast.
        if (number >= headItem.getMaxNum()) {
            BellToast.show(getContext().getString(R.string.purchase_limit_has_been_reached));
            return;
        }
        number++;
        wishTvHeadNumber.setText(number + "");
        refreshPreview(number);
    }


    /**
     * Price is 100 gold per unit and the gem count is 5 per unit. For a quantity of 3, the price
     * reads 300 and the names end in X3 and X15. Non-positive quantities are ignored.
     */
    private void refreshPreview(int number) {
        if (number > 0) {
            wishTvHeadGold.setText(getContext().getString(R.string.gold_) + (number * 100));
            wishTvHeadName.setText(headItem.getItemName() + "X" + number);
            wishTvGemName.setText(headItem.getPropsName() + "X" + (number * 5));
        }
    }

    @OnClick(R2.id.wish_btn_subtract)
    public void onWishBtnSubtractClicked() {
        int number = JavaUtil.toInteger(wishTvHeadNumber.getText().toString());
        // Subtract never goes below 1, and a field showing 1 stays unchanged.
        if (number <= 1) {
            return;
        }
        number--;
        wishTvHeadNumber.setText(number + "");
        refreshPreview(number);
    }
}
