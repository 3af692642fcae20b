/*
 * Request options subclass whose overrides each delegate to Glide's RequestOptions and narrow the
 * return type to GlideOptions, so chained calls keep this type. Each cast relies on the parent
 * returning either this instance or a clone, and the parent's clone keeps the runtime class.
 * GlideRequests turns any other RequestOptions into this type through apply, which copies the
 * other options onto a fresh instance. An instance becomes immutable after lock, and after
 * autoClone each later change is made on a copy.
 */
package com.pelridor.xchat_framework.glide;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable{
    /**
     * Merges the values set in options into this instance, so that, for example, new
     * GlideOptions().apply(other) carries other's settings under this type.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options){
       return (GlideOptions) super.apply(options);
    }

    /**
     * Locks this instance and flags it so each later modifying call works on a clone and returns
     * that clone, still typed as GlideOptions.
     */
    @NonNull
    @Override
    public GlideOptions autoClone(){
        return (GlideOptions) super.autoClone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions centerCrop(){
        return (GlideOptions) super.centerCrop();
    }
    @NonNull
    @Override
    @CheckResult
    public GlideOptions clone(){
        return (GlideOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions decode(@NonNull Class<?> clazz){
        return (GlideOptions) super.decode(clazz);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions disallowHardwareConfig(){
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy){
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions dontAnimate(){
        return (GlideOptions) super.dontAnimate();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions dontTransform(){
        return (GlideOptions) super.dontTransform();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy){
        return (GlideOptions) super.downsample(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions error(@DrawableRes int resId){
        return (GlideOptions) super.error(resId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions format(@NonNull DecodeFormat format){
        return (GlideOptions) super.format(format);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions frame(@IntRange(from = 0) long timeInMs){
        return (GlideOptions) super.frame(timeInMs);
    }

    /**
     * super.lock() is called only for its effect; this same instance is returned, so callers keep
     * chaining on the now locked object.
     */
    @NonNull
    @Override
    public GlideOptions lock(){
        super.lock();
        return (GlideOptions) this;
    }
    @NonNull
    @Override
    @CheckResult
    public GlideOptions optionalCenterCrop(){
        return (GlideOptions) super.optionalCenterCrop();
    }
    @NonNull
    @CheckResult
    @Override
    public GlideOptions optionalCenterInside(){
        return (GlideOptions) super.optionalCenterInside();
    }
    @NonNull
    @CheckResult
    @Override
    public GlideOptions optionalCircleCrop(){
        return (GlideOptions) super.optionalCircleCrop();
    }
    /**
     * Fixed target width and height in pixels, passed unchanged to the parent instead of the
     * target's measured size.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideOptions override(int width, int height){
        return (GlideOptions) super.override(width, height);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideOptions placeholder(@DrawableRes int resId){
        return (GlideOptions) super.placeholder(resId);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideOptions priority(@NonNull Priority priority){
        return (GlideOptions) super.priority(priority);
    }
    /**
     * Stores a typed option value under option, replacing any earlier value for that same option.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y y){
        return (GlideOptions) super.set(option, y);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideOptions signature(@NonNull Key key){
        return (GlideOptions) super.signature(key);
    }
    /**
     * The parent rejects values outside 0 to 1; for example, 0.5 loads at half the target's size
     * in each dimension.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier){
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }
    /**
     * true makes loads bypass the memory cache; disk caching is still governed separately by
     * diskCacheStrategy.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideOptions skipMemoryCache(boolean useAnimationPool){
        return (GlideOptions) super.skipMemoryCache(useAnimationPool);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation){
        return (GlideOptions) super.transform(transformation);
    }
    @SafeVarargs
    @CheckResult
    @Override
    @NonNull
    public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations){
        return (GlideOptions) super.transform(transformations);
    }
    @SafeVarargs
    @CheckResult
    @NonNull
    @Override
    @Deprecated
    public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations){
        return (GlideOptions) super.transforms(transformations);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideOptions useAnimationPool(boolean isRequired){
        return (GlideOptions) super.useAnimationPool(isRequired);
    }
}
