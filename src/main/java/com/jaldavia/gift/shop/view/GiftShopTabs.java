/*
 * Builds the activity's whole content view in code: a row of equal-width text tabs above a frame
 * that hosts one Fragment at a time. Each tab's click calls select with its index, which recolors
 * the tabs and replaces the frame's fragment with pages[index]. titles and pages are paired by
 * index, and the same Fragment instances are reused on every switch.
 */
package com.jaldavia.gift.shop.view;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * 商城、赠送页共用的界面：一排文字标签，下面是当前标签对应的 Fragment
 */
final class GiftShopTabs {

    private final AppCompatActivity activity;
    private final LinearLayout tabRow;
    private final FrameLayout container;
    private final Fragment[] pages;

    GiftShopTabs(AppCompatActivity activity, String[] titles, Fragment[] pages) {
        this.activity = activity;
        this.pages = pages;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        tabRow = new LinearLayout(activity);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        // Converts 12 dp to pixels; a density of 2.0 gives 24 px padding.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(activity);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(pad, pad, pad, pad);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            // Width 0 with weight 1 splits the row evenly, so two tabs each take half.
            tabRow.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(tabRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container = new FrameLayout(activity);
        // replace needs a container id; generateViewId gives one that does not clash with ids from
        // resources.
        container.setId(View.generateViewId());
        // Height 0 with weight 1 lets the frame fill all height left below the tabs.
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Replaces whatever content view the activity had.
        activity.setContentView(root);
    }

    void select(int index) {
        if (index < 0 || index >= pages.length) {
            // An out-of-range index falls back to the first page: select(5) with two pages shows
            // page 0.
            index = 0;
        }
        // The selected tab turns orange and all others gray.
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            ((TextView) tabRow.getChildAt(i)).setTextColor(i == index ? Color.parseColor("#FF8A00") : Color.GRAY);
        }
        // commitAllowingStateLoss lets select run after the activity's state is saved without
        // throwing, though such a change may be lost on restore.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), pages[index])
                .commitAllowingStateLoss();
    }
}
