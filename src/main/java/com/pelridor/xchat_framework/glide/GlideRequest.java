/*
 * Typed image request builder that extends Glide's RequestBuilder and overrides its chainable
 * setters to return GlideRequest, so a chain started from GlideRequests stays typed through load.
 * Most overrides cast the parent's result. thumbnailBuilder, transition, addListener and the load
 * overloads for File, Object and String instead call the parent and return this. Of the two
 * package-private constructors, one is used by GlideRequests.as for new requests. The other copies
 * an existing builder and backs getDownloadOnlyRequest.
 */
package com.pelridor.xchat_framework.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable{
    /**
     * Copies the model, options and settings of other into a builder producing transcodeClass;
     * getDownloadOnlyRequest uses it to derive a File request.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other){
        super(transcodeClass, other);
    }
    /**
     * Not an override: wraps thumbnail(builder) so the type stays GlideRequest; the parent's
     * return value is discarded and this is returned, and null clears any thumbnail.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnailBuilder(@Nullable RequestBuilder<TranscodeType>
            builder){
         super.thumbnail(builder);
         return (GlideRequest) this;
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation){
        return (GlideRequest) super.transform(transformation);
    }

    /**
     * The parent applies several transformations in the given order as one combined
     * transformation.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations){
        return (GlideRequest) super.transform(transformations);
    }
    @SuppressWarnings("deprecation")
    @NonNull
    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations){
        return (GlideRequest) super.transforms(transformations);
    }
    /**
     * Sets the animation played when the resource is shown, replacing any earlier one; this same
     * builder is returned so the chain stays typed.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> transition(
            @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions){
        super.transition(transitionOptions);
        return (GlideRequest) this;
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean isRequired){
        return (GlideRequest) super.useAnimationPool(isRequired);
    }
    /**
     * Adds requestListener to those already registered, whereas listener replaces them all.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener){
         super.addListener(requestListener);
         return (GlideRequest) this;
    }

    /**
     * Merges the given options into this request's own; for each option the later call wins.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions){
        return (GlideRequest) super.apply(requestOptions);
    }


    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop(){
        return (GlideRequest) super.centerCrop();
    }


    /**
     * Locks this builder's options so each later modifying call works on a clone instead of this
     * builder.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> autoClone(){
        return (GlideRequest) super.autoClone();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone(){
        return (GlideRequest) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz){
        return (GlideRequest)super.decode(clazz);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> disallowHardwareConfig(){
        return (GlideRequest)super.disallowHardwareConfig();
    }



    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy){
        return (GlideRequest) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> dontAnimate(){
        return (GlideRequest) super.dontAnimate();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> dontTransform(){
        return (GlideRequest) super.dontTransform();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy){
        return (GlideRequest) super.downsample(downsampleStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId){
        return (GlideRequest) super.error(resourceId);
    }

    /**
     * Sets a GenericTransitionOptions with its transition turned off, so the image appears without
     * animation; it replaces any earlier transition.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontTransition(){
        return (GlideRequest) super.transition(new GenericTransitionOptions<TranscodeType>().dontTransition());
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat decodeFormat){
        return (GlideRequest)super.format(decodeFormat);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long frameTimeMicros){
        return (GlideRequest) super.frame(frameTimeMicros);
    }


    /**
     * The parent calls this for download requests: it copies this builder into a GlideRequest of
     * File, then applies Glide's download-only options, which store source data on disk at low
     * priority and skip the memory cache.
     */
    @CheckResult
    @NonNull
    @Override
    protected GlideRequest<File> getDownloadOnlyRequest(){
        return new GlideRequest<>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Replaces all listeners with requestListener; null leaves none.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener){
        return (GlideRequest) super.listener(requestListener);
    }

    /**
     * Records file as the model and returns this, keeping the chain typed.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable File file){
        super.load(file);
        return (GlideRequest) this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId){
        return (GlideRequest) super.load(resourceId);
    }

    /**
     * Accepts any model type Glide has a registered loader for; an unsupported type fails only
     * when the request runs.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object model){
         super.load(model);
         return (GlideRequest) this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String string){
         super.load(string);
         return (GlideRequest) this;
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterCrop(){
        return (GlideRequest) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterInside(){
        return (GlideRequest) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCircleCrop(){
        return (GlideRequest) super.optionalCircleCrop();
    }

    /**
     * Fixed pixel size used instead of the target's measured size.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int width, int height){
        return (GlideRequest) super.override(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId){
        return (GlideRequest) super.placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority){
        return (GlideRequest) super.priority(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option,@NonNull Y y){
        return (GlideRequest) super.set(option, y);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> signature(@NonNull Key key){
        return (GlideRequest) super.signature(key);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier){
        return (GlideRequest) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * true bypasses the memory cache for this request only.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean useAnimationPool){
        return (GlideRequest) super.skipMemoryCache(useAnimationPool);
    }


    /**
     * Used by GlideRequests.as with the manager's Glide instance and context to start each fresh
     * request.
     */
    GlideRequest(@NonNull com.bumptech.glide.Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context){
        super(glide, requestManager, transcodeClass, context);
    }
}
