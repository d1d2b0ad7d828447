package flags;

/**
 * A source of flag values; a DataHolder of kind 8 holds one.
 */
public interface FlagSource {
}
