/*
 * Wraps any object so it can pass as a WrappedObject; only unwrap reads it back.
 */
package wrapper;

/** An object wrapper: holds an object to pass across a binder as a {@link WrappedObject}. */
public class ObjectHolder<T> implements WrappedObject {
    private final T object;

    public ObjectHolder(T object) {
        this.object = object;
    }

    /** The object a wrapper holds; null for null or a wrapper of another kind. */
    public static Object unwrap(WrappedObject wrapped) {
        // instanceof is false for null, so null and other wrapper kinds give null, and so does a
        // holder of null.
        return wrapped instanceof ObjectHolder ? ((ObjectHolder<?>) wrapped).object : null;
    }
}
