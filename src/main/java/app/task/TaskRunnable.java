/*
 * Holds one queued piece of work and runs it when `run()` is called, typically after being posted
 * to an executor or handler. Each constructor stores a fixed `kind` code and two objects; `run()`
 * switches on `kind`, casts `target` and `payload` back to the types that constructor took, and
 * makes the matching calls. `notifyFailure` and `attachAdView` carry the two longest bodies, for
 * kinds 28 and 15. Instances share no state with each other. Any locking happens on the objects
 * they carry.
 */
package app.task;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.formats.zza;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    // Selects which piece of work run() performs.
    public final int kind;
    /**
     * Set by every constructor. Which constructor argument lands here differs from one constructor
     * to the next, so `run()` must cast it according to `kind`.
     */
    public final Object target;
    /**
     * The other carried object. For some kinds `run()` never reads it, and for others it is the
     * lock or the value that the work is done on.
     */
    public final Object payload;

    public TaskRunnable(session.SessionToken token, String event) {
        this.kind = 4;
        this.target = token;
        this.payload = event;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.i0_2 player, com.google.android.gms.internal.ads.n0_2 message) {
        this.kind = 0;
        this.payload = player;
        this.target = message;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.r0_2 source, ValueListener listener) {
        this.kind = 1;
        this.payload = source;
        this.target = listener;
    }

    /**
     * The owner goes into `target` and the error into `payload`, the reverse of most constructors.
     * The kind 3 branch of `run()` reads them in that order.
     */
    public TaskRunnable(com.google.android.gms.internal.ads.u1_2 owner, IOException error) {
        this.kind = 3;
        this.target = owner;
        this.payload = error;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.e2_2 forwarder, RequestInfo request) {
        this.kind = 17;
        this.payload = forwarder;
        this.target = request;
    }

    /**
     * `param` is not stored. Its only effect is to choose kind 18 over 17, which makes `run()`
     * cast the forwarder's `d` field to `RequestForwarder` instead of `hh`.
     */
    public TaskRunnable(com.google.android.gms.internal.ads.e2_2 forwarder, RequestInfo request, markers.Variant param) {
        this.kind = 18;
        this.payload = forwarder;
        this.target = request;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.t9 loader, String url) {
        this.kind = 5;
        this.payload = loader;
        this.target = url;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.he handler, Map command) {
        this.kind = 10;
        this.payload = handler;
        this.target = command;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.ne owner, failures.AdFailure failure) {
        this.kind = 7;
        this.target = owner;
        this.payload = failure;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.oe initializer, Runnable callback) {
        this.kind = 11;
        this.payload = initializer;
        this.target = callback;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.ve emitter, Object event) {
        this.kind = 13;
        this.payload = emitter;
        this.target = event;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.wq extractor, SeekTable seekTable) {
        this.kind = 19;
        this.payload = extractor;
        this.target = seekTable;
    }

    public TaskRunnable(extraction.ExtractionService service, Bundle extras) {
        this.kind = 26;
        this.payload = service;
        this.target = extras;
    }

    public TaskRunnable(extraction.CleanupRunner runner, extraction.CleanupTask cleanupTask) {
        this.kind = 27;
        this.payload = runner;
        this.target = cleanupTask;
    }

    public TaskRunnable(EventSink sink, String event) {
        this.kind = 8;
        this.payload = sink;
        this.target = event;
    }

    public TaskRunnable(StringDispatcher dispatcher, String value) {
        this.kind = 14;
        this.payload = dispatcher;
        this.target = value;
    }

    /**
     * `param` is not stored. It only selects kind 20, so `run()` hands the value to the
     * dispatcher's delegate as a `TextConsumer` rather than a `StringHandler`.
     */
    public TaskRunnable(StringDispatcher dispatcher, String value, markers.Variant param) {
        this.kind = 20;
        this.payload = dispatcher;
        this.target = value;
    }

    public TaskRunnable(VideoPlayerView playerView, String message) {
        this.kind = 9;
        this.payload = playerView;
        this.target = message;
    }

    public TaskRunnable(ActiveViewNotifier notifier, JSONObject data) {
        this.kind = 12;
        this.payload = notifier;
        this.target = data;
    }

    public TaskRunnable(ResultBridge bridge, AdWebViewClient client) {
        this.kind = 6;
        this.payload = bridge;
        this.target = client;
    }

    public TaskRunnable(AdViewBinder binder, AdViewHost host) {
        this.kind = 15;
        this.payload = binder;
        this.target = host;
    }

    public TaskRunnable(AppSettingsLoader loader, com.google.android.gms.internal.ads.rd pending) {
        this.kind = 16;
        this.payload = loader;
        this.target = pending;
    }

    /**
     * The token is kept in `payload` because kind 2 uses it purely as a monitor to synchronize on.
     */
    public TaskRunnable(TaskOwner owner, LockToken token) {
        this.kind = 2;
        this.target = owner;
        this.payload = token;
    }

    /**
     * Kind 28 has no case of its own in `run()`, so it reaches the `default` branch and
     * `notifyFailure()`.
     */
    public TaskRunnable(callbacks.FailureDispatcher dispatcher, callbacks.TaskResult taskResult) {
        this.kind = 28;
        this.target = dispatcher;
        this.payload = taskResult;
    }

    public TaskRunnable(lifecycle.Registry.Entry entry, actions.Action action) {
        this.kind = 21;
        this.payload = entry;
        this.target = action;
    }

    public TaskRunnable(measurement.ServiceRunner runner, measurement.ConditionalProperty conditionalProperty) {
        this.kind = 22;
        this.target = runner;
        this.payload = conditionalProperty;
    }

    public TaskRunnable(measurement.ConditionalPropertyManager manager, Bundle bundle) {
        this.kind = 23;
        this.target = manager;
        this.payload = bundle;
    }

    /**
     * The reference serves both as the slot for the looked-up value and as the monitor that a
     * waiting thread is notified on.
     */
    public TaskRunnable(measurement.ConditionalPropertyManager manager, AtomicReference reference) {
        this.kind = 24;
        this.target = manager;
        this.payload = reference;
    }

    public TaskRunnable(measurement.MeasurementEngine engine, Runnable pendingTask) {
        this.kind = 25;
        this.payload = engine;
        this.target = pendingTask;
    }

    /**
     * Delivers a task's stored exception to the dispatcher's failure listener. If no listener is
     * set when the dispatcher lock is taken, nothing happens.
     */
    private final void notifyFailure() {
        // Takes the dispatcher lock first and the task result lock inside it. Code that takes both
        // locks elsewhere must use the same order or the two threads can deadlock.
        synchronized (((callbacks.FailureDispatcher) this.target).lock) {
            callbacks.FailureDispatcher dispatcher = (callbacks.FailureDispatcher) this.target;
            if (dispatcher.listener != null) {
                callbacks.FailureListener listener = (callbacks.FailureListener) dispatcher.listener;
                callbacks.TaskResult taskResult = (callbacks.TaskResult) this.payload;
                Exception exception;
                synchronized (taskResult.lock) {
                    exception = taskResult.exception;
                }
                // The exception is copied out under the result's own lock, but the callback still
                // runs while the dispatcher lock is held. A listener that blocks therefore holds
                // up other users of that lock.
                listener.onFailure(exception);
            }
        }
    }

    /**
     * Places the attribution view and fills the media container on the host. It uses the binder's
     * assets, options and executor. It chooses between a named container and an overlay frame, and
     * it falls back to a plain image when neither web view can be bound to the media container.
     */
    private final void attachAdView() {
        AdViewBinder binder = (AdViewBinder) this.payload;
        AdViewHost host = (AdViewHost) this.target;
        boolean usesContainer = binder.options.usesAttributionContainer();
        Context context = null;
        ViewGroup viewGroup;
        findContainer: {
            // Only looks for a container when one of the two option flags is set. It tries the two
            // ids in array order, and the first that resolves to a `ViewGroup` wins. Otherwise
            // `viewGroup` stays null and the overlay path is taken.
            if (usesContainer || binder.options.usesAlternateContainer()) {
                String[] containerIds = {"1098", "3011"};
                for (int i = 0; i < 2; i++) {
                    View view = host.zzm(containerIds[i]);
                    if (view != null && view instanceof ViewGroup) {
                        viewGroup = (ViewGroup) view;
                        break findContainer;
                    }
                }
            }
            viewGroup = null;
        }
        // This host context is used only to build a new icon view. The overlay frame further down
        // calls `getContext()` on the host view again.
        Context hostContext = host.getHostView().getContext();
        // These params get a position only when no container was found.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        NativeAdAssets assets = binder.assets;
        View existingView;
        synchronized (assets) {
            existingView = assets.attributionView;
        }
        View currentView;
        // An attribution view that already exists is reused. It is repositioned only when a style
        // is present and no container was found, because a container gets the view without
        // positioning.
        if (existingView != null) {
            NativeAdAssets currentAssets = binder.assets;
            synchronized (currentAssets) {
                currentView = currentAssets.attributionView;
            }
            AttributionStyle style = binder.attributionStyle;
            if (style != null && viewGroup == null) {
                AdViewBinder.applyPosition(layoutParams, style.position);
                currentView.setLayoutParams(layoutParams);
            }
        } else if (!(binder.assets.getAttributionIcon() instanceof AttributionIcon)) {
            currentView = null;
        } else {
            // Builds a fresh icon view with the shared layout params. Its content description is
            // read from a config flag on each call.
            AttributionIcon icon = (AttributionIcon) binder.assets.getAttributionIcon();
            if (viewGroup == null) {
                AdViewBinder.applyPosition(layoutParams, icon.position);
            }
            currentView = new AttributionIconView(hostContext, icon, layoutParams);
            ConfigFlag<String> descriptionFlag = ConfigFlags.attributionDescription;
            currentView.setContentDescription(ConfigStore.instance.flags.read(descriptionFlag));
        }
        if (currentView != null) {
            // An Android view can have only one parent, and `addView` throws if the child is still
            // attached. The view is therefore detached from any earlier parent first.
            if (currentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) currentView.getParent()).removeView(currentView);
            }
            // A found container is emptied and then holds only this view. Without a container the
            // view is wrapped in a full-size frame and laid over the host.
            if (viewGroup != null) {
                viewGroup.removeAllViews();
                viewGroup.addView(currentView);
            } else {
                RelativeLayout attributionFrame = new zza(host.getHostView().getContext());
                // If the host has no overlay frame, the wrapped view is added
                // nowhere but is still registered below.
                attributionFrame.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                attributionFrame.addView(currentView);
                FrameLayout frameLayout = host.getOverlayFrame();
                if (frameLayout != null) {
                    frameLayout.addView(attributionFrame);
                }
            }
            // Registration happens on both paths, so the host tracks the view even when it was
            // attached nowhere.
            host.registerAssetView(host.zzn(), currentView, true);
        }
        // Scans the media container ids in order and keeps the first that resolves to a
        // `ViewGroup`. If no id matches, `mediaContainer` is null.
        FixedList mediaIds = (FixedList) NativeAssetIds.mediaContainerIds;
        int size = mediaIds.size;
        int i = 0;
        ViewGroup mediaContainer;
        while (true) {
            if (i >= size) {
                mediaContainer = null;
                break;
            }
            View view = host.zzm((String) mediaIds.get(i));
            i++;
            if (view instanceof ViewGroup) {
                mediaContainer = (ViewGroup) view;
                break;
            }
        }
        // The bind task is submitted before the checks below and is handed the container even when
        // it is null.
        binder.executor.execute(new binding.MediaViewBindTask(binder, mediaContainer));
        if (mediaContainer != null) {
            // First tries binding with `true`. On success, a callback is added to the primary web
            // view if one exists.
            if (binder.bindMediaView(mediaContainer, true)) {
                if (binder.assets.getPrimaryWebView() != null) {
                    binder.assets.getPrimaryWebView().addCallback(new com.google.android.gms.internal.ads.ye(host, mediaContainer));
                }
            } else {
                ConfigFlag<Boolean> secondaryFlag = ConfigFlags.bindSecondaryWebView;
                ConfigStore store = ConfigStore.instance;
                // The `false` binding is attempted only when the config flag is on, because `&&`
                // skips the second call when the flag is false. Either failure falls through to
                // the image fallback.
                if (store.flags.read(secondaryFlag).booleanValue() && binder.bindMediaView(mediaContainer, false)) {
                    NativeAdAssets lockedAssets = binder.assets;
                    AdWebView webView;
                    synchronized (lockedAssets) {
                        webView = lockedAssets.secondaryWebView;
                    }
                    if (webView != null) {
                        NativeAdAssets currentAssets = binder.assets;
                        AdWebView currentWebView;
                        synchronized (currentAssets) {
                            currentWebView = currentAssets.secondaryWebView;
                        }
                        currentWebView.addCallback(new com.google.android.gms.internal.ads.ye(host, mediaContainer));
                    }
                } else {
                    // Fallback: clears the container and shows the main image drawable. It
                    // silently stops if there is no context, no image source, no wrapped image, or
                    // no drawable after unwrapping.
                    mediaContainer.removeAllViews();
                    View hostView = host.getHostView();
                    if (hostView != null) {
                        context = hostView.getContext();
                    }
                    if (context != null) {
                        com.google.android.gms.internal.ads.i7_2 mainImage = binder.mainImageSource.get();
                        if (mainImage != null) {
                            wrapper.WrappedObject imageWrapper;
                            try {
                                imageWrapper = mainImage.zzg();
                                if (imageWrapper == null) {
                                    // A null wrapper or a `RemoteException` ends the method here.
                                    // The container is left empty, since it was already cleared
                                    // above.
                                    return;
                                }
                            } catch (RemoteException e) {
                                AdLog.zzi("Could not get main image drawable");
                                return;
                            }
                            Drawable drawable = (Drawable) wrapper.ObjectHolder.unwrap(imageWrapper);
                            if (drawable != null) {
                                ImageView imageView = new ImageView(context);
                                imageView.setImageDrawable(drawable);
                                wrapper.WrappedObject scaleTypeWrapper = host.zzo();
                                // A custom scale type is used only when the host supplies one and
                                // the flag is on. Every other combination gets `CENTER_INSIDE`.
                                if (scaleTypeWrapper != null) {
                                    ConfigFlag<Boolean> scaleFlag = ConfigFlags.customImageScaleType;
                                    if (store.flags.read(scaleFlag).booleanValue()) {
                                        imageView.setScaleType((ImageView.ScaleType) wrapper.ObjectHolder.unwrap(scaleTypeWrapper));
                                    } else {
                                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                    }
                                } else {
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                }
                                imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                                mediaContainer.addView(imageView);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        // Only case 19 uses these two locals. `indefinite` becomes `x`, and `y` is set to 7 or to
        // this default of 1.
        boolean indefinite = false;
        int defaultDataType = 1;
        switch (this.kind) {
            // Delivers the message through the static `I` call. A `PlayerException` is logged and
            // rethrown unchecked, so it escapes to whatever thread runs this task.
            case 0: {
                com.google.android.gms.internal.ads.n0_2 message = (com.google.android.gms.internal.ads.n0_2) this.target;
                try {
                    com.google.android.gms.internal.ads.i0_2.I(message);
                    return;
                } catch (PlayerException e) {
                    com.google.android.gms.internal.ads.e_2.j("ExoPlayerImplInternal",
                            "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            }
            case 1: {
                com.google.android.gms.internal.ads.r0_2 source = (com.google.android.gms.internal.ads.r0_2) this.payload;
                ValueListener listener = (ValueListener) this.target;
                int value;
                // Copies `d` while holding `c` and calls the listener after the lock is released,
                // so the callback never runs under `source.c`.
                synchronized (source.c) {
                    value = source.d;
                }
                listener.onValue(value);
                return;
            }
            // The empty synchronized block blocks until any other thread holding the token's
            // monitor releases it. It then returns at once, which makes this task wait for that
            // critical section to finish.
            case 2:
                synchronized ((LockToken) this.payload) {}
                return;
            // Sends the load error to the player's reporter under one of two event names, chosen
            // by `player.h.k`. If the reporter is null, the error is dropped.
            case 3: {
                LoadListener loadListener = ((com.google.android.gms.internal.ads.u1_2) this.target).e;
                IOException error = (IOException) this.payload;
                com.google.android.gms.internal.ads.xd player = (com.google.android.gms.internal.ads.xd) loadListener;
                VideoEventReporter reporter = player.m;
                if (reporter != null) {
                    if (player.h.k) {
                        reporter.dispatchException("onLoadException", error);
                    } else {
                        reporter.dispatchError("onLoadError", error);
                    }
                }
                return;
            }
            case 4:
                break;
            // `break` here has the same effect as `return`, because nothing follows the switch.
            case 5: {
                com.google.android.gms.internal.ads.t9 loader = (com.google.android.gms.internal.ads.t9) this.payload;
                String url = (String) this.target;
                loader.a.loadUrl(url);
                break;
            }
            // The `/result` handler is registered before `zzi()` is called on the client. The
            // bridge in `payload` is not read.
            case 6: {
                AdWebViewClient client = (AdWebViewClient) this.target;
                client.registerHandler("/result", GmsgHandlers.resultHandler);
                client.zzi();
                return;
            }
            // Converts the failure with `uj.a` and passes it to `k`. A `RemoteException` is only
            // logged, so the task ends normally.
            case 7:
                try {
                    ((com.google.android.gms.internal.ads.ka) ((com.google.android.gms.internal.ads.ne) this.target).b)
                            .k(com.google.android.gms.internal.ads.uj.a((failures.AdFailure) this.payload));
                } catch (RemoteException remoteException) {
                    AdLog.zzl("#007 Could not call remote method.", remoteException);
                }
                return;
            case 8:
                ((EventSink) this.payload).zza((String) this.target);
                return;
            // With no listener attached, the error message is dropped.
            case 9: {
                VideoPlayerView playerView = (VideoPlayerView) this.payload;
                String message = (String) this.target;
                PlayerListener listener = playerView.listener;
                if (listener != null) {
                    ((com.google.android.gms.internal.ads.sd) listener).h("ExoPlayerAdapter error", message);
                }
                return;
            }
            case 10: {
                com.google.android.gms.internal.ads.he handler = (com.google.android.gms.internal.ads.he) this.payload;
                Map command = (Map) this.target;
                handler.a.G("pubVideoCmd", command);
                return;
            }
            // Initializes mediation adapters from the current mediation configs. An empty config
            // map means nothing runs, including the callback.
            case 11: {
                com.google.android.gms.internal.ads.oe initializer = (com.google.android.gms.internal.ads.oe) this.payload;
                Runnable callback = (Runnable) this.target;
                Objects.requireNonNull(initializer);
                com.google.android.gms.common.internal.g_2.d("Adapters must be initialized on the main thread.");
                Map<String, com.google.android.gms.internal.ads.z9> configs = zzt.zzg().getSettings().getCurrent().mediationConfigs;
                if (!configs.isEmpty()) {
                    // The callback runs before any adapter is touched. If it throws anything, the
                    // failure is logged and no adapter is initialized.
                    if (callback != null) {
                        try {
                            callback.run();
                        } catch (Throwable e) {
                            AdLog.zzj("Could not initialize rewarded ads.", e);
                            return;
                        }
                    }
                    // The adapter pass is skipped, with no log, when `c.b` holds null.
                    if (initializer.c.b.get() != null) {
                        // Collect the ad unit ids for every adapter class.
                        HashMap<String, List<String>> adUnitsByAdapter = new HashMap<>();
                        // Every adapter class gets a list even when no ad unit id is present, so
                        // it is still initialized with an empty list. Duplicate ids are kept.
                        // Example: configs listing adapter A with ids `u1`, null and `u1` give A
                        // the list `[u1, u1]`.
                        Iterator<com.google.android.gms.internal.ads.z9> iterator = configs.values().iterator();
                        while (iterator.hasNext()) {
                            for (com.google.android.gms.internal.ads.y9 config : iterator.next().a) {
                                String adUnitId = config.g;
                                for (String adapterClass : config.a) {
                                    if (!adUnitsByAdapter.containsKey(adapterClass)) {
                                        adUnitsByAdapter.put(adapterClass, new ArrayList<>());
                                    }
                                    if (adUnitId != null) {
                                        adUnitsByAdapter.get(adapterClass).add(adUnitId);
                                    }
                                }
                            }
                        }
                        // One empty options object is passed to every adapter lookup below.
                        JSONObject options = new JSONObject();
                        for (Map.Entry<String, List<String>> entry : adUnitsByAdapter.entrySet()) {
                            String key = entry.getKey();
                            try {
                                // Each adapter is handled in its own try. An `AdapterException`
                                // for one key is logged and the loop moves on to the next key.
                                MediationAdapterEntry adapterEntry = initializer.d.a(key, options);
                                if (adapterEntry != null) {
                                    com.google.android.gms.internal.ads.th adapter = (com.google.android.gms.internal.ads.th) adapterEntry.adapter;
                                    // `f0` is called only when `a()` on the adapter is false,
                                    // `zzx()` returns true, and the lookup returned an entry. Any
                                    // other combination skips the adapter silently.
                                    if (!adapter.a()) {
                                        boolean ready;
                                        try {
                                            ready = adapter.a.zzx();
                                        } catch (Throwable e) {
                                            // Any throwable from the adapter, including errors, is
                                            // wrapped so that the catch below handles it per
                                            // adapter.
                                            throw new AdapterException(e);
                                        }
                                        if (ready) {
                                            com.google.android.gms.internal.ads.gg listener = (com.google.android.gms.internal.ads.gg) adapterEntry.listener;
                                            List<String> adUnits = entry.getValue();
                                            Context appContext = initializer.a;
                                            try {
                                                adapter.a.f0(new wrapper.ObjectHolder<>(appContext), listener, adUnits);
                                            } catch (Throwable e) {
                                                throw new AdapterException(e);
                                            }
                                            // Both branches log the same text. For an empty key,
                                            // the prefix is logged alone.
                                            String adapterName = String.valueOf(key);
                                            AdLog.zzd(adapterName.length() != 0
                                                    ? "Initialized rewarded video mediation adapter ".concat(adapterName)
                                                    : new String("Initialized rewarded video mediation adapter "));
                                        }
                                    }
                                }
                            } catch (AdapterException adapterException) {
                                // The builder starts with the key length plus 56 as its capacity.
                                // It grows if the text is longer.
                                int length = String.valueOf(key).length();
                                AdLog.zzj(new StringBuilder(length + 56)
                                        .append("Failed to initialize rewarded video mediation adapter \"")
                                        .append(key).append("\"").toString(), adapterException);
                            }
                        }
                    }
                }
                return;
            }
            case 12: {
                ActiveViewNotifier notifier = (ActiveViewNotifier) this.payload;
                JSONObject data = (JSONObject) this.target;
                notifier.webView.dispatchEvent("AFMA_updateActiveView", data);
                return;
            }
            // Any throwable from the emitter is reported and logged here and is not rethrown, so
            // the executing thread continues.
            case 13: {
                com.google.android.gms.internal.ads.ve emitter = (com.google.android.gms.internal.ads.ve) this.payload;
                Object event = this.target;
                try {
                    emitter.zza(event);
                } catch (Throwable done) {
                    zzt.zzg().reportError(done, "EventEmitter.notify");
                    zze.zzb("Event emitter exception.", done);
                }
                return;
            }
            // Same delegate field as case 20, but cast to `StringHandler`. The constructor that
            // was used decides which cast applies.
            case 14: {
                StringDispatcher dispatcher = (StringDispatcher) this.payload;
                String value = (String) this.target;
                StringHandler handler = (StringHandler) dispatcher.delegate;
                handler.handle(value);
                return;
            }
            case 15:
                attachAdView();
                return;
            case 16: {
                com.google.android.gms.internal.ads.rd pending = (com.google.android.gms.internal.ads.rd) this.target;
                String settings = zzt.zzg().getSettings().getCurrent().settingsJson;
                // `TextUtils.isEmpty` is true for both null and "", so a missing settings string
                // is reported through `zzd` with a new exception.
                if (!TextUtils.isEmpty(settings)) {
                    pending.zzc(settings);
                } else {
                    pending.zzd(new Exception());
                }
                return;
            }
            case 17: {
                com.google.android.gms.internal.ads.e2_2 forwarder = (com.google.android.gms.internal.ads.e2_2) this.payload;
                RequestInfo request = (RequestInfo) this.target;
                ((com.google.android.gms.internal.ads.hh) forwarder.d).d.onRequest(request);
                return;
            }
            // Unlike case 17, the forwarder's `d` is cast to `RequestForwarder` and its `delegate`
            // receives the request.
            case 18: {
                com.google.android.gms.internal.ads.e2_2 forwarder = (com.google.android.gms.internal.ads.e2_2) this.payload;
                RequestInfo request = (RequestInfo) this.target;
                ((RequestForwarder) forwarder.d).delegate.onRequest(request);
                return;
            }
            case 19: {
                com.google.android.gms.internal.ads.wq extractor = (com.google.android.gms.internal.ads.wq) this.payload;
                SeekTable seekTable = (SeekTable) this.target;
                // When `o` is non-null, the given table is replaced by an `UnseekableTable` built
                // from the sentinel and zero. `w` is still read from the given table on the next
                // line.
                extractor.v = extractor.o == null ? seekTable : new UnseekableTable(-9223372036854775807L, 0L);
                extractor.w = seekTable.zzg();
                // `x` becomes true only when `C` is -1 and the table's `zzg()` equals the
                // sentinel. Example: `C` of -1 with the sentinel gives `x` true and `y` 7, while
                // `C` of 500 gives `x` false and `y` 1.
                if (extractor.C == -1L && seekTable.zzg() == -9223372036854775807L) {
                    indefinite = true;
                }
                extractor.x = indefinite;
                extractor.y = indefinite ? 7 : defaultDataType;
                extractor.f.p(extractor.w, seekTable.zze(), extractor.x);
                // `p()` runs only while `s` is false.
                if (!extractor.s) {
                    extractor.p();
                }
                return;
            }
            case 20: {
                StringDispatcher dispatcher = (StringDispatcher) this.payload;
                String value = (String) this.target;
                TextConsumer consumer = (TextConsumer) dispatcher.delegate;
                consumer.accept(value);
                return;
            }
            // The action is performed before the entry is null-checked. A null entry therefore
            // throws only after the action has run.
            case 21: {
                lifecycle.Registry.Entry entry = (lifecycle.Registry.Entry) this.payload;
                ((actions.Action) this.target).perform();
                Objects.requireNonNull(entry);
                return;
            }
            // Initializes the engine first. A property whose value is null is removed, and any
            // other property is set. Both paths require a non-null `appId`, and both do nothing if
            // no app metadata is found.
            case 22:
                ((measurement.ServiceRunner) this.target).engine.ensureInitialized();
                if (((measurement.ConditionalProperty) this.payload).property.getValue() == null) {
                    measurement.MeasurementEngine engine = ((measurement.ServiceRunner) this.target).engine;
                    measurement.ConditionalProperty conditionalProperty = (measurement.ConditionalProperty) this.payload;
                    Objects.requireNonNull(engine);
                    String appId = conditionalProperty.appId;
                    Objects.requireNonNull(appId, "null reference");
                    measurement.AppMetadata app = engine.findApp(appId);
                    if (app != null) {
                        engine.removeConditionalProperty(conditionalProperty, app);
                    }
                } else {
                    measurement.MeasurementEngine engine = ((measurement.ServiceRunner) this.target).engine;
                    measurement.ConditionalProperty conditionalProperty = (measurement.ConditionalProperty) this.payload;
                    Objects.requireNonNull(engine);
                    String appId = conditionalProperty.appId;
                    Objects.requireNonNull(appId, "null reference");
                    measurement.AppMetadata app = engine.findApp(appId);
                    if (app != null) {
                        engine.setConditionalProperty(conditionalProperty, app);
                    }
                }
                return;
            // Builds and stores a conditional property from bundle keys after the worker-thread
            // and initialization checks. A null bundle or a null `value` throws a
            // `NullPointerException` with "null reference".
            case 23: {
                measurement.ConditionalPropertyManager manager = (measurement.ConditionalPropertyManager) this.target;
                Bundle bundle = (Bundle) this.payload;
                manager.checkOnWorkerThread();
                manager.checkInitialized();
                Objects.requireNonNull(bundle, "null reference");
                String name = bundle.getString("name");
                String origin = bundle.getString("origin");
                com.google.android.gms.common.internal.g_2.e(name);
                com.google.android.gms.common.internal.g_2.e(origin);
                Objects.requireNonNull(bundle.get("value"), "null reference");
                // With measurement disabled, the property is only logged and never stored.
                if (!manager.service.isEnabled()) {
                    manager.service.logger().verbose.write("Conditional property not set since app measurement is disabled");
                } else {
                    measurement.UserProperty userProperty = new measurement.UserProperty(name,
                            bundle.getLong("triggered_timestamp"), bundle.get("value"), origin);
                    measurement.EventParcel triggeredEvent;
                    measurement.EventParcel timedOutEvent;
                    measurement.EventParcel expiredEvent;
                    // All three event parcels must build. An `IllegalArgumentException` from any
                    // of them abandons the whole property without storing or logging it.
                    try {
                        triggeredEvent = manager.service.utils()
                                .createEventParcel(bundle.getString("app_id"), bundle.getString("triggered_event_name"),
                                bundle.getBundle("triggered_event_params"), origin, 0L, true, false);
                        timedOutEvent = manager.service.utils()
                                .createEventParcel(bundle.getString("app_id"), bundle.getString("timed_out_event_name"),
                                bundle.getBundle("timed_out_event_params"), origin, 0L, true, false);
                        expiredEvent = manager.service.utils()
                                .createEventParcel(bundle.getString("app_id"), bundle.getString("expired_event_name"),
                                bundle.getBundle("expired_event_params"), origin, 0L, true, false);
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                    // Argument order matters here: the timed-out event comes before the trigger
                    // timeout, and the triggered event comes after it.
                    measurement.ConditionalProperty conditionalProperty = new measurement.ConditionalProperty(
                            bundle.getString("app_id"), origin, userProperty, bundle.getLong("creation_timestamp"),
                            false, bundle.getString("trigger_event_name"), timedOutEvent, bundle.getLong("trigger_timeout"),
                            triggeredEvent, bundle.getLong("time_to_live"), expiredEvent);
                    manager.service.serviceClient().storeConditionalProperty(conditionalProperty);
                }
                return;
            }
            case 24:
                // Holding the reference's monitor lets the final `notify()` legally wake a thread
                // waiting on it. Because the notify is in `finally`, the waiter is woken even if
                // the lookup throws, in which case the reference keeps its old value.
                synchronized ((AtomicReference) this.payload) {
                    try {
                        AtomicReference reference = (AtomicReference) this.payload;
                        measurement.ConditionalPropertyManager manager = (measurement.ConditionalPropertyManager) this.target;
                        reference.set(manager.service.config.lookup(manager.service.identity().getAppId(),
                                measurement.ConfigKeys.REFERENCE));
                    } finally {
                        ((AtomicReference) this.payload).notify();
                    }
                }
                return;
            // The engine is initialized and the worker thread asserted before the task is queued.
            // The list is created lazily on first use.
            case 25: {
                ((measurement.MeasurementEngine) this.payload).ensureInitialized();
                measurement.MeasurementEngine engine = (measurement.MeasurementEngine) this.payload;
                Runnable pendingTask = (Runnable) this.target;
                engine.scheduler().assertOnWorkerThread();
                if (engine.pendingTasks == null) {
                    engine.pendingTasks = new ArrayList<>();
                }
                // The task is added before `flushPendingTasks()`, so the flush sees it.
                engine.pendingTasks.add(pendingTask);
                engine.flushPendingTasks();
                return;
            }
            case 26: {
                extraction.ExtractionService service = (extraction.ExtractionService) this.payload;
                Bundle extras = (Bundle) this.target;
                extraction.SessionStore store = service.sessionState;
                // The extractor loop runs only when `runLocked` returns true for this store and
                // these extras.
                if (store.runLocked(new androidx.navigation.c_2(store, extras, null))) {
                    extraction.ExtractorLoop loop = service.extractor;
                    Objects.requireNonNull(loop);
                    logging.Logger logger = extraction.ExtractorLoop.LOG;
                    logger.log(Log.DEBUG, "Run extractor loop", new Object[0]);
                    // `compareAndSet` lets only one caller run the loop at a time. A concurrent
                    // caller logs a warning and returns.
                    if (loop.looping.compareAndSet(false, true)) {
                        while (true) {
                            extraction.ExtractionTask nextTask;
                            try {
                                nextTask = loop.taskQueue.next();
                            } catch (extraction.ExtractionException extractionException) {
                                extraction.ExtractorLoop.LOG.log(Log.ERROR, "Error while getting next extraction task: %s",
                                        new Object[]{extractionException.getMessage()});
                                // A fetch error marks its session failed and reports it only when
                                // `sessionId` is 0 or more. Either way `nextTask` becomes null,
                                // which ends the loop.
                                if (extractionException.sessionId >= 0) {
                                    loop.sessionRegistry.get().markFailed(extractionException.sessionId);
                                    loop.reportFailure(extractionException.sessionId, extractionException);
                                }
                                nextTask = null;
                            }
                            if (nextTask == null) {
                                break;
                            }
                            try {
                                // Each task type goes to its own handler, then the loop fetches
                                // the next task. An unknown type is logged and skipped.
                                if (nextTask instanceof extraction.ChunkTask) {
                                    loop.chunkHandler.execute((extraction.ChunkTask) nextTask);
                                    continue;
                                }
                                if (nextTask instanceof extraction.VerificationTask) {
                                    loop.verificationHandler.execute((extraction.VerificationTask) nextTask);
                                    continue;
                                }
                                if (nextTask instanceof extraction.MergeTask) {
                                    loop.mergeHandler.execute((extraction.MergeTask) nextTask);
                                    continue;
                                }
                                if (nextTask instanceof extraction.CleanupTask) {
                                    loop.cleanupHandler.execute((extraction.CleanupTask) nextTask);
                                    continue;
                                }
                                if (nextTask instanceof extraction.StateUpdateTask) {
                                    loop.stateUpdateHandler.execute((extraction.StateUpdateTask) nextTask);
                                    continue;
                                }
                                extraction.ExtractorLoop.LOG.log(Log.ERROR, "Unknown task type: %s", new Object[]{nextTask.getClass().getName()});
                            } catch (Exception e) {
                                // A handler exception fails only that task's session, and the loop
                                // keeps going.
                                extraction.ExtractorLoop.LOG.log(Log.ERROR, "Error during extraction task: %s", new Object[]{e.getMessage()});
                                loop.sessionRegistry.get().markFailed(nextTask.sessionId);
                                loop.reportFailure(nextTask.sessionId, e);
                            }
                        }
                        // Cleared once the queue returns null or a fetch error ends the loop, so a
                        // later call can start it again.
                        loop.looping.set(false);
                        return;
                    }
                    logger.log(Log.WARN, "runLoop already looping; return", new Object[0]);
                }
                return;
            }
            // Cleans one asset pack's directory, keeping only the current version and, inside it,
            // the current update.
            case 27: {
                extraction.CleanupRunner runner = (extraction.CleanupRunner) this.payload;
                extraction.CleanupTask cleanupTask = (extraction.CleanupTask) this.target;
                com.google.android.play.core.assetpacks.c_2 storage = runner.storage;
                String packName = cleanupTask.packName;
                int version = cleanupTask.version;
                long updateId = cleanupTask.updateId;
                // If the pack directory does not exist, nothing is done.
                File packDir = storage.a(packName);
                if (packDir.exists()) {
                    // Drop every version other than the current one and every update of it but the current one.
                    for (File versionDir : packDir.listFiles()) {
                        // Example: with version 3 and `updateId` 42, entries "2" and "4" are
                        // passed to `c_2.h`, "stale.tmp" is kept, and inside "3" every entry
                        // except "42" is passed to `c_2.h`.
                        if (!versionDir.getName().equals(String.valueOf(version)) && !versionDir.getName().equals("stale.tmp")) {
                            com.google.android.play.core.assetpacks.c_2.h(versionDir);
                        } else if (versionDir.getName().equals(String.valueOf(version))) {
                            for (File updateDir : versionDir.listFiles()) {
                                if (!updateDir.getName().equals(String.valueOf(updateId))) {
                                    com.google.android.play.core.assetpacks.c_2.h(updateDir);
                                }
                            }
                        }
                    }
                }
                return;
            }
            // Only kind 28 reaches this branch, because every other kind from 0 to 27 has its own
            // case.
            default:
                notifyFailure();
                return;
        }
    }
}
