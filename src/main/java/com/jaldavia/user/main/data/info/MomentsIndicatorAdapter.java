/*
 * Builds the tab titles for a CommonNavigator indicator bar from a list of TabInfo, inflating one
 * title view per tab and styling it from the adapter's configurable fields. Setters must be called
 * before the navigator asks for title views, because getTitleView copies the current field values
 * into each view it creates. Each title view cross-fades its text color as the pager scrolls,
 * bolds the selected tab, shows or hides its decoration images, forwards selection changes to an
 * optional title listener, and reports clicks by index to an OnItemSelectListener. No separate
 * indicator is drawn.
 */
package com.jaldavia.user.main.data.info;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.ArgbEvaluatorHolder;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.jaldavia.user.R;
import com.jaldavia.user.main.data.indicator.HallSimplePagerTitleView;
import com.dalvenix.core.util.DensityUtil;
import com.pelridor.xchat_core.home.TabInfo;

import java.util.List;

public class MomentsIndicatorAdapter extends CommonNavigatorAdapter {
    /**
     * Used for color lookups, while drawables are loaded from the context passed to getTitleView.
     */
    private final Context context;
    private final List<TabInfo> tabs;
    private OnItemSelectListener itemSelectListener;
    private CommonPagerTitleView.OnPagerTitleChangeListener titleChangeListener;
    /**
     * Applied to the top-right decoration image as a raw pixel margin, unlike width, height and
     * the margins below, which go through dip2px.
     */
    private int marginStart;
    /**
     * Zero means keep the title view's own background; any other value is passed on as a resource
     * id.
     */
    private int normalBgRes = 0;
    private int selectedBgRes = 0;
    /**
     * These hold color resource ids, not color ints; they are resolved with ContextCompat.getColor
     * each time they are used.
     */
    private int normalColor = R.color.color_CCCCCC;
    private int selectedColor = R.color.color_000000;
    /**
     * -1 clears both the image and the text background; any other value is loaded as a drawable
     * resource.
     */
    private int normalDrawableRes = R.drawable.home_indicator;
    /**
     * Sizes and margins, converted with dip2px when used; zero leaves the WRAP_CONTENT default or
     * the existing margin.
     */
    private float width = 0;
    private float height = 0;
    private float topMargin = 0;
    private float bottomMargin = 0;
    /**
     * The padding values are handed to HallSimplePagerTitleView unchanged.
     */
    private float rightPadding = 10.0f;
    private float leftPadding = 10.0f;
    private float topPadding = 5.0f;
    private float bottomPadding = 5.0f;
    /**
     * normalSize is always applied, even when it is zero; selectedSize is applied only when it is
     * non-zero.
     */
    private float normalSize = 0;
    private float selectedSize = 0;
    /**
     * -1 clears the top-right image, the same way normalDrawableRes works.
     */
    private int rightTopDrawableRes = R.drawable.home_indicator_righttop_decoration;

