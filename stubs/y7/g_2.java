// Stand-in for Kotlin's collections helpers (renamed, package y7): addAll of an iterable.
package y7;

import java.util.Collection;

public final class g_2 {

    /** Adds every element of elements to collection; true when the collection changed. */
    public static <T> boolean l(Collection<? super T> collection, Iterable<? extends T> elements) {
        boolean changed = false;
        // Kotlin passes a Collection argument to addAll whole, while this always loops.
        for (T element : elements) {
            changed |= collection.add(element);
        }
        return changed;
    }
}
