/*
 * Decodes image files once at construction and stacks them in a fixed-size drawable. Each image is
 * scaled to fit inside width by height while keeping its aspect ratio, and is centered. The bitmap
 * and rect lists are filled together and read by index in draw, so entry i of each belongs to the
 * same image. Alpha and the color filter go to the one shared paint.
 */
package com.jaldavia.mobile_gm.room.face.anim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Face result drawn as the face images laid over each other, each fitted into the middle of the drawable.
 */
public class OverlayFaceDrawable extends Drawable {

    private final int width;
    private final int height;
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final List<Rect> rects = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    OverlayFaceDrawable(Context context, List<String> paths, int width, int height) {
        this.width = width;
        this.height = height;
        for (String path : paths) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // Files that fail to decode are skipped before either list grows, which keeps the two
            // lists the same length.
            if (bitmap == null) {
                continue;
            }
            // The smaller ratio wins: a 50x50 image in a 200x100 drawable scales by 2 to 100x100
            // at left 50, top 0.
            float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            int w = (int) (bitmap.getWidth() * scale);
            int h = (int) (bitmap.getHeight() * scale);
            int left = (width - w) / 2;
            int top = (height - h) / 2;
            bitmaps.add(bitmap);
            rects.add(new Rect(left, top, left + w, top + h));
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Drawn in the order of paths, so later images cover earlier ones.
        for (int i = 0; i < bitmaps.size(); ++i) {
            canvas.drawBitmap(bitmaps.get(i), null, rects.get(i), paint);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.width;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
