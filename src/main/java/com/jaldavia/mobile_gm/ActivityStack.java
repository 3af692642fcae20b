/*
 * Tracks the app's activities in the order they were created, so callers can find the topmost live
 * one. The list holds only weak references, so the stack never keeps a destroyed activity in
 * memory. Lifecycle callbacks drive it: push on create, remove on destroy, set and clear the
 * resumed activity on resume and pause, and count starts and stops.
 */
package com.jaldavia.mobile_gm;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.dalvenix.core.util.DontProguardClass;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Activity栈管理
 */
public class ActivityStack {
    /**
     * Ordered oldest first, so the last entry is the top; it may hold cleared references until
     * removeActivity sweeps them.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private WeakReference<Activity> resumedActivity;
    private int startedCount = 0;

    /**
     * An entry counts as alive only if it is non-null, not yet collected and not finishing.
     */
    private boolean isActivityAlive(WeakReference<Activity> reference) {
        return reference != null && reference.get() != null && !reference.get().isFinishing();
    }

    /**
     * Drops any earlier entry for the same instance before appending, so pushing an activity again
     * moves it to the top and the list never holds it twice.
     */
    public void pushActivity(Activity activity) {
        if (activity != null) {
            Iterator iterator = this.activities.iterator();

            while (iterator.hasNext()) {
                WeakReference<Activity> existActivityRef = (WeakReference) iterator.next();
                Activity existActivity = (Activity) existActivityRef.get();
                if (existActivity != null && existActivity == activity) {
                    this.activities.remove(existActivityRef);
                    // The break is needed because the list was changed directly, and the iterator
                    // must not be advanced again after that.
                    break;
                }
            }

            this.activities.add(new WeakReference(activity));
        }
    }

    @Nullable
    public Activity getTopActivity() {
        // Scans from the top down, skipping dead or finishing entries without removing them; for
        // [A, B(finishing)] it returns A.
        for (int i = this.activities.size() - 1; i >= 0; i--) {
            if (this.isActivityAlive(this.activities.get(i))) {
                return this.activities.get(i).get();
            }
        }
        return null;
    }

    @Nullable
    public Activity getResumedActivity() {
        // Returns the referent without the finishing check that getTopActivity applies.
        return this.resumedActivity == null ? null : (Activity)this.resumedActivity.get();
    }

    public void clearResumed(Activity activity) {
        // Clears only when the paused activity is the one recorded, so a late pause of an older
        // activity cannot wipe a newer resumed one.
        if (this.isActivityAlive(this.resumedActivity) && (Activity)this.resumedActivity.get() == activity) {
            this.resumedActivity.clear();
            this.resumedActivity = null;
        }

    }

    public void setResumedActivity(Activity activity) {
        this.resumedActivity = new WeakReference(activity);
    }

    public void incrementStartedCount() {
        ++this.startedCount;
    }

    public void decrementStartedCount() {
        // The count is kept at zero or above even if stops outnumber starts.
        if (this.startedCount > 0) {
            --this.startedCount;
        }
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            Iterator iterator = this.activities.iterator();

            while (iterator.hasNext()) {
                WeakReference<Activity> existActivityRef = (WeakReference) iterator.next();
                Activity existActivity = (Activity) existActivityRef.get();
                // Also purges entries whose activity has already been collected, using
                // iterator.remove so the list can change during the loop.
                if (existActivity == null || existActivity == activity) {
                    iterator.remove();
                }
            }

        }
    }


    @DontProguardClass
    public abstract static class Matcher {
        public Matcher() {
        }

        /**
         * Predicate that subclasses implement to select an activity.
         */
        public abstract boolean isMatch(Activity activity);
    }
}
