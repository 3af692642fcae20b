/*
 * Configures a magic-indicator tab strip from a fixed TabInfo list: titles that change color
 * between normal and selected states, and a short, fixed-width, rounded line indicator. Colors,
 * text size, padding and styles are read from fields each time a title or the indicator is built.
 * The setters therefore affect only views created after they are called. Tapping a title passes
 * its index to OnItemSelectListener.
 */
package com.jaldavia.mobile_gm.ui.home.adpater;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.ui.widget.ScaleTransitionPagerTitleView;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.UIUtil;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.pelridor.xchat_core.home.TabInfo;

import java.util.List;

public class CommonMagicIndicatorAdapter extends CommonNavigatorAdapter {

    /**
     * Used as given; getCount treats a null list as zero tabs.
     */
    private final List<TabInfo> tabs;
    private final Context context;
    private final int bottomMargin;
    /**
     * Color resource ids, resolved to actual colors through the constructor's context when views
     * are built.
     */
    private int normalColorRes = R.color.color_AEACAF;
    private int selectedColorRes = R.color.color_8C63F6;
    /**
     * Copied from selectedColorRes when the adapter is created, so setSelectedColor changes title
     * colors but leaves the indicator color as it was.
     */
    private int indicatorColorRes = selectedColorRes;
    private int selectStyle = 0;
    private int normalStyle = 0;
    private float textPadding = 10;
    private int textSize = 16;
    private OnItemSelectListener listener;

    public CommonMagicIndicatorAdapter(Context context, List<TabInfo> tabs, int bottomMargin) {
        this.context = context;
        this.tabs = tabs;
        this.bottomMargin = bottomMargin;
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // Sizes use the constructor's context, not the method argument; at density 3, the 4 dp
        // height, 3 dp radius and 20 dp width become 12, 9 and 60 px.
        indicator.setLineHeight(UIUtil.dip2px(this.context, 4d));
        indicator.setRoundRadius(UIUtil.dip2px(this.context, 3d));
        indicator.setLineWidth(UIUtil.dip2px(this.context, 20d));
        indicator.setColors(ContextCompat.getColor(this.context, indicatorColorRes));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Raises the indicator by bottomMargin pixels from the bottom of its frame, using the
        // value given to the constructor.
        layoutParams.bottomMargin = bottomMargin;
        indicator.setLayoutParams(layoutParams);
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ScaleTransitionPagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);
        pagerTitleView.setNormalColor(ContextCompat.getColor(this.context, normalColorRes));
        pagerTitleView.setSelectedColor(ContextCompat.getColor(this.context, selectedColorRes));
        pagerTitleView.setMinScale(0.9f);
        // textSize and textPadding come from fields, so setTextSize must be called before the
        // navigator builds its titles to take effect.
        pagerTitleView.setTextSize(textSize);
        pagerTitleView.setTextPadding(textPadding);
        pagerTitleView.setSelectStyle(selectStyle);
        pagerTitleView.setNormalStyle(normalStyle);
        pagerTitleView.setText(tabs.get(index).getName());
        // Each title's listener captures its own index, so a tap reports that title's position.
        pagerTitleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemSelect(index);
            }
        });

        return pagerTitleView;
    }

    /**
     * 设置点击监听
     */
    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 设置选中颜色
     */
    public void setSelectedColor(@ColorRes int selectedColorRes) {
        this.selectedColorRes = selectedColorRes;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public interface OnItemSelectListener {
        void onItemSelect(int index);
    }

}
