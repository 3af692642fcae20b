// Stand-in for NIM UIKit MoonUtil (source module not in this tree): turns emoji text tags typed or pasted into the Unicode emoji they stand for.
package com.netease.nim.uikit.session.emoji;

import android.content.Context;
import android.text.Editable;

import java.util.Map;

public final class MoonUtil {

    private MoonUtil() {
    }

    /** Replaces the tags in [start, start + count) of the edited text, plus a tag the edit completed. */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
        if (editable == null || count <= 0) {
            return;
        }
        int from = Math.max(0, start);
        int to = Math.min(editable.length(), from + count);
        int open = editable.toString().lastIndexOf('[', from);
        if (open >= 0) {
            from = open;
        }
        String text = editable.subSequence(from, to).toString();
        for (int i = text.length() - 1; i >= 0; i--) {
            if (text.charAt(i) != '[') {
                continue;
            }
            int close = text.indexOf(']', i);
            if (close < 0) {
                continue;
            }
            String tag = text.substring(i, close + 1);
            for (Map.Entry<String, String> entry : EmojiTable.TAGS.entrySet()) {
                if (entry.getKey().equals(tag)) {
                    editable.replace(from + i, from + close + 1, entry.getValue());
                    break;
                }
            }
        }
    }
}
