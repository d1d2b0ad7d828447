package flags;

/**
 * Process-wide state of the flag store, read before flag overrides are looked up.
 */
public final class FlagStore {
    public static final Object state = new Object();

    private FlagStore() {
    }
}
