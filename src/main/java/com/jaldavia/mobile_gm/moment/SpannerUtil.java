/*
 * Builds one styled string from up to three parts, coloring each range with a ForegroundColorSpan,
 * and sets it on the text view; the forward variant produces exactly the same text.
 */
package com.jaldavia.mobile_gm.moment;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Texts of the moments that quote another user: "prefix nick: content", each part in its own color.
 */
public final class SpannerUtil {

    private SpannerUtil() {
    }

    public static void setReplyContent(TextView textView, String prefix, String nick, String content,
                                       int prefixColor, int nickColor, int contentColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        append(builder, prefix, prefixColor);
        append(builder, nick, nickColor);
        // The separator takes the nick color and is appended even when nick is null or empty,
        // giving "prefix: content".
        append(builder, ": ", nickColor);
        append(builder, content, contentColor);
        textView.setText(builder);
    }

    public static void setForwardText(TextView textView, String prefix, String nick, String content,
                                      int prefixColor, int nickColor, int contentColor) {
        setReplyContent(textView, prefix, nick, content, prefixColor, nickColor, contentColor);
    }

    private static void append(SpannableStringBuilder builder, String text, int color) {
        // Null or empty parts add neither text nor a span; for prefix "Re " and nick "ab" the
        // spans cover 0-3, 3-5 and 5-7 before the content.
        if (text == null || text.isEmpty()) {
            return;
        }
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
