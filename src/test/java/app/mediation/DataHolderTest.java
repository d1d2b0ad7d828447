/*
 * Exercises the behaviours DataHolder takes on depending on what it is built from. An app-set
 * client relays id requests through a service client. A context reads a flag override file from
 * device-protected storage, but only on certain build types and tags. An int picks a payload such
 * as a per-key counter, a deque or a handler. A component or a provider yields instances or values
 * on demand. Each test builds its own holders, so only the override file and the ShadowBuild type
 * and tags carry from one supply call to the next.
 */
package app.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.AppSetIdService;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import appset.AppSetClient;
import appset.AppSetServiceClient;
import flags.Absent;
import flags.FlagOverrides;
import flags.Present;
import inject.DelegateProvider;
import tuples.ValuePair;
import work.Component;
import work.ComponentInstance;

@RunWith(RobolectricTestRunner.class)
public class DataHolderTest {

    /**
     * Every holder and file in these tests is built from the Robolectric application context.
     */
    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Writes the override file where a DataHolder of kind 7 looks for it. */
    private static File overrides(String text) throws IOException {
        // The path is resolved through the device-protected storage context, the same place a
        // holder built from the plain context reads. Files.write truncates, so each call replaces
        // whatever text was there.
        File file = new File(context().createDeviceProtectedStorageContext().getDir("phenotype_hermetic", 0), "overrides.txt");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void appSetRequestIsAnsweredThroughTheCallback() throws Exception {
        AppSetServiceClient client = new AppSetServiceClient();
        // The client talks to a real AppSetIdService binder, so the request and reply cross a
        // Parcel just as they would through a bound service.
        client.connect(new AppSetIdService());
        DataHolder call = new DataHolder(new AppSetClient());
        TaskCompletionSource<AppSetIdInfo> first = new TaskCompletionSource<>();
        TaskCompletionSource<AppSetIdInfo> second = new TaskCompletionSource<>();
        // Both requests go through the same holder and client, and the second must be answered
        // with the same id as the first.
        call.a(client, first);
        call.a(client, second);
        AppSetIdInfo info = first.getTask().getResult();
        assertEquals(AppSetIdService.SCOPE_APP, info.getScope());
        // UUID.fromString throws IllegalArgumentException for text not in UUID form, so this line
        // is itself an assertion on the id's format.
        UUID.fromString(info.getId());
        assertEquals(info.getId(), second.getTask().getResult().getId());
    }

    @Test
    public void appSetRequestRethrowsTheServiceException() {
        AppSetServiceClient client = new AppSetServiceClient();
        client.connect(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The binder reports failure by writing the exception into the reply parcel, and
                // the reading side rethrows it from the transaction.
                reply.writeException(new SecurityException("caller not allowed"));
                return true;
            }
        });
        TaskCompletionSource<AppSetIdInfo> source = new TaskCompletionSource<>();
        // The SecurityException escapes a() on the calling thread instead of being set on the
        // TaskCompletionSource. That is why the task is still incomplete afterwards.
        SecurityException e = assertThrows(SecurityException.class, () -> new DataHolder(new AppSetClient()).a(client, source));
        assertEquals("caller not allowed", e.getMessage());
        assertFalse(source.getTask().isComplete());
    }

    @Test
    public void overridesOfAMatchingBuildAreGroupedAndDecoded() throws Exception {
        // Type userdebug with test-keys among comma-separated tags counts as a matching build. The
        // next test shows that type user, or eng with only release-keys, does not.
        ShadowBuild.setType("userdebug");
        ShadowBuild.setTags("release-keys,test-keys");
        // Each line splits into group, name and value at spaces, and the value keeps the rest of
        // the line. The name and value are percent-decoded, so "a%20b" becomes "a b" and "x%3Dy z"
        // becomes "x=y z". The second p line replaces the first for the same name, and "short
        // line", with only two fields, is dropped.
        overrides("p a%20b first\np a%20b x%3Dy z\nshort line\nq n v\n");
        // supply returns either a Present carrying the parsed overrides or the shared
        // Absent.INSTANCE, so the cast holds only on a matching build with a file.
        FlagOverrides read = ((Present<FlagOverrides>) new DataHolder(context()).supply()).value;
        assertEquals(Map.of("p", Map.of("a b", "x=y z"), "q", Map.of("n", "v")), read.groups);
    }

    @Test
    public void overridesAreAbsentElsewhereOrWithoutFile() throws Exception {
        // One holder serves every check below, so each supply call must re-examine the build and
        // the file rather than reuse an earlier answer.
        DataHolder holder = new DataHolder(context());
        ShadowBuild.setType("eng");
        ShadowBuild.setTags("dev-keys");
        // The build matches, but no override file has been written yet.
        assertSame(Absent.INSTANCE, holder.supply());
        File file = overrides("p n v\n");
        ShadowBuild.setType("user");
        assertSame(Absent.INSTANCE, holder.supply());
        ShadowBuild.setType("eng");
        ShadowBuild.setTags("release-keys");
        assertSame(Absent.INSTANCE, holder.supply());
        ShadowBuild.setTags("dev-keys");
        // Only eng with dev-keys, with the file present, yields a value in this sequence.
        assertTrue(holder.supply() instanceof Present);
        assertTrue(file.delete());
        // Deleting the file turns the same holder back to Absent, which shows the result is not
        // cached.
        assertSame(Absent.INSTANCE, holder.supply());
    }

    @Test
    public void overridesWithoutDataDirAreAbsentAndUnreadableFileFails() {
        ShadowBuild.setType("eng");
        ShadowBuild.setTags("dev-keys");
        // The wrapper's getDir always throws, modelling a context whose data directory cannot be
        // obtained. The holder turns that into Absent rather than an exception.
        Context noDir = new ContextWrapper(context()) {
            @Override
            public boolean isDeviceProtectedStorage() {
                return true;
            }

            @Override
            public File getDir(String name, int mode) {
                throw new IllegalStateException("no data dir");
            }
        };
        assertSame(Absent.INSTANCE, new DataHolder(noDir).supply());
        // a directory in the file's place exists but cannot be read
        File dir = new File(context().createDeviceProtectedStorageContext().getDir("phenotype_hermetic", 0), "overrides.txt");
        // A directory at the file's path exists but fails when read. Unlike a missing file, this
        // surfaces as a RuntimeException wrapping the IOException.
        assertTrue(dir.mkdir());
        RuntimeException e = assertThrows(RuntimeException.class, () -> new DataHolder(context()).supply());
        assertTrue(e.getCause() instanceof IOException);
    }

    @Test
    public void counterCountsPerKeyWithLastUpdateAndForgetsRemovedKeys() throws Exception {
        // Kind 0 gives a counter whose payload maps each key to a pair of count and last-update
        // time in milliseconds.
        DataHolder counter = new DataHolder(0);
        // The two clock readings bracket the increments, so the stored time must fall between
        // them.
        long before = System.currentTimeMillis();
        counter.increment("a");
        counter.increment("a");
        counter.increment("b");
        long after = System.currentTimeMillis();
        ConcurrentHashMap<String, ValuePair<Integer, Long>> counts = (ConcurrentHashMap) counter.payload;
        assertEquals(2, (int) counts.get("a").first);
        assertEquals(1, (int) counts.get("b").first);
        long at = counts.get("a").second;
        assertTrue(before <= at && at <= after);
        // remove drops the whole entry rather than zeroing it, so the next increment of "a" starts
        // again at 1 while "b" keeps its count.
        counter.remove("a");
        assertNull(counts.get("a"));
        assertEquals(1, (int) counts.get("b").first);
        counter.increment("a");
        assertEquals(1, (int) counts.get("a").first);
    }

    @Test
    public void intKindsGiveTheirPayloads() throws Exception {
        // Kinds 1, 2 and 3 give a deque, a concurrent map and a handler. Kinds 6 and 9 leave the
        // payload null.
        assertTrue(new DataHolder(1).payload instanceof ArrayDeque);
        assertNull(new DataHolder(6).payload);
        assertNull(new DataHolder(9).payload);
        assertTrue(new DataHolder(2).payload instanceof ConcurrentHashMap);
        Handler handler = (Handler) new DataHolder(3).payload;
        assertSame(Looper.getMainLooper(), handler.getLooper());
        Message message = Message.obtain();
        // The message is sent with a one-minute delay so it stays queued and its flag can be read.
        // The handler marks every message it sends as asynchronous.
        handler.sendMessageDelayed(message, 60_000);
        assertTrue(message.isAsynchronous());
        // Removes the queued message so it is never delivered on the main looper after this point.
        handler.removeCallbacksAndMessages(null);
        // each method expects its own kind
        assertThrows(ClassCastException.class, () -> new DataHolder(1).increment("a"));
    }

    @Test
    public void supplyAndGetHandOutComponentInstancesAndProvidedValues() {
        Component component = new Component();
        DataHolder instances = new DataHolder(component);
        ComponentInstance instance = (ComponentInstance) instances.supply();
        assertSame(component, instance.component);
        assertNull(instance.parent);
        // Every supply builds a new ComponentInstance for the same component, with a null parent.
        assertFalse(instance == instances.supply());
        int[] calls = {0};
        // The one-element array lets the lambda change the call count. Each get calls the provider
        // again, wrapping the fresh value in an Optional.
        DataHolder values = new DataHolder(new DelegateProvider(() -> "value " + ++calls[0]));
        assertEquals(Optional.of("value 1"), values.get());
        assertEquals(Optional.of("value 2"), values.get());
    }
}
