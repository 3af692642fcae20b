// Stand-in for NinePatchChunk (not served): only the members this app calls.
package ua.anatolii.graphics.ninepatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a NinePatchDrawable from a bitmap downloaded at run time. A bitmap that already carries
 * a compiled chunk uses it; a raw ".9.png" has its 1-pixel border read for the stretch areas
 * (top and left) and the padding (bottom and right), then the border is cut off. Any other
 * bitmap stretches as a whole.
 */
public final class NinePatchChunk {

    private static final int NO_COLOR = 0x00000001;
    private static final int BLACK = 0xff000000;

    private NinePatchChunk() {
    }

    public static NinePatchDrawable create9PatchDrawable(Context context, Bitmap bitmap, String srcName) {
        byte[] compiled = bitmap.getNinePatchChunk();
        if (compiled != null && NinePatch.isNinePatchChunk(compiled)) {
            return new NinePatchDrawable(context.getResources(), bitmap, compiled, new Rect(), srcName);
        }
        if (isRawNinePatch(bitmap)) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            List<Integer> xDivs = markers(bitmap, true, 0, 1, w - 1);
            List<Integer> yDivs = markers(bitmap, false, 0, 1, h - 1);
            List<Integer> xPad = markers(bitmap, true, h - 1, 1, w - 1);
            List<Integer> yPad = markers(bitmap, false, w - 1, 1, h - 1);
            Bitmap content = Bitmap.createBitmap(bitmap, 1, 1, w - 2, h - 2);
            Rect padding = new Rect(
                    xPad.isEmpty() ? 0 : xPad.get(0),
                    yPad.isEmpty() ? 0 : yPad.get(0),
                    xPad.isEmpty() ? 0 : content.getWidth() - xPad.get(xPad.size() - 1),
                    yPad.isEmpty() ? 0 : content.getHeight() - yPad.get(yPad.size() - 1));
            byte[] chunk = chunk(xDivs, yDivs, padding);
            return new NinePatchDrawable(context.getResources(), content, chunk, padding, srcName);
        }
        List<Integer> whole = new ArrayList<>();
        whole.add(0);
        whole.add(bitmap.getWidth());
        List<Integer> wholeY = new ArrayList<>();
        wholeY.add(0);
        wholeY.add(bitmap.getHeight());
        return new NinePatchDrawable(context.getResources(), bitmap, chunk(whole, wholeY, new Rect()), new Rect(), srcName);
    }

    /** Corners transparent and every border pixel either transparent or opaque black. */
    private static boolean isRawNinePatch(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w < 3 || h < 3) {
            return false;
        }
        boolean marked = false;
        for (int x = 0; x < w; x++) {
            for (int y : new int[]{0, h - 1}) {
                int c = bitmap.getPixel(x, y);
                if (c != 0 && c != BLACK) {
                    return false;
                }
                marked |= c == BLACK && y == 0;
            }
        }
        for (int y = 0; y < h; y++) {
            for (int x : new int[]{0, w - 1}) {
                int c = bitmap.getPixel(x, y);
                if (c != 0 && c != BLACK) {
                    return false;
                }
            }
        }
        return marked && bitmap.getPixel(0, 0) == 0;
    }

    /** Start/end offsets (relative to the content, border excluded) of the black runs on one border line. */
    private static List<Integer> markers(Bitmap bitmap, boolean horizontal, int line, int from, int to) {
        List<Integer> divs = new ArrayList<>();
        boolean inRun = false;
        for (int i = from; i < to; i++) {
            int c = horizontal ? bitmap.getPixel(i, line) : bitmap.getPixel(line, i);
            boolean black = c == BLACK;
            if (black != inRun) {
                divs.add(i - from);
                inRun = black;
            }
        }
        if (inRun) {
            divs.add(to - from);
        }
        return divs;
    }

    /** Serialized Res_png_9patch as NinePatch expects it. */
    private static byte[] chunk(List<Integer> xDivs, List<Integer> yDivs, Rect padding) {
        int colors = (xDivs.size() + 1) * (yDivs.size() + 1);
        ByteBuffer buffer = ByteBuffer.allocate(32 + 4 * (xDivs.size() + yDivs.size() + colors))
                .order(ByteOrder.nativeOrder());
        buffer.put((byte) 1);
        buffer.put((byte) xDivs.size());
        buffer.put((byte) yDivs.size());
        buffer.put((byte) colors);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(padding.left);
        buffer.putInt(padding.right);
        buffer.putInt(padding.top);
        buffer.putInt(padding.bottom);
        buffer.putInt(0);
        for (int x : xDivs) {
            buffer.putInt(x);
        }
        for (int y : yDivs) {
            buffer.putInt(y);
        }
        for (int i = 0; i < colors; i++) {
            buffer.putInt(NO_COLOR);
        }
        return buffer.array();
    }
}
