/*
 * Builds tab title views for a common navigator. Each tab inflates a layout with a text label and
 * an image bar below it, and the bar's size and margins come from dp fields. While scrolling,
 * onEnter and onLeave blend the label colour between the normal and selected resources according
 * to leavePercent. Past 0.75 they snap to the final state: bold text, bar shown or hidden, and a
 * fixed colour. A click reports the tab's index to an OnItemSelectListener. Because getTitleView
 * reads the fields when it runs, the setters only affect title views built after they are called.
 */
package com.jaldavia.mobile_gm.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.ArgbEvaluatorHolder;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.dalvenix.core.util.DensityUtil;
import com.pelridor.xchat_core.home.TabInfo;

import java.util.List;

/**
 * 图片指示器
 */
public class ImageIndicatorAdapter extends CommonNavigatorAdapter {
    private final Context context;
    /**
     * A drawable resource id, loaded into each tab's image bar.
     */
    private int indicatorDrawable = R.drawable.user_me_id_copy_shape;
    /**
     * Height, width and the two margins are in dp and are converted with DensityUtil.dip2px in
     * getTitleView.
     */
    private float indicatorHeight = 4;
    private float indicatorWidth = 10;
    private float topMargin = 3;
    private float bottomMargin = 2;
    private final List<TabInfo> tabs;

    /**
     * These are colour resource ids, not ARGB values. They are resolved through ContextCompat each
     * time a colour is needed.
     */
    private int normalColor = R.color.color_CCCCCC;
    private int selectedColor = R.color.color_333333;

    /**
     * Passed to TextView.setTextSize(float), which reads it as sp.
     */
    private float textSize = 16;

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    /**
     * Null until setOnItemSelectListener is called. Until then, clicks on a tab do nothing.
     */
    private OnItemSelectListener itemSelectListener;

    /**
     * Receives forwarded selection callbacks only when it is non-null.
     */
    private CommonPagerTitleView.OnPagerTitleChangeListener titleChangeListener;

    public ImageIndicatorAdapter(Context context, List<TabInfo> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        // A null tab list gives zero tabs.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // The index must be within tabs. Otherwise the list lookup throws.
        final TabInfo tabInfo = tabs.get(index);
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.common_layout_img_indicator);

        final ImageView indicatorIv = (ImageView) commonPagerTitleView.findViewById(R.id.home_indicator_iv);
        final TextView indicatorTv = (TextView) commonPagerTitleView.findViewById(R.id.home_indicator);

        indicatorTv.setTextSize(textSize);

        // The bar drawable is loaded with the Context passed to this call, not the stored one.
        indicatorIv.setImageDrawable(context.getResources().getDrawable(indicatorDrawable));
        indicatorTv.setText(tabInfo.getName());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // All four values are converted on every call, so changing a dp field changes only tabs
        // created afterwards.
        layoutParams.width = DensityUtil.dip2px(context, indicatorWidth);
        layoutParams.height = DensityUtil.dip2px(context, indicatorHeight);
        layoutParams.topMargin = DensityUtil.dip2px(context, topMargin);
        layoutParams.bottomMargin = DensityUtil.dip2px(context, bottomMargin);
        // Centers the bar horizontally under the label.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        indicatorIv.setLayoutParams(layoutParams);

        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onDeselected(int index, int totalCount) {
                // Only removes bold. The bar's visibility and colour are left as onLeave set them.
                indicatorTv.getPaint().setFakeBoldText(false);
                if (titleChangeListener != null) {
                    titleChangeListener.onDeselected(index, totalCount);
                }
            }

            @Override
            public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {
                // The evaluator gets normal as the start colour and selected as the end, so the
                // label moves toward the selected colour as leavePercent rises.
                Integer color = ArgbEvaluatorHolder.evaluate(leavePercent,
                        ContextCompat.getColor(ImageIndicatorAdapter.this.context, normalColor),
                        ContextCompat.getColor(ImageIndicatorAdapter.this.context, selectedColor));
                indicatorTv.setTextColor(color);

                // For example, at 0.8 the tab becomes bold, the bar is shown, and the blended
                // colour is replaced by the selected colour. At 0.5 only the blended colour
                // applies.
                if (leavePercent > 0.75) {
                    indicatorTv.getPaint().setFakeBoldText(true);
                    indicatorIv.setVisibility(View.VISIBLE);
                    indicatorTv.setTextColor(ContextCompat.getColorStateList(ImageIndicatorAdapter.this.context, selectedColor));
                }
                // Forwards onSelected on every enter step, not only once the 0.75 threshold is
                // passed.
                if (titleChangeListener != null) {
                    titleChangeListener.onSelected(index, totalCount);
                }
            }

            @Override
            public void onSelected(int index, int totalCount) {
                // Only bold changes here. The bar and the final colour are set in onEnter and
                // onLeave.
                indicatorTv.getPaint().setFakeBoldText(true);
                if (titleChangeListener != null) {
                    titleChangeListener.onSelected(index, totalCount);
                }
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                // The start and end colours are reversed compared with onEnter, so the label fades
                // from selected back to normal.
                Integer color = ArgbEvaluatorHolder.evaluate(leavePercent,
                        ContextCompat.getColor(ImageIndicatorAdapter.this.context, selectedColor),
                        ContextCompat.getColor(ImageIndicatorAdapter.this.context, normalColor));
                indicatorTv.setTextColor(color);

                if (leavePercent > 0.75) {
                    indicatorTv.getPaint().setFakeBoldText(false);
                    // INVISIBLE keeps the bar's layout space, so the label does not move when the
                    // bar hides.
                    indicatorIv.setVisibility(View.INVISIBLE);
                    indicatorTv.setTextColor(ContextCompat.getColorStateList(ImageIndicatorAdapter.this.context, normalColor));
                }

                // Forwards onDeselected on every leave step.
                if (titleChangeListener != null) {
                    titleChangeListener.onDeselected(index, totalCount);
                }
            }
        });
        // The lambda captures the index this view was built for and only reports it. It does not
        // change the selected state itself.
        commonPagerTitleView.setOnClickListener(v -> {
            if (itemSelectListener != null) {
                itemSelectListener.onItemSelected(index);
            }
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returns null, so no separate indicator is supplied to the navigator.
        return null;
    }
    /**
     * Like the other setters, this only affects title views created later by getTitleView.
     */
    public void setIndicatorDrawable(int indicatorDrawable) {
        this.indicatorDrawable = indicatorDrawable;
    }

    public void setIndicatorHeight(float indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
    }

    public void setBottomMargin(float bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setTopMargin(float topMargin) {
        this.topMargin = topMargin;
    }

    public void setIndicatorWidth(float indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setOnItemSelectListener(OnItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    /**
     * The int argument is widened into the float field and later read as sp.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

}
