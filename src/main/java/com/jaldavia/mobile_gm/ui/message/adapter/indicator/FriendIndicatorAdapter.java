/*
 * Navigator adapter for a fixed set of three tabs, pairing them with the no-op FriendIndicator and
 * a fresh no-op FriendIndicatorTitleView for each tab.
 */
package com.jaldavia.mobile_gm.ui.message.adapter.indicator;

import android.content.Context;

import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class FriendIndicatorAdapter extends CommonNavigatorAdapter {
    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return new FriendIndicator();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {

        // The index is ignored, so every tab gets an identical title view with no text or
        // selected-state styling.
        return new FriendIndicatorTitleView();
    }
}
