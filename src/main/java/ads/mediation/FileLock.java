/*
 * Wraps a channel and the lock on it: acquire opens and locks a file, and release frees both.
 */
package ads.mediation;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.OverlappingFileLockException;

/**
 * An exclusive lock on a file in the app's files directory, held across processes.
 */
public final class FileLock {
    public final FileChannel channel;
    public final java.nio.channels.FileLock lock;

    public FileLock(FileChannel channel, java.nio.channels.FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    /**
     * Blocks until the lock on name is held; null when the file cannot be opened or locked.
     */
    public static FileLock acquire(Context context, String name) {
        FileChannel channel = null;
        try {
            // Mode rw creates the file when it does not exist.
            channel = new RandomAccessFile(new File(context.getFilesDir(), name), "rw").getChannel();
            // Within one process, locking a file this JVM already holds throws
            // OverlappingFileLockException, so a second acquire gives null instead of waiting.
            return new FileLock(channel, channel.lock());
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("FileLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // Closing the channel on failure frees the file handle; callers must check for null
            // and carry on without the lock.
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                    // already failing
                }
            }
            return null;
        }
    }

    public void release() {
        try {
            // The lock is released before its channel is closed, and the object is not usable
            // afterwards.
            lock.release();
            channel.close();
        } catch (IOException e) {
            Log.e("FileLock", "encountered error while releasing, ignoring", e);
        }
    }
}
