/*
 * Appends styled runs to a SpannableStringBuilder: a text run tinted with a parsed color, or a
 * placeholder run covered by a UrlImageSpan that draws an image from a URL. Each span covers only
 * the characters just appended, so the runs can be chained in any order.
 */
package com.jaldavia.mobile_gm.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.jaldavia.mobile_gm.ui.widget.UrlImageSpan;

/**
 * Builds the rich texts of the chat lines: colored text and images from urls.
 */
public final class TextViewUtils {

    /**
     * These characters are replaced on screen by the image span, and their length sets the span's
     * range.
     */
    private static final String IMAGE_PLACEHOLDER = "[img]";

    private TextViewUtils() {
    }

    public static void appendColorText(SpannableStringBuilder builder, String text, String color) {
        if (text == null) {
            return;
        }
        int start = builder.length();
        builder.append(text);
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void appendImage(SpannableStringBuilder builder, String url, TextView textView) {
        int start = builder.length();
        builder.append(IMAGE_PLACEHOLDER);
        UrlImageSpan span = new UrlImageSpan(textView.getContext(), url, textView);
        // The image is a square 1.5 times the text size in pixels: for 14px text, (int) 21.0 gives
        // 21px.
        int size = (int) (textView.getTextSize() * 1.5f);
        span.setWidth(size);
        span.setHeight(size);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
