// Stands in for a part of the measurement runtime: a_6 is the runtime it belongs to. h
// registers it (counted in the runtime's F) and initializes it (counted in G, running its own
// start work j); b says it was initialized.
package com.google.android.gms.measurement.internal;

public abstract class o_2 {
    public final l_2 a_6;

    protected o_2(l_2 a_6) {
        this.a_6 = a_6;
    }

    public boolean b;

    public void h() {
        this.a_6.F++;
        initialize();
    }

    protected void initialize() {
        if (this.b) {
            throw new IllegalStateException("Can't initialize twice");
        }
        j();
        this.a_6.G.incrementAndGet();
        this.b = true;
    }

    /** Its own start work. */
    public void j() {
    }

    /** Throws unless it was initialized. */
    public void g() {
        if (!this.b) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** Throws unless called on the runtime's worker thread. */
    public void f() {
        this.a_6.b().f();
    }
}
