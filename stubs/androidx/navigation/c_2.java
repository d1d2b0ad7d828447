// Stands in for a library-generated lambda that takes an update bundle into a session store: it
// records the bundle's session and says whether there is one to extract.
package androidx.navigation;

import android.os.Bundle;

import java.util.concurrent.Callable;

import extraction.SessionStore;

public class c_2 implements Callable<Boolean> {
    private final SessionStore store;
    private final Bundle extras;

    public c_2(SessionStore store, Bundle extras, Object unused) {
        this.store = store;
        this.extras = extras;
    }

    @Override
    public Boolean call() {
        int sessionId = this.extras.getInt("session_id", -1);
        if (sessionId < 0) {
            return false;
        }
        this.store.states.put(sessionId, SessionStore.PENDING);
        return true;
    }
}
