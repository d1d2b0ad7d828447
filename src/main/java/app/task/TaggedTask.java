/*
 * Runs one of thirty unrelated actions, picked by the tag that each constructor fixes. Each
 * constructor stores its two arguments in first and second, sometimes in swapped order, so run()
 * must cast them back the way the matching constructor stored them. The actions cover player state
 * updates, metadata and event dispatch to sinks and web views, handing work to executors, handlers
 * and queues, creating and saving the app set ID, and the startup sequences of the measurement
 * service and the upload service. An instance carries no state of its own beyond the two operands;
 * the other state it touches lives in the objects passed in or in static fields such as
 * JsSupport.evaluateSupported and AdExecutors.background. Tags 0 to 28 have their own cases, and
 * tag 29 is handled by the default branch.
 */
package app.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import appset.AppSetIdStore;
import appset.AppSetStorageException;
import callbacks.CallbackRegistry;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.internal.ads.dp;
import com.google.android.gms.internal.ads.dq;
import com.google.android.gms.internal.ads.ec;
import com.google.android.gms.internal.ads.gq;
import com.google.android.gms.internal.ads.he;
import com.google.android.gms.internal.ads.oe;
import com.google.android.gms.internal.ads.ot;
import com.google.android.gms.internal.ads.qo;
import com.google.android.gms.internal.ads.rd;
import com.google.android.gms.internal.ads.rt;
import com.google.android.gms.internal.ads.sd;
import com.google.android.gms.internal.ads.t9;
import com.google.android.gms.internal.ads.u1_2;
import com.google.android.gms.internal.ads.xd;
import com.google.android.gms.internal.ads.y0_2;
import com.google.android.gms.internal.ads.zh;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.e_2;
import com.google.android.gms.measurement.internal.g_2;
import com.google.android.gms.measurement.internal.j_2;
import com.google.android.gms.measurement.internal.l_2;
import com.google.android.gms.measurement.internal.o_2;
import com.google.android.gms.measurement.internal.q_2;
import com.google.android.gms.measurement.internal.s_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import dispatch.ServiceTask;

import measurement.AppMetadata;
import measurement.ConfigFlag;
import measurement.ConfigOverrides;
import measurement.ConsentSettings;
import measurement.ConsentTracker;
import measurement.EventStore;
import measurement.FeatureFlags;
import measurement.LogChannel;
import measurement.MeasurementConfig;
import measurement.MeasurementState;
import measurement.MeasurementWorker;
import measurement.ServiceBinder;
import measurement.ServiceConnectionHandler;
import measurement.StartupParams;
import measurement.StateTracker;
import measurement.UploadConnection;
import measurement.UploadReporter;
import measurement.UploadScheduler;
import measurement.UploadService;
import measurement.UploadServiceParams;
import measurement.UploadSettings;
import measurement.UploadValidator;

import measurementapi.ConfigFlagsLoader;
import measurementapi.InitializationParams;
import measurementapi.ResponseCallback;
import measurementapi.RolloutFlags;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import webview.JsSupport;
import webview.JsWebView;
import webview.MainThreadPoster;

import wrappers.PackageManagerWrapper;

/**
 * A runnable that carries two operands and performs the action selected by its tag.
 */
public final class TaggedTask implements Runnable {
    // Selects the branch of run() that is executed.
    public final int tag;
    /**
     * Holds one constructor argument, which one depends on the tag; for example tag 1 stores the
     * TrackFormat here and the bridge in second.
     */
    public final Object first;
    /**
     * Holds the other constructor argument; run() casts it to the type the constructor for the
     * current tag accepted.
     */
    public final Object second;

    /**
     * Tag 0 keeps argument order: the controller goes in first and the update in second.
     */
    public TaggedTask(PlaybackController controller, PlaybackUpdate update) {
        this.tag = 0;
        this.first = controller;
        this.second = update;
    }

    /**
     * Stores the arguments in reverse order, the bridge in second and the format in first, which
     * is how case 1 reads them back.
     */
    public TaggedTask(PlayerEventBridge bridge, TrackFormat format) {
        this.tag = 1;
        this.second = bridge;
        this.first = format;
    }

    /**
     * Reverse order again: the pending object goes in first and the owner in second, as case 2
     * expects.
     */
    public TaggedTask(u1_2 owner, ec pending) {
        this.tag = 2;
        this.second = owner;
        this.first = pending;
    }

    public TaggedTask(rd source, Future future) {
        this.tag = 3;
        this.first = source;
        this.second = future;
    }

    public TaggedTask(t9 webHost, String html) {
        this.tag = 4;
        this.first = webHost;
        this.second = html;
    }

    public TaggedTask(ImageRecorder recorder, Bitmap bitmap) {
        this.tag = 5;
        this.first = recorder;
        this.second = bitmap;
    }

    public TaggedTask(VideoPlayerView adapter, String message) {
        this.tag = 6;
        this.first = adapter;
        this.second = message;
    }

    public TaggedTask(AdEventSink sink, Map map) {
        this.tag = 7;
        this.first = sink;
        this.second = map;
    }

    public TaggedTask(oe owner, Runnable runnable) {
        this.tag = 8;
        this.first = owner;
        this.second = runnable;
    }

