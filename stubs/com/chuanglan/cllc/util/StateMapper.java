// Stand-in for the Chuanglan CLLC liveness SDK StateMapper (not served): maps a motion value or SDK event code onto a LivenessState.
package com.chuanglan.cllc.util;

import com.chuanglan.cllc.constant.LivenessState;

public final class StateMapper {
    /** Event code the SDK reports when a detection has started. */
    public static final int CODE_DETECT_START = 5001;

    private StateMapper() {
    }

    public static int toState(int value) {
        switch (value) {
            case -1:
                return LivenessState.PREPARE;
            case 0:
                return LivenessState.BLINK;
            case 1:
                return LivenessState.NOD;
            case 2:
                return LivenessState.MOUTH;
            case 3:
                return LivenessState.YAW;
            case CODE_DETECT_START:
                return LivenessState.START;
            default:
                return LivenessState.NONE;
        }
    }
}
