// Stand-in for the installations service (renamed, package com.google.firebase.installations):
// a the app, c its installation store, i its background executor, m the lock shared by every
// read-modify-write of the store. Fids are random ids; registering one with the back end answers
// REGISTERED.
package com.google.firebase.installations;

import java.nio.ByteBuffer;
import java.util.Base64;
import java.util.UUID;
import java.util.concurrent.Executor;

import appcore.CoreApp;
import installstore.InstallationEntry;
import installstore.InstallationStore;

public class a_2 {
    public static final Object m = new Object();

    public final CoreApp a;
    public final InstallationStore c;
    public final Executor i;
    /** The fid last taken from the store, null until then. */
    public volatile String cachedFid;

    public a_2(CoreApp app, InstallationStore store, Executor executor) {
        this.a = app;
        this.c = store;
        this.i = executor;
    }

    /** A new fid: 22 url-safe characters from a random id. */
    public String g(InstallationEntry entry) {
        UUID uuid = UUID.randomUUID();
        ByteBuffer bytes = ByteBuffer.allocate(17).putLong(uuid.getMostSignificantBits())
                .putLong(uuid.getLeastSignificantBits());
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes.array()).substring(0, 22);
    }

    /** The back end's answer to registering entry's fid. */
    public InstallationEntry h(InstallationEntry entry) {
        return entry.toBuilder().setStatus(InstallationStore.Status.REGISTERED).build();
    }

    /** Keeps entry's fid as the one handed out. */
    public void j(InstallationEntry entry) {
        cachedFid = entry.getFid();
    }
}
