/*
 * Wraps one small task per kind as a Runnable. The tasks are: preparing an ad unit's loader
 * factory with its activity, reporting a successful load, showing a toolbar's overflow menu,
 * resetting a ReadyGate, or making sure a stored Firebase installation entry has an id. Each
 * constructor stores an untyped state that run casts back by kind, so every kind must match the
 * case that reads it.
 */
package app.mediation;

import androidx.appcompat.widget.Toolbar;

import ads.mediation.FileLock;
import ads.mediation.LoadCallback;
import appcore.CoreApp;
import fidtasks.FidRefreshTask;
import installstore.InstallationEntry;
import installstore.InstallationStore;
import installstore.StoredInstallation;

import java.util.Arrays;
import java.util.Objects;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object state;

    public TaskRunnable(AdHolder adUnit) {
        this.kind = 0;
        this.state = adUnit;
    }

    public TaskRunnable(LoadCallback loadCallback) {
        this.kind = 1;
        this.state = loadCallback;
    }

    public TaskRunnable(Toolbar toolbar) {
        this.kind = 2;
        this.state = toolbar;
    }

    public TaskRunnable(com.google.firebase.installations.a_2 installations) {
        this.kind = 4;
        this.state = installations;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AdHolder adUnit = (AdHolder) this.state;
                adUnit.adLoaderFactory.prepare(adUnit.activity);
                return;
            }
            case 1:
                ((LoadCallback) this.state).onLoaded();
                return;
            case 2:
                ((Toolbar) this.state).showOverflowMenu();
                return;
            case 3: {
                storage.ReadyGate readyGate = (storage.ReadyGate) this.state;
                // Locks the gate first, then its cache; other code taking both must use the same
                // order or it can deadlock. The gate is marked not ready before the cache flags
                // are cleared and the cache is closed.
                synchronized (readyGate) {
                    readyGate.ready = false;
                    storage.ReadyGate.FrameCache frameCache = readyGate.cache;
                    synchronized (frameCache) {
                        Arrays.fill(frameCache.flags, false);
                        frameCache.closed = true;
                    }
                    return;
                }
            }
            default: {
                com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2) this.state;
                Objects.requireNonNull(installations);
                InstallationEntry entry;
                // The stored entry is read and possibly rewritten while holding both the
                // class-wide lock and the file lock. acquire may return null, and then only the
                // class lock applies.
                synchronized (com.google.firebase.installations.a_2.m) {
                    CoreApp app = installations.a;
                    app.ensureActive();
                    FileLock fileLock = FileLock.acquire(app.context, "generatefid.lock");
                    try {
                        entry = installations.c.read();
                        // Only an entry that reports needing an id is changed. It gets the id from
                        // g and the status UNREGISTERED, and is written back before the locks are
                        // released.
                        if (entry.needsFid()) {
                            String fid = installations.g(entry);
                            InstallationStore store = installations.c;
                            StoredInstallation.Builder builder = (StoredInstallation.Builder) entry.toBuilder();
                            builder.fid = fid;
                            builder.setStatus(InstallationStore.Status.UNREGISTERED);
                            entry = builder.build();
                            store.write(entry);
                        }
                    } finally {
                        if (fileLock != null) {
                            fileLock.release();
                        }
                    }
                }
                // Runs after both locks are released, with the entry as read or as just written.
                // The refresh task is then handed to executor i with false.
                installations.j(entry);
                installations.i.execute(new FidRefreshTask(installations, false));
                return;
            }
        }
    }
}
