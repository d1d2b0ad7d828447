// Stands in for the measurement service client: d_4 is the connected remote service, null when
// there is none; tasks run on the caller's thread.
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;

import analytics.AppDescriptor;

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
        task.run();
    }
}
