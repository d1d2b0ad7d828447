/*
 * Exercises TaskAdapter constructors that each wire a different media job: posting a video size to
 * a listener through a main-looper Handler, building data sources and loaders from factories,
 * reporting a list of artwork loads to a ResultCallback through a MediaLoader, combining
 * SignalSource results on an executor, and consuming a section through a ByteReader into an
 * extractor. Each test builds its own adapters, so the only state shared between tests is the
 * static AdFlags.timingEnabled switch. The signal test turns that switch on and the @After hook
 * turns it back off. Robolectric supplies the paused main looper and ShadowLog that several
 * assertions depend on.
 */
package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.c2_2;
import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.et;
import com.google.android.gms.internal.ads.p0_2;
import com.google.android.gms.internal.ads.uj;
import com.google.android.gms.internal.ads.yd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import task.AdFlags;
import task.AdLog;
import task.ArtworkRequest;
import task.ByteReader;
import task.ListenableTask;
import task.MediaLoader;
import task.PlayerEventBridge;
import task.ProgramReader;
import task.ResultCallback;
import task.SectionHandler;
import task.SignalSource;
import task.VideoPlayer;

/** The media kinds: video size, data source and loader factories, artwork chain, signals, section reader. */
@RunWith(RobolectricTestRunner.class)
public class TaskAdapterMediaTest {
    /**
     * Runs each task on the calling thread, so anything MediaLoader schedules happens inside the
     * onResult call and can be asserted on the very next line.
     */
    private static final Executor DIRECT = Runnable::run;

    /**
     * AdFlags.timingEnabled is static and outlives a test; resetting it after each one keeps the
     * log count checked in the signal test from being skewed by, or leaking into, other tests.
     */
    @After
    public void restore() {
        AdFlags.timingEnabled.set(false);
    }

    @Test
    public void videoSizeIsPostedToTheListener() {
        List<String> sizes = new ArrayList<>();
        TaskAdapter adapter = new TaskAdapter(new Handler(Looper.getMainLooper()),
                (w, h, rotation, ratio) -> sizes.add(w + "x" + h + " " + rotation + " " + ratio));
        adapter.postVideoSize(640, 360, 90, 1.5f);
        // postVideoSize only posts a message to the Handler, so nothing reaches the listener until
        // the main looper is idled.
        assertTrue(sizes.isEmpty());
        // Idling runs the posted message; the listener then sees width 640, height 360, rotation
        // 90 and ratio 1.5, joined here into one string.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("640x360 90 1.5"), sizes);
    }

    @Test
    public void factoriesBuildAFreshSourceAndLoaderPerCall() {
        byte[] header = {1, 2, 3};
        TaskAdapter sources = new TaskAdapter(() -> new c2_2() { }, header);
        yd first = (yd) sources.createDataSource();
        yd second = (yd) sources.createDataSource();
        // The header array itself, not a copy, is expected in first.prefix.data, and its length of
        // 3 is recorded alongside it.
        assertSame(header, first.prefix.data);
        assertEquals(3, first.prefixLength);
        // Each createDataSource call must ask the supplier for a new upstream, so two sources
        // never share one.
        assertNotSame(first.upstream, second.upstream);

        // The player supplies the uri, retry count 4 and buffer size 65536 that each loader built
        // from it is expected to carry over unchanged.
        VideoPlayer player = new VideoPlayer(Uri.parse("https://example.com/v.mp4"), 4, 65536);
        TaskAdapter loaders = new TaskAdapter(player, () -> new p0_2() { });
        ce loader = (ce) loaders.createLoader();
        assertEquals(player.uri, loader.uri);
        assertEquals(4, loader.retryCount);
        assertEquals(65536, loader.bufferSize);
        // The player is expected twice over: directly as the loader's listener, and wrapped in a
        // PlayerEventBridge as its event listener.
        assertSame(player, loader.listener);
        assertSame(player, ((PlayerEventBridge) loader.eventListener).player);
        // As with data sources, a second createLoader call must get its own upstream from the
        // supplier.
        assertNotSame(loader.upstream, ((ce) loaders.createLoader()).upstream);
    }

    /** Records what a result callback is told. */
    static class Recorder implements ResultCallback {
        /**
         * Results and errors go into one list, so the order of onResult and onError calls is kept
         * and can be compared against a single expected list.
         */
        final List<Object> events = new ArrayList<>();

        @Override
        public void onResult(Object result) {
            this.events.add(result);
        }

        @Override
        public void onError(Throwable error) {
            this.events.add(error);
        }
    }

    /**
     * Returns a ListenableTask already completed with the error, so anything waiting on it sees
     * the failure at once.
     */
    static ListenableTask failed(Throwable error) {
        ListenableTask task = new ListenableTask();
        task.completeExceptionally(error);
        return task;
    }

