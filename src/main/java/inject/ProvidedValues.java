/*
 * A static helper with a private constructor. Optional.of throws NullPointerException on null, so
 * a null value fails here rather than becoming an empty Optional.
 */
package inject;

import java.util.Optional;

/**
 * Wraps provided values for optional bindings.
 */
public final class ProvidedValues {

    private ProvidedValues() {
    }

    /** A present Optional of value; a provider may not give null. */
    public static Optional<Object> wrap(Object value) {
        return Optional.of(value);
    }
}
