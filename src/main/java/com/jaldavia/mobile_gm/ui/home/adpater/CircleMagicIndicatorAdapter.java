/*
 * Supplies a tab strip with one clipped title per tab and a single rounded indicator sized to
 * nearly fill the strip's height. getCount sets how many titles exist. Each title's click passes
 * its index to an optional listener.
 */
package com.jaldavia.mobile_gm.ui.home.adpater;

import android.content.Context;
import android.graphics.Color;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.UIUtil;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.pelridor.xchat_core.home.TabInfo;

import java.util.List;

public class CircleMagicIndicatorAdapter extends CommonNavigatorAdapter {

    private List<TabInfo> tabs;
    private OnItemSelectListener listener;

    public CircleMagicIndicatorAdapter(List<TabInfo> tabs, OnItemSelectListener listener) {
        this.tabs = tabs;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Null tabs yield an empty strip instead of throwing.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The indicator is inset by the padding at top and bottom, so its height is the dimension
        // minus twice the padding. For example, with a 32px dimension and a 2px padding, the
        // height is 28px, the radius is 14px (a full pill shape) and the offset is 2px.
        float height = context.getResources().getDimension(R.dimen.qb_px_32);
        float padding = UIUtil.dip2px(context, 1d);
        float realHeight = height - padding * 2;
        indicator.setLineHeight(realHeight);
        indicator.setRoundRadius(realHeight / 2);
        indicator.setYOffset(padding);//距离border的高度
        indicator.setColors(Color.parseColor("#FFFFFF"));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
        // Appending an empty string gives setText a String whatever the name's type.
        clipPagerTitleView.setText(tabs.get(index).getName() + "");
        clipPagerTitleView.setTextColor(Color.parseColor("#FFFFFF"));
        clipPagerTitleView.setClipColor(Color.parseColor("#FF2079"));
        // The index is captured for each title, so a click reports that tab's own position.
        // Nothing happens when no listener was given.
        clipPagerTitleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemSelect(index);
            }
        });

        return clipPagerTitleView;
    }

    public interface OnItemSelectListener {
        void onItemSelect(int index);
    }
}
