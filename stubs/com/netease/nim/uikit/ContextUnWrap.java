// Stand-in for NIM UIKit ContextUnWrap (source module not in this tree): finds the Activity behind wrapped contexts.
package com.netease.nim.uikit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class ContextUnWrap {

    private ContextUnWrap() {
    }

    public static Activity unwrap(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == current) {
                break;
            }
            current = base;
        }
        return null;
    }
}
