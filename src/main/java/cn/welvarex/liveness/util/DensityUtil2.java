/*
 * Holds a density-based number conversion and an NV21 crop. The crop copies the rectangle's Y
 * rows, then its interleaved VU rows, into a new buffer of rectWidth*rectHeight*3/2 bytes.
 */
package cn.welvarex.liveness.util;

import android.content.Context;

/**
 * 屏幕像素转换类
 *
 */
public class DensityUtil2 {

    /**
     * 按屏幕密度换算：数值除以density
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest integer; for example, 31 at density
        // 3.0 gives 10.33+0.5, which truncates to 10.
        return (int) (dpValue / scale + 0.5f);
    }

    public static byte[] cropNv21(byte[] nv21ImgData, int rectLeft, int rectTop, int rectWidth, int rectHeight, int width, int height) {
        //新建一个用来装裁剪后的YUV数据的数组
        byte[] yuv = new byte[rectWidth * rectHeight];
        // Holds the VU half: NV21 keeps one VU byte pair per 2x2 pixel block, so the crop needs
        // rectHeight/2 rows of rectWidth bytes.
        byte[] yuvDestData = new byte[rectWidth * rectHeight / 2];
        int index = 0;
        //Y数据的裁剪，逐行拷贝
        for (int j = rectTop; j < rectTop + rectHeight; j++) {
            // Row j starts at j*width in the source and is written at index*rectWidth, so the
            // rectangle must lie inside the frame or arraycopy throws.
            System.arraycopy(nv21ImgData, j * width + rectLeft, yuv, index * rectWidth, rectWidth);
            index++;
        }

        //UV数据交错存放，每两行Y对应一行UV，每行拷贝rectWidth个字节
        index = 0;
        // For example, with rectTop 10 and rectHeight 20, UV rows 5 through 14 are copied, which
        // is 10 rows, or rectHeight/2.
        for (int j = rectTop / 2; j < (rectTop + rectHeight) / 2; j++) {
            // The width*height offset skips the Y plane; each UV row is width bytes long, so
            // rectLeft is added unscaled.
            System.arraycopy(nv21ImgData, width * height + rectLeft + j * width, yuvDestData, index * rectWidth, rectWidth);
            index++;
        }
        // Joins the Y block and the VU block into one NV21 frame of the cropped size.
        byte[] yuv1 = new byte[rectWidth * rectHeight * 3 / 2];
        System.arraycopy(yuv, 0, yuv1, 0, rectWidth * rectHeight);
        System.arraycopy(yuvDestData, 0, yuv1, rectWidth * rectHeight, rectWidth * rectHeight / 2);
        return yuv1;
    }
}
