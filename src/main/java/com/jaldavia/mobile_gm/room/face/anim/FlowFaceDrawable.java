/*
 * Draws several result images at once as a grid centered inside a width × height box. The
 * constructor runs prepareBitmaps only when paths exist. That method picks a row and column count
 * from the path count and scales each decoded image to a cell capped at 28 dp wide. It pairs each
 * image with its cell from computeRect and works out one shared offset that centers the grid. draw
 * then paints every pair at that offset plus its cell origin.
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

import com.jaldavia.mobile_gm.ui.widget.marqueeview.Utils;
import com.dalvenix.core.log.L;

import java.util.ArrayList;
import java.util.List;

public class FlowFaceDrawable extends Drawable {

    private final int width;
    private final int height;
    /**
     * One scaled bitmap with its cell for each path that decoded; files that fail to decode get no
     * entry.
     */
    private List<Pair> pairs;
    private final List<String> paths;
    /**
     * Shift from the drawable's origin to the grid's top-left corner, set in prepareBitmaps.
     */
    private int offsetX;
    private int offsetY;
    private Paint paint;
    private final Context context;

    FlowFaceDrawable(Context context, List<String> paths, int width, int height) {
        this.paths = paths;
        this.width = width;
        this.height = height;
        this.context = context;
        if (paths.size() > 0) {
            prepareBitmaps();
        }
    }

    /**
     * Places the image at index in a cell the size of bitmap, based on paths.size(). One path
     * gives one cell, 2 a single row and 4 two rows of two. With 3 and 5, the shorter top row is
     * moved half a cell right so it sits centered over the bottom row. With 48 px cells and 5
     * images, index 1 starts at 24 + 48 = 72 on row 0 and index 4 at 96 on row 1. Any other count
     * leaves the rect at zeros.
     */
    private Rect computeRect(Bitmap bitmap, int index) {
        int size = paths.size();

        Rect rect = new Rect();

        switch (size) {
            case 1:
                rect.left = 0;
                rect.top = 0;
                rect.right = rect.left + bitmap.getWidth();
                rect.bottom = rect.top + bitmap.getHeight();
                break;
            case 2:
                rect.left = index * bitmap.getWidth();
                rect.top = 0;
                rect.right = rect.left + bitmap.getWidth();
                rect.bottom = rect.top + bitmap.getHeight();
                break;
            case 3:
                if (index == 0) { // first line
                    rect.left = bitmap.getWidth() / 2;
                    rect.top = 0;
                    rect.right = rect.left + bitmap.getWidth();
                    rect.bottom = rect.top + bitmap.getHeight();
                } else { // second line
                    rect.left = (index - 1) * bitmap.getWidth();
                    rect.top = bitmap.getHeight();
                    rect.right = rect.left + bitmap.getWidth();
                    rect.bottom = rect.top + bitmap.getHeight();
                }
                break;
            case 4:
                if (index < 2) {    // first line
                    rect.left = index * bitmap.getWidth();
                    rect.top = 0;
                    rect.right = rect.left + bitmap.getWidth();
                    rect.bottom = rect.top + bitmap.getHeight();
                } else {    // second line
                    rect.left = (index - 2) * bitmap.getWidth();
                    rect.top = bitmap.getHeight();
                    rect.right = rect.left + bitmap.getWidth();
                    rect.bottom = rect.top + bitmap.getHeight();
                }
                break;
            case 5:
                if (index < 2) {    // first line
                    rect.left = bitmap.getWidth() / 2 + index * bitmap.getWidth();
                    rect.top = 0;
                    rect.right = rect.left + bitmap.getWidth();
                    rect.bottom = rect.top + bitmap.getHeight();
                } else {    // second line
                    rect.left = (index - 2) * bitmap.getWidth();
                    rect.top = bitmap.getHeight();
                    rect.right = rect.left + bitmap.getWidth();
                    rect.bottom  = rect.top + bitmap.getHeight();
                }
                break;
        }

        return rect;
    }

    /**
     * Rows are 1 below 3 paths, 2 for 3 to 5 and 3 beyond that. Columns are 1 for one path, 2 for
     * two or three, and 3 beyond that, so 4 and 5 paths use a 2 × 3 grid.
     */
    private void prepareBitmaps() {
        pairs = new ArrayList<>();
        int size = paths.size();
        int rows;
        if (size < 3) {
            rows = 1;
        } else if (size < 6) {
            rows = 2;
        } else {
            rows = 3;
        }
        int columns;
        if (size > 3) {
            columns = 3;
        } else if (size == 1) {
            columns = 1;
        } else {
            columns = 2;
        }

        // The larger grid dimension sets the cell size. When rows win (ties included), a cell gets
        // width / max of the box width; otherwise it gets height / max of the box height.
        int max = Math.max(rows, columns);

        Bitmap bitmap = null;

        for (int i = 0; i < size; ++i) {
            Bitmap decoded = BitmapFactory.decodeFile(paths.get(i));
            if (decoded == null) {
                continue;
            }
            // bitmap keeps the last decoded original, used only by the log below.
            bitmap = decoded;

            // scale is the ratio of original size to target cell size. Example: a 200 × 200 image
            // in a 300 × 300 box with two paths gives rows 1 and columns 2, so scale = 200 / 300 ×
            // 2 ≈ 1.33 and cWidth = 150.
            float scale = ((max == rows
                    ? (0f + bitmap.getWidth()) / this.width
                    : (0f + bitmap.getHeight()) / this.height) *
                    max);

            int cWidth = (int) (bitmap.getWidth() / scale);
            int w1 = Utils.dp2px(context, 28);
            // A cell wider than 28 dp is shrunk by raising scale by the same factor, which keeps
            // the aspect ratio. With w1 at 84 px, 150 > 84 raises scale to ≈ 2.38 and yields an 84
            // × 84 bitmap.
            if (cWidth > w1) {
                scale *= (0f + cWidth) / w1;
            }
            int nW = cWidth > w1 ? w1 : cWidth;
            Bitmap finalBitmap = Bitmap.createScaledBitmap(bitmap, nW, (int) (bitmap.getHeight() / scale), true);
            // The cell uses the loop index, so a path that fails to decode leaves its cell empty
            // instead of shifting the later images.
            Pair pair = new Pair(finalBitmap, computeRect(finalBitmap, i));
            pairs.add(pair);
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // paint is created before this check, so it exists whenever bitmaps were decoded. If
        // nothing decoded, the offsets stay 0.
        if (pairs.isEmpty()) {
            return;
        }
        // Centers the grid using the first bitmap's size times the column and row counts, which
        // assumes every cell has that size.
        offsetX = (this.width - (pairs.get(0).bitmap.getWidth() * columns)) / 2;
        offsetY = (this.height - (pairs.get(0).bitmap.getHeight() * rows)) / 2;
        L.error("drawable", "rows: " + rows + " columns: " + columns + ", max: " + max
                + ", mWidth: " + width + ", mHeight: " + height + ", mSpaceX: " + offsetX
                + ", mSpaceY: " + offsetY + ", bitmap.getWidth(): " + pairs.get(0).bitmap.getWidth()
                + ", bitmap.getHeight(): " + pairs.get(0).bitmap.getHeight()
                + "originalBitmap.getWidth(): " + bitmap.getWidth() + ", originalBitmap.getHeight(): " + bitmap.getHeight());
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        for (int i = 0; i < pairs.size(); ++i) {
            canvas.drawBitmap(pairs.get(i).bitmap, offsetX + pairs.get(i).rect.left, offsetY + pairs.get(i).rect.top, paint);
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

    private class Pair {
        private final Bitmap bitmap;
        private final Rect rect;

        Pair(Bitmap bitmap, Rect rect) {
            this.bitmap = bitmap;
            this.rect = rect;
        }
    }
}
