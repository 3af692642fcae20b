/*
 * Handler that catches any Exception or Error thrown while a message is dispatched, logs it with
 * the class name as tag, and keeps it from propagating out of the looper.
 */
package com.pelridor.xchat_framework.util.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalvenix.core.log.L;

public class SafeDispatchHandler extends Handler {

    private final String tag = SafeDispatchHandler.class.getSimpleName();

    public SafeDispatchHandler(Looper mainLooper) {
        super(mainLooper);
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (Exception e) {
            L.errorWithThrowable(tag,e.getMessage(),e);
        } catch (Error e) {
            L.errorWithThrowable(tag,e.getMessage(),e);
        }
    }

    /**
     * Binds to the calling thread's Looper, as Handler's no-argument constructor does.
     */
    public SafeDispatchHandler() {
    }

}
