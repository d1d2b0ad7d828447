/*
 * Checked, so callers of recordUse must handle a failed write.
 */
package appset;

/**
 * The app set id or its times could not be stored.
 */
public class AppSetStorageException extends Exception {
    public AppSetStorageException(String message) {
        super(message);
    }
}
