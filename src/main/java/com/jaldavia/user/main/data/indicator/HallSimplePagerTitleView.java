/*
 * Text tab title for a pager indicator that swaps colour, background resource and text size when
 * its tab is selected or deselected. It also reports the bounds of its drawn text so the indicator
 * can size itself to the content. Colours default to white, and background and size changes apply
 * only when set to non-zero or positive values. Padding is converted from dp in init but applied
 * as raw pixels by the setters.
 */
package com.jaldavia.user.main.data.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.UIUtil;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

import org.jetbrains.annotations.NotNull;

public class HallSimplePagerTitleView extends AppCompatTextView implements IMeasurablePagerTitleView {
    protected int normalColor;
    protected int selectedColor;
    protected int selectedBgRes;
    protected int normalBgRes;

    protected float normalSize;
    protected float selectedSize;

    /**
     * All four start at 0, so init applies zero padding; values given later through the setters
     * are used as pixels.
     */
    protected float rightPadding = 0;
    protected float leftPadding = 0;
    protected float topPadding = 0;
    protected float bottomPadding = 0;


    public HallSimplePagerTitleView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        normalColor = Color.WHITE;
        selectedColor = Color.WHITE;
        init(context);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
        setPadding(UIUtil.dip2px(context, leftPadding), UIUtil.dip2px(context, topPadding), UIUtil.dip2px(context, rightPadding), UIUtil.dip2px(context, bottomPadding));
        setSingleLine();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        // A zero resource id means none was set, so the current background is kept.
        if (normalBgRes != 0) {
            setBackgroundResource(normalBgRes);
        }
        // A size of 0 keeps the current text size; setTextSize reads the value as sp.
        if (normalSize > 0) {
            setTextSize(normalSize);
        }
    }

    /**
     * Scroll progress is ignored, so the look changes only on select and deselect.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        if (selectedBgRes != 0) {
            setBackgroundResource(selectedBgRes);
        }
        if (selectedSize > 0) {
            setTextSize(selectedSize);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public int getContentBottom() {
        // The vertical bounds centre the font height (bottom minus top) in the view: with height
        // 100 and font height 40, the bottom is 50 + 20 = 70 and the top is 30; getHeight() / 2
        // uses integer division.
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        int result = (int) (getHeight() / 2 + textHeight / 2);
        return result;
    }

    @Override
    public int getContentLeft() {
        // The text's bounding box is centred in the view and offset by getLeft, giving parent
        // coordinates: left 200, width 120 and text width 60 give 230 here and 290 in
        // getContentRight.
        Rect bound = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bound);
        int result = getLeft() + getWidth() / 2 - bound.width() / 2;
        return result;
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bound);
        int result = getLeft() + getWidth() / 2 + bound.width() / 2;
        return result;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /**
     * Only the bottom side changes, and the value is cast to int pixels without dp conversion.
     */
    public void setBottomPadding(float bottomPadding) {
        this.bottomPadding = bottomPadding;
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), (int) bottomPadding);
    }

    public void setLeftPadding(float leftPadding) {
        this.leftPadding = leftPadding;
        setPadding((int) leftPadding, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    public void setNormalBgRes(int normalBgRes) {
        this.normalBgRes = normalBgRes;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setNormalSize(float normalSize) {
        this.normalSize = normalSize;
    }

    public void setRightPadding(float rightPadding) {
        this.rightPadding = rightPadding;
        setPadding(getPaddingLeft(), getPaddingTop(), (int) rightPadding, getPaddingBottom());
    }

    public void setSelectedBgRes(int selectedBgRes) {
        this.selectedBgRes = selectedBgRes;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setSelectedSize(float selectedSize) {
        this.selectedSize = selectedSize;
    }

    public void setTopPadding(float topPadding) {
        this.topPadding = topPadding;
        setPadding(getPaddingLeft(), (int) topPadding, getPaddingRight(), getPaddingBottom());
    }
}
