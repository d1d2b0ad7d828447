/*
 * Declares the no-argument Callback type that the registry's callbacks implement.
 */
package callbacks;

/**
 * Registry of the callbacks that a MainThreadPoster calls on its handler's thread.
 */
public class CallbackRegistry {
    /** A callback of the registry. */
    public interface Callback {
        void onCallback();
    }
}
