package markers;

/** Marks the variant of an overloaded constructor; never stored. */
public final class Variant {
}
