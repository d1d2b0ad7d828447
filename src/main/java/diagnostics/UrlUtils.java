/*
 * Joins two url parts into a StringBuilder supplied by the caller, with no separator between them;
 * both parts stay in the builder afterwards.
 */
package diagnostics;

public final class UrlUtils {

    /**
     * Appends base and path to builder and returns the builder's text.
     */
    public static String concat(StringBuilder builder, String base, String path) {
        return builder.append(base).append(path).toString();
    }
}
