/*
 * setData builds one fixed-height text row per bank in an inner vertical LinearLayout, with offset
 * blank rows at each end so the first and last banks can reach the middle. snapTask, rescheduled
 * on every scroll change, turns the scroll position into a selection: it aligns to a row and calls
 * select, which recolours the rows and notifies the listener.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.wideget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelridor.xchat_core.withdraw.bean.BankCardInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel that picks one bank: the banks scroll vertically, the one in the middle is selected
 * ({@link #setOffset offset} rows show above and below it) and the list snaps to whole rows.
 */
public class BankPickerView extends ScrollView {

    public interface OnBankSelectedListener {
        void onBankSelected(int position, BankCardInfo bank);
    }

    private final LinearLayout itemsLayout;
    private final int itemHeight;
    private int offset = 1;
    private List<BankCardInfo> data;
    private int selectedIndex;
    private OnBankSelectedListener listener;

    private final Runnable snapTask = new Runnable() {
        @Override
        public void run() {
            // Scroll offset in rows, rounded: with 120 px rows, scrollY 170 gives 1.42, so index
            // 1, a scroll to 120 and the second bank selected; the blank top rows make row index
            // equal bank index.
            int index = Math.round((float) getScrollY() / itemHeight);
            smoothScrollTo(0, index * itemHeight);
            select(index);
        }
    };

    public BankPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(itemsLayout);
    }

    /**
     * Takes effect only at the next setData, which reads offset to add the blank rows and size the
     * view.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOnBankSelectedListener(OnBankSelectedListener listener) {
        this.listener = listener;
    }

    public List<BankCardInfo> getData() {
        return data;
    }

    public void setData(List<BankCardInfo> data) {
        // Copies the list, so later changes to the caller's list do not reach the wheel; getData
        // returns this copy.
        this.data = new ArrayList<>(data);
        itemsLayout.removeAllViews();
        for (int i = 0; i < offset; i++) {
            itemsLayout.addView(createItem(""));
        }
        for (BankCardInfo bank : this.data) {
            itemsLayout.addView(createItem(bank.getBankName()));
        }
        for (int i = 0; i < offset; i++) {
            itemsLayout.addView(createItem(""));
        }
        // The viewport shows exactly 2*offset+1 rows, e.g. 3 rows for offset 1; layout params must
        // already exist, so the view has to be in a parent before setData.
        getLayoutParams().height = itemHeight * (offset * 2 + 1);
        requestLayout();
        select(0);
    }

    private TextView createItem(String text) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        return item;
    }

    private void select(int index) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // Clamps to the bank range, e.g. -1 becomes 0 and 7 becomes 4 for five banks.
        selectedIndex = Math.max(0, Math.min(index, data.size() - 1));
        for (int i = 0; i < data.size(); i++) {
            // Bank i sits after the offset blank rows.
            TextView item = (TextView) itemsLayout.getChildAt(i + offset);
            item.setTextColor(i == selectedIndex ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        }
        if (listener != null) {
            listener.onBankSelected(selectedIndex, data.get(selectedIndex));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        removeCallbacks(snapTask);
        // Each scroll change cancels the pending snap, so snapping runs only after 100 ms without
        // scrolling; the smooth scroll it starts posts it again, so the listener may hear the same
        // row more than once.
        postDelayed(snapTask, 100);
    }
}
