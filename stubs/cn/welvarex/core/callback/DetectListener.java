// Stand-in for the welvarex liveness core SDK DetectListener (not served).
package cn.welvarex.core.callback;

import cn.welvarex.core.data.MotionImage;
import cn.welvarex.core.model.DetectResult;
import cn.welvarex.core.model.MotionType;

public interface DetectListener {
    void onDetectStart(MotionType motion);

    void onMotionChanged(MotionType motion, float faceArea);

    void onDetectSuccess(MotionImage[] images);

    void onDetectFailed(MotionType motion, DetectResult result, float faceArea);

    void detectTimeout();

    void detectInterrupt(int backCodeID);
}
