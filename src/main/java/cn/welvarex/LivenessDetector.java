/*
 * Runs a multi-step face liveness check on camera frames: each NV21 frame becomes a bitmap, a
 * face-detection model must find exactly one face with in-range landmarks, and then a head-pose
 * model (and, for the frontal and blink steps, an eye-openness model) decides whether the current
 * motion of the sequence was performed. Builder collects the context, motion list, thresholds,
 * timeout and mode, and the private constructor loads three models from assets and allocates
 * reusable input and output buffers. setCallback() and then start() must run before frames are
 * fed: start() creates the results map, puts a face-the-screen step at the front of the list,
 * resets native detector state and tells the listener which step is first. Each processFrame()
 * call either advances currentIndex (storing an encoded frame for each passed motion) or reports a
 * failure, and after the last step the stored images go to the listener; release() closes the
 * models.
 */
package cn.welvarex;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;

import cn.welvarex.core.callback.DetectListener;
import cn.welvarex.core.data.FrameData;
import cn.welvarex.core.data.MotionImage;
import cn.welvarex.core.model.DetectConfig;
import cn.welvarex.core.model.DetectMode;
import cn.welvarex.core.model.DetectResult;
import cn.welvarex.core.model.MotionType;
import cn.welvarex.core.record.FrameRecord;
import cn.welvarex.core.record.RecordManager;
import cn.welvarex.liveness.util.DensityUtil2;
import cn.welvarex.liveness.util.ImageUtils;
import cn.welvarex.liveness.util.LivenessLogger;
import cn.welvarex.liveness.transformation.AffineJNI;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.tensorflow.liteliveness.Interpreter;

/**
 * Instances come only from Builder.build(), since the constructor is private.
 */
public class LivenessDetector {

    private static final String LOG_TAG = "a";
    /**
     * Static, so every instance shares it and isBlurred() can only raise it; a frame whose blur
     * score is at or above this value is treated as blurred.
     */
    private static double blurThreshold = 6.0;
    /**
     * The minimum distance between the two points of the user's eyes
     */
    private static int minEyeSpacing = 70;
    /**
     * The max distance between the two points of the user's eyes
     */
    private static int maxEyeSpacing = 140;
    /**
     * Output index to array map for the face model; keys 0..3 are bound in the constructor to the
     * boxes, landmarks, scores and anchors arrays.
     */
    private HashMap<Integer, Object> faceOutputs;
    private ByteBuffer headPoseInputBuffer;
    /**
     * Shape [1][3], rewritten by every head-pose run in checkPose; [0][0] drives the shake and
     * frontal checks and [0][1] drives the nod and frontal checks.
     */
    private float[][] headPoseAngles;
    /**
     * Blink progress flags, set by checkBlink on possibly different frames and cleared only by
     * start().
     */
    private boolean leftBlinkPassed;
    private boolean rightBlinkPassed;
    /**
     * Shape [1][2], overwritten by each eye-model run, so a value must be copied out before the
     * next run; the log lines label [0][0] as the open value and [0][1] as the close value.
     */
    private float[][] eyeOpenness;
    private Interpreter headPoseModel;
    private Interpreter eyePoseModel;

    private HashMap<Integer, Object> headPoseOutputs;
    private HashMap<Integer, Object> eyePoseOutputs;
    /**
     * Product of the normalized face box width and height, reset to 0 on every frame and handed to
     * the listener.
     */
    private float faceArea;
    /**
     * 用于保存离屏最近的3个模糊值
     */
    private List<Double> blurHistory = new ArrayList<>(3);
    /**
     * Passed motion images keyed by motion; insertion order is kept, so notifyResults lists images
     * in the order the motions first passed. Null until start().
     */
    private LinkedHashMap<MotionType, MotionImage> results;
    /*
     * Action sequence
     */
    private ArrayList<MotionType> motions;
    private Context context;
    /*
     * Side length of the square face model input image.
     */
    private final int FACE_MODEL_INPUT_DIM = 160;
    /**
     * Candidate count of the face model; the output arrays hold 4 box values, 42 landmark values,
     * 2 scores and 4 anchor values per candidate.
     */
    private final int FACE_MODEL_OUTPUT_SIZE = 540;
    /**
     * The face detector model
     */
    private Interpreter faceModel;
    /*
     * Input buffer for the model
     * 1 * 160 * 160 * 3 * sizeof(float)
     * 4 = sizeof(float)
     */
    private ByteBuffer faceInputBuffer;
    /*
     * The reusable pixel array.
     */
    private int[] facePixels;
    /*
     * The reusable model outputs
     */
    private float[] detectionBoxes;
    private float[] detectionLandmarks;
    private float[] detectionScores;
    private float[] detectionAnchors;
    private DetectConfig thresholds;
    private DetectMode detectMode;
    private DetectListener callback;
    /**
     * Index into motions of the step being checked; it equals motions.size() once the sequence is
     * finished.
     */
    private int currentIndex;
    /**
     * Compared against elapsed time in isTimeout(); the constructor rejects values of zero or
     * below.
     */
    private int timeoutSeconds = -1;

    /**
     * Wall-clock millis of start() or of the most recent step change, the origin of the timeout.
     */
    private long lastActionTime = 0;

    /**
     * Replaced on each processFrame call; the check methods write their measured values into it
     * before it goes to RecordManager.
     */
    private FrameRecord frameRecord;

    private int[] headPosePixels;
    private int[] eyePosePixels;

