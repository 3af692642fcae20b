package com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title that tells where its content (e.g. the text) lies inside the navigator.
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
