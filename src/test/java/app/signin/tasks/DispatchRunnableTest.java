/*
 * Runs DispatchRunnable with many argument pairs, each pair choosing its own action. The actions
 * include writing or copying streams and reporting video metadata and surface changes. Others load
 * web pages, post runnables and fill result slots. Some forward ads, events, reports and intents.
 * The rest send screens and default event parameters to a measurement service, or run analytics
 * work on a scheduler thread. Helper receivers write what they hear into the shared seen list, and
 * logged failures are checked through ShadowLog. FlagConfig.INSTANCE is process-wide, so restore
 * clears any flag value a test put there.
 */
package app.signin.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.e2_2;
import com.google.android.gms.internal.ads.mh;
import com.google.android.gms.internal.ads.sd;
import com.google.android.gms.internal.ads.t9;
import com.google.android.gms.internal.ads.xd;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.l_2;
import com.google.android.gms.measurement.internal.q_2;
import com.google.android.play.core.assetpacks.h_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import analytics.AnalyticsComponent;
import analytics.AnalyticsEngine;
import analytics.AppDescriptor;
import analytics.DelayedTask;
import analytics.EventParamsManager;
import analytics.Scheduler;
import analytics.ScreenInfo;
import analytics.ServiceConnectionHandler;
import analytics.ServiceHost;
import app.task.AdEvent;
import app.task.FlagConfig;
import app.task.Flags;
import app.task.LoadedAd;
import app.task.MainThreadPoster;
import app.task.PendingLoader;
import app.task.ReportForwarder;
import app.task.ReportRelay;
import app.task.ResultSlot;
import app.task.ResultValue;
import app.task.VideoEventReporter;
import app.task.VideoPlayerView;
import app.task.WebEventSink;
import bridge.EventInterceptor;
import bridge.SurfaceCallback;
import wrapper.ObjectHolder;
import wrapper.WrappedObject;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> seen = new ArrayList<>();

    @After
    public void restore() {
        // Without this, a flag turned on in one test would still be on in the next.
        FlagConfig.INSTANCE.reader.values.clear();
    }

    /** Takes events and records them. */
    private final class Sink implements WebEventSink {
        @Override
        public void zza(String event) {
        }

        @Override
        public void sendEvent(String event, Map<String, ?> params) {
            seen.add(event);
            seen.add(params);
        }
    }

    /** A stream that records its closing and, when broken, fails on use. */
    private static final class Streams {
        /**
         * One flag serves every stream made from the same Streams, which is why each check below
         * starts with a fresh Streams.
         */
        final AtomicBoolean closed = new AtomicBoolean();

        OutputStream out(ByteArrayOutputStream target, boolean broken) {
            return new OutputStream() {
                @Override
                public void write(int b) throws IOException {
                    // A broken stream fails on its first byte, so nothing is written to the
                    // target.
                    if (broken) {
                        throw new IOException("broken pipe");
                    }
                    target.write(b);
                }

                @Override
                public void close() {
                    // close only records the call and never closes the target, which stays
                    // readable afterwards.
                    closed.set(true);
                }
            };
        }

        InputStream in(byte[] data, boolean broken) {
            ByteArrayInputStream source = new ByteArrayInputStream(data);
            return new InputStream() {
                @Override
                public int read() throws IOException {
                    if (broken) {
                        throw new IOException("gone");
                    }
                    return source.read();
                }

                @Override
                public void close() {
                    closed.set(true);
                }
            };
        }
    }

    private static String logged(String tag) {
        StringBuilder text = new StringBuilder();
        // Messages are joined with newlines, so a contains check matches any single message logged
        // under the tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    /** The platform gives formats of timed-text tracks only; this player's tracks give theirs. */
    @Implements(MediaPlayer.TrackInfo.class)
    public static class ShadowTrackInfo {
        @RealObject
        MediaPlayer.TrackInfo real;

        @Implementation
        protected MediaFormat getFormat() {
            return ReflectionHelpers.getField(real, "mFormat");
        }
    }

    private static MediaPlayer.TrackInfo track(int type, MediaFormat format) throws Exception {
        // TrackInfo has no public constructor, so the (int, MediaFormat) constructor is opened by
        // reflection. Types 1 and 2 are MediaPlayer's video and audio track types.
        var constructor = MediaPlayer.TrackInfo.class.getDeclaredConstructor(int.class, MediaFormat.class);
        constructor.setAccessible(true);
        return constructor.newInstance(type, format);
    }

    @Test
    public void streamsAreWrittenAndCopiedAndIoFailuresLogged() throws Exception {
        // A length-prefixed write closes the stream.
        Streams streams = new Streams();
        ByteArrayOutputStream target = new ByteArrayOutputStream();
        // The 1000-byte payload is preceded by a 4-byte length, which gives 1004 bytes in all.
        new DispatchRunnable(streams.out(target, false), new byte[1000]).run();
        assertEquals(1004, target.size());
        // The prefix is big-endian: 1000 is 0x000003E8, read as the bytes 0, 0, 3 and 0xE8.
        assertArrayEquals(new byte[] {0, 0, 3, (byte) 0xE8}, java.util.Arrays.copyOf(target.toByteArray(), 4));
        assertTrue(streams.closed.get());

        // A failed write is logged and reported, not thrown, and the stream is still closed.
        zzt.zzg().context = context;
        // The context's package name and this version text appear in the CrashReporter line
        // checked below.
        zzt.zzg().versionInfo = "sdk-1";
        streams = new Streams();
        // The target is reused, but the broken stream writes nothing to it, and run returns
        // normally.
        new DispatchRunnable(streams.out(target, true), new byte[] {1}).run();
        assertTrue(logged("Ads").contains("Error transporting the ad response"));
        assertTrue(logged("CrashReporter").contains("LargeParcelTeleporter.pipeData.1 (" + context.getPackageName() + ", sdk-1)"));
        assertTrue(streams.closed.get());

        // A copy into a descriptor closes the input after the output.
        File file = new File(context.getCacheDir(), "copy");
        byte[] data = new byte[3000];
        // A fixed seed gives the same 3000 bytes on every run, so the file contents can be
        // compared exactly.
        new java.util.Random(1).nextBytes(data);
        streams = new Streams();
        int mode = ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE;
        // The input is copied through a write-only descriptor that creates the file, then both
        // ends are closed.
        new DispatchRunnable(streams.in(data, false), ParcelFileDescriptor.open(file, mode)).run();
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        assertTrue(streams.closed.get());

        // An I/O failure of the copy is dropped once both streams are closed.
        streams = new Streams();
        // The read fails at once. run neither throws nor leaves the input open.
        new DispatchRunnable(streams.in(data, true), ParcelFileDescriptor.open(file, mode)).run();
        assertTrue(streams.closed.get());
    }

    @Test
    @Config(shadows = ShadowTrackInfo.class)
    public void videoAndWebViewsGetTheirFormatsSurfacesAndPages() throws Exception {
        // These keys become the metadata params: frame rate and bitrate as text, resolution as
        // width x height, MIME type and codec string. The audio track adds its MIME type.
        MediaFormat video = MediaFormat.createVideoFormat("video/avc", 1920, 1080);
        video.setInteger("frame-rate", 30);
        video.setInteger("bitrate", 4000000);
        video.setString("codecs-string", "avc1.64001f");
        MediaFormat audio = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2);
        // The null entry in the track array is skipped without error.
        MediaPlayer.TrackInfo[] tracks = {track(1, video), null, track(2, audio)};
        MediaPlayer player = new MediaPlayer() {
            @Override
            public TrackInfo[] getTrackInfo() {
                return tracks;
            }
        };
        VideoPlayerView view = new VideoPlayerView();
        view.eventListener = new Sink();
        sd listener = new sd();
        view.playbackListener = listener;

        // With the flag off only the playback listener hears.
        new DispatchRunnable(view, player).run();
        assertTrue(seen.isEmpty());
        assertEquals(1, listener.readyCount);

        FlagConfig.INSTANCE.reader.values.put(Flags.MEDIA_METADATA.key, true);
        new DispatchRunnable(view, player).run();
        // Every value in the reported map is text, including the numbers.
        assertEquals(List.of("onMetadataEvent", Map.of("frameRate", "30", "bitRate", "4000000", "resolution", "1920x1080",
                "videoMime", "video/avc", "videoCodec", "avc1.64001f", "audioMime", "audio/mp4a-latm")), seen);
        // The bitrate is also kept on the view as an Integer.
        assertEquals(Integer.valueOf(4000000), view.bitrate);
        assertEquals(2, listener.readyCount);

        // A float frame rate is read as a float.
        video.setFloat("frame-rate", 29.97f);
        seen.clear();
        new DispatchRunnable(view, player).run();
        assertEquals("29.97", ((Map<?, ?>) seen.get(1)).get("frameRate"));

        // The surface listener of the owning player hears of a surface change, when there is one.
        xd owner = new xd();
        // owner.m is still null here, so this run does nothing and must not fail.
        new DispatchRunnable(new SurfaceCallback(owner), null).run();
        owner.m = new VideoEventReporter() {
            @Override
            public void dispatchException(String event, IOException error) {
            }

            @Override
            public void dispatchError(String event, IOException error) {
            }

            @Override
            public void onSurfaceChanged() {
                seen.add("surface");
            }
        };
        seen.clear();
        new DispatchRunnable(new SurfaceCallback(owner), null).run();
        assertEquals(List.of("surface"), seen);

        // A page is loaded as UTF-8 HTML; web events go to the sink.
        t9 host = new t9();
        host.a = new WebView(context);
        // The HTML is loaded as data with MIME type text/html and UTF-8 encoding, as the shadow's
        // last load shows.
        new DispatchRunnable(host, "<p>ad</p>").run();
        assertEquals("<p>ad</p>", shadowOf(host.a).getLastLoadData().data);
        assertEquals("text/html", shadowOf(host.a).getLastLoadData().mimeType);
        assertEquals("UTF-8", shadowOf(host.a).getLastLoadData().encoding);
        seen.clear();
        // A sink with a map sends that map as an onGcacheInfoEvent.
        new DispatchRunnable(new Sink(), Map.of("size", "12")).run();
        assertEquals(List.of("onGcacheInfoEvent", Map.of("size", "12")), seen);
    }

    @Test
    public void resultsAdsReportsAndIntentsAreHandedOn() throws Exception {
        // Posting: refused or failed posts run the runnable here; an accepted one is left to the poster.
        Runnable task = () -> seen.add("ran");
        // A poster that returns false refuses the post, so the runnable runs on the calling
        // thread.
        new DispatchRunnable(new MainThreadPoster(holder -> false), task).run();
        // A RemoteException from the poster also leads to the runnable running here.
        new DispatchRunnable(new MainThreadPoster(holder -> {
            throw new RemoteException("dead");
        }), task).run();
        assertEquals(List.of("ran", "ran"), seen);
        // When the post is accepted, the poster receives the runnable wrapped in an ObjectHolder.
        // The runnable is not run, so seen gets the task itself rather than "ran".
        new DispatchRunnable(new MainThreadPoster(holder -> seen.add(ObjectHolder.unwrap(holder))), task).run();
        assertEquals(List.of("ran", "ran", task), seen);

        // Result slots take a value or an error.
        ResultValue value = new ResultValue();
        ResultSlot slot = new ResultSlot();
        new DispatchRunnable(slot, value).run();
        assertSame(value, slot.get());
        slot = new ResultSlot();
        // The three-argument form with a null third argument fills the slot with the value just as
        // the two-argument form does.
        new DispatchRunnable(slot, value, null).run();
        assertSame(value, slot.get());
        ResultSlot failed = new ResultSlot();
        IllegalStateException noFill = new IllegalStateException("no fill");
        // A Throwable argument becomes the slot's failure, and get throws an ExecutionException
        // whose cause is that same exception.
        new DispatchRunnable(failed, noFill).run();
        assertSame(noFill, assertThrows(ExecutionException.class, failed::get).getCause());

        // Loaded ads, ad views, ad events, reports and asset pack intents reach their receivers.
        seen.clear();
        LoadedAd ad = new LoadedAd();
        new DispatchRunnable(seen::add, ad).run();
        WrappedObject wrappedView = new ObjectHolder<>(new WebView(context));
        // The consumer receives the wrapped object the supplier returned, not the unwrapped
        // WebView.
        new DispatchRunnable(() -> wrappedView, seen::add).run();
        // A RemoteException from the consumer is logged under "Ads" with the exception attached,
        // not thrown out of run.
        new DispatchRunnable(() -> wrappedView, v -> {
            throw new RemoteException("gone");
        }).run();
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).throwable instanceof RemoteException);
        e2_2 holder = new e2_2();
        mh forwarder = new mh();
        // The event reaches seen through the forwarder stored in holder.d.
        forwarder.d = seen::add;
        holder.d = forwarder;
        AdEvent event = new AdEvent();
        new DispatchRunnable(holder, event).run();
        new DispatchRunnable(new ReportForwarder(seen::add), "forwarded").run();
        new DispatchRunnable(new ReportRelay(seen::add), "relayed").run();
        Intent intent = new Intent("update");
        // The intent and the context given to the constructor are handed together to the consumer.
        new DispatchRunnable(new h_2((c, i) -> seen.add(List.of(c, i)), context), intent).run();
        // PendingLoader with a string adds nothing to seen, as the final expected list shows.
        new DispatchRunnable(new PendingLoader(), "nothing").run();
        assertEquals(List.of(ad, wrappedView, event, "forwarded", "relayed", List.of(context, intent)), seen);
    }

    /** A remote measurement service that records its calls, or fails them when broken. */
    private final class Remote implements d_2 {
        boolean broken;

        @Override
        public void D0(long id, String name, String screenClass, String packageName) throws RemoteException {
            if (broken) {
                throw new RemoteException("dead");
            }
            seen.add(List.of(id, String.valueOf(name), String.valueOf(screenClass), packageName));
        }

        @Override
        public void setDefaultEventParameters(Bundle params, AppDescriptor app) {
            // Records the uploaded params and then the app id, the two entries the parameter test
            // reads from seen.
            seen.add(params);
            seen.add(app.appId);
        }
    }

    @Test
    public void measurementServiceGetsScreensAndConnectionChanges() {
        l_2 runtime = new l_2(context);
        q_2 client = runtime.getServiceClient();
        String pkg = context.getPackageName();
        // No remote is attached yet, so the screen cannot be sent and a failure is logged under
        // "FA".
        new DispatchRunnable(client, new ScreenInfo(5, "Home", "MainActivity")).run();
        assertTrue(logged("FA").contains("Failed to send current screen to service"));

        Remote remote = new Remote();
        client.d_4 = remote;
        new DispatchRunnable(client, new ScreenInfo(5, "Home", "MainActivity")).run();
        // A null ScreenInfo is still sent, as id 0 with null names.
        new DispatchRunnable(client, (ScreenInfo) null).run();
        assertEquals(List.of(List.of(5L, "Home", "MainActivity", pkg), List.of(0L, "null", "null", pkg)), seen);
        // completedCalls counts only sends that succeed, so it stays at 2 after the broken call.
        assertEquals(2, client.completedCalls);
        remote.broken = true;
        new DispatchRunnable(client, new ScreenInfo(6, "Next", "Next")).run();
        // The logged failure includes the RemoteException's text.
        assertTrue(logged("FA").contains("Failed to send current screen to the service: android.os.RemoteException: dead"));
        assertEquals(2, client.completedCalls);

        // A disconnect drops the remote; the service takes an interceptor and answers request ids.
        new DispatchRunnable(new ServiceConnectionHandler(client), new ComponentName(pkg, "Measurement")).run();
        assertNull(client.d_4);
        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService(runtime);
        EventInterceptor interceptor = new EventInterceptor() {
        };
        // The interceptor ends up on the runtime's event hub.
        new DispatchRunnable(service, interceptor).run();
        assertSame(interceptor, runtime.getEventHub().interceptor);
        seen.clear();
        new DispatchRunnable(service, bundle -> seen.add(bundle.getInt("result"))).run();
        new DispatchRunnable(service, bundle -> seen.add(bundle.getInt("result"))).run();
        // Successive requests get result ids 1 and 2, so the id increases with each call.
        assertEquals(List.of(1, 2), seen);
    }

    @Test
    public void defaultEventParametersAreMergedTrimmedStoredAndUploaded() {
        l_2 runtime = new l_2(context);
        // The limit of two parameters forces the third valid entry to be dropped.
        runtime.config.values.put(l_2.Config.MAX_EVENT_PARAMS.key, 2);
        runtime.getServiceClient().d_4 = new Remote();
        List<Integer> errors = new ArrayList<>();
        // Only the error code reaches the recorded list, and names, values and lengths are
        // ignored.
        EventParamsManager manager = new EventParamsManager(runtime, (code, name, value, length) -> errors.add(code));
        Bundle stored = new Bundle();
        stored.putString("old", "x");
        // The stored "old" entry is there so a null value given for it can be shown to remove it.
        runtime.getPrefs().defaultEventParams.set(stored);

        Bundle given = new Bundle();
        given.putString("b", "text");
        given.putLong("a", 5L);
        given.putDouble("c", 1.5);
        // A null value removes the key from the defaults instead of storing it.
        given.putString("old", null);
        given.putString("_x", "bad name");
        // 101 characters is long enough to be discarded as too long.
        given.putString("long", "x".repeat(101));
        given.putStringArray("list", new String[] {"a"});
        given.putBoolean("flag", true);
        new DispatchRunnable(manager, given).run();

        // Invalid types and names are skipped (a multi-valued type also as error 27), null removes,
        // and past the limit the last keys in order are dropped with error 26.
        Bundle params = runtime.getPrefs().defaultEventParams.get();
        assertEquals(Set.of("a", "b"), params.keySet());
        assertEquals(5L, params.getLong("a"));
        assertEquals(List.of(27, 26), errors);
        String log = logged("FA");
        assertTrue(log.contains("Invalid default event parameter type. Name, value: list"));
        assertTrue(log.contains("Invalid default event parameter type. Name, value: flag, true"));
        assertTrue(log.contains("Invalid default event parameter name. Name: _x"));
        assertTrue(log.contains("Value is too long; discarded. Value kind, name: param, long"));
        assertTrue(log.contains("Too many default event parameters set. Discarding beyond event parameter limit"));
        // The uploaded bundle holds the same two keys as the stored one, sent with the app id,
        // which is the package name.
        assertEquals(Set.of("a", "b"), ((Bundle) seen.get(0)).keySet());
        assertEquals(context.getPackageName(), seen.get(1));

        // A null bundle clears the defaults and uploads nothing.
        new DispatchRunnable(manager, (Bundle) null).run();
        // A null bundle leaves the stored defaults empty. No upload follows, so seen keeps only
        // the first two entries and completedCalls stays at 1.
        assertTrue(runtime.getPrefs().defaultEventParams.get().isEmpty());
        assertEquals(2, seen.size());
        assertEquals(1, runtime.getServiceClient().completedCalls);
    }

    @Test
    public void analyticsWorkRunsOnTheSchedulerThread() {
        // A real HandlerThread serves as the scheduler's thread. Its looper is run explicitly with
        // idle.
        HandlerThread worker = new HandlerThread("analytics");
        worker.start();
        Scheduler scheduler = new Scheduler(worker.getLooper());
        AnalyticsComponent component = new AnalyticsComponent(scheduler);
        List<Thread> ran = new java.util.concurrent.CopyOnWriteArrayList<>();
        DelayedTask task = new DelayedTask() {
            @Override
            public void execute() {
                ran.add(Thread.currentThread());
            }
        };
        task.scheduledAt = 100;
        DispatchRunnable runnable = new DispatchRunnable(task, component);
        // run throws IllegalStateException while the component is uninitialized, and the task
        // never executes.
        assertThrows(IllegalStateException.class, runnable::run);

        // From the main thread the task is reposted; it runs once, off the main thread.
        component.initialized = true;
        // Called on the main thread, run reposts itself to the scheduler instead of executing the
        // task. The worker's idle then runs it there and resets scheduledAt from 100 to 0.
        runnable.run();
        shadowOf(worker.getLooper()).idle();
        assertEquals(List.of(worker), ran);
        assertEquals(0, task.scheduledAt);
        // A second post runs on the worker again, but the task does not execute twice.
        scheduler.post(runnable);
        shadowOf(worker.getLooper()).idle();
        assertEquals(1, ran.size());

        // The engine takes an app's descriptor only on its scheduler thread.
        AnalyticsEngine engine = new AnalyticsEngine(scheduler);
        engine.initialized = true;
        engine.started = true;
        DispatchRunnable describe = new DispatchRunnable(new ServiceHost(engine), new AppDescriptor("app.id"));
        // The descriptor is refused off the scheduler thread, and posting the same runnable makes
        // the engine record it under its app id.
        assertThrows(IllegalStateException.class, describe::run);
        scheduler.post(describe);
        shadowOf(worker.getLooper()).idle();
        assertEquals("app.id", engine.apps.get("app.id").appId);
        // Quitting the worker ends its thread, so it does not outlive the test.
        worker.quit();
    }
}
