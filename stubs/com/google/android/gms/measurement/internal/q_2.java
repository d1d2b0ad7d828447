// Stands in for the measurement service client: d_4 is the connected remote service, null when
// there is none. Tasks given to s run at once, on the caller's thread, while a remote is connected
// and wait for the next connection otherwise (t runs them).
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import analytics.AppDescriptor;
import dispatch.ServiceTask;

public class q_2 extends o_2 {
    public d_2 d_4;
    /** How many remote calls went through. */
    public int completedCalls;

    public q_2(l_2 a_6) {
        super(a_6);
    }

    /** The service at name disconnected: its remote is dropped. */
    public static void o(q_2 client, ComponentName name) {
        client.d_4 = null;
    }

    /** A remote call went through. */
    public void r() {
        this.completedCalls++;
    }

    /** Checks the caller's thread; the stand-in takes any. */
    public void f() {
    }

    /** Checks the client is initialized, which the stand-in is from the start. */
    public void g() {
    }

    /** The descriptor of the measured app. */
    public AppDescriptor u(boolean refresh) {
        return new AppDescriptor(this.a_6.context.getPackageName());
    }

    public void s(Runnable task) {
        if (this.d_4 != null) {
            task.run();
        } else {
            this.pending.add(task);
        }
    }

    /** Tasks waiting for a connection. */
    public final List<Runnable> pending = new ArrayList<>();

    /** Drops the connected remote. */
    public void m() {
        this.d_4 = null;
    }

    /** Whether a remote is already connected. */
    public boolean v() {
        return this.d_4 != null;
    }

    /** Runs the tasks that waited for the connection. */
    public void t() {
        List<Runnable> tasks = new ArrayList<>(this.pending);
        this.pending.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    /** Asks the service for the app instance id, which is set into ref. */
    public void y(AtomicReference<String> ref) {
        s(new ServiceTask(this, u(false), ref::set));
    }
}
