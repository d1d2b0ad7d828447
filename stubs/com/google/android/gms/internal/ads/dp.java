// Stands in for the ads SDK's message builder: b is the message being built, c says that it was
// built, so that a later change first copies it (g); i builds it.
package com.google.android.gms.internal.ads;

public class dp {
    /** A message a builder builds. */
    public interface Message {
        Message copy();
    }

    public Message b;
    public boolean c;

    public dp(Message message) {
        this.b = message;
    }

    public void g() {
        this.b = this.b.copy();
    }

    public Message i() {
        this.c = true;
        return this.b;
    }
}
