/*
 * Immutable after construction. packName, version and updateId identify the current state of the
 * pack that cleanup keeps, alongside the inherited session id.
 */
package extraction;

/** Removes the versions and updates of a pack other than the current ones. */
public class CleanupTask extends ExtractionTask {
    public final String packName;
    public final int version;
    public final long updateId;

    public CleanupTask(int sessionId, String packName, int version, long updateId) {
        super(sessionId);
        this.packName = packName;
        this.version = version;
        this.updateId = updateId;
    }
}
