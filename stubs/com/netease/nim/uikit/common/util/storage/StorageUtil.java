// Stand-in for NIM UIKit StorageUtil (source module not in this tree): sets up the kit's file folders.
package com.netease.nim.uikit.common.util.storage;

import android.content.Context;

import java.io.File;

public final class StorageUtil {
    private static final String[] SUB_DIRS = {"audio", "image", "video", "thumb", "file", "log", "temp"};
    private static File root;

    private StorageUtil() {
    }

    /** rootPath null: the app's external files folder, else its internal files folder. */
    public static void init(Context context, String rootPath) {
        File dir;
        if (rootPath != null) {
            dir = new File(rootPath);
        } else {
            dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            dir = new File(dir, "nim");
        }
        for (String sub : SUB_DIRS) {
            new File(dir, sub).mkdirs();
        }
        root = dir;
    }

    public static String getDirectoryByDirType(String dirType) {
        return root == null ? null : new File(root, dirType).getPath();
    }
}