    public TaggedTask(AdWebView webView, JSONObject json) {
        this.tag = 9;
        this.first = webView;
        this.second = json;
    }

    public TaggedTask(CallbackHolder holder, AdResult result) {
        this.tag = 10;
        this.first = holder;
        this.second = result;
    }

    public TaggedTask(EventDispatcher dispatcher, DispatchEvent event) {
        this.tag = 11;
        this.first = dispatcher;
        this.second = event;
    }

    public TaggedTask(AppSettingsLoader loader, rd pending) {
        this.tag = 12;
        this.first = loader;
        this.second = pending;
    }

    public TaggedTask(ViewBinder binder, AdWebView webView) {
        this.tag = 13;
        this.first = binder;
        this.second = webView;
    }

    public TaggedTask(AdEventForwarder forwarder, zh event) {
        this.tag = 14;
        this.first = forwarder;
        this.second = event;
    }

    /**
     * Reads holder.webView when the task is built, so case 15 destroys that view even if the
     * holder's field changes later; the holder itself goes into second, which case 15 never reads.
     */
    public TaggedTask(WebViewHolder holder) {
        this.tag = 15;
        this.second = holder;
        this.first = holder.webView;
    }

    /**
     * The pipeline is stored in second and the item in first, and case 16 passes them back to
     * Pipeline.process in that swapped order.
     */
    public TaggedTask(Pipeline pipeline, PipelineItem item) {
        this.tag = 16;
        this.second = pipeline;
        this.first = item;
    }

    public TaggedTask(CallbackHolder holder, Payload payload) {
        this.tag = 17;
        this.first = holder;
        this.second = payload;
    }

    /**
     * The queue owner goes in second and the request in first; case 18 reads them in that order.
     */
    public TaggedTask(ot queueOwner, rt request) {
        this.tag = 18;
        this.second = queueOwner;
        this.first = request;
    }

    public TaggedTask(AppSetIdStore store, TaskCompletionSource taskCompletionSource) {
        this.tag = 19;
        this.first = store;
        this.second = taskCompletionSource;
    }

    public TaggedTask(JsWebView webView, String script) {
        this.tag = 20;
        this.first = webView;
        this.second = script;
    }

    public TaggedTask(MainThreadPoster poster, CallbackRegistry.Callback callback) {
        this.tag = 21;
        this.first = poster;
        this.second = callback;
    }

    /**
     * Tags 22 to 29 all store the service or client in second and the data it works on in first.
     */
    public TaggedTask(l_2 service, StartupParams params) {
        this.tag = 22;
        this.second = service;
        this.first = params;
    }

    public TaggedTask(ServiceBinder binder, AppMetadata metadata) {
        this.tag = 23;
        this.second = binder;
        this.first = metadata;
    }

    public TaggedTask(AppMeasurementDynamiteService appMeasurementDynamiteService, ResponseCallback callback) {
        this.tag = 24;
        this.second = appMeasurementDynamiteService;
        this.first = callback;
    }

    public TaggedTask(MeasurementState state, AtomicReference atomicReference) {
        this.tag = 25;
        this.second = state;
        this.first = atomicReference;
    }

    public TaggedTask(MeasurementState state, Boolean enabled) {
        this.tag = 26;
        this.second = state;
        this.first = enabled;
    }

    public TaggedTask(q_2 client, AppMetadata metadata) {
        this.tag = 27;
        this.second = client;
        this.first = metadata;
    }

    public TaggedTask(ServiceConnectionHandler handler, d_2 service) {
        this.tag = 28;
        this.second = handler;
        this.first = service;
    }

    public TaggedTask(UploadService service, UploadServiceParams params) {
        this.tag = 29;
        this.second = service;
        this.first = params;
    }

