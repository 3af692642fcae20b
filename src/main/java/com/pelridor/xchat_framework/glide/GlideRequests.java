/*
 * Request manager subclass that hands out GlideRequest builders instead of plain RequestBuilders
 * and keeps its stored default options as GlideOptions. GlideApp.with casts Glide's managers to
 * this type. Typed requests are created in as, and the asX and load overrides cast the parent's
 * results, which come from that as.
 */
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

    /**
     * Wraps any plain RequestOptions by applying it onto a new GlideOptions, so the stored options
     * always have that type and later casts to GlideOptions succeed.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet){
        if(toSet instanceof GlideOptions){
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
    /**
     * Typed requests start here; the parent's asBitmap, asDrawable, asFile and asGif call as, so
     * their results are GlideRequest and the casts below hold.
     */
    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap(){
        return (GlideRequest) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable(){
        return (GlideRequest) super.asDrawable();
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> asFile() {
        return (GlideRequest) super.asFile();
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> asGif(){
        return (GlideRequest) super.asGif();
    }
    /**
     * Same as the parent's load of a File, returning a Drawable request, but under its own name.
     */
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadFile(@Nullable File file){
        return (GlideRequest) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId){
        return (GlideRequest) super.load(resourceId);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String string){
        return (GlideRequest) super.load(string);
    }

}
