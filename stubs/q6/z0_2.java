// Stand-in for protobuf's MapField (renamed runtime, package q6): a map field's entries, in the order
// they were put, open to changes until the message that holds the field is built.
package q6;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class z0_2<K, V> {
    /** Whether the entries may still change. */
    public boolean a;
    public final x0_2<K, V> defaultEntry;
    private final LinkedHashMap<K, V> entries = new LinkedHashMap<>();
    private final c_2<K, V> changeable = new c_2<>(this);

    private z0_2(x0_2<K, V> defaultEntry, boolean mutable) {
        this.defaultEntry = defaultEntry;
        this.a = mutable;
    }

    /** A new map field open to changes. */
    public static <K, V> z0_2<K, V> l(x0_2<K, V> defaultEntry) {
        return new z0_2<>(defaultEntry, true);
    }

    /** A new empty map field, closed to changes. */
    public static <K, V> z0_2<K, V> e(x0_2<K, V> defaultEntry) {
        return new z0_2<>(defaultEntry, false);
    }

    /** The entries, read-only. */
    public Map<K, V> h() {
        return Collections.unmodifiableMap(this.entries);
    }

    /** The entries to change: a c_2, which refuses changes once the field is closed. */
    public Map<K, V> j() {
        return this.changeable;
    }

    /** A copy open to changes. */
    public z0_2<K, V> d() {
        z0_2<K, V> copy = l(this.defaultEntry);
        copy.entries.putAll(this.entries);
        return copy;
    }

    /** Puts every entry of other. */
    public void k(z0_2<K, V> other) {
        this.changeable.putAll(other.entries);
    }

    /** Removes every entry. */
    public void a() {
        this.changeable.clear();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof z0_2 && this.entries.equals(((z0_2<?, ?>) other).entries);
    }

    @Override
    public int hashCode() {
        return this.entries.hashCode();
    }

    /** MutabilityAwareMap: the entries of a field, refusing changes once the field is closed. */
    public static final class c_2<K, V> extends AbstractMap<K, V> {
        private final z0_2<K, V> field;

        c_2(z0_2<K, V> field) {
            this.field = field;
        }

        private Map<K, V> entries() {
            if (!this.field.a) {
                throw new UnsupportedOperationException("the map field is closed to changes");
            }
            return this.field.entries;
        }

        @Override
        public V put(K key, V value) {
            return entries().put(key, value);
        }

        @Override
        public void clear() {
            entries().clear();
        }

        @Override
        public Set<Map.Entry<K, V>> entrySet() {
            // While the field is open this hands out the live entry set, and removals through it
            // still go through after the field closes, whereas protobuf-java's MutabilityAwareMap
            // wraps the set so that each removal checks mutability when it is made.
            return (this.field.a ? this.field.entries : this.field.h()).entrySet();
        }
    }
}
