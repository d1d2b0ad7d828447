/*
 * An immutable entry. Its builder copies both fields, setStatus changes only the status, and build
 * makes a new entry, leaving the original untouched. The builder has no fid setter, though its
 * public fid field can be assigned.
 */
package installstore;

/**
 * The installation entry the store reads and writes.
 */
public final class StoredInstallation extends InstallationEntry {
    public final String fid;
    public final InstallationStore.Status status;

    public StoredInstallation(String fid, InstallationStore.Status status) {
        this.fid = fid;
        this.status = status;
    }

    @Override
    public String getFid() {
        return fid;
    }

    @Override
    public InstallationStore.Status getStatus() {
        return status;
    }

    @Override
    public InstallationEntry.Builder toBuilder() {
        // The copy starts from the current fid and status, so
        // toBuilder().setStatus(REGISTERED).build() keeps the fid and changes only the status.
        Builder builder = new Builder();
        builder.fid = fid;
        builder.status = status;
        return builder;
    }

    public static final class Builder extends InstallationEntry.Builder {
        public String fid;
        public InstallationStore.Status status;

        @Override
        public Builder setStatus(InstallationStore.Status status) {
            this.status = status;
            // Returns this, so calls can be chained before build.
            return this;
        }

        @Override
        public StoredInstallation build() {
            return new StoredInstallation(fid, status);
        }
    }
}
