/*
 * Joins keyword, targetKey and name into a new StringBuilder with no separators, so ("id", 7, "x")
 * gives "id7x".
 */
package ads.mediation;

public final class MessageBuilder {

    public static StringBuilder obtainMessage(String keyword, int targetKey, String name) {

        return new StringBuilder()
                .append(keyword)
                .append(targetKey)
                .append(name);
    }
}
