/*
 * Drives and inspects an Android view tree in Robolectric. touch checks that a view is shown,
 * non-empty and centred inside the root, then dispatches a down and an up event at its centre to
 * the root and runs the main looper. look runs the looper and builds an indented listing of
 * visible views through the recursive list. It prints the listing, saves a PNG of the root and
 * returns the clickable views that have zero width or height. Both read positions in window
 * coordinates.
 */
package com.jaldavia.mobile_gm;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A user's touch on a phone's screen, and (for looking at a screen) its picture and the place of each view. */
public final class Screens {

    private Screens() {
    }

    /** Taps the middle of the view as a finger does, through its window; fails where no finger can reach it. */
    public static void touch(View v) {
        View root = v.getRootView();
        int[] at = new int[2];
        // Window coordinates are the frame the root receives events in, so the centre computed
        // below can be dispatched to it unchanged.
        v.getLocationInWindow(at);
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            throw new AssertionError("not to be touched (" + v.getWidth() + "x" + v.getHeight() + ", shown " + v.isShown() + "): " + v);
        }
        // Example: a view at 20,100 sized 80x40 is touched at 60,120.
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        // A centre outside the root's bounds could not be hit by dispatching to the root.
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError("off the screen at " + x + "," + y + ": " + v);
        }
        long now = SystemClock.uptimeMillis();
        // The event goes to whatever view handles touches under that point, so a view covering the
        // target takes the tap instead. The up shares the down's start time and comes 50 ms later.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs what the click posted before the caller looks again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes the view tree's picture to target/screens/name.png and prints each shown view's place and size; answers
     * the shown controls (views that take taps) that are 0 px, which no finger can reach.
     */
    public static List<String> look(String name, View root) {
        // Idling first lets posted work finish before sizes and positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder s = new StringBuilder("== " + name + " " + root.getWidth() + "x" + root.getHeight() + "\n");
        List<String> untouchable = new ArrayList<>();
        list(root, "", s, untouchable);
        System.out.println(s);
        File dir = new File("target/screens");
        dir.mkdirs();
        // Bitmap.createBitmap rejects a zero width or height, so a root that was never laid out is
        // listed but not pictured.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return untouchable;
        }
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return untouchable;
    }

    private static void list(View v, String indent, StringBuilder s, List<String> untouchable) {
        // A view that is not VISIBLE is skipped with its whole subtree, so a control inside a gone
        // or invisible parent is never listed or reported.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Ids at or below 0, such as View.NO_ID, print as empty.
        String id = v.getId() > 0 ? safeName(v) : "";
        s.append(indent).append(v.getClass().getSimpleName()).append(' ').append(id).append(' ')
                .append(at[0]).append(',').append(at[1]).append(' ').append(v.getWidth()).append('x').append(v.getHeight());
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            s.append(" ZERO");
        }
        // Only views with click listeners count as controls; zero in either dimension makes one
        // untouchable.
        if (v.hasOnClickListeners()) {
            s.append(" CLICK");
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                untouchable.add(v.toString());
            }
        }
        if (v instanceof TextView) {
            s.append(" \"").append(((TextView) v).getText()).append('"');
        }
        s.append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                list(((ViewGroup) v).getChildAt(i), indent + "  ", s, untouchable);
            }
        }
    }

    private static String safeName(View v) {
        try {
            // This throws Resources.NotFoundException, a RuntimeException, for ids not defined in
            // resources; those print as # and the number.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "#" + v.getId();
        }
    }
}
