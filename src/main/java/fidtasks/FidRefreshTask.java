/*
 * Reads, possibly updates and writes back the entry while holding the class-wide lock a_2.m. The
 * call to j then runs outside that lock, with the resulting entry, whether or not it changed.
 */
package fidtasks;

import installstore.InstallationEntry;
import installstore.InstallationStore;

/**
 * Registers the installation's fid once one was generated: an unregistered entry (or any entry when
 * forceRefresh is set) goes to the installations back end and the answer is stored.
 */
public class FidRefreshTask implements Runnable {
    public final com.google.firebase.installations.a_2 installations;
    public final boolean forceRefresh;

    public FidRefreshTask(com.google.firebase.installations.a_2 installations, boolean forceRefresh) {
        this.installations = installations;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void run() {
        InstallationEntry entry;
        synchronized (com.google.firebase.installations.a_2.m) {
            entry = installations.c.read();
            // An entry that still needs a fid is left alone. For example, NOT_GENERATED skips the
            // update, UNREGISTERED always updates, and REGISTERED updates only when forceRefresh
            // is set.
            if (!entry.needsFid()
                    && (forceRefresh || entry.getStatus() == InstallationStore.Status.UNREGISTERED)) {
                entry = installations.h(entry);
                // Written back before the lock is released, so the stored entry matches the one
                // passed to j.
                installations.c.write(entry);
            }
        }
        installations.j(entry);
    }
}
