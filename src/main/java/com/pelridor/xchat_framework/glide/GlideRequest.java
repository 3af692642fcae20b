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
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other){
        super(transcodeClass, other);
    }
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnailBuilder(@Nullable RequestBuilder<TranscodeType>
            builder){
         super.T0(builder);
         return (GlideRequest) this;
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> o0(@NonNull Transformation<Bitmap> transformation){
        return (GlideRequest) super.o0(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> s0(@NonNull Transformation<Bitmap>... transformations){
        return (GlideRequest) super.s0(transformations);
    }
    @SuppressWarnings("deprecation")
    @NonNull
    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<TranscodeType> t0(@NonNull Transformation<Bitmap>... transformations){
        return (GlideRequest) super.t0(transformations);
    }
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> U0(
            @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions){
        super.U0(transitionOptions);
        return (GlideRequest) this;
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> u0(boolean isRequired){
        return (GlideRequest) super.u0(isRequired);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> v0(@Nullable RequestListener<TranscodeType> requestListener){
         super.v0(requestListener);
         return (GlideRequest) this;
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> a(@NonNull BaseRequestOptions<?> requestOptions){
        return (GlideRequest) super.a(requestOptions);
    }


    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> c(){
        return (GlideRequest) super.c();
    }


    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> autoClone(){
        return (GlideRequest) super.e();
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
    public GlideRequest<TranscodeType> g(@NonNull Class<?> clazz){
        return (GlideRequest)super.g(clazz);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> h(){
        return (GlideRequest)super.h();
    }



    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> i(@NonNull DiskCacheStrategy strategy){
        return (GlideRequest) super.i(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> j(){
        return (GlideRequest) super.j();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> k(){
        return (GlideRequest) super.k();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> l(@NonNull DownsampleStrategy downsampleStrategy){
        return (GlideRequest) super.l(downsampleStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> m(@DrawableRes int resourceId){
        return (GlideRequest) super.m(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontTransition(){
        return (GlideRequest) super.n();
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> o(@NonNull DecodeFormat decodeFormat){
        return (GlideRequest)super.o(decodeFormat);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> p(@IntRange(from = 0) long frameTimeMicros){
        return (GlideRequest) super.p(frameTimeMicros);
    }


    @CheckResult
    @NonNull
    @Override
    protected GlideRequest<File> C0(){
        return new GlideRequest<>(File.class, this).a(RequestBuilder.Q);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> L0(@Nullable RequestListener<TranscodeType> requestListener){
        return (GlideRequest) super.L0(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> M0(@Nullable File file){
        super.M0(file);
        return (GlideRequest) this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> N0(@DrawableRes @Nullable @RawRes Integer resourceId){
        return (GlideRequest) super.N0(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> O0(@Nullable Object model){
         super.O0(model);
         return (GlideRequest) this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> P0(@Nullable String string){
         super.P0(string);
         return (GlideRequest) this;
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> W(){
        return (GlideRequest) super.W();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> X(){
        return (GlideRequest) super.X();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> Y(){
        return (GlideRequest) super.Y();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> c0(int width, int height){
        return (GlideRequest) super.c0(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> d0(@DrawableRes int resourceId){
        return (GlideRequest) super.d0(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> e0(@NonNull Priority priority){
        return (GlideRequest) super.e0(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> k0(@NonNull Option<Y> option,@NonNull Y y){
        return (GlideRequest) super.k0(option, y);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> l0(@NonNull Key key){
        return (GlideRequest) super.l0(key);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> m0(@FloatRange(from = 0, to = 1) float sizeMultiplier){
        return (GlideRequest) super.m0(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> n0(boolean useAnimationPool){
        return (GlideRequest) super.n0(useAnimationPool);
    }


    GlideRequest(@NonNull com.bumptech.glide.Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context){
        super(glide, requestManager, transcodeClass, context);
    }
}
