/*
 * Draws one face image scaled to fit inside a width × height box and centered in it. The
 * constructor decodes the file once through loadBitmap, which keeps the scaled bitmap with its
 * rect and the centering offsets. draw paints the bitmap at those offsets. A blank path or an
 * undecodable file leaves an empty drawable that still reports the box as its intrinsic size.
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
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvenix.core.log.L;

public class OneFaceDrawable extends Drawable {

    private final int width;
    private final int height;

    private Pair pair;
    private float scale;
    private Paint paint;
    private int offsetX;
    private int offsetY;
    private final String path;

    OneFaceDrawable(Context context, String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
        if (!TextUtils.isEmpty(path)) {
            loadBitmap();
        }
    }

    /**
     * The rect always starts at 0,0 with the bitmap's own size, so only the offsets position the
     * image.
     */
    private Rect computeRect(Bitmap bitmap) {
        Rect rect = new Rect();

        rect.left = 0;
        rect.top = 0;
        rect.right = rect.left + bitmap.getWidth();
        rect.bottom = rect.top + bitmap.getHeight();

        return rect;
    }

    private void loadBitmap() {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        L.debug("OneFaceDrawable", "init: image = " + path);
        L.debug("OneFaceDrawable", "init: originalBitmap = " + bitmap);
        // When decoding fails, pair and paint stay null; draw, setAlpha and setColorFilter check
        // for that.
        if (bitmap != null) {
            // compute the scale ratio
            float scaleX = (0f + width) / bitmap.getWidth();
            float scaleY = (0f + height) / bitmap.getHeight();
            // Taking the smaller ratio makes the whole image fit. A 200 × 100 image in a 150 × 150
            // box gives scaleX 0.75 and scaleY 1.5, so scale 0.75, a 150 × 75 bitmap, offsetX 0
            // and offsetY 37.
            scale = scaleX > scaleY ? scaleY : scaleX;
            // call the API to create a new bitmap which is scaled
            Bitmap finalBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
            // set the parameters to pair class
            pair = new Pair(finalBitmap, computeRect(finalBitmap));
            // compute the offset to be drawn point(the rect referred only)
            offsetX = (width - finalBitmap.getWidth()) / 2;
            offsetY = (height - finalBitmap.getHeight()) / 2;
            // new a paint
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Nothing is drawn when no bitmap was loaded.
        if (pair != null) {
            canvas.drawBitmap(pair.bitmap, offsetX + pair.rect.left, offsetY + pair.rect.top, paint);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public void setAlpha(int alpha) {
        if (paint != null) {
            paint.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        if (paint != null) {
            paint.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    private class Pair {
        private final Bitmap bitmap;
        private final Rect rect;

        Pair(Bitmap bitmap, Rect rect) {
            this.bitmap = bitmap;
            this.rect = rect;
        }
    }
}
