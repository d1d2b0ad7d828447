/*
 * Checked exception that carries a LoadError code with the message, so catch sites can report the
 * specific kind of load error.
 */
package app.mediation;

import com.unity3d.mediation.errors.LoadError;

public class LoadErrorException extends MediationException {
    public final LoadError loadError;

    public LoadErrorException(String message, LoadError loadError) {
        super(message);
        this.loadError = loadError;
    }
}
