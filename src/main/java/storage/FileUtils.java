package storage;

import java.io.File;

/**
 * Static helpers for preparing a file's location.
 */
public final class FileUtils {

    /** True when the file's directory exists or could be made. */
    public static boolean ensureParentDirectory(File file) {
        File parent = file.getParentFile();
        // A file with no parent directory counts as ready; mkdirs returns false when the
        // directories cannot be created.
        return parent == null || parent.isDirectory() || parent.mkdirs();
    }
}
