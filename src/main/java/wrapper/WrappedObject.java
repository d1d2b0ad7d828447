package wrapper;

/** An object passed across a binder, wrapped by {@link ObjectHolder}. */
public interface WrappedObject {
}
