/*
 * Builds the tab titles of a pager indicator, one CommonPagerTitleView per GiftShopBeanInfo, each
 * showing that entry's name. Each title changes while the pager moves. Entering blends the text
 * color from the normal color toward the selected color and switches to the selected background;
 * leaving does the reverse. Bold text follows the selection. A click reports the tab index to an
 * OnItemSelectListener, and selection changes are passed on to pagerTitleListener when it is
 * non-null. Text size is fixed when a title is built, but the color and listener fields are read
 * each time they are used.
 */
package com.jaldavia.gift.shop.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jaldavia.gift.R;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.ArgbEvaluatorHolder;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.jaldavia.service.api.gift.bean.GiftShopBeanInfo;
import com.zhy.autolayout.utils.L;

import java.util.List;

public class BackIndicatorAdapter extends CommonNavigatorAdapter {

    private OnItemSelectListener itemSelectListener;
    private final Context context;
    private CommonPagerTitleView.OnPagerTitleChangeListener pagerTitleListener;

    /**
     * Color resource ids resolved with ContextCompat on every enter or leave callback, so
     * setNormalColor and setSelectedColor take effect on the next transition, even for titles
     * already built.
     */
    private int normalColorRes = R.color.color_CCCCCC;
    private int selectedColorRes = R.color.color_main_green;
    /**
     * Read only in getTitleView, so setTitleTextSize affects only titles built afterwards;
     * TextView.setTextSize(float) treats the value as sp.
     */
    private float textSize = 10;

    /**
     * Kept by reference, not copied; getCount and getTitleView read it each time they run.
     */
    private final List<GiftShopBeanInfo> giftShops;

    public BackIndicatorAdapter(Context context, List<GiftShopBeanInfo> giftShops) {
        this.context = context;
        this.giftShops = giftShops;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator is drawn; selection is shown through each title's color, weight and
        // background.
        return null;
    }

    @Override
    public int getCount() {

        // A null list gives zero tabs.
        if (giftShops == null) {
            return 0;
        }

        return giftShops.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {

        // index must be below getCount().
        final GiftShopBeanInfo giftShopBeanInfo = giftShops.get(index);
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

        commonPagerTitleView.setContentView(R.layout.gift_shop_layout_back_indicator);

        final RelativeLayout layout = commonPagerTitleView.findViewById(R.id.gift_shop_tab_rl);
        final TextView indicator = commonPagerTitleView.findViewById(R.id.gift_shop_indicator);
        // Keeps long names on one line.
        indicator.setSingleLine();

        indicator.setTextSize(textSize);
        indicator.setText(giftShopBeanInfo.getName());
        // The listener field is read at click time, so a listener set after the titles are built
        // still receives clicks; index is this tab's position, captured here.
        commonPagerTitleView.setOnClickListener(v -> {
            L.e("触发了点击onItemSelect事件");
            if(itemSelectListener != null)itemSelectListener.onItemSelect(index);
        });


        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onDeselected(int index, int totalCount) {

                indicator.getPaint().setFakeBoldText(false);
                if(pagerTitleListener != null)pagerTitleListener.onDeselected(index, totalCount);
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                // Text color comes from ArgbEvaluatorHolder for enterPercent, between the normal
                // and selected colors; the selected background is applied on the first enter
                // update.
                int currentColor = ArgbEvaluatorHolder.evaluate(enterPercent, ContextCompat.getColor(BackIndicatorAdapter.this.context, normalColorRes),
                        ContextCompat.getColor(BackIndicatorAdapter.this.context, selectedColorRes));
                indicator.setTextColor(currentColor);
                layout.setBackgroundResource(R.drawable.gift_shop_sel_bg_tab_shape);
                // Beyond three quarters of the way in, the title switches to bold and the exact
                // selected color: 0.8 does this, while 0.7 keeps the blended color and leaves the
                // weight as it was.
                if(enterPercent>0.75){
                    indicator.getPaint().setFakeBoldText(true);
                    ColorStateList colorStateList = ContextCompat.getColorStateList(BackIndicatorAdapter.this.context, selectedColorRes);
                    indicator.setTextColor(colorStateList);
                }

                // Forwards onSelected, not onEnter, on each onEnter call, so the forwarded
                // listener can get onSelected many times for one tab change.
                if(pagerTitleListener != null)pagerTitleListener.onSelected(index, totalCount);

            }

            @Override
            public void onSelected(int index, int totalCount) {

                // onSelected and onDeselected change only the weight; color and background come
                // from the enter and leave callbacks.
                indicator.getPaint().setFakeBoldText(true);
                if(pagerTitleListener != null)pagerTitleListener.onSelected(index, totalCount);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                // The unselected background is applied on the first leave update, while the text
                // color still blends from selected to normal by leavePercent.
                int currentColor = ArgbEvaluatorHolder.evaluate(leavePercent, ContextCompat.getColor(BackIndicatorAdapter.this.context, selectedColorRes),
                        ContextCompat.getColor(BackIndicatorAdapter.this.context, normalColorRes));
                indicator.setTextColor(currentColor);
                layout.setBackgroundResource(R.drawable.gift_shop_un_sel_bg_tab_shape);
                // Mirrors the enter threshold: beyond 0.75 the title drops bold and takes the
                // exact normal color.
                if(leavePercent>0.75){
                    indicator.getPaint().setFakeBoldText(false);
                    ColorStateList colorStateList = ContextCompat.getColorStateList(BackIndicatorAdapter.this.context, normalColorRes);
                    indicator.setTextColor(colorStateList);
                }

                if(pagerTitleListener != null)pagerTitleListener.onDeselected(index, totalCount);
            }
        });

        return commonPagerTitleView;

    }

    public void setNormalColor(int normalColorRes){
        this.normalColorRes = normalColorRes;
    }
    public void setSelectedColor(int selectedColorRes){
        this.selectedColorRes = selectedColorRes;
    }
    public void setTitleTextSize(float textSize){
        this.textSize = textSize;
    }

    public void setOnItemSelectListener(OnItemSelectListener itemSelectListener){
        this.itemSelectListener = itemSelectListener;
    }

    public interface OnItemSelectListener{
        void onItemSelect(int position);
    }
}
