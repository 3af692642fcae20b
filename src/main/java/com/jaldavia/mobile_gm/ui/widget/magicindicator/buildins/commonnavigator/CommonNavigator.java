/*
 * Builds a tab row from an adapter: init creates a layer holding the adapter's indicator and,
 * above it, a horizontal container of title views, wrapped in a HorizontalScrollView unless adjust
 * mode is on. Pager events arrive through onPageSelected, onPageScrolled and
 * onPageScrollStateChanged and go on to the indicator and the titles. After every layout the title
 * bounds are collected into positionDataList and handed to the indicator. Data changes in the
 * adapter rebuild everything through the registered observer.
 */
package com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab navigator: a row of titles from a {@link CommonNavigatorAdapter} with the adapter's indicator
 * under them. In adjust mode the titles share the width; otherwise the row scrolls horizontally.
 */
public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter adapter;
    /**
     * Read only by init, so change it before setAdapter or before the adapter next reports a
     * change.
     */
    private boolean adjustMode;

    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private HorizontalScrollView scrollView;

    /**
     * titleViews follows adapter order and drives the selection callbacks; positionDataList is
     * rebuilt on each layout and stays empty until the first one.
     */
    private final List<IPagerTitleView> titleViews = new ArrayList<>();
    private final List<PositionData> positionDataList = new ArrayList<>();
    /**
     * Survives rebuilds and is reset to 0 only when it falls outside the new count.
     */
    private int currentIndex;

    /**
     * Any change notice from the adapter tears down and recreates all views.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Setting the same adapter again does not rebuild; a different one moves the observer from
        // the old adapter to the new one.
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        init();
    }

    public boolean getAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    /**
     * Layout params of the title at index in the title row.
     */
    protected LinearLayout.LayoutParams createTitleLayoutParams(int index) {
        if (adjustMode) {
            // Zero width with weight 1 gives every title an equal share of the row.
            return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        }
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void init() {
        // Starts from scratch each time; with no adapter the navigator stays empty.
        removeAllViews();
        titleViews.clear();
        positionDataList.clear();
        indicator = null;
        scrollView = null;
        if (adapter == null) {
            return;
        }
        FrameLayout layers = new FrameLayout(getContext());
        if (adjustMode) {
            addView(layers, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            // fillViewport stretches a row shorter than the view to its full width.
            scrollView.setFillViewport(true);
            scrollView.addView(layers, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            View indicatorView = (View) indicator;
            ViewGroup.LayoutParams params = indicatorView.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            // Adding the indicator before the titles puts it underneath them, since a FrameLayout
            // draws later children on top.
            layers.addView(indicatorView, params);
        }

        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        layers.addView(titleContainer, new LayoutParams(
                adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = adapter.getTitleView(getContext(), i);
            titleViews.add(titleView);
            if (titleView instanceof View) {
                titleContainer.addView((View) titleView, createTitleLayoutParams(i));
            }
        }
        // For example, going from 5 titles to 3 while index 4 is current selects index 0.
        if (currentIndex >= count) {
            currentIndex = 0;
        }
        // Titles get their selected or deselected state at once; the indicator waits for onLayout,
        // where positions are known.
        dispatchSelection();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout can run before any adapter is set.
        if (adapter == null || titleContainer == null) {
            return;
        }
        positionDataList.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View child = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = child.getLeft();
            data.mTop = child.getTop();
            data.mRight = child.getRight();
            data.mBottom = child.getBottom();
            // Titles that know their text bounds report them; the others use their full bounds as
            // content.
            if (child instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView measurable = (IMeasurablePagerTitleView) child;
                data.mContentLeft = measurable.getContentLeft();
                data.mContentTop = measurable.getContentTop();
                data.mContentRight = measurable.getContentRight();
                data.mContentBottom = measurable.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            positionDataList.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvided(positionDataList);
            indicator.onPageSelected(currentIndex);
        }
        // Scrolls again after each layout, such as after a rebuild, to keep the current tab in
        // view.
        scrollToCurrent();
    }

    public void onPageSelected(int position) {
        currentIndex = position;
        dispatchSelection();
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        scrollToCurrent();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = titleViews.size();
        // Only while a swipe is between two pages: at position 1 with offset 0.3, title 1 leaves
        // by 0.3 and title 2 enters by 0.3; the last page has no neighbor.
        if (positionOffset > 0 && position + 1 < count) {
            titleViews.get(position).onLeave(position, count, positionOffset, true);
            titleViews.get(position + 1).onEnter(position + 1, count, positionOffset, true);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    private void dispatchSelection() {
        int count = titleViews.size();
        for (int i = 0; i < count; i++) {
            if (i == currentIndex) {
                titleViews.get(i).onSelected(i, count);
            } else {
                titleViews.get(i).onDeselected(i, count);
            }
        }
    }

    private void scrollToCurrent() {
        // Adjust mode has no scroll view, and before the first layout there are no positions yet.
        if (scrollView == null || currentIndex >= positionDataList.size()) {
            return;
        }
        PositionData data = positionDataList.get(currentIndex);
        // Puts the title's horizontal center at the middle of the navigator: a center of 700 in a
        // 400 px wide view scrolls to 500; HorizontalScrollView clamps values past either end.
        scrollView.smoothScrollTo(data.horizontalCenter() - getWidth() / 2, 0);
    }
}