    @Test
    public void artworkLoadsReportEachResultInOrderPastFailures() {
        Recorder callback = new Recorder();
        MediaLoader loader = new MediaLoader(DIRECT);
        IOException broken = new IOException("broken image");
        // The three loads are reported in list order; the failed middle one is passed on as its
        // exception, and the third is still reported afterwards, so one failure does not stop the
        // chain.
        new TaskAdapter(loader, callback).onResult(new ArtworkRequest(List.of(uj.d("a"), failed(broken), uj.d("c"))));
        assertEquals(List.of("a", broken, "c"), callback.events);
        // finished is expected to be set once the chain reaches the end of the list.
        assertTrue(loader.finished);

        // A failing last load is reported and still finishes the loader.
        Recorder lastFails = new Recorder();
        MediaLoader second = new MediaLoader(DIRECT);
        new TaskAdapter(second, lastFails).onResult(new ArtworkRequest(List.of(uj.d("a"), failed(broken))));
        assertEquals(List.of("a", broken), lastFails.events);
        assertTrue(second.finished);
    }

    @Test
    public void emptyArtworkReportsOnceAndErrorsFinishTheLoader() {
        List<Runnable> queued = new ArrayList<>();
        Recorder callback = new Recorder();
        // The executor only queues tasks, so nothing is reported until the test runs the queue by
        // hand.
        MediaLoader loader = new MediaLoader(queued::add);
        TaskAdapter adapter = new TaskAdapter(loader, callback);
        adapter.onResult(new ArtworkRequest(null));
        adapter.onResult(new ArtworkRequest(List.of()));
        // A null list and an empty list each queue exactly one report, giving two queued tasks;
        // once they run, there are two events and the first is null.
        assertEquals(2, queued.size());
        queued.forEach(Runnable::run);
        assertEquals(2, callback.events.size());
        assertNull(callback.events.get(0));

        IOException error = new IOException("gone");
        // onError is reported straight to the callback at index 2, after the two queued reports,
        // without needing the queue, and it also marks the loader finished.
        adapter.onError(error);
        assertSame(error, callback.events.get(2));
        assertTrue(loader.finished);
    }

    @Test
    public void signalsAreCombinedInOrderWithFallbackForFailures() throws Exception {
        // With timing on, the combination writes log entries under AdLog.TAG; the test later waits
        // for two of them.
        AdFlags.timingEnabled.set(true);
        ShadowLog.clear();
        // LinkedHashSet keeps insertion order, which fixes the order of values in the combined
        // list.
        Set<SignalSource> sources = new LinkedHashSet<>();
        sources.add(() -> uj.d("location"));
        sources.add(() -> failed(new IOException("no signal")));
        List<Runnable> combiner = new ArrayList<>();
        // missing is the fallback value: the failing second source contributes it in place of a
        // result, giving location then missing.
        ListenableTask result = new TaskAdapter(combiner::add, sources).getFuture("missing");

        // The combination runs on the target executor.
        assertFalse(result.isDone());
        combiner.forEach(Runnable::run);
        assertEquals(List.of("location", "missing"), result.get());
        // The log entries can arrive on another thread, so the test polls every 10 ms for up to
        // five seconds instead of checking once.
        long deadline = System.currentTimeMillis() + 5000;
        while (ShadowLog.getLogsForTag(AdLog.TAG).size() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        // After the wait the count must be exactly two, not merely at least two.
        assertEquals(2, ShadowLog.getLogsForTag(AdLog.TAG).size());
    }

    @Test
    public void sectionReaderRegistersReadersForNewPrograms() {
        et extractor = new et();
        // extractor.e is seeded with keys 0 and 0x101, and the object at 0x101 must come through
        // consume unchanged.
        Object existing = new Object();
        extractor.e.put(0, new Object());
        extractor.e.put(0x101, existing);
        byte[] section = {
                0x00, (byte) 0xB0, 0x15, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00,
                0x00, 0x00, (byte) 0xE0, 0x10,          // program 0: network PID, not registered
                0x00, 0x01, (byte) 0xE1, 0x00,          // program 1 on PID 0x100
                0x00, 0x02, (byte) 0xE1, 0x01,          // program 2 on PID 0x101, already read
                0x7F};                                  // a stray byte short of an entry
        new TaskAdapter(extractor).consume(new ByteReader(section));

        // A size of two, with 0x100 and 0x101 both present, leaves no room for the seeded key 0
        // entry after a section that is accepted.
        assertEquals(2, extractor.e.size());
        // The new entry at 0x100 is a SectionHandler whose reader carries PID 0x100 and points
        // back to this same extractor.
        ProgramReader reader = ((SectionHandler) extractor.e.get(0x100)).reader;
        assertEquals(0x100, reader.pid);
        assertSame(extractor, reader.extractor);
        assertSame(existing, extractor.e.get(0x101));
        // Compare with the 0 expected after the rejected sections below: only the accepted section
        // changes k.
        assertEquals(1, extractor.k);

        // Another table id or a clear syntax bit leaves the extractor as it was.
        et untouched = new et();
        untouched.e.put(0, existing);
        TaskAdapter other = new TaskAdapter(untouched);
        // Each array changes one header byte of an otherwise accepted layout, the first byte here
        // and the second byte in the next call, so each check is tested on its own.
        other.consume(new ByteReader(new byte[]{0x02, (byte) 0xB0, 0, 0, 0, 0, 0, 0, 0, 1, (byte) 0xE1, 0}));
        other.consume(new ByteReader(new byte[]{0x00, 0x30, 0, 0, 0, 0, 0, 0, 0, 1, (byte) 0xE1, 0}));
        assertEquals(1, untouched.e.size());
        assertEquals(0, untouched.k);
    }
}
