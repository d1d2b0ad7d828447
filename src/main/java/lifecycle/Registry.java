package lifecycle;

/** Registry of lifecycle observers. */
public class Registry {
    /** One observer's entry. */
    public static class Entry {
    }
}