    public MomentsIndicatorAdapter(Context context, List<TabInfo> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        // A null tab list counts as zero tabs, so the navigator builds no titles.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int index) {
        // index must lie in 0..getCount()-1; tabs holds the caller's list by reference, so changes
        // to that list show up on the next build.
        final TabInfo tab = tabs.get(index);
        final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // The four child views looked up below must all exist in this layout; a missing id would
        // give null and fail on first use.
        commonPagerTitleView.setContentView(R.layout.home_layout_indicator);
        ImageView imageView = commonPagerTitleView.findViewById(R.id.home_indicator_iv);
        TextView textView = commonPagerTitleView.findViewById(R.id.home_indicator_tv);
        HallSimplePagerTitleView simplePagerTitleView = commonPagerTitleView.findViewById(R.id.home_indicator);
        ImageView ivRightTop = commonPagerTitleView.findViewById(R.id.home_indicator_iv_right_top);

        simplePagerTitleView.setRightPadding(rightPadding);
        simplePagerTitleView.setLeftPadding(leftPadding);
        simplePagerTitleView.setTopPadding(topPadding);
        simplePagerTitleView.setBottomPadding(bottomPadding);
        ConstraintLayout.LayoutParams ivRightTopLp = (ConstraintLayout.LayoutParams) ivRightTop.getLayoutParams();
        ivRightTopLp.setMarginStart(marginStart);
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(this.context, normalColor));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(this.context, selectedColor));
        simplePagerTitleView.setNormalSize(normalSize);
        if (selectedSize != 0) {
            simplePagerTitleView.setSelectedSize(selectedSize);
        }
        if (normalDrawableRes == -1) {
            imageView.setImageDrawable(null);
            textView.setBackground(null);
        } else {
            imageView.setImageDrawable(context.getResources().getDrawable(normalDrawableRes));
            textView.setBackground(context.getResources().getDrawable(normalDrawableRes));
        }
        if (rightTopDrawableRes == -1){
            ivRightTop.setImageDrawable(null);
        }else {
            ivRightTop.setImageDrawable(context.getResources().getDrawable(rightTopDrawableRes));
        }
        simplePagerTitleView.setText(tab.getName());
        if (normalBgRes != 0) {
            simplePagerTitleView.setNormalBgRes(normalBgRes);
        }
        if (selectedBgRes != 0) {
            simplePagerTitleView.setSelectedBgRes(selectedBgRes);
        }
        // These params go to imageView only, sizing the indicator image; the title text keeps its
        // own layout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (width != 0) {
            // For example, width 24 becomes DensityUtil.dip2px(context, 24) pixels, while width 0
            // keeps WRAP_CONTENT.
            layoutParams.width = DensityUtil.dip2px(context, width);
        }
        if (height != 0) {
            layoutParams.height = DensityUtil.dip2px(context, height);
        }
        if (topMargin != 0) {
            layoutParams.topMargin = DensityUtil.dip2px(context, topMargin);
        }
        if (bottomMargin != 0) {
            layoutParams.bottomMargin = DensityUtil.dip2px(context, bottomMargin);
        }
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(layoutParams);

        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onDeselected(int index, int totalCount) {
                simplePagerTitleView.onDeselected(index, totalCount);
                simplePagerTitleView.getPaint().setFakeBoldText(false);
                if (titleChangeListener != null) {
                    titleChangeListener.onDeselected(index, totalCount);
                }
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {   // 退出
                simplePagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
                // Blends from selectedColor to normalColor by leavePercent, so at 0.5 the text
                // sits halfway between the two colors.
                int color = ArgbEvaluatorHolder.evaluate(leavePercent, ContextCompat.getColor(MomentsIndicatorAdapter.this.context, selectedColor), ContextCompat.getColor(MomentsIndicatorAdapter.this.context, normalColor));
                simplePagerTitleView.setTextColor(color);
                // Past 0.75 the leaving tab snaps to its final look: plain weight, decorations
                // hidden, and the normal color set as a state list that overrides the blended
                // color.
                if (leavePercent > 0.75) {
                    simplePagerTitleView.getPaint().setFakeBoldText(false);
                    imageView.setVisibility(View.INVISIBLE);
                    textView.setVisibility(View.INVISIBLE);
                    ivRightTop.setVisibility(View.INVISIBLE);
                    simplePagerTitleView.setTextColor(ContextCompat.getColorStateList(MomentsIndicatorAdapter.this.context, normalColor));
                }
                if (titleChangeListener != null) {
                    // Leaving a tab is reported to the outside listener as a deselection.
                    titleChangeListener.onDeselected(index, totalCount);
                }
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {   // 进入
                simplePagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
                int color = ArgbEvaluatorHolder.evaluate(enterPercent, ContextCompat.getColor(MomentsIndicatorAdapter.this.context, normalColor), ContextCompat.getColor(MomentsIndicatorAdapter.this.context,selectedColor));
                simplePagerTitleView.setTextColor(color);
                // Past 0.75 the entering tab turns bold and shows its text background and
                // top-right image; this branch does not change imageView's visibility.
                if (enterPercent > 0.75) {
                    simplePagerTitleView.getPaint().setFakeBoldText(true);
                    textView.setVisibility(View.VISIBLE);
                    ivRightTop.setVisibility(View.VISIBLE);
                    simplePagerTitleView.setTextColor(ContextCompat.getColorStateList(MomentsIndicatorAdapter.this.context, selectedColor));
                }
                if (titleChangeListener != null) {
                    // Entering a tab is reported to the outside listener as a selection.
                    titleChangeListener.onSelected(index, totalCount);
                }
            }

            @Override
            public void onSelected(int index, int totalCount) {  // 选中
                simplePagerTitleView.onSelected(index, totalCount);
                // Bold is applied through the paint's fake-bold flag, which draws synthetic bold
                // rather than switching to a bold typeface.
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                if (titleChangeListener != null) {
                    titleChangeListener.onSelected(index, totalCount);
                }
            }
        });
        commonPagerTitleView.setOnClickListener(v -> {
            if (itemSelectListener != null) {
                // Reports the tab position captured when the view was built; a click by itself
                // does not change the selection here.
                itemSelectListener.onItemSelected(index);
            }
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returns no indicator, so only the title views are drawn.
        return null;
    }

    public void setNormalColor(int color) {
        this.normalColor = color;
    }

    /**
     * Takes an int, which is widened into the float field.
     */
    public void setNormalSize(int normalSize) {
        this.normalSize = normalSize;
    }

    public void setNormalDrawableRes(int normalDrawableRes) {
        this.normalDrawableRes = normalDrawableRes;
    }

    public void setRightTopDrawableRes(int rightTopDrawableRes) {
        this.rightTopDrawableRes = rightTopDrawableRes;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.itemSelectListener = listener;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setSelectedSize(float selectedSize) {
        this.selectedSize = selectedSize;
    }

    public void setMarginStart(int marginStart) {
        this.marginStart = marginStart;
    }

    public void setLeftPadding(float leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightPadding(float rightPadding) {
        this.rightPadding = rightPadding;
    }

    public interface OnItemSelectListener {
        void onItemSelected(int index);
    }
}
