/*
 * Tab title driven by the navigator: onSelected and onDeselected snap it to full size with the
 * selected color and style, or to minScale with the normal ones, while onLeave and onEnter blend
 * color and scale by the swipe fraction. The four getContent methods report where the text itself
 * lies, so an indicator can be sized to the text rather than to the whole tab.
 */
package com.jaldavia.mobile_gm.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.ArgbEvaluatorHolder;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.UIUtil;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * Text tab title that changes color and grows from {@link #setMinScale min scale} to full size as it
 * gets selected.
 */
public class ScaleTransitionPagerTitleView extends AppCompatTextView implements IMeasurablePagerTitleView {

    /**
     * Both colors stay 0, fully transparent, until set, so set them before the first selection is
     * dispatched.
     */
    private int normalColor;
    private int selectedColor;
    private float minScale = 0.75f;
    private int selectStyle = Typeface.NORMAL;
    private int normalStyle = Typeface.NORMAL;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        // Default of 10 dp of space on each side of the text.
        setTextPadding(10);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    /**
     * @param paddingDp space left and right of the text, in dp
     */
    public void setTextPadding(float paddingDp) {
        int padding = UIUtil.dip2px(getContext(), paddingDp);
        setPadding(padding, 0, padding, 0);
    }

    public void setSelectStyle(int selectStyle) {
        this.selectStyle = selectStyle;
    }

    public void setNormalStyle(int normalStyle) {
        this.normalStyle = normalStyle;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        setTypeface(null, selectStyle);
        setScaleX(1f);
        setScaleY(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setTypeface(null, normalStyle);
        setScaleX(minScale);
        setScaleY(minScale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(ArgbEvaluatorHolder.evaluate(leavePercent, selectedColor, normalColor));
        // Scale goes from 1 at fraction 0 to minScale at 1; with minScale 0.75 and leavePercent
        // 0.5 it is 0.875.
        float scale = 1f + (minScale - 1f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(ArgbEvaluatorHolder.evaluate(enterPercent, normalColor, selectedColor));
        // Mirror of onLeave, rising from minScale at 0 to 1 at 1, so the leaving and entering tabs
        // meet halfway at the same scale.
        float scale = minScale + (1f - minScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    private Rect textBounds() {
        Rect bound = new Rect();
        String text = getText().toString();
        getPaint().getTextBounds(text, 0, text.length(), bound);
        return bound;
    }

    @Override
    public int getContentLeft() {
        // Horizontal content edges are the view's center in its parent's coordinates, minus and
        // plus half the text width: left 100, width 80 and text 40 give 120 and 160. The text
        // width comes from the paint, so the current scale is not included.
        return getLeft() + getWidth() / 2 - textBounds().width() / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        // Vertical edges center the font's top-to-bottom height in the view and are measured from
        // this view's own top, without getTop.
        return (int) (getHeight() / 2 - (metrics.bottom - metrics.top) / 2);
    }

    @Override
    public int getContentRight() {
        return getLeft() + getWidth() / 2 + textBounds().width() / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        return (int) (getHeight() / 2 + (metrics.bottom - metrics.top) / 2);
    }
}
