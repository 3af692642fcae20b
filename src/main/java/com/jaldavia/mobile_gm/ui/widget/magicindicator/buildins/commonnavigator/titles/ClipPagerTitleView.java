/*
 * Text title drawn twice: once in textColor, then again in clipColor inside a clip rectangle whose
 * width is clipPercent of the text width, so a swipe reveals the clip color from the left. The
 * selection and swipe callbacks only set clipPercent and invalidate; onMeasure fills textBounds,
 * which drawing and the content-edge getters reuse.
 */
package com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.UIUtil;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * Text tab title: the text is drawn in the text color and, over the part a swipe has reached,
 * in the clip color (the whole text when selected).
 */
public class ClipPagerTitleView extends View implements IMeasurablePagerTitleView {

    private String text = "";
    private int textColor;
    private int clipColor;
    private float clipPercent;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    public ClipPagerTitleView(Context context) {
        super(context);
        paint.setTextSize(UIUtil.dip2px(context, 16));
        // Padding is 10 dip on the left and right only, so the measured width is text width plus
        // 20 dip.
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    public void setText(String text) {
        // Null becomes an empty string; layout is requested because the measured width depends on
        // the text.
        this.text = text == null ? "" : text;
        requestLayout();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.getTextBounds(text, 0, text.length(), textBounds);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = textBounds.width() + getPaddingLeft() + getPaddingRight();
        // Height uses the font's full top-to-bottom extent, so it does not vary with the letters
        // shown.
        int height = (int) (metrics.bottom - metrics.top) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float x = (getWidth() - textBounds.width()) / 2f;
        // Baseline that centers the text vertically: height 60, ascent -30 and descent 8 give 30 +
        // 11 = 41.
        float y = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
        paint.setColor(textColor);
        canvas.drawText(text, x, y, paint);
        if (clipPercent > 0) {
            canvas.save();
            // With text width 80 and clipPercent 0.25 the second copy shows only the first 20
            // pixels; the clip always grows from the left whatever the swipe direction.
            canvas.clipRect(x, 0, x + textBounds.width() * clipPercent, getHeight());
            paint.setColor(clipColor);
            canvas.drawText(text, x, y, paint);
            canvas.restore();
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        clipPercent = 1;
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        clipPercent = 0;
        invalidate();
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Leaving at 0.3 leaves 70 percent of the text in the clip color.
        clipPercent = 1 - leavePercent;
        invalidate();
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        clipPercent = enterPercent;
        invalidate();
    }

    @Override
    public int getContentLeft() {
        // Content edges are in the parent's coordinates: the view's left plus the centering gap of
        // the last measured text.
        return getLeft() + (getWidth() - textBounds.width()) / 2;
    }

    @Override
    public int getContentTop() {
        return getTop();
    }

    @Override
    public int getContentRight() {
        return getContentLeft() + textBounds.width();
    }

    @Override
    public int getContentBottom() {
        return getBottom();
    }
}
