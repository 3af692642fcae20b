/*
 * Base for response callbacks; each instance draws its own sequence number from a static counter
 * shared by every instance and subclass.
 */
package com.jaldavia.core.im;

/**
 * 消息返回的回调
 */
public abstract class IMCallBack {
    private final int sequence;
    public static int sequenceCounter = 0;

    public IMCallBack() {
        this.sequence = sequenceCounter++;
        // After the instance numbered Integer.MAX_VALUE - 1 the counter resets to 0, so numbers
        // repeat and never reach MAX_VALUE.
        if (sequenceCounter == Integer.MAX_VALUE) {
            sequenceCounter = 0;
        }
    }

    public int getSequence() {
        return this.sequence;
    }

    public abstract void onResponse(String message);

    public abstract void onError(int errorCode, String errorMsg);
}
