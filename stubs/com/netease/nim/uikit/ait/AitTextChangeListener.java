// Stand-in for NIM UIKit AitTextChangeListener (source module not in this tree).
package com.netease.nim.uikit.ait;

public interface AitTextChangeListener {
    void onTextAdd(String content, int start, int length);

    void onTextDelete(int start, int length);
}
