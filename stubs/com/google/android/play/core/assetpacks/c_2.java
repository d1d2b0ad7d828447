// Stands in for the asset pack storage: a pack's directory under the base directory.
package com.google.android.play.core.assetpacks;

import java.io.File;

public class c_2 {
    private final File base;

    public c_2(File base) {
        this.base = base;
    }

    public File a(String packName) {
        return new File(this.base, packName);
    }

    /** Deletes a file or a directory with all it holds. */
    public static boolean h(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                h(child);
            }
        }
        return file.delete();
    }
}
