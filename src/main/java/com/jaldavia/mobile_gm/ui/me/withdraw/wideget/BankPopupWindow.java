/*
 * Shows a bottom-anchored popup holding a bank picker and reports the chosen bank card to a
 * listener. The constructor inflates the layout and wires the picker, cancel, confirm and
 * root-area clicks. setBankData then fills the picker and the fallback list, and showPopup
 * displays the popup. The picker callback keeps the latest selection, which confirm passes on,
 * falling back to the first list entry when nothing was picked.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.wideget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.pelridor.xchat_core.withdraw.bean.BankCardInfo;

import java.util.List;

/**
 * <p> 选择银行卡弹框 </p>
 *
 */
public class BankPopupWindow implements View.OnKeyListener {
    private Context context;
    private List<BankCardInfo> bankList;
    /**
     * Stays null until the picker reports a selection, so confirm uses bankList's first entry
     * instead.
     */
    private BankCardInfo selectedBank;
    private View contentView;
    private BankPickerView bankPicker;
    private PopupWindow popupWindow;
    private OnBankSelectListener bankSelectListener;

    public interface OnBankSelectListener {
        void onBankSelected(BankCardInfo bank);
    }

    /**
     * Builds the views at once, so setBankData and setBankSelectListener work on a fresh instance
     * before showPopup is called.
     */
    public BankPopupWindow(Activity context) {
        this.context = context;
        initView();
    }

    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.bank_popup_view, null);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // PopupWindow needs a background drawable for outside touches to dismiss it on older
        // Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tvCancel = contentView.findViewById(R.id.tv_bank_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_bank_confirm);
        bankPicker = contentView.findViewById(R.id.pv_bank);
        RelativeLayout rlRoot = contentView.findViewById(R.id.rl_root);
        bankPicker.setOffset(2);
        bankPicker.setOnBankSelectedListener((position, bank) -> this.selectedBank = bank);
        tvCancel.setOnClickListener(v -> dismissPopup());
        // With a listener set, reports selectedBank or else the first list entry; a null or empty
        // list with no selection reports nothing. The popup closes in every case.
        tvConfirm.setOnClickListener(v -> {
            if (bankSelectListener != null) {
                if (selectedBank == null) {
                    if (bankList != null && bankList.size() > 0) {
                        bankSelectListener.onBankSelected(bankList.get(0));
                    }
                } else {
                    bankSelectListener.onBankSelected(selectedBank);
                }
            }
            dismissPopup();
        });
        rlRoot.setOnClickListener(v -> dismissPopup());
    }

    public void setBankData(List<BankCardInfo> bankData) {
        if (bankData != null && bankPicker != null) {
            this.bankList = bankData;
            // The picker is filled only while it has no data, so later calls replace the fallback
            // list but not the items shown.
            if (bankPicker.getData() == null || bankPicker.getData().size() <= 0) {
                bankPicker.setData(bankData);
            }
        }
    }

    public void setBankSelectListener(OnBankSelectListener listener) {
        this.bankSelectListener = listener;
    }

    public void showPopup() {
        if (popupWindow != null) {
            popupWindow.setAnimationStyle(R.style.BankAnimalStyle);
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Consumes the back key by dismissing the popup; every other key is left unhandled.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissPopup();
            return true;
        }
        return false;
    }
}
