/*
 * Holds one app-wide ImageManager whose Cache clears Glide's caches for the application context
 * stored in BasicConfig.
 */
package com.pelridor.xchat_framework.http_image.image;

import com.bumptech.glide.Glide;
import com.pelridor.xchat_framework.util.config.BasicConfig;

/**
 * 图片缓存管理（Glide）
 */
public class ImageManager {

    private static final ImageManager instance = new ImageManager();

    private final Cache cache = new Cache();

    public static ImageManager instance() {
        return instance;
    }

    public Cache getCache() {
        return cache;
    }

    public static class Cache {

        /**
         * 清空内存缓存，并在后台线程清空磁盘缓存
         */
        public void clear() {
            final Glide glide = Glide.get(BasicConfig.INSTANCE.getAppContext());
            // Glide requires clearMemory on the main thread and clearDiskCache off it, so the disk
            // part runs on a new thread named ImageCacheClear and clear is meant to be called from
            // the main thread.
            glide.clearMemory();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    glide.clearDiskCache();
                }
            }, "ImageCacheClear").start();
        }
    }
}
