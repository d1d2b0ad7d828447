/*
 * Starts ready, with one false flag per frame in an open cache; every field is public and callers
 * change them directly.
 */
package storage;

/**
 * Whether a frame source is ready, with the cache of its frames: each frame's flag, and whether the
 * cache is closed.
 */
public class ReadyGate {
    public boolean ready;
    public final FrameCache cache;

    public ReadyGate(int frames) {
        this.cache = new FrameCache(frames);
        this.ready = true;
    }

    public static class FrameCache {
        public final boolean[] flags;
        public boolean closed;

        public FrameCache(int frames) {
            // The array has exactly frames slots, all false; a negative count throws
            // NegativeArraySizeException.
            this.flags = new boolean[frames];
        }
    }
}
