/*
 * Both checks read the same value through owner.p().u.a(). isActive tests that value for null.
 * shouldReset compares it with owner.p().s().toString(), so a null value always means reset.
 */
package measurement;

import com.google.android.gms.measurement.internal.l_2;

/**
 * Tracks the consent last reported: it is active once one was, and should reset when the stored
 * consent has changed since.
 */
public class ConsentTracker {
    public final l_2 owner;

    public ConsentTracker(l_2 owner) {
        this.owner = owner;
    }

    public boolean isActive() {
        return this.owner.p().u.a() != null;
    }

    public boolean shouldReset() {
        return !this.owner.p().s().toString().equals(this.owner.p().u.a());
    }
}
