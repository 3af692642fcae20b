/*
 * Draws a filled, optionally rounded bar near the bottom of the view that follows the pager:
 * onPositionDataProvided supplies title bounds, each onPageScrolled blends the bar's edges and
 * color between the current and next title and invalidates, and onDraw only paints the stored
 * rectangle. onPageSelected reuses this with zero offset.
 */
package com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.ArgbEvaluatorHolder;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A (rounded) line under the selected title that slides with the pager. In {@link #MODE_MATCH_EDGE}
 * it is as wide as the title, in {@link #MODE_EXACTLY} it has the width of {@link #setLineWidth}.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_EXACTLY = 1;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float yOffset;
    private List<Integer> colors = new ArrayList<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private List<PositionData> positionDataList = new ArrayList<>();

    public LinePagerIndicator(Context context) {
        super(context);
        // Defaults are 3 dp high and 10 dp wide, scaled by screen density; at density 3 that is 9
        // by 30 pixels.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without title positions the rectangle and color are left as they were.
        if (positionDataList.isEmpty()) {
            return;
        }
        if (!colors.isEmpty()) {
            // Colors repeat by position modulo their count: with three colors and position 4, the
            // bar blends from colors[1] toward colors[2] by positionOffset. Without colors the
            // paint keeps its previous color.
            int currentColor = colors.get(Math.abs(position) % colors.size());
            int nextColor = colors.get(Math.abs(position + 1) % colors.size());
            paint.setColor(ArgbEvaluatorHolder.evaluate(positionOffset, currentColor, nextColor));
        }
        // Indices are clamped to the list, so on the last title next equals current and the bar
        // does not move past it; with three titles and position 2 both read index 2.
        PositionData current = positionDataList.get(Math.min(positionDataList.size() - 1, Math.max(0, position)));
        PositionData next = positionDataList.get(Math.min(positionDataList.size() - 1, Math.max(0, position + 1)));
        float currentLeft;
        float currentRight;
        float nextLeft;
        float nextRight;
        // Only MODE_EXACTLY gives a fixed-width bar centered on each title, where center 100 and
        // lineWidth 30 give 85 to 115; any other mode uses the title's own edges.
        if (mode == MODE_EXACTLY) {
            currentLeft = current.horizontalCenter() - lineWidth / 2;
            currentRight = current.horizontalCenter() + lineWidth / 2;
            nextLeft = next.horizontalCenter() - lineWidth / 2;
            nextRight = next.horizontalCenter() + lineWidth / 2;
        } else {
            currentLeft = current.mLeft;
            currentRight = current.mRight;
            nextLeft = next.mLeft;
            nextRight = next.mRight;
        }
        // Linear blend by positionOffset: currentLeft 0, nextLeft 100 and offset 0.25 give left
        // 25.
        lineRect.left = currentLeft + (nextLeft - currentLeft) * positionOffset;
        lineRect.right = currentRight + (nextRight - currentRight) * positionOffset;
        // The bar sits yOffset pixels above the view's bottom and extends lineHeight upward.
        lineRect.bottom = getHeight() - yOffset;
        lineRect.top = lineRect.bottom - lineHeight;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        onPageScrolled(position, 0, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvided(List<PositionData> dataList) {
        // The list reference is kept as given; the bar is not redrawn until the next scroll or
        // selection call.
        positionDataList = dataList;
    }
}
