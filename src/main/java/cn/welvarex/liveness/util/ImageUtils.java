/*
 * Converts camera frames and bitmaps: it scales, decodes NV21 through an in-memory JPEG, copies
 * raw pixels, estimates brightness from sampled luma, compresses to JPEG with the long side
 * capped, and rotates NV21. rotateNv21 writes into one static buffer, so the next call with the
 * same frame size overwrites the array it returned earlier, and concurrent calls share it.
 */
package cn.welvarex.liveness.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.TimingLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * @subject  图片压缩工具类
 *
 */
public class ImageUtils {
    // 图片缩放
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // The matrix stretches each axis on its own, so the aspect ratio changes unless the new
        // size is proportional.
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        return newBM;
    }


    // 将相机nv21数据转成bitmap
    @SuppressLint("NewApi")
    public static Bitmap nv21ToBitmap(byte[] nv21, int width, int height) {
        TimingLogger timings = new TimingLogger("STTiming", "NV21ToRGBABitmap");
        Bitmap bitmap = null;
        Rect rect = new Rect(0, 0, width, height);
        YuvImage yuv = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        timings.addSplit("NV21 bytes to YuvImage");

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Encodes the whole frame at quality 90; the JPEG bytes are then decoded back into a
            // bitmap.
            yuv.compressToJpeg(rect, 90, baos);
            byte[] rawImage = baos.toByteArray();
            timings.addSplit("YuvImage crop and compress to Jpeg Bytes");
            //上面的转码已经将Rect矩形框之外的数据去除，所以需要重置rect坐标信息
            //因为如果不修改，decodeByteArray解析时也会去取rect中指定的范围，如果数组范围不够就会闪退
            rect.right = rect.right - rect.left;
            rect.left = 0;
            rect.bottom = rect.bottom - rect.top;
            rect.top = 0;
            // BitmapFactory returns null when the bytes cannot be decoded; an IOException also
            // leaves the result null.
            bitmap = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length);

            timings.addSplit("Jpeg Bytes to Bitmap");
            timings.dumpToLog();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    // 旋转包数据对象
    private static byte[] yuvBuffer;

    private static byte[] getYuvBuffer(int width, int height) {
        // Reallocates only when the frame size changes; otherwise the same array is reused.
        if (yuvBuffer == null || yuvBuffer.length != width * height * 3 / 2) {
            yuvBuffer = new byte[width * height * 3 / 2];
        }
        return yuvBuffer;
    }


    /**
     * bitmap 转 byte数组， 包括ARGB
     *
     * @param bitmap
     * @return
     */
    public static byte[] toRgbaBytes(Bitmap bitmap) {
        // Sized from getByteCount, so the byte layout follows the bitmap's config.
        ByteBuffer buf = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buf);
        return buf.array();
    }

    public static long averageBrightness(byte[] nv21ImgData, int width, int height) {
        long sum = 0;
        // With 640x480 there are 307200 pixels; sampling every 10th Y byte sums 30720 values, and
        // the sum is divided by 30720.
        long pixelAmount = width * height;
        // 如果传进来的数据不是采样4:2：0的数据，直接返回100
        if (Math.abs(nv21ImgData.length - pixelAmount * 1.5f) < 0.00001f) {
            //这里的步长可以调整
            int step = 10;
            for (int i = 0; i < pixelAmount; i += step) {
                //nv21ImgData中只有y的数据，所以直接遍历nv21ImgData的前面width*height个字节就可以
                int value = nv21ImgData[i] & 0xff;
                sum += value;
            }
            //因为步长是10，所以要除以一个10
            return sum / (pixelAmount / step);
        }
        // Any input whose length is not width*height*1.5 gets this fixed value.
        return 100;
    }

    /**
     * 保持宽高比例不变的图片缩放
     *
     * @param bitmap
     * @param px
     * @return
     */
    private static Bitmap scaleDownTo(Bitmap bitmap, int px) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int max = w >= h ? w : h;
        // Bitmaps whose long side already fits are returned as the same object, not copied.
        if (max <= px) {
            return bitmap;
        }
        // For example, 2048x1536 with px 1024 gives ratio 0.5, or 1024x768.
        float ratio = ((float) px) / max;
        Matrix m = new Matrix();
        m.postScale(ratio, ratio);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, m, false);
    }

    /**
     * 50%质量的图片压缩，图片的长边不超过1024
     *
     * @param bitmap
     * @return
     */
    public static byte[] toJpegBytes(Bitmap bitmap) {
        bitmap = scaleDownTo(bitmap, 1024);
        // 50%的图片压缩
        ByteArrayOutputStream output = new ByteArrayOutputStream(bitmap.getByteCount());
        // Quality 50 JPEG; the stream starts at the bitmap's byte count only as a capacity hint.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, output);
        return output.toByteArray();
    }

    /**
     * nv21 数据旋转
     * @param nv21
     * @param width
     * @param height
     * @return
     */
    public static byte[] rotateNv21(byte[] nv21, int width, int height) {
        // The returned array is the shared buffer, not a fresh copy.
        byte[] result = getYuvBuffer(width, height);
        int t = 0;
        // 旋转Y
        int k = 0;
        // Reads source columns from right to left and writes each one as an output row of height
        // bytes, so the output is height wide and width tall; with width 4, the first output row
        // is column 3.
        for (int i = width - 1; i >= 0; i--) {
            for (int j = 0; j < height; j++) {
                result[k++] = nv21[width * j + i];
            }
        }
        // 旋转U V
        k = width * height;
        t = k;
        // Steps two columns at a time from the right, copying each VU pair in its original order;
        // with width 4, it copies pairs (2,3) then (0,1) from every UV row.
        for (int i = width - 1; i > 0; i -= 2) {
            for (int j = 0; j < height / 2; j++) {
                result[k++] = nv21[t + width * j + i - 1];
                result[k++] = nv21[t + width * j + i];
            }
        }
        return result;
    }

}
