/*
 * Builds File paths in the app's external files or cache directory, falling back to internal
 * storage when external storage isn't available; the file itself isn't created.
 */
package com.pelridor.xchat_framework.util.util.file;

import android.content.Context;

import java.io.File;

/**
 * 应用私有目录下的文件
 */
public class JXFileUtils {

    public static File getFile(Context context, String fileName) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage isn't mounted, which triggers the
        // internal fallback.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, fileName);
    }

    public static File getTempFile(Context context, String fileName) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return new File(dir, fileName);
    }
}
