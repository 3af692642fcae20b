/*
 * Declares static native methods implemented in transform-liveness-lib. The static block loads
 * that library when the class first initializes, so the first call to any method here triggers the
 * load.
 */
package cn.welvarex.liveness.transformation;

public class AffineJNI {
    static {
        // If the library is missing, loadLibrary throws UnsatisfiedLinkError, class initialization
        // fails, and every native method here becomes unusable.
        System.loadLibrary("transform-liveness-lib");
    }
    public static native String getPbkey();

    //人脸位置校准
    public static native float[] precessDetections(int WIDTH, int HEIGHT, float ratio, float[] facesBbox, float[] facesScore, float[] grandMark, float[] points);

    //嘴型检测算法
    public static native float getOpenMouthDegrees(float[] mouthLandmark);
    public static native boolean newOpenMouthDetection(float[] mouthLandmark, float ownMouth);
    public static native void openMouthReset();

    //点头检测算法
    public static native float[] headPoseEstimationProcess(float[] nodPoint, int skip);
    public static native boolean newNodHeadDetection(float[] nodPoint, float shold);
    public static native void nodHeadReset();

    //摇头检测算法
    public static native boolean newShakeHeadDetection(float[] shakeHeadPoint, float shold);
    public static native void shakeHeadReset();


    //模糊检测算法
    public static native double blurDetection(byte[] RGBAData, int Width , int Height);
}
