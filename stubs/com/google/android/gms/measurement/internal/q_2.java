// Stands in for the measurement service client: d_4 is the connected remote service, null when
// there is none. Tasks given to s run at once while a remote is connected and wait for the next
// connection otherwise (t runs them).
package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import dispatch.ServiceTask;
import measurement.AppMetadata;

public class q_2 extends o_2 {
    public d_2 d_4;
    /** How often the connection was used. */
    public int completedCalls;
    /** Tasks waiting for a connection. */
    public final List<Runnable> pending = new ArrayList<>();
    /** Whether the remote service is used; null until worked out again. */
    public Boolean useRemote;

    public q_2(l_2 a_6) {
        super(a_6);
    }

    /** Works out afresh which service to use. */
    @Override
    public void j() {
        this.useRemote = null;
    }

    /** Drops the connected remote. */
    public void m() {
        this.d_4 = null;
    }

    /** Whether a remote is already connected. */
    public boolean v() {
        return this.d_4 != null;
    }

    /** The connection was used. */
    public void r() {
        this.completedCalls++;
    }

    /** Runs the tasks that waited for the connection. */
    public void t() {
        List<Runnable> tasks = new ArrayList<>(this.pending);
        this.pending.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    /** The metadata of the measured app. */
    public AppMetadata u(boolean refresh) {
        AppMetadata app = new AppMetadata();
        app.packageName = this.a_6.a.getPackageName();
        return app;
    }

    public void s(Runnable task) {
        if (this.d_4 != null) {
            task.run();
        } else {
            this.pending.add(task);
        }
    }

    /** Asks the service for the app instance id, which is set into ref. */
    public void y(AtomicReference<String> ref) {
        s(new ServiceTask(this, u(false), ref::set));
    }
}
