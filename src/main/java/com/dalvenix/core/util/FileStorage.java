/*
 * Resolves three app storage directories once, when the class is initialized, and hands them out
 * by Location. init prefers the internal cache directory and an app folder on external storage.
 * When only one of them is usable, it stands in for the other. A .nomedia folder under the
 * external directory is used for Media. getDir and isAvailable only read the stored results, and
 * nothing is checked again later.
 */
package com.dalvenix.core.util;

import android.os.Environment;

import com.dalvenix.core.CoreLog;

import java.io.File;

public class FileStorage {
    /**
     * Built eagerly during class initialization, which reads CoreLog.context, so that context must
     * be set before FileStorage is first used.
     */
    private static FileStorage instance = new FileStorage();
    private File cacheFile;
    private File sdCardFile;
    private File mediaFile;

    private FileStorage() {
        this.init();
    }

    private File getAppDir(File path) {
        // Returns null if the rootDirName folder exists as a file or cannot be created.
        return IOUtils.ensureDirs(path, new String[]{CoreLog.rootDirName});
    }

    public static FileStorage getInstance() {
        return instance;
    }

    // Each location falls back to the other when it is not usable
    private void init() {
        File sdCardDir = null;
        this.cacheFile = this.findInternalCacheDir();
        sdCardDir = this.findExternalDir();
        this.sdCardFile = sdCardDir;
        // When both lookups return null, neither branch runs.
        if (this.cacheFile == null && this.sdCardFile != null) {
            // Example: with no writable internal cache but an external app folder X, the cache
            // becomes X/cache.
            this.cacheFile = IOUtils.ensureDirs(this.sdCardFile, new String[]{"cache"});
        } else if (this.cacheFile != null && this.sdCardFile == null) {
            // Here the external slot becomes a rootDirName folder under the cache directory.
            this.sdCardFile = this.getAppDir(this.cacheFile);
        }

        // .nomedia is created as a directory; if that fails, Media falls back to the SDCard
        // directory.
        this.mediaFile = IOUtils.ensureDirs(this.sdCardFile, new String[]{".nomedia"});
        if (this.mediaFile == null) {
            this.mediaFile = this.sdCardFile;
        }

    }

    public static boolean isAvailable(Location location) {
        // True when the location resolved to a directory during init; the directory is not checked
        // again.
        return getInstance().getDir(location) != null;
    }

    private boolean isWritableDir(File dir) {
        // All four checks must pass, so a read-only directory counts as unusable.
        return dir != null && dir.isDirectory() && dir.canRead() && dir.canWrite();
    }

    private File findInternalCacheDir() {
        File internal = CoreLog.context.getCacheDir();
        return this.isWritableDir(internal) ? internal : null;
    }

    private File findExternalDir() {
        File system = null;

        try {
            // Any exception from the lookup leaves the external location unavailable.
            system = Environment.getExternalStorageDirectory();
        } catch (Exception e) {
            return null;
        }

        File sdcard = this.getAppDir(system);
        if (this.isWritableDir(sdcard)) {
            return sdcard;
        } else {
            // The second attempt replaces every 0 in the root path with 1, so a root ending in /0
            // now ends in /1, and any other 0 in the path changes too.
            File sdcard1 = this.getAppDir(new File(system.getAbsolutePath().replace("0", "1")));
            return this.isWritableDir(sdcard1) ? sdcard1 : null;
        }
    }

    public File getDir(Location location) {
        // A null location throws NullPointerException from the switch.
        switch (location) {
            case Cache:
                return this.cacheFile;
            case SDCard:
                return this.sdCardFile;
            case Media:
                return this.mediaFile;
            default:
                return null;
        }
    }

    public static enum Location {
        Cache,
        SDCard,
        Media;

        private Location() {
        }
    }

    private static class PathInfo {
        public PathInfo() {
        }
    }
}