    /**
     * Throws IllegalArgumentException when an argument is missing or empty, a timeout is not
     * positive, or any of the three model assets cannot be mapped.
     */
    private LivenessDetector(Context context, ArrayList<MotionType> sequence, DetectConfig thresholds,
                             int alarmDelay, DetectMode mode) {
        this.faceInputBuffer = null;
        this.headPoseInputBuffer = null;
        this.eyePoseInputBuffer = null;
        this.timeoutSeconds = -1;
        this.lastActionTime = 0;
        this.faceArea = 0f;
        // The pixel arrays hold exactly one square model input, so the fill methods need bitmaps
        // already scaled to that side length.
        this.facePixels = new int[FACE_MODEL_INPUT_DIM * FACE_MODEL_INPUT_DIM];
        this.headPosePixels = new int[HEAD_POSE_INPUT_DIM * HEAD_POSE_INPUT_DIM];
        this.eyePosePixels = new int[EYE_POSE_INPUT_DIM * EYE_POSE_INPUT_DIM];
        this.faceOutputs = new HashMap<>();
        this.headPoseOutputs = new HashMap<>();
        this.eyePoseOutputs = new HashMap<>();
        this.detectionBoxes = null;
        this.detectionLandmarks = null;
        this.detectionScores = null;
        this.detectionAnchors = null;
        this.headPoseAngles = null;
        this.eyeOpenness = null;
        this.leftBlinkPassed = false;
        this.rightBlinkPassed = false;
        this.blurHistory = new ArrayList<>(3);
        this.context = context;
        // Validation runs after the reusable arrays are allocated but before any model is loaded,
        // so a bad argument never opens an asset.
        if (sequence == null || sequence.size() == 0 ||
                thresholds == null || alarmDelay <= 0 || mode == null) {
            throw new IllegalArgumentException("检测参数错误");
        }
        this.motions = sequence;
        this.thresholds = thresholds;
        this.timeoutSeconds = alarmDelay;
        this.detectMode = mode;

        // loadModel returns null when the asset cannot be opened, which is turned into an
        // exception here.
        MappedByteBuffer model = loadModel(context, "live_face.model");
        if (model == null) {
            throw new IllegalArgumentException("模型初始化失败");
        }
        this.faceModel = new Interpreter(model, 1);

        // Each array is sized per candidate and bound below, so the interpreter writes straight
        // into these same arrays on every run.
        this.detectionBoxes = new float[FACE_MODEL_OUTPUT_SIZE * 4];
        this.detectionLandmarks = new float[FACE_MODEL_OUTPUT_SIZE * 42];
        this.detectionScores = new float[FACE_MODEL_OUTPUT_SIZE * 2];
        this.detectionAnchors = new float[FACE_MODEL_OUTPUT_SIZE * 4];

        // The integer keys must match the model's output tensor order.
        this.faceOutputs.put(0, this.detectionBoxes);
        this.faceOutputs.put(1, this.detectionLandmarks);
        this.faceOutputs.put(2, this.detectionScores);
        this.faceOutputs.put(3, this.detectionAnchors);

        // 160 * 160 * 3 channels * 4 bytes = 307200 bytes; native byte order so the floats are
        // laid out as the interpreter reads them.
        this.faceInputBuffer = ByteBuffer.allocateDirect(FACE_MODEL_INPUT_DIM * FACE_MODEL_INPUT_DIM * 3 * 4);
        this.faceInputBuffer.order(ByteOrder.nativeOrder());

        // Both helpers throw if their asset is missing, so a constructed detector always has all
        // three models.
        initHeadPoseModel();
        initEyePoseModel();
    }

    private static final int HEAD_POSE_INPUT_DIM = 64;
    private static final int EYE_POSE_INPUT_DIM = 64;
    private ByteBuffer eyePoseInputBuffer;

