/*
 * Tests three storage roles of TaskAdapter: a versioned file cache that writes one value through a
 * ValueCodec, key lookups through a GservicesLoader backed by a fake ContentProvider, and a pair
 * of suppliers combined into a ContextService. TEXT is the codec the file tests share; it stores a
 * single UTF string as the file body. Static GservicesCache state is cleared before every test,
 * because a string cached or an invalidation flag left set by an earlier test would change how
 * many provider queries a later test sees.
 */
package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gservices.GservicesCache;
import gservices.GservicesLoader;
import provision.ContextProvider;
import provision.ContextService;
import provision.ServiceSettings;
import storage.ValueCodec;

/** The storage kinds: cached file serializer, Gservices lookups, context service. */
@RunWith(RobolectricTestRunner.class)
public class TaskAdapterStorageTest {
    private static final ValueCodec<String> TEXT = new ValueCodec<String>() {
        @Override
        public void encode(DataOutputStream out, String value) throws IOException {
            out.writeUTF(value);
        }

        @Override
        public String decode(DataInputStream in) throws IOException {
            return in.readUTF();
        }
    };

    private Context context;

    @Before
    public void setUp() {
        this.context = RuntimeEnvironment.getApplication();
        // Both fields are static; without this reset, a value cached by an earlier test would
        // answer a fetch and the provider query count would not rise as expected.
        GservicesCache.stringCache = null;
        GservicesCache.invalidated.set(false);
    }

    @Test
    public void cachedSerializerReadsWhatItWroteAndDropsUnreadableFiles() throws IOException {
        File file = new File(this.context.getCacheDir(), "ads/settings.bin");
        // A reader must match both the name and version 2, and while no file exists yet, get
        // returns null rather than throwing.
        TaskAdapter cache = new TaskAdapter(file, "settings", 2, TEXT);
        assertNull(cache.get());
        cache.writeFile("hello");
        assertEquals("hello", cache.get());
        // A fresh adapter over the same file and version reads the value back, so the value is
        // persisted in the file and is not just held by the first adapter.
        assertEquals("hello", new TaskAdapter(file, "settings", 2, TEXT).get());

        // Another version, or bytes that do not parse, make the file unreadable: it is removed.
        assertNull(new TaskAdapter(file, "settings", 3, TEXT).get());
        assertFalse(file.exists());
        // Two bytes cannot decode at the matching version either, so get returns null and deletes
        // them just as it does after a version mismatch.
        Files.write(file.toPath(), new byte[]{1, 2});
        assertNull(cache.get());
        assertFalse(file.exists());

        cache.writeFile("again");
        // deleteFile reports whether a file was removed: true the first time, false once nothing
        // is left, and false when the adapter has no file at all.
        assertTrue(cache.deleteFile());
        assertFalse(cache.deleteFile());
        assertFalse(new TaskAdapter(null, "settings", 2, TEXT).deleteFile());
        // With a null file, get also gives null instead of throwing.
        assertNull(new TaskAdapter(null, "settings", 2, TEXT).get());
    }

    @Test
    public void failedWriteLeavesNoFile() throws IOException {
        File blocker = new File(this.context.getCacheDir(), "blocker");
        Files.write(blocker.toPath(), new byte[]{0});
        // A plain file named blocker sits where a directory is needed, so settings.bin cannot be
        // created; writeFile must absorb that failure, since no exception escapes, and leave no
        // file.
        File file = new File(blocker, "settings.bin");
        new TaskAdapter(file, "settings", 1, TEXT).writeFile("value");
        assertFalse(file.exists());

        File target = new File(this.context.getCacheDir(), "partial.bin");
        TaskAdapter cache = new TaskAdapter(target, "settings", 1, TEXT);
        // TEXT.encode passes null to writeUTF, which throws; the adapter must remove the partly
        // written target rather than leave bytes that a later get would have to reject.
        cache.writeFile(null);
        assertFalse(target.exists());
    }

    /** A Gservices provider: one row (key, value) per known key, counting its queries. */
    public static class FakeGservices extends ContentProvider {
        /**
         * Static so the test can set values and read the query count while Robolectric creates and
         * owns the provider instance.
         */
        static final Map<String, String> VALUES = new HashMap<>();
        static int queries;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            queries++;
            MatrixCursor cursor = new MatrixCursor(new String[]{"key", "value"});
            // args[0] is the key asked for; an unknown key gives an empty cursor, which the loader
            // turns into null.
            if (VALUES.containsKey(args[0])) {
                cursor.addRow(new Object[]{args[0], VALUES.get(args[0])});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void gservicesValuesAreCachedUntilTheProviderChanges() {
        // Registers the fake under the authority of GservicesCache.contentUri so the loader's
        // queries reach it.
        Robolectric.setupContentProvider(FakeGservices.class, GservicesCache.contentUri.getAuthority());
        FakeGservices.VALUES.clear();
        FakeGservices.VALUES.put("ads:flag", "on");
        FakeGservices.queries = 0;
        GservicesLoader loader = new GservicesLoader(this.context);

        assertEquals("on", new TaskAdapter(loader, "ads:flag").fetch());
        assertNull(new TaskAdapter(loader, "ads:missing").fetch());
        assertEquals("on", new TaskAdapter(loader, "ads:flag").fetch());
        assertNull(new TaskAdapter(loader, "ads:missing").fetch());
        // Four fetches cost only two queries: the first hit and the first miss each query once,
        // and the repeats, including the miss, come from the cache.
        assertEquals(2, FakeGservices.queries);

        FakeGservices.VALUES.put("ads:flag", "off");
        // Notifying a change on the content URI invalidates the cache, so the next fetch queries
        // again, raising the count to 3 and reading the new value off.
        this.context.getContentResolver().notifyChange(GservicesCache.contentUri, null);
        assertEquals("off", new TaskAdapter(loader, "ads:flag").fetch());
        assertEquals(3, FakeGservices.queries);
    }

    @Test
    public void contextServiceIsBuiltFromBothProviders() {
        ServiceSettings settings = new ServiceSettings();
        ContextProvider contexts = () -> this.context;
        // get builds the service from what each supplier returns, and the test expects those same
        // instances inside it.
        ContextService service = (ContextService) new TaskAdapter(contexts, () -> settings).get();
        assertSame(this.context, service.context);
        assertSame(settings, service.settings);
    }
}
