// Stand-in for NIM UIKit IEmoticonSelectedListener (source module not in this tree).
package com.netease.nim.uikit.session.emoji;

public interface IEmoticonSelectedListener {
    void onEmojiSelected(String key);

    void onStickerSelected(String categoryName, String stickerName);
}
