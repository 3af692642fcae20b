// Stand-in for the welvarex liveness core SDK MotionImage (not served): the JPEG image kept for a passed motion.
package cn.welvarex.core.data;

import cn.welvarex.core.model.MotionType;

public class MotionImage {
    private final byte[] imageData;
    private final MotionType motionType;

    public MotionImage(byte[] imageData, MotionType motionType) {
        this.imageData = imageData;
        this.motionType = motionType;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public MotionType getMotionType() {
        return motionType;
    }
}
