// Stand-in for the welvarex liveness core SDK FrameRecord (not served): what was measured on one frame, for debugging.
package cn.welvarex.core.record;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class FrameRecord {
    private Bitmap frame;
    private long timestamp;
    private String motionLabel;
    private String result;
    private String openMouthValue;
    private String nodHeadValue;
    private String shakeHeadValue;
    private String leftEyeValue;
    private Bitmap leftEyeImage;
    private Rect leftEyeRect;
    private String rightEyeValue;
    private Bitmap rightEyeImage;
    private Rect rightEyeRect;

    public Bitmap getFrame() {
        return frame;
    }

    public void setFrame(Bitmap frame) {
        this.frame = frame;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getMotionLabel() {
        return motionLabel;
    }

    public void setMotionLabel(String motionLabel) {
        this.motionLabel = motionLabel;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getOpenMouthValue() {
        return openMouthValue;
    }

    public void setOpenMouthValue(String openMouthValue) {
        this.openMouthValue = openMouthValue;
    }

    public String getNodHeadValue() {
        return nodHeadValue;
    }

    public void setNodHeadValue(String nodHeadValue) {
        this.nodHeadValue = nodHeadValue;
    }

    public String getShakeHeadValue() {
        return shakeHeadValue;
    }

    public void setShakeHeadValue(String shakeHeadValue) {
        this.shakeHeadValue = shakeHeadValue;
    }

    public String getLeftEyeValue() {
        return leftEyeValue;
    }

    public void setLeftEyeValue(String leftEyeValue) {
        this.leftEyeValue = leftEyeValue;
    }

    public Bitmap getLeftEyeImage() {
        return leftEyeImage;
    }

    public void setLeftEyeImage(Bitmap leftEyeImage) {
        this.leftEyeImage = leftEyeImage;
    }

    public Rect getLeftEyeRect() {
        return leftEyeRect;
    }

    public void setLeftEyeRect(Rect leftEyeRect) {
        this.leftEyeRect = leftEyeRect;
    }

    public String getRightEyeValue() {
        return rightEyeValue;
    }

    public void setRightEyeValue(String rightEyeValue) {
        this.rightEyeValue = rightEyeValue;
    }

    public Bitmap getRightEyeImage() {
        return rightEyeImage;
    }

    public void setRightEyeImage(Bitmap rightEyeImage) {
        this.rightEyeImage = rightEyeImage;
    }

    public Rect getRightEyeRect() {
        return rightEyeRect;
    }

    public void setRightEyeRect(Rect rightEyeRect) {
        this.rightEyeRect = rightEyeRect;
    }
}