    @Override
    public final void run() {
        // Each case casts first and second to the types its constructor took, so a task built with
        // one tag must never be read under another or the casts throw ClassCastException.
        switch (this.tag) {
            case 0:
                PlaybackController controller = (PlaybackController) this.first;
                PlaybackUpdate update = (PlaybackUpdate) this.second;
                // Subtracts the updates this one acknowledges from the controller's outstanding
                // count; for example 3 pending and an ackCount of 2 leave 1, so only the reason
                // bookkeeping runs and the playback info is not yet applied.
                int remaining = controller.pendingUpdateCount - update.ackCount;
                controller.pendingUpdateCount = remaining;
                // Reasons build up across updates while the count is above zero, and
                // hasPendingReason is cleared only once the count reaches zero.
                if (update.hasReason) {
                    controller.pendingReason = update.reason;
                    controller.hasPendingReason = true;
                }
                if (update.hasChangeReason) {
                    controller.pendingChangeReason = update.changeReason;
                }
                // The playback info is applied only when every outstanding update has been
                // acknowledged; a negative count falls through as well and applies nothing.
                if (remaining == 0) {
                    Timeline timeline = update.playbackInfo.timeline;
                    // When the timeline goes from non-empty to empty, the masking index and
                    // position are reset to -1 and 0.
                    if (!controller.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        controller.maskingIndex = -1;
                        controller.maskingPosition = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // A non-empty timeline is cast to CompositeTimeline, so it must be one;
                        // each child timeline is assigned to the source at the same index.
                        List children = Arrays.asList(((CompositeTimeline) timeline).children);
                        y0_2.m(children.size() == controller.sources.size());
                        for (int childIndex = 0; childIndex < children.size(); childIndex++) {
                            controller.sources.get(childIndex).timeline = (Timeline) children.get(childIndex);
                        }
                    }
                    // positionChanged starts true and position starts at -9223372036854775807; the
                    // branch below keeps, recomputes or resets them.
                    boolean positionChanged = true;
                    long position = -9223372036854775807L;
                    if (controller.hasPendingReason) {
                        // The same period together with a requested position equal to the current
                        // one means no change is reported; for example, asking for 5000 while at
                        // 5000 in the same period leaves positionChanged false.
                        if (update.playbackInfo.periodId.equals(controller.playbackInfo.periodId)
                                && update.playbackInfo.requestedPosition == controller.playbackInfo.position) {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            // The period position is applied, and its window position reported,
                            // only for a non-empty timeline and a non-ad period. Otherwise the
                            // requested position is passed through as is.
                            if (!timeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                PlaybackInfo info = update.playbackInfo;
                                position = info.requestedPosition;
                                position = controller.applyPeriodPosition(timeline, info.periodId, position);
                            } else {
                                position = update.playbackInfo.requestedPosition;
                            }
                        }
                    } else {
                        // With no pending reason, no position change is reported and the starting
                        // value is passed on.
                        position = -9223372036854775807L;
                        positionChanged = false;
                    }
                    controller.hasPendingReason = false;
                    // Passes the accumulated change and reason values along with the computed
                    // position; the literal 1, false and -1 arguments are the same for every
                    // update that reaches this point.
                    controller.updatePlaybackInfo(update.playbackInfo, 1, controller.pendingChangeReason, false, positionChanged, controller.pendingReason, position, -1);
                    return;
                }
                return;
            case 1:
                PlayerHandle handle = ((PlayerEventBridge) this.second).player;
                TrackFormat format = (TrackFormat) this.first;
                AdEventSink metadataSink = ((xd) handle).l.get();
                // Returns early when the media metadata flag is off, no sink is held, or the
                // format is null; only the three audio fields below are sent.
                if (!FlagConfig.INSTANCE.reader.get(Flags.MEDIA_METADATA).booleanValue() || metadataSink == null || format == null) {
                    return;
                }
                // Keys are fixed strings, and values may be null when the format leaves those
                // fields unset, since HashMap accepts null values.
                HashMap trackMetadata = new HashMap();
                trackMetadata.put("audioMime", format.mimeType);
                trackMetadata.put("audioSampleMime", format.sampleMimeType);
                trackMetadata.put("audioCodec", format.codecs);
                metadataSink.dispatchEvent("onMetadataEvent", trackMetadata);
                return;
            case 2:
                ((ec) this.first).c();
                // Reads the size once before the loop, then calls f() on each value in n by index.
                int size = ((u1_2) this.second).n.size();
                for (int index = 0; index < size; index++) {
                    ((u1_2) this.second).n.valueAt(index).f();
                }
                return;
            case 3:
                rd source = (rd) this.first;
                Future future = (Future) this.second;
                // Cancels the future, with interruption allowed, only if the source reports it was
                // cancelled; otherwise the task does nothing.
                if (source.isCancelled()) {
                    future.cancel(true);
                    return;
                }
                return;
            case 4:
                t9 webHost = (t9) this.first;
                String html = (String) this.second;
                // Passes the string to loadData with MIME type text/html and UTF-8 encoding.
                webHost.a.loadData(html, "text/html", "UTF-8");
                return;
            case 5:
                ImageRecorder recorder = (ImageRecorder) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                Objects.requireNonNull(recorder);
                // Compresses to PNG into a buffer that starts at 128 bytes; PNG is lossless, so
                // the quality argument of 0 does not change the output.
                ByteStringOutput output = new ByteStringOutput(128);
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, output);
                // Compression runs outside the lock, and only the builder updates below are
                // guarded by recorder.lock, so tasks for the same recorder add their entries one
                // at a time.
                synchronized (recorder.lock) {
                    dp builder = recorder.builder;
                    dp entryBuilder = dq.w();
                    qo bytes = output.toByteString();
                    if (entryBuilder.c) {
                        entryBuilder.g();
                        entryBuilder.c = false;
                    }
                    dq.z((dq) entryBuilder.b, bytes);
                    if (entryBuilder.c) {
                        entryBuilder.g();
                        entryBuilder.c = false;
                    }
                    dq.y((dq) entryBuilder.b);
                    if (entryBuilder.c) {
                        entryBuilder.g();
                        entryBuilder.c = false;
                    }
                    dq.A((dq) entryBuilder.b);
                    dq entry = (dq) entryBuilder.i();
                    if (builder.c) {
                        builder.g();
                        builder.c = false;
                    }
                    // Adds the finished entry to the recorder's shared builder while the lock is
                    // still held.
                    gq.H((gq) builder.b, entry);
                }
                return;
            case 6:
                VideoPlayerView adapter = (VideoPlayerView) this.first;
                String message = (String) this.second;
                PlayerListener listener = adapter.listener;
                // Reports only when a listener is attached; otherwise the message is dropped.
                if (listener != null) {
                    ((sd) listener).c("exception", "what", "ExoPlayerAdapter exception", "extra", message);
                    return;
                }
                return;
            case 7:
                AdEventSink sink = (AdEventSink) this.first;
                Map map = (Map) this.second;
                // Sends the map unchanged under the fixed event name onGcacheInfoEvent.
                sink.dispatchEvent("onGcacheInfoEvent", map);
                return;
            case 8:
                oe owner = (oe) this.first;
                Runnable runnable = (Runnable) this.second;
                // Wraps the owner and runnable together and hands them to the shared background
                // executor, which is cast to DelegatingExecutor, so the cast fails if that
                // executor has another type.
                DelegatingExecutor delegatingExecutor = (DelegatingExecutor) AdExecutors.background;
                delegatingExecutor.execute(new TaskRunnable(owner, runnable));
                return;
            // Sends the JSON to the web view under the event name AFMA_updateActiveView.
            case 9:
                ((AdWebView) this.first).dispatchEvent("AFMA_updateActiveView", (JSONObject) this.second);
                return;
            case 10:
                CallbackHolder holder = (CallbackHolder) this.first;
                AdResult result = (AdResult) this.second;
                // A null holder throws NullPointerException here before the result is used.
                Objects.requireNonNull(holder);
                synchronized (result) {
                }
                // holder.target must be an AdResultListener, or the cast throws
                // ClassCastException.
                AdResultListener resultListener = (AdResultListener) holder.target;
                resultListener.onResult(result);
                return;
            case 11:
                ((EventDispatcher) this.first).dispatch((DispatchEvent) this.second);
                return;
            case 12:
                AppSettingsLoader loader = (AppSettingsLoader) this.first;
                rd pending = (rd) this.second;
                // Runs the pending work on the loader's own executor, wrapped together with the
                // loader, rather than on the current thread.
                loader.executor.execute(new TaskRunnable(loader, pending));
                return;
            case 13:
                ViewBinder binder = (ViewBinder) this.first;
                AdWebView adWebView = (AdWebView) this.second;
                Objects.requireNonNull(binder);
                // prepareView runs before the controller is read; the overlay listener is attached
                // only when both the listener and the controller exist.
                adWebView.prepareView();
                he controllerView = adWebView.getController();
                OverlayListener overlayListener = binder.config.overlayListener;
                if (overlayListener == null || controllerView == null) {
                    return;
                }
                controllerView.b3(overlayListener);
                return;
            case 14:
                // Hands the event to the client reached through the forwarder's delegate, which
                // must be a ForwardingTarget.
                AdEventForwarder forwarder = (AdEventForwarder) this.first;
                zh event = (zh) this.second;
                ((ForwardingTarget) forwarder.delegate).client.onEvent(event);
                return;
            // Destroys the web view captured when the task was built.
            case 15:
                ((WebView) this.first).destroy();
                return;
            case 16:
                // The arguments come from swapped fields: the pipeline was stored in second and
                // the item in first.
                Pipeline.process((Pipeline) this.second, (PipelineItem) this.first);
                return;
            case 17:
                CallbackHolder payloadHolder = (CallbackHolder) this.first;
                Payload payload = (Payload) this.second;
                // The holder's target must be a PayloadConsumer, or the cast throws.
                PayloadConsumer consumer = (PayloadConsumer) payloadHolder.target;
                consumer.accept(payload);
                return;
            case 18:
                ot queueOwner = (ot) this.second;
                rt request = (rt) this.first;
                try {
                    queueOwner.b.put(request);
                    return;
                } catch (InterruptedException e) {
                    // If interrupted while putting, the request is dropped and the interrupt flag
                    // is restored, so code further up the thread can still see it.
                    Thread.currentThread().interrupt();
                    return;
                }
            case 19:
                AppSetIdStore store = (AppSetIdStore) this.first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
                // getString returns null when no ID has been stored yet.
                String appSetId = AppSetIdStore.getPreferences(store.context).getString("app_set_id", null);
                long expiry = store.expiryTimeMillis();
                // A new random UUID replaces the ID when none is stored or the clock is past the
                // expiry; for example, an expiry of 1000 and a clock of 1001 force a new ID.
                if (appSetId == null || System.currentTimeMillis() > expiry) {
                    appSetId = UUID.randomUUID().toString();
                    try {
                        Context context = store.context;
                        // commit writes at once and returns false on failure, and that fails the
                        // task instead of handing back an ID that was not saved.
                        if (!AppSetIdStore.getPreferences(context).edit().putString("app_set_id", appSetId).commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            Log.e("AppSet", packageName.length() != 0 ? "Failed to store app set ID generated for App ".concat(packageName) : new String("Failed to store app set ID generated for App "));
                            throw new AppSetStorageException("Failed to store the app set ID.");
                        }
                        // recordUse runs after the ID is saved and before its creation time is
                        // saved.
                        AppSetIdStore.recordUse(context);
                        if (!AppSetIdStore.getPreferences(context).edit().putLong("app_set_id_creation_time", System.currentTimeMillis()).commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            Log.e("AppSet", packageName.length() != 0 ? "Failed to store app set ID creation time for App ".concat(packageName) : new String("Failed to store app set ID creation time for App "));
                            throw new AppSetStorageException("Failed to store the app set ID creation time.");
                        }
                    } catch (AppSetStorageException e) {
                        taskCompletionSource.setException(e);
                        return;
                    }
                } else {
                    // An existing, unexpired ID is reused, and only its use is recorded.
                    try {
                        AppSetIdStore.recordUse(store.context);
                    } catch (AppSetStorageException e) {
                        taskCompletionSource.setException(e);
                        return;
                    }
                }
                // Reached only when every storage step succeeded; the task completes with the ID
                // and the integer 1 as the second argument.
                taskCompletionSource.setResult(new AppSetIdInfo(appSetId, 1));
                return;
            case 20:
                JsWebView webView = (JsWebView) this.first;
                String script = (String) this.second;
                boolean evaluateSupported;
                // The probe result is cached in a static field under the JsSupport class lock, so
                // only the first task to get here runs the probe and every later one reuses the
                // answer.
                synchronized (JsSupport.class) {
                    if (JsSupport.evaluateSupported == null) {
                        try {
                            // Evaluating an empty function tells whether evaluateJavascript can be
                            // called; an IllegalStateException marks it unsupported.
                            webView.evaluateJavascript("(function(){})()", null);
                            JsSupport.evaluateSupported = Boolean.TRUE;
                        } catch (IllegalStateException unused) {
                            JsSupport.evaluateSupported = Boolean.FALSE;
                        }
                    }
                    evaluateSupported = JsSupport.evaluateSupported.booleanValue();
                }
                // When evaluation is supported, the script runs with no result callback.
                if (evaluateSupported) {
                    webView.evaluateJavascript(script, null);
                    return;
                }
                String scriptText = String.valueOf(script);
                // Falls back to loading a javascript: URL with the script appended; String.valueOf
                // turns a null script into the text null.
                webView.loadUrl(scriptText.length() != 0 ? "javascript:".concat(scriptText) : new String("javascript:"));
                return;
            case 21:
                MainThreadPoster poster = (MainThreadPoster) this.first;
                CallbackRegistry.Callback callback = (CallbackRegistry.Callback) this.second;
                Handler handler = poster.handler;
                Objects.requireNonNull(callback);
                // Posts the callback to the poster's handler, so it runs later on that handler's
                // thread rather than inline.
                handler.post(new CallbackRunnable(callback));
                return;
            case 22:
                l_2 service = (l_2) this.second;
                StartupParams params = (StartupParams) this.first;
                service.b().f();
                Objects.requireNonNull(service.g.a_6);
                // Each component is built, initialized and stored on the service in a fixed order,
                // because later steps read service.w and service.u.
                StateTracker stateTracker = new StateTracker(service);
                stateTracker.l();
                service.v = stateTracker;
                e_2 appIdentity = new e_2(service, params.creationTime);
                appIdentity.h();
                service.w = appIdentity;
                g_2 storage = new g_2(service);
                storage.h();
                service.t = storage;
                q_2 client = new q_2(service);
                client.h();
                service.u = client;
                service.l.m();
                service.h.m();
                service.x = new MeasurementWorker(service);
                e_2 startingIdentity = service.w;
                // The flag checked here is set to true a few lines below, so running this task
                // twice on the same service throws IllegalStateException.
                if (startingIdentity.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                startingIdentity.j();
                startingIdentity.a_6.G.incrementAndGet();
                startingIdentity.b = true;
                LogChannel infoLog = service.q().l;
                service.g.m();
                // Logs the fixed number 42004 as the version.
                infoLog.logValue("App measurement initialized, version", 42004L);
                service.q().l.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String appId = appIdentity.l();
                // The debug-mode hints are logged only when service.b is empty, and which hint is
                // shown depends on whether t().H(appId) accepts the app id.
                if (TextUtils.isEmpty(service.b)) {
                    if (service.t().H(appId)) {
                        service.q().l.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        LogChannel hintLog = service.q().l;
                        String appIdText = String.valueOf(appId);
                        hintLog.log(appIdText.length() != 0 ? "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(appIdText) : new String("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "));
                    }
                }
                service.q().m.log("Debug-level message logging enabled");
                // Logs a warning when the two counts differ, for example 5 against 4, but startup
                // goes on.
                if (service.F != service.G.get()) {
                    service.q().f.logValues("Not all components initialized", Integer.valueOf(service.F), Integer.valueOf(service.G.get()));
                }
                service.y = true;
                // Reads the same two fields again for the consent and app id phase, which runs in
                // the same call right after the components are set up.
                l_2 measurement = (l_2) this.second;
                InitializationParams initParams = ((StartupParams) this.first).initParameters;
                measurement.b().f();
                ConsentSettings consent = measurement.p().s();
                j_2 consentPrefs = measurement.p();
                consentPrefs.f();
                // consentSource starts at 100 and changes only when consent is chosen below: -10
                // for the manifest defaults, 30 for the init extras.
                int consentSource = 100;
                int storedSource = consentPrefs.n().getInt("consent_source", 100);
                MeasurementConfig config = measurement.g;
                Boolean adStorage = config.getBooleanSetting("google_analytics_default_allow_ad_storage");
                MeasurementConfig analyticsConfig = measurement.g;
                Boolean analyticsStorage = analyticsConfig.getBooleanSetting("google_analytics_default_allow_analytics_storage");
                ConsentSettings initialConsent;
                // The manifest defaults win when at least one of them is set and p().r(-10)
                // returns true; they are then applied with source -10.
                if (adStorage == null && analyticsStorage == null || !measurement.p().r(-10)) {
                    // When an app id is known and the stored source is 0, 10, 30 or 40, DEFAULT
                    // consent is set with source -10 and nothing further is applied below.
                    if (!TextUtils.isEmpty(measurement.d().m()) && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 30 || storedSource == 30 || storedSource == 40)) {
                        measurement.s().setConsent(ConsentSettings.DEFAULT, -10, measurement.H);
                        initialConsent = null;
                    } else {
                        RolloutFlags.instance.get().isEnabled();
                        // Otherwise consent may come from the init extras, kept only when it
                        // differs from DEFAULT; for example, extras equal to DEFAULT leave
                        // initialConsent null and the source at 100.
                        if ((!measurement.g.isEnabled(null, FeatureFlags.consentParamsCheck) || TextUtils.isEmpty(measurement.d().m())) && initParams != null
                                && initParams.extras != null && measurement.p().r(30)) {
                            initialConsent = ConsentSettings.fromBundle(initParams.extras);
                            if (!initialConsent.equals(ConsentSettings.DEFAULT)) {
                                consentSource = 30;
                            } else {
                                initialConsent = null;
                            }
                        } else {
                            initialConsent = null;
                        }
                    }
                } else {
                    initialConsent = new ConsentSettings(adStorage, analyticsStorage);
                    consentSource = -10;
                }
                // A chosen consent is stored with its source and replaces the consent read at the
                // start.
                if (initialConsent != null) {
                    measurement.s().setConsent(initialConsent, consentSource, measurement.H);
                    consent = initialConsent;
                }
                // applyConsent runs in every case, with either the consent read at the start or
                // the one just set.
                measurement.s().applyConsent(consent);
                // The first open time is written only while the stored value is 0, so later starts
                // keep the first value.
                if (measurement.p().e.a() == 0L) {
                    measurement.q().n.logValue("Persisting first open", Long.valueOf(measurement.H));
                    measurement.p().e.b(measurement.H);
                }
                ConsentTracker tracker = measurement.s().consentTracker;
                if (tracker.isActive() && tracker.shouldReset()) {
                    tracker.owner.p().u.b(null);
                }
                // When j() is false, nothing is set up; the permission and component checks below
                // only log, and only when h() is true.
                if (!measurement.j()) {
                    if (measurement.h()) {
                        if (!measurement.t().E("android.permission.INTERNET")) {
                            measurement.q().f.log("App is missing INTERNET permission");
                        }
                        if (!measurement.t().E("android.permission.ACCESS_NETWORK_STATE")) {
                            measurement.q().f.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        // The receiver and service registration checks are skipped for instant
                        // apps and in a test environment.
                        if (!PackageManagerWrapper.of(measurement.a).isInstantApp() && !measurement.g.isTestEnvironment()) {
                            if (!s_2.X(measurement.a)) {
                                measurement.q().f.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!s_2.D(measurement.a)) {
                                measurement.q().f.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        measurement.q().f.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    // Skipped when neither a GMP app id nor an AdMob app id is known.
                    checkIds: {
                        if (TextUtils.isEmpty(measurement.d().m())) {
                            e_2 ids = measurement.d();
                            ids.g();
                            if (TextUtils.isEmpty(ids.l)) {
                                break checkIds;
                            }
                        }
                        s_2 utils = measurement.t();
                        String gmpAppId = measurement.d().m();
                        j_2 gmpPrefs = measurement.p();
                        gmpPrefs.f();
                        String storedGmpAppId = gmpPrefs.n().getString("gmp_app_id", null);
                        e_2 admobIds = measurement.d();
                        admobIds.g();
                        String admobAppId = admobIds.l;
                        j_2 admobPrefs = measurement.p();
                        admobPrefs.f();
                        // When o(...) reports a difference between the current and stored ids,
                        // every stored preference is cleared except the enabled setting, which is
                        // read first and written back.
                        if (utils.o(gmpAppId, storedGmpAppId, admobAppId, admobPrefs.n().getString("admob_app_id", null))) {
                            measurement.q().l.log("Rechecking which service to use due to a GMP App Id change");
                            j_2 resetPrefs = measurement.p();
                            resetPrefs.f();
                            Boolean enabledSetting = resetPrefs.p();
                            SharedPreferences.Editor resetEditor = resetPrefs.n().edit();
                            // clear followed by apply removes every key in this preferences file,
                            // not just the id keys.
                            resetEditor.clear();
                            resetEditor.apply();
                            if (enabledSetting != null) {
                                resetPrefs.o(enabledSetting);
                            }
                            measurement.v().j();
                            measurement.u.m();
                            measurement.u.j();
                            measurement.p().e.b(measurement.H);
                            measurement.p().g.b(null);
                        }
                        // The current ids are saved after the comparison, so the next start
                        // compares against them; apply writes in the background.
                        j_2 gmpStorePrefs = measurement.p();
                        String newGmpAppId = measurement.d().m();
                        gmpStorePrefs.f();
                        SharedPreferences.Editor gmpEditor = gmpStorePrefs.n().edit();
                        gmpEditor.putString("gmp_app_id", newGmpAppId);
                        gmpEditor.apply();
                        j_2 admobStorePrefs = measurement.p();
                        e_2 admobStoreIds = measurement.d();
                        admobStoreIds.g();
                        String newAdmobAppId = admobStoreIds.l;
                        admobStorePrefs.f();
                        SharedPreferences.Editor admobEditor = admobStorePrefs.n().edit();
                        admobEditor.putString("admob_app_id", newAdmobAppId);
                        admobEditor.apply();
                    }
                    // When storage is not allowed, the stored value g is cleared before it is
                    // copied into the state's storedId.
                    if (!measurement.p().s().isStorageAllowed()) {
                        measurement.p().g.b(null);
                    }
                    MeasurementState state = measurement.s();
                    String storedIdValue = measurement.p().g.a();
                    state.storedId.set(storedIdValue);
                    ConfigFlagsLoader.load();
                    // Only checks whether the class can be loaded; when it cannot and a stored
                    // rollout value is non-empty, that value is cleared and a message is logged.
                    if (measurement.g.isEnabled(null, FeatureFlags.remoteConfigCheck)) {
                        o_2 classChecker = measurement.t();
                        try {
                            classChecker.a_6.a.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException unused) {
                            if (!TextUtils.isEmpty(measurement.p().t.a())) {
                                measurement.q().i.log("Remote config removed with active feature rollouts");
                                measurement.p().t.b(null);
                            }
                        }
                    }
                    // With neither id known, the rest of the setup is skipped, but n is still set
                    // to true before returning.
                    if (TextUtils.isEmpty(measurement.d().m())) {
                        e_2 emptyIds = measurement.d();
                        emptyIds.g();
                        if (TextUtils.isEmpty(emptyIds.l)) {
                            measurement.p().n.b(true);
                            return;
                        }
                    }
                    boolean collectionEnabled = measurement.h();
                    SharedPreferences deferredPrefs = measurement.p().c;
                    // The deferred setting is written as the opposite of collectionEnabled only
                    // when no deferred value is stored and no default is configured; a null
                    // preferences object counts as no stored value.
                    if ((deferredPrefs == null ? true : !deferredPrefs.contains("deferred_analytics_collection")) && !measurement.g.hasDeferredCollectionDefault()) {
                        measurement.p().t(!collectionEnabled);
                    }
                    // Collection is switched on only when h() reported it enabled.
                    if (collectionEnabled) {
                        measurement.s().enableCollection();
                    }
                    measurement.r().d.a();
                    measurement.z().y(new AtomicReference());
                    q_2 serviceClient = measurement.z();
                    Bundle bundle = measurement.p().w.a();
                    serviceClient.f();
                    serviceClient.g();
                    AppMetadata metadata = serviceClient.u(false);
                    // Builds the metadata with u(false) and queues a ServiceTask carrying it and
                    // the stored bundle; f() and g() are called on the client first.
                    serviceClient.s(new ServiceTask(serviceClient, metadata, bundle));
                }
                // Reached on both branches of j(), so n is set to true whether or not setup ran.
                measurement.p().n.b(true);
                return;
            case 23:
                ServiceBinder serviceBinder = (ServiceBinder) this.second;
                // Makes sure the engine is started, then checks it is on the worker thread and
                // ready before touching consent.
                serviceBinder.engine.ensureStarted();
                UploadService uploadService = serviceBinder.engine;
                AppMetadata appMetadata = (AppMetadata) this.first;
                uploadService.getWorker().checkOnWorkerThread();
                uploadService.checkReady();
                com.google.android.gms.common.internal.g_2.e(appMetadata.packageName);
                // The previous consent is read before the new one is stored, because the
                // comparison below needs both.
                ConsentSettings newConsent = ConsentSettings.fromString(appMetadata.consentSettings);
                ConsentSettings oldConsent = uploadService.getConsent(appMetadata.packageName);
                uploadService.getLog().verbose.logValues("Setting consent, package, consent", appMetadata.packageName, newConsent);
                uploadService.storeConsent(appMetadata.packageName, newConsent);
                // The app is refreshed only when the new consent grants more than the old one;
                // otherwise the consent is just stored.
                if (newConsent.grantsMoreThan(oldConsent)) {
                    uploadService.refreshApp(appMetadata);
                    return;
                }
                return;
            case 24:
                // Repeats the metadata-building steps from the end of case 22, but the task
                // carries the response callback instead of a bundle.
                q_2 dynamiteClient = ((AppMeasurementDynamiteService) this.second).a.z();
                ResponseCallback responseCallback = (ResponseCallback) this.first;
                dynamiteClient.f();
                dynamiteClient.g();
                AppMetadata dynamiteMetadata = dynamiteClient.u(false);
                dynamiteClient.s(new ServiceTask(dynamiteClient, dynamiteMetadata, responseCallback));
                return;
            case 25:
                // Locks the reference itself because notify below must be called while holding its
                // monitor, or it throws IllegalMonitorStateException.
                synchronized (this.first) {
                    try {
                        AtomicReference atomicReference = (AtomicReference) this.first;
                        MeasurementConfig flagConfig = ((MeasurementState) this.second).a_6.g;
                        String flagAppId = ((MeasurementState) this.second).a_6.d().l();
                        Objects.requireNonNull(flagConfig);
                        ConfigFlag<String> remoteFlag = FeatureFlags.remoteSetting;
                        // With no app id, the flag is read with a null argument; otherwise it is
                        // read with the override value stored for that app id and the flag's key.
                        atomicReference.set(flagAppId == null ? remoteFlag.get(null) : remoteFlag.get(flagConfig.overrides.getValue(flagAppId, remoteFlag.key)));
                    } finally {
                        // Wakes the thread waiting on the reference for this value.
                        this.first.notify();
                    }
                }
                return;
            case 26:
                MeasurementState toggledState = (MeasurementState) this.second;
                // Passes the Boolean as given, including null, with true as the second argument.
                toggledState.setEnabled((Boolean) this.first, true);
                return;
            case 27:
                q_2 connectedClient = (q_2) this.second;
                d_2 remote = connectedClient.d_4;
                // If no remote service is bound yet, only a failure message is logged.
                if (remote == null) {
                    connectedClient.a_6.q().f.log("Failed to send measurementEnabled to service");
                    return;
                }
                try {
                    // A null metadata throws NullPointerException with the message null reference,
                    // and the RemoteException handler below does not catch it.
                    Objects.requireNonNull((AppMetadata) this.first, "null reference");
                    remote.A1((AppMetadata) this.first);
                    ((q_2) this.second).r();
                    return;
                } catch (RemoteException e) {
                    ((q_2) this.second).a_6.q().f.logValue("Failed to send measurementEnabled to the service", e);
                    return;
                }
            case 28:
                // connecting is cleared under the handler's lock whether or not a binding follows.
                synchronized (((ServiceConnectionHandler) this.second)) {
                    ((ServiceConnectionHandler) this.second).connecting = false;
                    // The remote is bound only when client.v() returns false; it is stored in d_4
                    // and then r() and t() run.
                    if (!((ServiceConnectionHandler) this.second).client.v()) {
                        ((ServiceConnectionHandler) this.second).client.a_6.q().m.log("Connected to remote service");
                        q_2 boundClient = ((ServiceConnectionHandler) this.second).client;
                        d_2 boundService = (d_2) this.first;
                        boundClient.f();
                        Objects.requireNonNull(boundService, "null reference");
                        boundClient.d_4 = boundService;
                        boundClient.r();
                        boundClient.t();
                    }
                }
                return;
            // Tag 29: builds, initializes and stores each upload component in order, starting with
            // the event store, which the readiness checks below depend on.
            default:
                ((UploadService) this.second).getWorker().checkOnWorkerThread();
                EventStore eventStore = new EventStore((UploadService) this.second);
                eventStore.initialize();
                ((UploadService) this.second).eventStore = eventStore;
                MeasurementConfig uploadConfig = ((UploadService) this.second).getConfig();
                ConfigOverrides uploadOverrides = ((UploadService) this.second).overrides;
                Objects.requireNonNull(uploadOverrides, "null reference");
                // The config takes the service's overrides; null overrides throw before any later
                // component is built.
                uploadConfig.overrides = uploadOverrides;
                UploadSettings uploadSettings = new UploadSettings((UploadService) this.second);
                uploadSettings.initialize();
                ((UploadService) this.second).settings = uploadSettings;
                UploadValidator validator = new UploadValidator((UploadService) this.second);
                validator.initialize();
                ((UploadService) this.second).validator = validator;
                UploadScheduler scheduler = new UploadScheduler((UploadService) this.second);
                scheduler.initialize();
                ((UploadService) this.second).scheduler = scheduler;
                UploadReporter reporter = new UploadReporter((UploadService) this.second);
                reporter.initialize();
                ((UploadService) this.second).reporter = reporter;
                ((UploadService) this.second).connection = new UploadConnection((UploadService) this.second);
                // A mismatch between the registered and initialized counts is logged but does not
                // stop startup.
                if (((UploadService) this.second).registeredComponents != ((UploadService) this.second).initializedComponents) {
                    ((UploadService) this.second).getLog().error.logValues("Not all upload components initialized", Integer.valueOf(((UploadService) this.second).registeredComponents), Integer.valueOf(((UploadService) this.second).initializedComponents));
                }
                ((UploadService) this.second).initialized = true;
                // The second phase checks the worker thread and that the event store is registered
                // and initialized before uploads start.
                UploadService readyService = (UploadService) this.second;
                readyService.getWorker().checkOnWorkerThread();
                EventStore readyStore = readyService.eventStore;
                UploadService.checkRegistered(readyStore);
                readyStore.checkInitialized();
                // Sets the init time only while it is still 0, so later runs keep the first value.
                if (readyService.settings.initTime.get() == 0L) {
                    readyService.settings.initTime.set(((UploadService) this.second).getClock().currentTimeMillis());
                }
                // Uploads start only after every component above is stored and initialized is set.
                readyService.startUploads();
                return;
        }
    }
}
