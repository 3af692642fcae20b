/*
 * Static helpers that build a Glide request through GlideApp bound to the given context and send
 * it into an ImageView, or for one method into any view's background. Most public methods are
 * aliases that forward to a few core builders, which differ only in placeholder and error images,
 * center cropping, circle cropping or rounded corners, so a change to a core method reaches all
 * its aliases.
 */
package com.jaldavia.mobile_gm.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jaldavia.app.R;
import com.pelridor.xchat_framework.glide.GlideApp;

import java.io.File;

/**
 * Image loading of the app (Glide through GlideApp): plain images, drawable resources, files,
 * avatars (round, with the default avatar while loading) and images with round corners.
 */
public final class ImageLoadUtils {

    private ImageLoadUtils() {
    }

    // ---- images from a url ----

    public static void loadImage(Context context, String url, ImageView imageView) {
        GlideApp.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholderRes) {
        // The same resource serves as placeholder and error image, so a failed load looks like one
        // still loading.
        GlideApp.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    public static void loadImageWithError(Context context, String url, ImageView imageView, int placeholderRes,
                                          int errorRes) {
        // Variant with a separate error image for failed loads.
        GlideApp.with(context).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholderRes) {
        // Forwards to loadImage with the resource as placeholder and error image;
        // loadImageWithDefault, displayImage, load, loadGiftImage and loadMedal are likewise plain
        // aliases.
        loadImage(context, url, imageView, placeholderRes);
    }

    public static void loadImageWithDefault(Context context, String url, ImageView imageView, int defaultRes) {
        loadImage(context, url, imageView, defaultRes);
    }

    public static void displayImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    public static void load(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    public static void loadGiftImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    public static void loadMedal(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    public static void loadPhotoImage(Context context, String url, ImageView imageView) {
        // Center crop fills the view and cuts off the overflow, keeping the aspect ratio.
        GlideApp.with(context).load(url).centerCrop().into(imageView);
    }

    public static void loadBackgroundImage(Context context, String url, ImageView imageView) {
        GlideApp.with(context).load(url).centerCrop().into(imageView);
    }

    /**
     * First frame of a video (Glide decodes video urls to a frame).
     */
    public static void loadVideoCover(Context context, String url, ImageView imageView) {
        // frame(0) asks Glide's video decoder for the frame at time zero, in microseconds; center
        // crop then fills the view.
        GlideApp.with(context).load(url).frame(0).centerCrop().into(imageView);
    }

    public static void loadVideoThumbnail(Context context, String url, ImageView imageView) {
        loadVideoCover(context, url, imageView);
    }

    // ---- resources and files ----

    public static void loadImageRes(Context context, int resId, ImageView imageView) {
        GlideApp.with(context).load(resId).into(imageView);
    }

    public static void loadImageRes(Context context, int resId, ImageView imageView, int placeholderRes) {
        // Same placeholder and error rule as for urls.
        GlideApp.with(context).load(resId).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    public static void loadDrawable(Context context, int resId, ImageView imageView) {
        // Alias of loadImageRes, as is loadResource.
        loadImageRes(context, resId, imageView);
    }

    public static void loadResource(Context context, int resId, ImageView imageView) {
        loadImageRes(context, resId, imageView);
    }

    public static void loadImage(Context context, File file, ImageView imageView) {
        // Files go through GlideApp's loadFile with no placeholder or error image.
        GlideApp.with(context).loadFile(file).into(imageView);
    }

    // ---- avatars ----

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        // Uses the app's default avatar as placeholder and error image.
        loadAvatar(context, url, imageView, R.drawable.ic_default_avatar_e);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView, int defaultRes) {
        // circleCrop cuts the image to the largest centered circle, so a non-square photo loses
        // its sides or its top and bottom.
        GlideApp.with(context).load(url).placeholder(defaultRes).error(defaultRes).circleCrop().into(imageView);
    }

    /**
     * @param isCircle true: cut to a circle; false: keep the image's shape
     */
    public static void loadAvatar(Context context, String url, ImageView imageView, boolean isCircle) {
        // false keeps the default avatar as placeholder and error image but skips circle cropping.
        if (isCircle) {
            loadAvatar(context, url, imageView);
        } else {
            loadImage(context, url, imageView, R.drawable.ic_default_avatar_e);
        }
    }

    public static void loadAvatarImage(Context context, String url, ImageView imageView) {
        // loadAvatarImage, loadRoundAvatar and loadTopAvatar all forward to the round avatar load.
        loadAvatar(context, url, imageView);
    }

    public static void loadAvatarImage(Context context, String url, ImageView imageView, boolean isCircle) {
        loadAvatar(context, url, imageView, isCircle);
    }

    public static void loadRoundAvatar(Context context, String url, ImageView imageView) {
        loadAvatar(context, url, imageView);
    }

    public static void loadTopAvatar(Context context, String url, ImageView imageView) {
        loadAvatar(context, url, imageView);
    }

    // ---- round corners ----

    public static void loadRoundCornerImage(Context context, String url, ImageView imageView, int radiusPx) {
        // RoundedCorners accepts only a radius above zero, so 0 or a negative radius becomes 1
        // pixel. CenterCrop runs first, so the corners are cut on the image already cropped to the
        // view's size.
        GlideApp.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(Math.max(1, radiusPx)))
                .into(imageView);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView, int radiusDimenRes) {
        // The dimension resource is read as whole pixels, rounded by getDimensionPixelSize.
        loadRoundCornerImage(context, url, imageView,
                context.getResources().getDimensionPixelSize(radiusDimenRes));
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView, int radiusDimenRes,
                                      int placeholderRes) {
        // Same 1-pixel floor as loadRoundCornerImage, here with a placeholder that also serves as
        // error image.
        int radius = Math.max(1, context.getResources().getDimensionPixelSize(radiusDimenRes));
        GlideApp.with(context).load(url).placeholder(placeholderRes).error(placeholderRes)
                .transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    public static void loadRoundedImage(Context context, String url, ImageView imageView, int radiusDimenRes) {
        loadRoundImage(context, url, imageView, radiusDimenRes);
    }

    /**
     * Loads the image with round corners as the background of any view; the colors stand in while it
     * loads and when it fails.
     */
    public static void loadRoundImage(Context context, String url, int placeholderColor, int errorColor,
                                      int radiusDimenRes, View view) {
        // The drawable lands in setBackground instead of an ImageView, so it is stretched to the
        // view's bounds rather than scaled by an ImageView scale type.
        int radius = Math.max(1, context.getResources().getDimensionPixelSize(radiusDimenRes));
        GlideApp.with(context).load(url)
                .placeholder(new ColorDrawable(placeholderColor))
                .error(new ColorDrawable(errorColor))
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .into(new CustomViewTarget<View, Drawable>(view) {
                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        // When Glide clears the request the background goes back to the
                        // placeholder color.
                        getView().setBackground(placeholder);
                    }

                    @Override
                    protected void onResourceLoading(@Nullable Drawable placeholder) {
                        getView().setBackground(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        getView().setBackground(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource,
                                                @Nullable Transition<? super Drawable> transition) {
                        getView().setBackground(resource);
                    }
                });
    }

    /**
     * Frees the images Glide keeps in memory.
     */
    public static void clear(Context context) {
        // Glide requires this call on the main thread; it drops the memory cache and bitmap pool
        // but not the disk cache.
        Glide.get(context).clearMemory();
    }
}
