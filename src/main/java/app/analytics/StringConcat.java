/*
 * Appends a number to text with no separator: concat("x", 7) is "x7".
 */
package app.analytics;

/**
 * Builds the message of an error about a number, such as an unknown map field number.
 */
final class StringConcat {
    private StringConcat() {
    }

    static String concat(String text, int number) {
        return text + number;
    }
}
