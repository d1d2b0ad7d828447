/*
 * A singleton; the private constructor leaves INSTANCE as the only Absent, so an identity
 * comparison suffices.
 */
package flags;

/**
 * The Maybe without a value.
 */
public final class Absent implements Maybe<Object> {
    public static final Absent INSTANCE = new Absent();

    private Absent() {
    }
}
