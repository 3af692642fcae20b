package com.pelridor.xchat_framework.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull
    RequestManagerTreeNode treeNode, @NonNull Context context){
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void A(@NonNull RequestOptions toSet){
        if(toSet instanceof GlideOptions){
            super.A(toSet);
        } else {
            super.A(new GlideOptions().a(toSet));
        }
    }
    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> e(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(a, this, resourceClass, b);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> g(){
        return (GlideRequest) super.g();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> l(){
        return (GlideRequest) super.l();
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> asFile() {
        return (GlideRequest) super.m();
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> n(){
        return (GlideRequest) super.n();
    }
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadFile(@Nullable File file){
        return (GlideRequest) super.s(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> t(@DrawableRes @Nullable @RawRes Integer resourceId){
        return (GlideRequest) super.t(resourceId);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> u(@Nullable String string){
        return (GlideRequest) super.u(string);
    }

}
