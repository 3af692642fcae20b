/*
 * Draws a fixed-length password entry: one filled dot per typed character and a short underline
 * under each slot, both laid out from the view's current width on every draw. After drawing, it
 * reports the text to the registered listener once each time the text reaches the full length.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.wideget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * <p> 密码输入框，输入内容以圆点显示，每一位下方绘制一条横线 </p>
 */
public class PasswordEditText extends AppCompatEditText {
    /**
     * 密码输入完毕用于反馈到外界的接口
     */
    private PasswordFullListener passwordFullListener;
    /**
     * Keeps the full-length callback from firing again on later redraws. It is cleared whenever
     * the trimmed length differs from the password length.
     */
    private boolean fullNotified;
    /**
     * 密码输入的长度
     */
    private int passwordLength;
    /**
     * Set on every onDraw from the current width, so the draw helpers must only run after that
     * assignment.
     */
    private int itemWidth;
    /**
     * 圆点及横线的画笔
     */
    private Paint dotPaint, linePaint;
    /**
     * 圆点的半径
     */
    private int dotRadius;

    private float strokeWidth;

    /**
     * 左右的边距
     */
    private int horizontalPadding;
    /**
     * 各个item之间的间距
     */
    private int itemSpacing;

    /**
     * 画横线的时候竖直方向的偏移量
     */
    private int verticalOffset;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        //支付密码为 6 位
        passwordLength = 6;
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Sizes are dp converted to pixels and truncated; at density 2 the radius is 12 px and the
        // spacing 16 px.
        dotRadius = (int) (6 * density);
        strokeWidth = density;
        itemSpacing = (int) (8 * density);
    }

    private void drawLines(Canvas canvas) {
        linePaint.setStrokeWidth(strokeWidth);
        for (int i = 0; i < passwordLength; i++) {
            // Each underline spans the slot centre plus or minus dotRadius, at half the height
            // plus dotRadius plus verticalOffset, so it sits just below the dot.
            canvas.drawLine(horizontalPadding + itemSpacing * i + i * itemWidth + itemWidth / 2 - dotRadius, getHeight() / 2 + dotRadius + verticalOffset,
                    horizontalPadding + itemSpacing * i + i * itemWidth + itemWidth / 2 + dotRadius, getHeight() / 2 + dotRadius + verticalOffset, linePaint);
        }
    }

    private void drawDots(Canvas canvas) {
        dotPaint.setStyle(Paint.Style.FILL);
        String content = getText().toString();
        int length = content.length();
        for (int i = 0; i < length; i++) {
            // Slot i's centre is its left edge plus half of itemWidth; the number of dots follows
            // the text length.
            canvas.drawCircle(horizontalPadding + itemSpacing * i + i * itemWidth + itemWidth / 2, getHeight() / 2, dotRadius, dotPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (passwordLength <= 0) {
            return;
        }
        // Example: width 600, padding 0, spacing 16, length 6 gives (600 - 80) / 6 = 86 after
        // integer division.
        itemWidth = (getWidth() - horizontalPadding * 2 - (passwordLength - 1) * itemSpacing) / passwordLength;
        //圆点绘制
        drawDots(canvas);
        //横线的绘制
        drawLines(canvas);
        // The check runs on redraw rather than on a text-change event, and it uses trimmed text.
        if (passwordFullListener != null) {
            String content = getText().toString().trim();
            if (content.length() == passwordLength) {
                if (!fullNotified) {
                    fullNotified = true;
                    passwordFullListener.onPasswordFull(content);
                }
            } else {
                fullNotified = false;
            }
        }
    }

    /**
     * 密码输入完毕的接口监听
     */
    public interface PasswordFullListener {
        void onPasswordFull(String password);
    }

    /**
     * 给自定义的passwordEditText设置密码是满监听
     */

    public void setPasswordFullListener(PasswordFullListener passwordFullListener) {
        this.passwordFullListener = passwordFullListener;
    }

    /**
     * 密码删除监听
     */
    public interface PasswordDeleteListener {

    }

    public void setPasswordDeleteListener(PasswordDeleteListener passwordDeleteListener) {
    }
}
