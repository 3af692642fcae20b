// Stand-in for NIM UIKit emoji table (source module not in this tree; its emoji pictures are not either): text tags and the Unicode emoji they stand for.
package com.netease.nim.uikit.session.emoji;

import java.util.LinkedHashMap;
import java.util.Map;

final class EmojiTable {
    static final String DELETE_KEY = "/DEL";
    static final Map<String, String> TAGS = new LinkedHashMap<>();

    static {
        TAGS.put("[大笑]", "\uD83D\uDE03");
        TAGS.put("[可爱]", "\uD83D\uDE0A");
        TAGS.put("[色]", "\uD83D\uDE0D");
        TAGS.put("[嘘]", "\uD83E\uDD2B");
        TAGS.put("[亲]", "\uD83D\uDE18");
        TAGS.put("[呆]", "\uD83D\uDE33");
        TAGS.put("[口水]", "\uD83E\uDD24");
        TAGS.put("[汗]", "\uD83D\uDE13");
        TAGS.put("[调皮]", "\uD83D\uDE1C");
        TAGS.put("[酷]", "\uD83D\uDE0E");
        TAGS.put("[哭]", "\uD83D\uDE2D");
        TAGS.put("[怒]", "\uD83D\uDE21");
        TAGS.put("[惊讶]", "\uD83D\uDE32");
        TAGS.put("[困]", "\uD83D\uDE2A");
        TAGS.put("[爱心]", "\u2764\uFE0F");
        TAGS.put("[强]", "\uD83D\uDC4D");
        TAGS.put("[握手]", "\uD83E\uDD1D");
        TAGS.put("[玫瑰]", "\uD83C\uDF39");
        TAGS.put("[礼物]", "\uD83C\uDF81");
        TAGS.put("[蛋糕]", "\uD83C\uDF82");
    }

    private EmojiTable() {
    }
}
