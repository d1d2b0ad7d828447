/*
 * An exception that carries a numeric code beside its message; the code is fixed at construction.
 */
package failures;

/** A failed ad request and its error code. */
public class AdFailure extends Exception {
    public final int code;

    public AdFailure(int code, String message) {
        super(message);
        this.code = code;
    }
}
