/*
 * An abstract view of an entry: getters, plus a builder for changed copies. needsFid is derived
 * from the status alone.
 */
package installstore;

/**
 * One app installation as stored: its fid (null until one is generated) and its registration
 * status.
 */
public abstract class InstallationEntry {

    public abstract String getFid();

    public abstract InstallationStore.Status getStatus();

    public abstract Builder toBuilder();

    /**
     * True while no fid has been generated for this installation yet.
     */
    public boolean needsFid() {
        // Example: NOT_GENERATED and ATTEMPT_MIGRATION give true; UNREGISTERED, REGISTERED and
        // REGISTER_ERROR give false, whatever getFid returns.
        InstallationStore.Status status = getStatus();
        return status == InstallationStore.Status.NOT_GENERATED
                || status == InstallationStore.Status.ATTEMPT_MIGRATION;
    }

    /**
     * Makes a changed copy of an entry.
     */
    public abstract static class Builder {
        public abstract Builder setStatus(InstallationStore.Status status);

        public abstract InstallationEntry build();
    }
}
