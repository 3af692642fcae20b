/*
 * Static entry points that get Glide's request manager for a Context or FragmentActivity and cast
 * it to GlideRequests, so callers get typed builders; the cast throws ClassCastException if Glide
 * returns a plain RequestManager.
 */
package com.pelridor.xchat_framework.glide;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

@SuppressWarnings("deprecation")
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

}
