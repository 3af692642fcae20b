// Stand-in for the welvarex liveness core SDK DetectConfig (not served): the thresholds of the motion checks.
package cn.welvarex.core.model;

public class DetectConfig {
    private float blinkThreshold = 0.5f;
    private float openMouthThreshold = 0.4f;
    private float nodHeadThreshold = 0.5f;
    private float shakeHeadThreshold = 0.5f;

    public float getBlinkThreshold() {
        return blinkThreshold;
    }

    public void setBlinkThreshold(float blinkThreshold) {
        this.blinkThreshold = blinkThreshold;
    }

    public float getOpenMouthThreshold() {
        return openMouthThreshold;
    }

    public void setOpenMouthThreshold(float openMouthThreshold) {
        this.openMouthThreshold = openMouthThreshold;
    }

    public float getNodHeadThreshold() {
        return nodHeadThreshold;
    }

    public void setNodHeadThreshold(float nodHeadThreshold) {
        this.nodHeadThreshold = nodHeadThreshold;
    }

    public float getShakeHeadThreshold() {
        return shakeHeadThreshold;
    }

    public void setShakeHeadThreshold(float shakeHeadThreshold) {
        this.shakeHeadThreshold = shakeHeadThreshold;
    }
}
