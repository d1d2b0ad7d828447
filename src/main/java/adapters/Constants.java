/*
 * Holds app-wide mutable state that screens read and change.
 */
package adapters;

public class Constants {
    /** The category CategoryActivity shows in its title, and lists alone when categoryMode is not "1". */
    public static String currentCategory = "Wallpapers";
}
