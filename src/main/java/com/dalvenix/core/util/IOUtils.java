package com.dalvenix.core.util;

import java.io.File;

public class IOUtils {
    public IOUtils() {
    }

    // Creates each path part in turn; null if a part is a file or cannot be created
    public static File ensureDirs(File parent, String... subpathes) {
        String[] names = subpathes;
        int count = subpathes.length;

        for (int i = 0; i < count; ++i) {
            String name = names[i];
            File dir = new File(parent, name);
            if (dir.exists() && !dir.isDirectory() || !dir.exists() && !dir.mkdir()) {
                return null;
            }

            parent = dir;
        }

        // With no subpaths, parent is returned unchanged, even if it is null or does not exist.
        return parent;
    }
}
