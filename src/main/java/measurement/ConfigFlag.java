/*
 * Typed flag definition. get returns the default when there is no override text and the parser's
 * result otherwise, so a parser that throws on bad text makes get throw as well.
 */
package measurement;

import java.util.function.Function;

/**
 * A measurement config flag: its key, its default, and how an override's text is read.
 */
public class ConfigFlag<T> {
    public final String key;
    private final T defaultValue;
    private final Function<String, T> parser;

    public ConfigFlag(String key, T defaultValue, Function<String, T> parser) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.parser = parser;
    }

    /** The value of override, or the default when there is none. */
    public T get(String override) {
        return override == null ? this.defaultValue : this.parser.apply(override);
    }
}
