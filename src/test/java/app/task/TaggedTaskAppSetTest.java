package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appset.AppSetIdStore;
import appset.AppSetStorageException;

/**
 * Kind 19: the app set id is made, kept until it expires, and a failed write fails the task.
 */
@RunWith(RobolectricTestRunner.class)
public class TaggedTaskAppSetTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = AppSetIdStore.getPreferences(this.context);

    private AppSetIdInfo request(Context context) {
        TaskCompletionSource<AppSetIdInfo> source = new TaskCompletionSource<>();
        new TaggedTask(new AppSetIdStore(context), source).run();
        return source.getTask().getResult();
    }

    /** A context whose app set preferences fail every commit that writes key. */
    private Context failingOn(String key) {
        SharedPreferences real = this.prefs;
        return new ContextWrapper(this.context) {
            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                return (SharedPreferences) Proxy.newProxyInstance(SharedPreferences.class.getClassLoader(), new Class<?>[] {SharedPreferences.class},
                        (proxy, method, args) -> method.getName().equals("edit") ? editor(real.edit(), key) : method.invoke(real, args));
            }
        };
    }

    private static SharedPreferences.Editor editor(SharedPreferences.Editor real, String key) {
        boolean[] touched = {false};
        InvocationHandler handler = (proxy, method, args) -> {
            if (args != null && key.equals(args[0])) {
                touched[0] = true;
            }
            if (method.getName().equals("commit") && touched[0]) {
                return false;
            }
            Object result = method.invoke(real, args);
            return result == real ? proxy : result;
        };
        return (SharedPreferences.Editor) Proxy.newProxyInstance(SharedPreferences.Editor.class.getClassLoader(),
                new Class<?>[] {SharedPreferences.Editor.class}, handler);
    }

    @Test
    public void idIsMadeThenReusedUntilItExpires() {
        long before = System.currentTimeMillis();
        AppSetIdInfo made = request(this.context);
        assertEquals(1, made.getScope());
        assertEquals(made.getId(), this.prefs.getString("app_set_id", null));
        long created = this.prefs.getLong("app_set_id_creation_time", 0L);
        assertTrue(created >= before && this.prefs.getLong("app_set_id_last_used_time", 0L) >= before);

        this.prefs.edit().putLong("app_set_id_last_used_time", 0L).commit();
        assertEquals(made.getId(), request(this.context).getId());
        assertEquals(created, this.prefs.getLong("app_set_id_creation_time", 0L));
        assertTrue(this.prefs.getLong("app_set_id_last_used_time", 0L) >= before);

        this.prefs.edit().putLong("app_set_id_creation_time", before - AppSetIdStore.VALIDITY_MILLIS - 1L).commit();
        AppSetIdInfo renewed = request(this.context);
        assertNotEquals(made.getId(), renewed.getId());
        assertEquals(renewed.getId(), this.prefs.getString("app_set_id", null));
    }

    @Test
    public void failedWritesFailTheTask() {
        RuntimeException noId = assertThrows(RuntimeException.class, () -> request(failingOn("app_set_id")));
        assertEquals("Failed to store the app set ID.", noId.getCause().getMessage());
        assertNull(this.prefs.getString("app_set_id", null));

        RuntimeException noTime = assertThrows(RuntimeException.class, () -> request(failingOn("app_set_id_creation_time")));
        assertTrue(noTime.getCause() instanceof AppSetStorageException);
        assertEquals("Failed to store the app set ID creation time.", noTime.getCause().getMessage());
        String kept = this.prefs.getString("app_set_id", null);
        assertTrue(kept != null);

        // A reused id whose use cannot be recorded fails too, and stays stored.
        this.prefs.edit().putLong("app_set_id_creation_time", System.currentTimeMillis()).commit();
        RuntimeException noUse = assertThrows(RuntimeException.class, () -> request(failingOn("app_set_id_last_used_time")));
        assertEquals("Failed to store app set ID last used time.", noUse.getCause().getMessage());
        assertEquals(kept, this.prefs.getString("app_set_id", null));
    }
}
