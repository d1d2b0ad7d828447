/*
 * Base checked exception for mediation failures, built from a message alone or wrapped around an
 * IOException cause.
 */
package app.mediation;

import java.io.IOException;

public class MediationException extends Exception {
    public MediationException(String message) {
        super(message);
    }

    public MediationException(String message, IOException cause) {
        super(message, cause);
    }
}
