/*
 * The span's picture is the drawable field, not the one given to ImageSpan: getDrawable applies
 * the requested or intrinsic size each time it is asked, and getSize and draw both read from it.
 * For a url, Glide swaps in the loaded picture, then the TextView's text is set again so it
 * measures and draws the span anew.
 */
package com.jaldavia.mobile_gm.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image in a text: a drawable resource, or a picture loaded from a url that appears in the TextView
 * once it has arrived. Its size is set with {@link #setWidth} / {@link #setHeight}.
 */
public class UrlImageSpan extends ImageSpan {

    private Drawable drawable;
    private int width;
    private int height;

    public UrlImageSpan(Context context, int resId) {
        super(context, resId);
        drawable = ContextCompat.getDrawable(context, resId);
    }

    public UrlImageSpan(Context context, String url, TextView textView) {
        this(context, url, textView, 0);
    }

    public UrlImageSpan(Context context, String url, final TextView textView, int placeholderRes) {
        // The ColorDrawable passed to super is never shown, because getDrawable is overridden.
        super(new ColorDrawable(0));
        drawable = placeholderRes != 0 ? ContextCompat.getDrawable(context, placeholderRes) : new ColorDrawable(0);
        Glide.with(context).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                drawable = resource;
                // Setting the same text again forces a new layout, so getSize is asked again with
                // the real picture's size.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public Drawable getDrawable() {
        // A width or height of 0 or less falls back to the drawable's intrinsic value, and
        // Math.max keeps the bounds non-negative when that value is -1, as for the color
        // placeholder.
        int w = width > 0 ? width : drawable.getIntrinsicWidth();
        int h = height > 0 ? height : drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
        return drawable;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            // The image sits on top of the baseline: ascent becomes minus its height and descent
            // 0, so the line is tall enough to hold it.
            fm.ascent = -rect.bottom;
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        // Puts the image's bottom on the line's bottom; baseline alignment lifts it by the font's
        // descent.
        int transY = bottom - d.getBounds().bottom;
        if (getVerticalAlignment() == ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        }
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
