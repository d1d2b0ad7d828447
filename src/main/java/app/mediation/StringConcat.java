/*
 * Returns the two strings joined, and a null operand becomes "null".
 */
package app.mediation;

public final class StringConcat
{
    public static String concat(String string1, String string2)
    {
        return string1 + string2;
    }
}
