// Stand-in for the Chuanglan CLLC liveness SDK CLLCSDKManager (not served): its licence check needs Chuanglan's server, so init() is refused and no detection runs.
package com.chuanglan.cllc;

import android.content.Context;
import android.hardware.Camera;

import com.chuanglan.cllc.listener.InitStateListener;
import com.chuanglan.cllc.util.SdkConfig;

public final class CLLCSDKManager {
    /** Result codes of init(): 1000 = authorised. */
    public static final int INIT_SUCCESS = 1000;
    public static final int INIT_FAILED = 1001;

    private static final CLLCSDKManager INSTANCE = new CLLCSDKManager();

    private CLLCSDKManager() {
    }

    public static CLLCSDKManager getInstance() {
        return INSTANCE;
    }

    /** The SDK licence cannot be verified here: the answer is always a failure. */
    public void init(Context context, String appId, InitStateListener listener) {
        SdkConfig.setAppId(appId);
        if (listener != null) {
            listener.getInitStatus(INIT_FAILED, "SDK authorisation unavailable");
        }
    }

    /** Camera frames are only analysed by an authorised SDK: here they are dropped. */
    public void setPicData(byte[] data, Camera camera, int previewWidth, int previewHeight, int orientation) {
    }

    /** No detector runs without authorisation, so there is none to reset. */
    public void resetDetector() {
    }

    /** Forgets the configuration given to init(). */
    public void remove() {
        SdkConfig.setAppId(null);
    }
}