    /**
     * Memory-maps only the asset's region (startOffset, declaredLength) of the package file
     * read-only; an IOException is logged and null is returned.
     */
    private MappedByteBuffer loadModel(Context context, String name) {
        MappedByteBuffer buffer = null;
        try {
            AssetFileDescriptor fd = context.getAssets().openFd(name);
            FileInputStream fis = new FileInputStream(fd.getFileDescriptor());
            FileChannel fChannel = fis.getChannel();
            long startOffset = fd.getStartOffset();
            long declaredLength = fd.getDeclaredLength();
            buffer = fChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);

            int capacity = buffer.remaining();
            byte[] bytes = new byte[capacity];
            buffer.get(bytes, 0, capacity);
        } catch (IOException e) {
            Log.e(LOG_TAG, "no model file");
        }
        return buffer;
    }

    /**
     * Writes one RGB float triple per pixel, normalized as (v - 127.5) / 127.5 so 0 maps to -1.0,
     * 255 to 1.0 and 127.5 to 0; the bitmap must be 160 x 160. Does nothing after release() has
     * cleared the buffer.
     */
    private void fillFaceInput(Bitmap bitmap) {
        if (this.faceInputBuffer == null) {
            return;
        }
        // Rewinding puts the write position back at 0; without it the second frame would run past
        // the buffer's capacity.
        this.faceInputBuffer.rewind();
        bitmap.getPixels(this.facePixels, 0, bitmap.getWidth(), 0, 0,
                bitmap.getWidth(), bitmap.getHeight());

        int pixel = 0;
        double mean = 127.5;
        double std = 127.5;
        for (int i = 0; i < FACE_MODEL_INPUT_DIM; ++i) {
            for (int j = 0; j < FACE_MODEL_INPUT_DIM; ++j) {
                final int val = facePixels[pixel++];
                // The order of the array is RGB
                this.faceInputBuffer.putFloat((float) (((val >> 16) & 0xFF) - mean) / (float) std);
                this.faceInputBuffer.putFloat((float) (((val >> 8) & 0xFF) - mean) / (float) std);
                this.faceInputBuffer.putFloat((float) ((val & 0xFF) - mean) / (float) std);
            }
        }
    }

    /**
     * Drops the buffers and collected images, clears the listener and closes the models;
     * afterwards processFrame returns at once because the callback is null.
     */
    public void release() {
        this.detectionBoxes = null;
        this.detectionLandmarks = null;
        this.detectionScores = null;
        this.detectionAnchors = null;
        this.headPoseAngles = null;

        this.faceInputBuffer = null;
        this.headPoseInputBuffer = null;

        this.headPosePixels = null;
        this.facePixels = null;
        this.headPosePixels = null;

        if (this.results != null) {
            this.results.clear();
        }
        this.results = null;
        this.callback = null;
        releaseModels();
    }

    /**
     * Closes every interpreter and clears the references, which makes checkFrame return
     * SDK_INIT_ERROR if it is reached.
     */
    private void releaseModels() {
        this.faceModel.close();
        this.faceModel = null;
        this.eyePoseModel.close();
        this.eyePoseModel = null;
        this.headPoseModel.close();
        this.headPoseModel = null;
    }

    public void setCallback(DetectListener callback) {
        this.callback = callback;
    }

    /**
     * Runs the check of the current motion on one frame.
     * The left frame is used as it is; otherwise the right frame is transformed first.
     */
    public void processFrame(FrameData left, FrameData right) {
        // A new record per call; it reaches RecordManager only when a frame is actually checked.
        this.frameRecord = new FrameRecord();
        // Reset so that failures reported before a face box is found carry an area of 0.
        this.faceArea = 0;
        // Frames are ignored without a listener or once every motion has passed.
        if (this.callback == null || this.currentIndex >= this.motions.size()) {
            return;
        }
        // The timeout is measured from the last step change, so once expired it is reported again
        // on every later frame until start() resets the clock.
        if (isTimeout()) {
            this.callback.detectTimeout();
            return;
        }

        Bitmap bitmap;

        // The left frame is decoded at its own size; the right frame is first rotated with its
        // height and width passed swapped, then decoded.
        if (left != null && left.getData() != null) {
            bitmap = ImageUtils.nv21ToBitmap(left.getData(), left.getWidth(), left.getHeight());
        } else {
            if (right != null && right.getData() != null) {
                bitmap = ImageUtils.nv21ToBitmap(
                        ImageUtils.rotateNv21(right.getData(), right.getHeight(), right.getWidth()),
                        right.getWidth(), right.getHeight());
            } else {
                return;
            }
        }
        MotionType type = this.motions.get(currentIndex);
        // The right frame is passed on even when the left one was analysed, because saveMotion
        // encodes the stored image from it.
        DetectResult ret = this.checkFrame(right, bitmap, type);
        frameRecord.setFrame(bitmap);
        frameRecord.setTimestamp(System.currentTimeMillis());
        frameRecord.setMotionLabel(type.getLabel());
        frameRecord.setResult(ret.getCode() + "-" + ret.getMessage());
        RecordManager.getInstance().addRecord(frameRecord);
        // NEXT means the motion was already stored, so it advances the sequence just like OK.
        if (DetectResult.OK.equals(ret) || DetectResult.NEXT.equals(ret)) {
            // While steps remain, the listener gets the next motion and the timeout clock
            // restarts; after the last step notifyResults runs.
            if (++this.currentIndex < this.motions.size()) {
                this.callback.onMotionChanged(this.motions.get(currentIndex), this.faceArea);
                this.lastActionTime = System.currentTimeMillis();
            } else {
                notifyResults();
            }
        } else {
            // A null entry for NO_POSE makes notifyResults report nothing at the end and lets
            // checkNoPose run its check again, since both test for a non-null value.
            if (DetectResult.NO_FACE.equals(ret) || DetectResult.MORE_THAN_ONE_FACE.equals(ret)) {
                this.results.put(MotionType.NO_POSE, null);
            }
            // currentIndex > 1 means the frontal step and at least one more motion have passed;
            // only then does losing the face or seeing several faces interrupt (code 0 or 1),
            // otherwise a plain failure is reported.
            if (motions.size() > 1 && currentIndex > 1 && (DetectResult.NO_FACE.equals(ret))) {
                this.results.put(MotionType.NO_POSE, null);
                this.callback.detectInterrupt(0);
            } else if (motions.size() > 1 && currentIndex > 1 && (DetectResult.MORE_THAN_ONE_FACE.equals(ret))) {
                this.results.put(MotionType.NO_POSE, null);
                this.callback.detectInterrupt(1);
            } else {
                this.callback.onDetectFailed(type, ret, this.faceArea);
            }
        }
    }

    /**
     * Check action frames
     *
     * @param bitmap image of the action frame
     * @param action action
     * @return return Detect results
     */
    private DetectResult checkFrame(FrameData frameData, Bitmap bitmap, MotionType action) {
        // faceModel is null only after release().
        if (this.faceModel == null) {
            Log.e(LOG_TAG, "sdk init error.");
            return DetectResult.SDK_INIT_ERROR;
        }
        // The frame is scaled to the 160 x 160 model input before the floats are written.
        fillFaceInput(ImageUtils.scaleBitmap(bitmap, FACE_MODEL_INPUT_DIM,
                FACE_MODEL_INPUT_DIM));
        this.faceModel.runForMultipleInputsOutputs(new Object[]{this.faceInputBuffer}, this.faceOutputs);
        // The returned flat array is read below as 49 floats per detected face, with index 1
        // compared against 0.99; for example a length of 98 counts as two faces.
        float[] results = AffineJNI.precessDetections(2, FACE_MODEL_OUTPUT_SIZE, 0.2f,
                this.detectionBoxes, this.detectionLandmarks, this.detectionScores, this.detectionAnchors);
        if (results[1] > 0.99f) {
            //有人脸
        } else {
            LivenessLogger.log("no face");
            return DetectResult.NO_FACE;
        }
        // Integer division, so only a length of 98 or more counts as several faces.
        if (results.length / 49 > 1) {
            LivenessLogger.log("more than one face");
            return DetectResult.MORE_THAN_ONE_FACE;
        }
        // Four values read as a normalized box (x1, y1, x2, y2); for 0.2, 0.1, 0.7, 0.8 the area
        // is 0.5 * 0.7 = 0.35.
        float[] result = AffineJNI.headPoseEstimationProcess(results, 1);

        if (result == null || result.length != 4) {
            LivenessLogger.log("model no results");
            return DetectResult.NO_FACE;
        } else {
            float faceWidth = result[2] - result[0];
            float faceHeight = result[3] - result[1];
            this.faceArea = faceWidth * faceHeight;
        }

        Context context = this.context;
        // The screen width in pixels, passed through dpToPx, scales the normalized landmark
        // spacing to the units of minEyeSpacing and maxEyeSpacing.
        int ruleDistance = DensityUtil2.dpToPx(context, context.getResources().getDisplayMetrics().widthPixels);
        // Each value is the average of three landmark entries, and the spacing is their difference
        // times ruleDistance; for example averages 0.30 and 0.40 with ruleDistance 1000 give 100,
        // which lies inside [70, 140].
        float face_eyes_x = (results[19] + results[21] + results[39]) / 3;
        float face_eyes_y = (results[23] + results[25] + results[41]) / 3;
        float eyes_distance = (face_eyes_y - face_eyes_x) * ruleDistance;
        if (eyes_distance > maxEyeSpacing) {
            return DetectResult.LARGE_EYE_SPACING;
        }
        if (eyes_distance < minEyeSpacing) {
            return DetectResult.SMALL_EYE_SPACING;
        }
        // Rejects frames where the landmark entries checked are too close to the image edge.
        boolean valid = this.hasValidLandmarks(results);
        if (!valid) {
            return DetectResult.PART_OF_FACE;
        }
        // Both the raw landmark array and the face box go on, so checkPose can crop the face and
        // each motion check can read the landmarks.
        return checkPose(frameData, bitmap, action, results, result);

    }

    /**
     * Each of entries 19, 20, 25, 26, 37 and 38 must lie in [0.02, 0.95]; for example 0.96 at
     * entry 37 rejects the frame.
     */
    private boolean hasValidLandmarks(float[] results) {
        if (results == null && results.length < 49) {
            return false;
        }
        //19/20左眼  25/26右眼
        /**
         * 1.眼睛是否超出图片
         */
        if (results[19] < 0.02f || results[19] > 0.95f) {
            return false;
        }
        if (results[20] < 0.02f || results[20] > 0.95f) {
            return false;
        }
        if (results[25] < 0.02f || results[25] > 0.95f) {
            return false;
        }
        if (results[26] < 0.02f || results[26] > 0.95f) {
            return false;
        }
        /**
         * 2.鼻子是否超出图片
         */
        if (results[37] < 0.02f || results[37] > 0.95f) {
            return false;
        }
        if (results[38] < 0.02f || results[38] > 0.95f) {
            return false;
        }
        return true;
    }

    /**
     * Clamps the origin into the bitmap and the size to the area left, never below 1 x 1; on a 100
     * x 100 source, left -10 with width 30 gives x 0 and w 20, and top 95 with height 20 gives y
     * 95 and h 5.
     */
    private static Bitmap cropInside(Bitmap src, int left, int top, int width, int height) {
        int x = Math.max(0, Math.min(left, src.getWidth() - 1));
        int y = Math.max(0, Math.min(top, src.getHeight() - 1));
        int w = Math.max(1, Math.min(left + width, src.getWidth()) - x);
        int h = Math.max(1, Math.min(top + height, src.getHeight()) - y);
        return Bitmap.createBitmap(src, x, y, w, h);
    }

    private DetectResult checkPose(FrameData frameData, Bitmap bitmap, MotionType action, float[] landmarks, float[] faceRect) {
        int faceImageWidth = bitmap.getWidth();
        int faceImageHeight = bitmap.getHeight();
        // The normalized face box is turned into pixel coordinates of the full frame bitmap.
        float x1 = faceRect[0] * faceImageWidth;
        float y1 = faceRect[1] * faceImageHeight;
        float w = faceRect[2] * faceImageWidth - x1;
        float h = faceRect[3] * faceImageHeight - y1;

        int nX = (int) x1;
        int nY = (int) y1;
        int nW = (int) w;
        int nH = (int) h;
        Bitmap bmp = cropInside(bitmap, nX, nY, nW, nH);
        byte[] yuv = ImageUtils.toRgbaBytes(bmp);
        // Mean brightness of the face crop; values below 40 or above 250 reject the frame before
        // any pose model runs.
        long grayscal = ImageUtils.averageBrightness(yuv, bmp.getWidth(), bmp.getHeight());
        if (grayscal < 40) {
            return DetectResult.BACKGROUND_TOO_DARK;
        }
        if (grayscal > 250) {
            return DetectResult.BACKGROUND_TOO_BRIGHT;
        }
        // The head-pose model runs on every frame that passes the brightness check, so
        // headPoseAngles is current whichever motion is checked.
        Bitmap poolImage = ImageUtils.scaleBitmap(bmp, HEAD_POSE_INPUT_DIM,
                HEAD_POSE_INPUT_DIM);
        fillHeadPoseInput(poolImage);
        this.headPoseModel.runForMultipleInputsOutputs(new Object[]{this.headPoseInputBuffer},
                this.headPoseOutputs);

        switch (action) {
            case NO_POSE:
                return checkNoPose(landmarks, frameData, bitmap, bmp);
            case OPEN_MOUTH:
                return checkOpenMouth(frameData, bitmap, action, landmarks);
            case SHAKE_HEAD:
                return checkShakeHead(frameData, bitmap, action, landmarks);
            case NOD_HEAD:
                return checkNodHead(frameData, bitmap, action, landmarks);
            case BLINK:
                return checkBlink(frameData, bmp, bitmap, landmarks);
            // Motion types without a case fall through to NEXT and pass without a check.
            default:
                break;
        }

        return DetectResult.NEXT;


    }

    private DetectResult checkOpenMouth(FrameData frameData, Bitmap bitmap, MotionType action, float[] landmarks) {
        // A stored image means the motion already passed, so the model work is skipped.
        if (this.results.get(MotionType.OPEN_MOUTH) != null) {
            return DetectResult.NEXT;
        }
        // Only logged when debug logging is on: the squared distance of entries (33,34)-(37,38)
        // divided by the squared distance of (45,46)-(47,48), with 1e-10 guarding against a zero
        // divisor; the pass decision comes from the native call below.
        if (LivenessLogger.isEnabled()) {//判断debug是否打开
            float mouthleftX = landmarks[45];
            float mouthleftY = landmarks[46];
            float mouthrightX = landmarks[47];
            float mouthrightY = landmarks[48];
            float left_eyeX = landmarks[33];
            float left_eyeY = landmarks[34];
            float nouseleftX = landmarks[37];
            float nouseleftY = landmarks[38];

            float eyeNoseX = left_eyeX - nouseleftX;
            float eyeNoseY = left_eyeY - nouseleftY;
            float mouthX = mouthleftX - mouthrightX;
            float mouthY = mouthleftY - mouthrightY;
            double openMouthThreshold = (eyeNoseX * eyeNoseX + eyeNoseY * eyeNoseY)
                    / (mouthX * mouthX + mouthY * mouthY + 1e-10);
            LivenessLogger.log("open mouth value：" + openMouthThreshold
                    + " threshold value: " + thresholds.getOpenMouthThreshold());
        }
        // Entries 7..48 are the 42 values handed to the native check; start() resets its native
        // state through openMouthReset.
        float[] ate = new float[42];
        System.arraycopy(landmarks, 7, ate, 0, 42);
        boolean openMouthDetection = AffineJNI.newOpenMouthDetection(ate, this.thresholds.getOpenMouthThreshold());
        frameRecord.setOpenMouthValue(openMouthDetection + "阈值：" + thresholds.getOpenMouthThreshold());
        // A detected open mouth counts only on a sharp frame; a blurred one returns
        // CLIP_IMAGE_BLUR and the step stays pending.
        if (openMouthDetection) {
            if (!isBlurred(bitmap, action)) {
                saveMotion(frameData, MotionType.OPEN_MOUTH);
                return DetectResult.OK;
            } else {
                return DetectResult.CLIP_IMAGE_BLUR;
            }
        } else {
            return DetectResult.OPEN_MOUTH_ERROR;
        }


    }

    private DetectResult checkNodHead(FrameData frameData, Bitmap bitmap, MotionType action, float[] landmarks) {
        if (this.results.get(MotionType.NOD_HEAD) != null) {
            return DetectResult.NEXT;
        }
        // The whole head-pose row goes to the native check, while [0][1] is the value logged and
        // recorded; start() resets it through nodHeadReset.
        boolean nodHeaddetection = AffineJNI.newNodHeadDetection(headPoseAngles[0], thresholds.getNodHeadThreshold());
        LivenessLogger.log("nod head value：" + headPoseAngles[0][1]
                + " threshold value：" + thresholds.getNodHeadThreshold());
        frameRecord.setNodHeadValue(headPoseAngles[0][1] + "阈值：" + thresholds.getNodHeadThreshold());
        if (!nodHeaddetection) {
            return DetectResult.NOD_HEAD_ERROR;
        }
        if (!isBlurred(bitmap, action)) {
            saveMotion(frameData, MotionType.NOD_HEAD);
            return DetectResult.OK;
        } else {
            return DetectResult.CLIP_IMAGE_BLUR;
        }
    }

    private DetectResult checkNoPose(float[] landmarks, FrameData frameData, Bitmap bitmap, Bitmap bmp) {
        if (this.results.get(MotionType.NO_POSE) != null) {
            return DetectResult.NEXT;
        }
        // Both angles must be strictly within 15 of their centres: [0][0] in (-7, 23) and [0][1]
        // in (-20, 10); for example [0][0] = 20 passes and 25 fails.
        if (!(Math.abs(headPoseAngles[0][0] - 8) < 15 && Math.abs(headPoseAngles[0][1] + 5) < 15)) {
            return DetectResult.FACING_THE_SCREEN_ERROR;
        }

        float[] ate = new float[42];
        System.arraycopy(landmarks, 7, ate, 0, 42);

        // A mouth-opening measure above the blink threshold also counts as not facing the screen.
        float mouthOpenedValue = AffineJNI.getOpenMouthDegrees(ate);

        if (mouthOpenedValue > thresholds.getBlinkThreshold()) {
            return DetectResult.FACING_THE_SCREEN_ERROR;
        }

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // Left eye crop in full-frame pixels, centred on entries 39/40, 1.2 times the span of
        // entries 7..11 wide and 1.6 times the span of entries 10..40 tall; with width 480, entry
        // 39 = 0.4 and span 0.1 this gives a centre x of 192, width 57 and left 163.
        float eyeCenterX = landmarks[39] * bitmapWidth;//左眼的0-1值 * 图片的宽度，得图片上的实际X值
        float eyeCenterY = landmarks[40] * bitmapHeight;
        double eyeWidth = (landmarks[11] - landmarks[7]) * bitmapWidth * 1.2;
        double eyeHeight = (landmarks[40] - landmarks[10]) * bitmapHeight * 1.6;
        int left = (int) (eyeCenterX - eyeWidth / 2);
        int top = (int) (eyeCenterY - eyeHeight / 2);
        int width = (int) (eyeWidth);
        int height = (int) (eyeHeight);
        Bitmap leftEyeBit = cropInside(bitmap, left, top, width, height);

        Bitmap poolLeftEyeImage = ImageUtils.scaleBitmap(leftEyeBit, EYE_POSE_INPUT_DIM, EYE_POSE_INPUT_DIM);
        fillEyePoseInput(poolLeftEyeImage);
        this.eyePoseModel.runForMultipleInputsOutputs(new Object[]{this.eyePoseInputBuffer}, this.eyePoseOutputs);
        // An eye must read above the threshold at [0][0]; the left result is checked before the
        // right eye's model run overwrites eyeOpenness.
        if (this.eyeOpenness[0][0] <= thresholds.getBlinkThreshold()) {
            return DetectResult.BLINK_FACING_THE_SCREEN_ERROR;
        }
        LivenessLogger.logTagged("demo_user", "left:" + this.eyeOpenness[0][0]);

        // Same crop rule for the right eye, using entries 41/42 for the centre and 13, 16 and 17
        // for the size.
        float eyeCenterX1 = landmarks[41] * bitmapWidth;//右眼的0-1值 * 图片的宽度，得图片上的实际X值
        float eyeCenterY1 = landmarks[42] * bitmapHeight;
        double eyeWidth1 = (landmarks[17] - landmarks[13]) * bitmapWidth * 1.2;
        double eyeHeight1 = (landmarks[42] - landmarks[16]) * bitmapHeight * 1.6;

        int left1 = (int) (eyeCenterX1 - eyeWidth1 / 2);
        int top1 = (int) (eyeCenterY1 - eyeHeight1 / 2);
        int width1 = (int) (eyeWidth1);
        int height1 = (int) (eyeHeight1);
        Bitmap rightEyeBit = cropInside(bitmap, left1, top1, width1, height1);

        Bitmap poolRightEyeImage = ImageUtils.scaleBitmap(rightEyeBit,
                EYE_POSE_INPUT_DIM, EYE_POSE_INPUT_DIM);
        fillEyePoseInput(poolRightEyeImage);
        this.eyePoseModel.runForMultipleInputsOutputs(new Object[]{
                this.eyePoseInputBuffer}, this.eyePoseOutputs);

        // Blur is measured on the face crop rather than the whole frame.
        if (this.eyeOpenness[0][0] > thresholds.getBlinkThreshold()) {
            if (!isBlurred(bmp, MotionType.NO_POSE)) {
                saveMotion(frameData, MotionType.NO_POSE);
                return DetectResult.OK;
            } else {
                return DetectResult.CLIP_IMAGE_BLUR;
            }

        } else {
            return DetectResult.BLINK_FACING_THE_SCREEN_ERROR;
        }
    }

    /**
     * Unlike the other checks there is no early NEXT: the step passes only once both blink flags
     * are set, and those flags persist across frames until start().
     */
    private DetectResult checkBlink(FrameData frameData, Bitmap faceBitmap, Bitmap fullBitmap, float[] landmarks) {
        // Same frontal window as checkNoPose, but a difference of exactly 15 still passes here.
        if (Math.abs(this.headPoseAngles[0][0] - 8) > 15 ||
                Math.abs(this.headPoseAngles[0][1] + 5) > 15) {
            return DetectResult.FACING_THE_SCREEN_ERROR;
        }
        //face比例上的位置 * 图片的宽度，得图片上的实际X值
        int bitmapWidth = fullBitmap.getWidth();
        int bitmapHeight = fullBitmap.getHeight();

        float eyeCenterX = landmarks[39] * bitmapWidth;//左眼的0-1值 * 图片的宽度，得图片上的实际X值
        float eyeCenterY = landmarks[40] * bitmapHeight;
        double eyeWidth = (landmarks[11] - landmarks[7]) * bitmapWidth * 1.2;
        double eyeHeight = (landmarks[40] - landmarks[10]) * bitmapHeight * 1.6;

        int left = (int) (eyeCenterX - eyeWidth / 2);
        int top = (int) (eyeCenterY - eyeHeight / 2);
        int width = (int) (eyeWidth);
        int height = (int) (eyeHeight);

        Bitmap leftEyeBit = cropInside(fullBitmap, left, top, width, height);
        Bitmap poolLeftEyeImage = ImageUtils.scaleBitmap(leftEyeBit, EYE_POSE_INPUT_DIM,
                EYE_POSE_INPUT_DIM);
        fillEyePoseInput(poolLeftEyeImage);
        this.eyePoseModel.runForMultipleInputsOutputs(new Object[]{this.eyePoseInputBuffer},
                this.eyePoseOutputs);
        float threshold = this.thresholds.getBlinkThreshold();
        // Once a flag is set, a left-eye output above the threshold at that flag's index ends the
        // frame with BLINK_ERROR before the right eye is examined.
        if ((this.leftBlinkPassed && this.eyeOpenness[0][0] > threshold) ||
                (this.rightBlinkPassed && this.eyeOpenness[0][1] > threshold)) {
            return DetectResult.BLINK_ERROR;
        }
        // Copied because the right eye's model run below writes into the same eyeOpenness array.
        float[][] backLeftOpenness = new float[1][2];
        for (int i = 0; i < eyeOpenness.length; i++) {
            System.arraycopy(this.eyeOpenness[i], 0,
                    backLeftOpenness[i], 0, this.eyeOpenness[i].length);
        }
        LivenessLogger.log("left eyes open value："
                + backLeftOpenness[0][0] + " right eyes close value："
                + backLeftOpenness[0][1] + " threshold value: " + threshold);
        frameRecord.setLeftEyeValue("开：" + backLeftOpenness[0][0] + "|闭：" + backLeftOpenness[0][1]);
        frameRecord.setLeftEyeImage(leftEyeBit);
        frameRecord.setLeftEyeRect(new Rect(left, top, width, height));

        // the right eye image
        float eyeCenterX1 = landmarks[41] * bitmapWidth;//右眼的0-1值 * 图片的宽度，得图片上的实际X值
        float eyeCenterY1 = landmarks[42] * bitmapHeight;
        double eyeWidth1 = (landmarks[17] - landmarks[13]) * bitmapWidth * 1.2;
        double eyeHeight1 = (landmarks[42] - landmarks[16]) * bitmapHeight * 1.6;

        int left1 = (int) (eyeCenterX1 - eyeWidth1 / 2);
        int top1 = (int) (eyeCenterY1 - eyeHeight1 / 2);
        int width1 = (int) (eyeWidth1);
        int height1 = (int) (eyeHeight1);

        Bitmap rightEyeBit = cropInside(fullBitmap, left1, top1, width1, height1);
        Bitmap poolRightEyeImage = ImageUtils.scaleBitmap(rightEyeBit,
                EYE_POSE_INPUT_DIM, EYE_POSE_INPUT_DIM);
        fillEyePoseInput(poolRightEyeImage);
        this.eyePoseModel.runForMultipleInputsOutputs(new Object[]{this.eyePoseInputBuffer},
                this.eyePoseOutputs);

        LivenessLogger.log("right eyes open value："
                + this.eyeOpenness[0][0] + " right eyes close value："
                + this.eyeOpenness[0][1] + " threshold value: " + threshold);
        frameRecord.setRightEyeValue("开：" + eyeOpenness[0][0] + "|闭：" + eyeOpenness[0][1]);
        frameRecord.setRightEyeImage(poolRightEyeImage);
        frameRecord.setRightEyeRect(new Rect(left1, top1, width1, height1));

        // The right flag is set when index 1 exceeds the threshold in both eye outputs of the same
        // frame.
        if (this.eyeOpenness[0][1] > threshold
                && backLeftOpenness[0][1] > threshold) {
            this.rightBlinkPassed = true;
        }
        // The left flag needs index 0 above the threshold in both outputs and a sharp face crop;
        // each such frame stores the blink image again, replacing the earlier one.
        if (this.eyeOpenness[0][0] > threshold
                && backLeftOpenness[0][0] > threshold) {

            if (!isBlurred(faceBitmap, MotionType.BLINK)) {
                saveMotion(frameData, MotionType.BLINK);
                this.leftBlinkPassed = true;
            }
        }
        // The two flags may have been set on different frames.
        if (this.leftBlinkPassed && this.rightBlinkPassed) {
            return DetectResult.OK;
        } else {
            return DetectResult.BLINK_ERROR;
        }
    }

    /**
     * 检查摇头
     */
    private DetectResult checkShakeHead(FrameData frameData, Bitmap bitmap, MotionType action, float[] landmarks) {
        // Already stored means the step passes at once; start() resets the native shake state
        // through shakeHeadReset.
        if (this.results.get(MotionType.SHAKE_HEAD) != null) {
            return DetectResult.NEXT;
        }

        boolean shakeHeadDetection = AffineJNI.newShakeHeadDetection(this.headPoseAngles[0], this.thresholds.getShakeHeadThreshold());
        frameRecord.setShakeHeadValue(headPoseAngles[0][0] + "阈值：" + thresholds.getShakeHeadThreshold());
        LivenessLogger.log("shake head："
                + this.headPoseAngles[0][0] + " threshold value ："
                + this.thresholds.getShakeHeadThreshold());
        // As with the other motions, a detected shake on a blurred frame returns CLIP_IMAGE_BLUR
        // and does not advance.
        if (shakeHeadDetection) {
            if (!isBlurred(bitmap, action)) {
                saveMotion(frameData, MotionType.SHAKE_HEAD);
                return DetectResult.OK;
            } else {
                return DetectResult.CLIP_IMAGE_BLUR;
            }
        } else {
            return DetectResult.SHAKE_HEAD_ERROR;
        }
    }

    /**
     * Mean 0 and std 1 leave channel values as raw floats 0..255; the bitmap must be 64 x 64 and
     * the buffer holds 64 * 64 * 3 * 4 = 49152 bytes.
     */
    private void fillHeadPoseInput(Bitmap bitmap) {
        if (this.headPoseInputBuffer == null) {
            return;
        }
        this.headPoseInputBuffer.rewind();
        bitmap.getPixels(this.headPosePixels, 0, bitmap.getWidth(), 0, 0,
                bitmap.getWidth(), bitmap.getHeight());
        int pixel = 0;
        double mean = 0.0;
        double std = 1.0;
        for (int i = 0; i < HEAD_POSE_INPUT_DIM; ++i) {
            for (int j = 0; j < HEAD_POSE_INPUT_DIM; ++j) {
                final int val = this.headPosePixels[pixel++];
                // The order of the array is RGB
                this.headPoseInputBuffer.putFloat((float) (((val >> 16) & 0xFF) - mean) / (float) std);
                this.headPoseInputBuffer.putFloat((float) (((val >> 8) & 0xFF) - mean) / (float) std);
                this.headPoseInputBuffer.putFloat((float) ((val & 0xFF) - mean) / (float) std);
            }
        }
    }

    /**
     * Same layout and scaling as the head-pose input, rewound before every eye crop so each model
     * run sees only the latest crop.
     */
    private void fillEyePoseInput(Bitmap bitmap) {
        if (this.eyePoseInputBuffer == null) {
            return;
        }
        this.eyePoseInputBuffer.rewind();
        bitmap.getPixels(this.eyePosePixels, 0, bitmap.getWidth(), 0, 0,
                bitmap.getWidth(), bitmap.getHeight());
        int pixel = 0;
        double mean = 0.0;
        double std = 1.0;
        for (int i = 0; i < EYE_POSE_INPUT_DIM; ++i) {
            for (int j = 0; j < EYE_POSE_INPUT_DIM; ++j) {
                final int val = eyePosePixels[pixel++];
                // The order of the array is RGB
                eyePoseInputBuffer.putFloat(
                        (float) (((val >> 16) & 0xFF) - mean) / (float) std);
                eyePoseInputBuffer.putFloat(
                        (float) (((val >> 8) & 0xFF) - mean) / (float) std);
                eyePoseInputBuffer.putFloat(
                        (float) ((val & 0xFF) - mean) / (float) std);
            }
        }
    }

    /**
     * Stores the whole rotated frame rather than a crop, encoded as bytes; a later call for the
     * same type replaces the image but keeps its place in the map.
     */
    private void saveMotion(FrameData frameData, MotionType type) {
        Bitmap bitmap = ImageUtils.nv21ToBitmap(ImageUtils.rotateNv21(frameData.getData(),
                frameData.getHeight(), frameData.getWidth()),
                frameData.getWidth(), frameData.getHeight());
        MotionImage image = new MotionImage(ImageUtils.toJpegBytes(bitmap), type);
        results.put(type, image);
    }

    /**
     * Collects three scores; on the next call the current score is not added, their mean raises
     * the shared threshold to mean + 0.2 if it exceeds it, and the history restarts. For example
     * history 5, 7, 9 (mean 7) with threshold 6 gives 7.2, and a score of 7.5 is then blurred.
     */
    private boolean isBlurred(Bitmap bitmap, MotionType type) {
        double score = computeBlur(bitmap);
        if (this.blurHistory.size() == 3) {
            double sum = 0;
            for (int i = 0; i < this.blurHistory.size(); ++i) {
                sum += this.blurHistory.get(i);
            }
            // Adjusts score threshold every 3 frames of images
            blurThreshold = blurThreshold < sum / 3 ?
                    sum / 3 + 0.2 : blurThreshold;
            this.blurHistory.clear();
        } else {
            this.blurHistory.add(score);
        }
        boolean tmp = score >= blurThreshold;
        return tmp;
    }

    /**
     * Converts the bitmap to RGBA bytes and lets the native routine score it; isBlurred treats
     * higher scores as blurrier.
     */
    private double computeBlur(Bitmap bitmap) {
        byte[] yuv = ImageUtils.toRgbaBytes(bitmap);
        double blur = AffineJNI.blurDetection(yuv,
                bitmap.getWidth(), bitmap.getHeight());
        return blur;
    }

    /**
     * The output array is bound at key 0 before the interpreter exists, so each head-pose run
     * fills headPoseAngles directly.
     */
    private void initHeadPoseModel() {
        MappedByteBuffer model = loadModel(context, "live_head_pose.model");
        if (model == null) {
            throw new IllegalArgumentException("姿态模型初始化失败");
        }
        this.headPoseAngles = new float[1][3];
        this.headPoseOutputs.put(0, this.headPoseAngles);

        this.headPoseModel = new Interpreter(model, 2);
        this.headPoseInputBuffer = ByteBuffer.allocateDirect(
                HEAD_POSE_INPUT_DIM * HEAD_POSE_INPUT_DIM * 3 * 4);
        this.headPoseInputBuffer.order(ByteOrder.nativeOrder());
    }

    /**
     * Binds eyeOpenness as output 0 and allocates a 64 x 64 RGB float input buffer in native
     * order.
     */
    private void initEyePoseModel() {
        MappedByteBuffer model = loadModel(context, "live_eye_pose.model");
        if (model == null) {
            throw new IllegalArgumentException("睁眼模型初始化失败");
        }
        eyePoseModel = new Interpreter(model, 3);
        this.eyeOpenness = new float[1][2];
        this.eyePoseOutputs.put(0, this.eyeOpenness);
        this.eyePoseInputBuffer = ByteBuffer.allocateDirect(
                EYE_POSE_INPUT_DIM * EYE_POSE_INPUT_DIM * 3 * 4);
        this.eyePoseInputBuffer.order(ByteOrder.nativeOrder());
    }

    /**
     * Calls the listener at the end, so setCallback must come before it; restarting clears stored
     * images and frame records.
     */
    public void start() {
        if (this.motions == null || this.motions.size() == 0) {
            throw new IllegalArgumentException("Motion sequence is empty.");
        }
        if (this.results != null) {
            this.results.clear();
        } else {
            this.results = new LinkedHashMap<>();
        }
        RecordManager.getInstance().clear();

        // Inserts the frontal step at index 0 of the very list given to Builder.setMotions, so
        // every run starts with it.
        this.motions.add(0, MotionType.NO_POSE.setTip("正对屏幕").setValue(-1));
        this.leftBlinkPassed = false;
        this.rightBlinkPassed = false;
        AffineJNI.nodHeadReset();
        AffineJNI.openMouthReset();
        AffineJNI.shakeHeadReset();
        this.blurHistory.clear();
        // Index and timeout clock restart together, so the first step gets the full timeout.
        currentIndex = 0;
        this.lastActionTime = System.currentTimeMillis();
        this.callback.onDetectStart(this.motions.get(currentIndex));
    }

    /**
     * The stored value is multiplied by 1000 here, so it counts seconds; for example 10 allows
     * 10000 ms without a step change.
     */
    private boolean isTimeout() {
        return this.timeoutSeconds > 0 &&
                System.currentTimeMillis() - this.lastActionTime > timeoutSeconds * 1000;
    }

    /**
     * Nothing is reported unless a frontal image is stored; SINGLE_IMAGE mode sends only that
     * image, other modes send every stored image in insertion order.
     */
    private void notifyResults() {
        if (this.results != null && this.results.get(MotionType.NO_POSE) != null
                && this.results.get(MotionType.NO_POSE).getImageData() != null) {

            MotionImage[] images = null;
            if (DetectMode.SINGLE_IMAGE.equals(this.detectMode)) {
                images = new MotionImage[]{
                        this.results.get(MotionType.NO_POSE)
                };
            } else {
                images = new MotionImage[this.results.size()];
                int i = 0;
                for (Map.Entry<MotionType, MotionImage> res : this.results.entrySet()) {
                    images[i ++] = res.getValue();
                }
            }
            if (this.callback != null) {
                this.callback.onDetectSuccess(images);
            }
        }
    }

    /**
     * The timeout and thresholds start as -1 and null, which the constructor rejects, so
     * setTimeout, setThresholds, setDetectMode and setMotions must all be called before build().
     */
    public static class Builder {
        private Context context;

        private ArrayList<MotionType> motions;
        private int timeoutSeconds = -1;
        private DetectConfig thresholds = null;
        private DetectMode detectMode;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTimeout(int ms) {
            this.timeoutSeconds = ms;
            return this;
        }

        public Builder setThresholds(DetectConfig thresholds) {
            this.thresholds = thresholds;
            return this;
        }

        public Builder setDetectMode(DetectMode mode) {
            this.detectMode = mode;
            return this;
        }

        /**
         * Rejects an empty list here already; the list itself is kept, not copied, and start()
         * later adds to it.
         */
        public Builder setMotions(ArrayList<MotionType> motions) {
            if (motions == null || motions.size() <= 0) {
                throw new IllegalArgumentException("Motion list is empty.");
            }
            this.motions = motions;
            return this;
        }

        public LivenessDetector build() {
            return new LivenessDetector(this.context, this.motions, thresholds,
                    this.timeoutSeconds, this.detectMode);
        }
    }
}
