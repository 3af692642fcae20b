/*
 * Glide app module that sizes the in-memory resource cache and the bitmap pool from the heap limit
 * and sets a 256 MiB disk cache that prefers external storage. It also makes requests default to
 * RGB_565 decoding without hardware bitmaps.
 */
package com.pelridor.xchat_framework.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

@GlideModule
public class NIMGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // Example: a 256 MB heap limit gives 32 MB each to the resource cache and the bitmap pool.
        int memoryCacheSize = maxMemory / 8;

        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
       builder.setDiskCache(new ExternalPreferredCacheDiskCacheFactory(context,1024*1024*256));
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565).disallowHardwareConfig());
        builder.setBitmapPool(new LruBitmapPool(memoryCacheSize));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry){
        super.registerComponents(context, glide, registry);
    }

    /**
     * false skips scanning the manifest for older-style Glide modules.
     */
    @Override
    public boolean isManifestParsingEnabled(){
       return false;
    }


    /**
     * Drops memory-cached resources and pooled bitmaps; Glide requires this call on the main
     * thread.
     */
    public static void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }


}
