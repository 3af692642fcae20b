/*
 * A single shared instance whose Cache empties the app's cache directory while keeping the
 * directory itself.
 */
package com.pelridor.erban.libcommon.net.rxnet;

import com.pelridor.xchat_framework.util.config.BasicConfig;

import java.io.File;

/**
 * 网络缓存（应用缓存目录）管理
 */
public class RequestManager {

    private static final RequestManager instance = new RequestManager();

    private final Cache cache = new Cache();

    public static RequestManager instance() {
        return instance;
    }

    public Cache getCache() {
        return cache;
    }

    public static class Cache {

        /**
         * 删除应用缓存目录下的文件
         */
        public void clear() {
            File dir = BasicConfig.INSTANCE.getAppContext().getCacheDir();
            delete(dir, false);
        }

        /**
         * Works depth-first: children are deleted before their parent, so directories are empty
         * when removed. listFiles returns null for a plain file, which ends the recursion, and
         * failed deletes are ignored.
         */
        private static void delete(File file, boolean self) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child, true);
                }
            }
            if (self) {
                file.delete();
            }
        }
    }
}
