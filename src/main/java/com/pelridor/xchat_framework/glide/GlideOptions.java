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
    @NonNull
    @CheckResult
    @Override
    public GlideOptions a(@NonNull BaseRequestOptions<?> options){
       return (GlideOptions) super.a(options);
    }

    @NonNull
    @Override
    public GlideOptions b(){
        return (GlideOptions) super.b();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions c(){
        return (GlideOptions) super.c();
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
    public GlideOptions g(@NonNull Class<?> clazz){
        return (GlideOptions) super.g(clazz);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions h(){
        return (GlideOptions) super.h();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions i(@NonNull DiskCacheStrategy strategy){
        return (GlideOptions) super.i(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions j(){
        return (GlideOptions) super.j();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions k(){
        return (GlideOptions) super.k();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions l(@NonNull DownsampleStrategy strategy){
        return (GlideOptions) super.l(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions m(@DrawableRes int resId){
        return (GlideOptions) super.m(resId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions o(@NonNull DecodeFormat format){
        return (GlideOptions) super.o(format);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions p(@IntRange(from = 0) long timeInMs){
        return (GlideOptions) super.p(timeInMs);
    }

    @NonNull
    @Override
    public GlideOptions V(){
        super.V();
        return (GlideOptions) this;
    }
    @NonNull
    @Override
    @CheckResult
    public GlideOptions W(){
        return (GlideOptions) super.W();
    }
    @NonNull
    @CheckResult
    @Override
    public GlideOptions X(){
        return (GlideOptions) super.X();
    }
    @NonNull
    @CheckResult
    @Override
    public GlideOptions Y(){
        return (GlideOptions) super.Y();
    }
    @NonNull
    @CheckResult
    @Override
    public GlideOptions c0(int width, int height){
        return (GlideOptions) super.c0(width, height);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideOptions d0(@DrawableRes int resId){
        return (GlideOptions) super.d0(resId);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideOptions e0(@NonNull Priority priority){
        return (GlideOptions) super.e0(priority);
    }
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideOptions k0(@NonNull Option<Y> option, @NonNull Y y){
        return (GlideOptions) super.k0(option, y);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideOptions l0(@NonNull Key key){
        return (GlideOptions) super.l0(key);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideOptions m0(@FloatRange(from = 0, to = 1) float sizeMultiplier){
        return (GlideOptions) super.m0(sizeMultiplier);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideOptions n0(boolean useAnimationPool){
        return (GlideOptions) super.n0(useAnimationPool);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideOptions o0(@NonNull Transformation<Bitmap> transformation){
        return (GlideOptions) super.o0(transformation);
    }
    @SafeVarargs
    @CheckResult
    @Override
    @NonNull
    public final GlideOptions s0(@NonNull Transformation<Bitmap>... transformations){
        return (GlideOptions) super.s0(transformations);
    }
    @SafeVarargs
    @CheckResult
    @NonNull
    @Override
    @Deprecated
    public final GlideOptions t0(@NonNull Transformation<Bitmap>... transformations){
        return (GlideOptions) super.t0(transformations);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideOptions u0(boolean isRequired){
        return (GlideOptions) super.u0(isRequired);
    }
}
