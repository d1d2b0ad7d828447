/*
 * Packs many unrelated deferred actions into one Runnable. Each constructor fixes an int kind and
 * stores its two arguments in the untyped slots first and second. run switches on kind, casts the
 * slots back to the types that constructor took, and performs that single action. An instance is
 * only a kind plus two references, so it can be handed to a Handler or scheduler and executed
 * later on another thread; SignInClient does this when it posts a failed sign-in result. The
 * branches change the stored objects rather than return values: they update a connection's account
 * and scopes, complete a result slot, write a stream, report media metadata, or merge default
 * event parameters into stored preferences.
 */
package app.signin.tasks;

import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.ads.e2_2;
import com.google.android.gms.internal.ads.n9;
import com.google.android.gms.internal.ads.sd;
import com.google.android.gms.internal.ads.t9;
import com.google.android.gms.internal.ads.xd;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import app.task.AdEvent;
import app.task.AdLoadListener;
import app.task.AdLogger;
import app.task.AdsState;
import app.task.CrashReporter;
import app.task.EventSink;
import app.task.Flag;
import app.task.FlagConfig;
import app.task.Flags;
import app.task.LoadedAd;
import app.task.MainThreadPoster;
import app.task.PendingLoader;
import app.task.PlaybackListener;
import app.task.ReportForwarder;
import app.task.ReportRelay;
import app.task.ResultSlot;
import app.task.ResultValue;
import app.task.SurfaceListener;
import app.task.SurfaceOwner;
import app.task.ThrowableUtil;
import app.task.VideoPlayerView;
import app.task.ViewSource;
import app.task.WebEventSink;

import bridge.EventInterceptor;
import bridge.SurfaceCallback;

import connection.ConnectionStatus;

import signin.SignInResult;

import threading.ThreadGuard;

import wrapper.ObjectHolder;

import receivers.BundleReceiver;
import receivers.ResultObserver;

import analytics.AnalyticsComponent;
import analytics.AnalyticsEngine;
import analytics.AnalyticsFlags;
import analytics.AppDescriptor;
import analytics.DelayedTask;
import analytics.EventParamsManager;
import analytics.ScreenInfo;
import analytics.ServiceConnectionHandler;
import analytics.ServiceHost;

/**
 * Runnable that performs one of several small deferred actions, selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {

  /**
   * Selects the branch of run; each constructor sets its own value, which also fixes how first and
   * second must be cast there.
   */
  public final int kind;
  /**
   * Argument slot whose type depends on kind; constructors don't agree on order, so some store
   * their first parameter here and others their second.
   */
  public final Object first;
  /**
   * The other argument slot, read in run with the cast that matches kind.
   */
  public final Object second;

  /**
   * Kind 22: run installs the interceptor on the event hub of service.a.
   */
  public DispatchRunnable(AppMeasurementDynamiteService service, EventInterceptor interceptor) {
    kind = 22;
    first = service;
    second = interceptor;
  }

  /**
   * Kind 23: run passes the receiver and the request id from service.a to its utils' T.
   */
  public DispatchRunnable(AppMeasurementDynamiteService service, BundleReceiver receiver) {
    kind = 23;
    first = service;
    second = receiver;
  }

  public DispatchRunnable(e2_2 holder, AdEvent event) {
    kind = 11;
    first = event;
    second = holder;
  }

  /**
   * Kind 3: the html string is stored in first and loaded into view.a as text/html in UTF-8.
   */
  public DispatchRunnable(t9 view, String html) {
    kind = 3;
    first = html;
    second = view;
  }

  /**
   * Kind 20: screenInfo may be null, in which case run still sends a screen call with empty
   * values.
   */
  public DispatchRunnable(com.google.android.gms.measurement.internal.q_2 service, ScreenInfo screenInfo) {
    kind = 20;
    first = service;
    second = screenInfo;
  }

  /**
   * Kind 24 has no case in run; it is handled by the code after the switch.
   */
  public DispatchRunnable(com.google.android.play.core.assetpacks.h_2 dispatcher, Intent intent) {
    kind = 24;
    first = intent;
    second = dispatcher;
  }

  /**
   * Kind 12: the descriptor receives the data and inputStream is its source; both are closed by
   * run.
   */
  public DispatchRunnable(InputStream inputStream, ParcelFileDescriptor parcelFileDescriptor) {
    kind = 12;
    first = parcelFileDescriptor;
    second = inputStream;
  }


  /**
   * Kind 4: b must be non-null, since run reads b.length and a NullPointerException is not caught
   * there.
   */
  public DispatchRunnable(OutputStream outputStream, byte b[]) {
    kind = 4;
    first = b;
    second = outputStream;
  }

  /**
   * Kind 5: a null mediaPlayer skips metadata reporting but still lets run notify the playback
   * listener.
   */
  public DispatchRunnable(VideoPlayerView playerView, MediaPlayer mediaPlayer) {
    kind = 5;
    first = playerView;
    second = mediaPlayer;
  }

  public DispatchRunnable(PendingLoader loader, String s) {
    kind = 1;
    first = loader;
    second = s;
  }

  public DispatchRunnable(SurfaceCallback surfaceCallback, Surface surface) {
    kind = 2;
    first = surfaceCallback;
    second = surface;
  }

  /**
   * Kind 0: SignInClient.onConnected builds one of these with a failure result when the remote
   * call throws.
   */
  public DispatchRunnable(SignInClient signInClient, SignInResult result) {
    kind = 0;
    first = signInClient;
    second = result;
  }

  /**
   * Kinds 16, 8 and 15 all complete slot: this one with setError, the other two with set.
   */
  public DispatchRunnable(ResultSlot slot, Exception exception) {
    kind = 16;
    first = exception;
    second = slot;
  }

  public DispatchRunnable(ResultSlot slot, ResultValue value) {
    kind = 8;
    first = value;
    second = slot;
  }

  public DispatchRunnable(ResultSlot slot, ResultValue value, ResultObserver observer) {
    kind = 15;
    first = value;
    second = slot;
  }

  public DispatchRunnable(WebEventSink sink, Map params) {
    kind = 6;
    first = params;
    second = sink;
  }

  /**
   * Kind 7: run tries to post the runnable through the poster and runs it directly if that fails.
   */
  public DispatchRunnable(MainThreadPoster poster, Runnable runnable) {
    kind = 7;
    first = runnable;
    second = poster;
  }

  public DispatchRunnable(AdLoadListener listener, LoadedAd ad) {
    kind = 9;
    first = ad;
    second = listener;
  }

  public DispatchRunnable(ViewSource source, n9 target) {
    kind = 10;
    first = target;
    second = source;
  }

  public DispatchRunnable(ReportForwarder forwarder, String report) {
    kind = 13;
    first = report;
    second = forwarder;
  }

  public DispatchRunnable(ReportRelay relay, String report) {
    kind = 14;
    first = report;
    second = relay;
  }

  /**
   * Kind 17: run may re-post this same instance to the component's scheduler, so a single instance
   * can run twice.
   */
  public DispatchRunnable(DelayedTask task, AnalyticsComponent component) {
    kind = 17;
    first = task;
    second = component;
  }

  public DispatchRunnable(ServiceHost host, AppDescriptor appDescriptor) {
    kind = 18;
    first = host;
    second = appDescriptor;
  }

  /**
   * Kind 19: a null bundle resets the stored defaults instead of merging into them.
   */
  public DispatchRunnable(EventParamsManager manager, Bundle bundle) {
    kind = 19;
    first = bundle;
    second = manager;
  }

  public DispatchRunnable(ServiceConnectionHandler connectionHandler, ComponentName name) {
    kind = 21;
    first = connectionHandler;
    second = name;
  }

  @Override
  public final void run() {
    // Every case returns, so only kind 24, the one constructor-set kind without a case, reaches
    // the code after the switch.
    switch (kind) {
      case 0: {
        // callbacks and connection are read from the same field, so both paths act on one
        // ClientConnection. Every outcome below ends with the sign-in client being disconnected
        // before the return.
        ClientConnection callbacks = (ClientConnection) ((SignInClient) first).callbacks;
        ConnectionStatus status = ((SignInResult) second).status;
        // Two statuses must both succeed: first the sign-in status, then the resolve response's
        // status c. Whichever fails first is passed to handleFailure.
        if (status.isSuccess()) {
          com.google.android.gms.common.internal.j_2 resolveResponse = ((SignInResult) second).resolveResponse;
          // A successful result without a resolve response throws NullPointerException here, so
          // the client is not disconnected on that path.
          Objects.requireNonNull(resolveResponse, "null reference");
          status = resolveResponse.c;
          if (status.isSuccess()) {
            com.google.android.gms.common.internal.e_2 accountAccessor = resolveResponse.q();

            Set<Scope> scopes = ((SignInClient) first).scopes;
            ClientConnection connection = (ClientConnection) ((SignInClient) first).callbacks;
            Objects.requireNonNull(connection);

            // The accessor and scopes are stored even when the connection is not ready;
            // getRemoteService is called now only if ready is set.
            if (accountAccessor != null && scopes != null) {
              connection.accountAccessor = accountAccessor;
              connection.requestedScopes = scopes;
              if (connection.ready) {
                connection.client.getRemoteService(accountAccessor, scopes);
              }
            } else {
              Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
              // A missing accessor or scope set is reported as a failure with status code 4.
              connection.handleFailure(new ConnectionStatus(4));
            }
          } else {
            String statusText = String.valueOf(status);
            int length = statusText.length();
            // The fixed prefix is 48 characters, so length + 48 fits the whole message; e.g. a
            // 20-character status gives capacity 68 and no resize.
            StringBuilder sb = new StringBuilder(length + 48);
            sb.append("Sign-in succeeded with resolve account failure: ");
            sb.append(statusText);
            Log.wtf("SignInCoordinator", sb.toString(), new Exception());

            callbacks.handleFailure(status);
          }
        } else {
          callbacks.handleFailure(status);
        }

        ((com.google.android.gms.common.internal.b_2) ((SignInClient) first).client).disconnect();
        return;
      }

      case 1: {
        return;
      }

      case 21: {
        ServiceConnectionHandler connectionHandler = (ServiceConnectionHandler) first;
        com.google.android.gms.measurement.internal.q_2.o(connectionHandler.service, (ComponentName) second);
        return;
      }
      case 2: {
        // The owner must be an xd, because its listener field m is read directly; with no listener
        // set the branch does nothing.
        SurfaceOwner owner = ((SurfaceCallback) first).owner;
        xd xdView = (xd) owner;
        SurfaceListener surfaceListener = xdView.m;
        if (surfaceListener != null) {
          surfaceListener.onSurfaceChanged();
          return;
        }
        return;
      }

      case 3: {
        t9 view = (t9) second;
        String html = (String) first;
        view.a.loadData(html, "text/html", "UTF-8");
        return;
      }

      case 20: {
        com.google.android.gms.measurement.internal.q_2 service = (com.google.android.gms.measurement.internal.q_2) first;
        com.google.android.gms.measurement.internal.d_2 remoteService = service.d_4;
        // With no remote service the screen is only logged and dropped; this branch queues nothing
        // for later.
        if (remoteService == null) {
          service.a_6.getLogger().error.log("Failed to send current screen to service");
          return;
        }

        try {
          ScreenInfo screenInfo = (ScreenInfo) second;
          if (screenInfo == null) {
            // A null screenInfo still makes the call, with id 0 and a null name and class,
            // alongside the package name.
            remoteService.D0(0L, null, null, service.a_6.context.getPackageName());
          } else {
            remoteService.D0(screenInfo.screenId, screenInfo.screenName, screenInfo.screenClass,
                service.a_6.context.getPackageName());
          }

          // service.r() runs only after D0 returns without a RemoteException.
          service.r();
        } catch (RemoteException e) {
          service.a_6.getLogger().error.logWithValue("Failed to send current screen to the service", e);
        }

        return;
      }

      case 4: {
        OutputStream outputStream = (OutputStream) second;
        byte b[] = (byte[]) first;

        // Writes a length-prefixed payload; the stream is closed in every case.
        DataOutputStream dataOutputStream = null;
        try {
          dataOutputStream = new DataOutputStream(outputStream);
          // writeInt emits the length as four big-endian bytes. A 3-byte array therefore produces
          // 7 bytes in total: 00 00 00 03, then the payload.
          dataOutputStream.writeInt(b.length);
          dataOutputStream.write(b);
        } catch (IOException e) {
          // A write failure is logged and reported with the context and version info from
          // zzt.zzg(); it is not rethrown.
          AdLogger.error("Error transporting the ad response", e);
          AdsState state = zzt.zzg();
          CrashReporter.create(state.context, state.versionInfo).report(e, "LargeParcelTeleporter.pipeData.1");
        } finally {
          // dataOutputStream is null only if its constructor threw, so the raw stream is closed
          // directly. Otherwise closing the wrapper also closes outputStream. Close failures are
          // ignored.
          if (dataOutputStream == null) {
            if (outputStream != null) {
              try {
                outputStream.close();
              } catch (IOException ignored) {
              }
            }
          } else {
            try {
              dataOutputStream.close();
            } catch (IOException ignored) {
            }
          }
        }
        return;
      }

      case 5: {
        VideoPlayerView playerView = (VideoPlayerView) first;
        MediaPlayer mediaPlayer = (MediaPlayer) second;
        Flag<Boolean> metadataFlag = Flags.MEDIA_METADATA;
        // Reports the format of the player's video and audio tracks when enabled.
        if (FlagConfig.INSTANCE.reader.get(metadataFlag).booleanValue() && playerView.eventListener != null
            && mediaPlayer != null) {
          MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
          if (trackInfo != null) {
            HashMap<String, String> map = new HashMap<>();
            // Null track entries, and tracks that are neither video nor audio, add nothing to the
            // map.
            for (MediaPlayer.TrackInfo info : trackInfo) {
              if (info == null) {
                continue;
              }
              int trackType = info.getTrackType();
              if (trackType == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                MediaFormat format = info.getFormat();
                if (format != null) {
                  if (format.containsKey("frame-rate")) {
                    // The frame rate may be stored as float or integer. getFloat throws
                    // ClassCastException for an integer entry, so the value is read again with
                    // getInteger.
                    try {
                      map.put("frameRate", String.valueOf(format.getFloat("frame-rate")));
                    } catch (ClassCastException e) {
                      map.put("frameRate", String.valueOf(format.getInteger("frame-rate")));
                    }
                  }
                  if (format.containsKey("bitrate")) {
                    // The bitrate is kept on playerView as well as reported in the map.
                    playerView.bitrate = Integer.valueOf(format.getInteger("bitrate"));
                    map.put("bitRate", String.valueOf(playerView.bitrate));
                  }
                  if (format.containsKey("width") && format.containsKey("height")) {
                    int width = format.getInteger("width");
                    int height = format.getInteger("height");
                    // Width and height are joined with an x; e.g. 1920 and 1080 give "1920x1080".
                    // Both keys must be present.
                    map.put("resolution", width + "x" + height);
                  }
                  if (format.containsKey("mime")) {
                    map.put("videoMime", format.getString("mime"));
                  }
                  // The codecs-string key is only read on API level 30 (R) and up.
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && format.containsKey("codecs-string")) {
                    map.put("videoCodec", format.getString("codecs-string"));
                  }
                }
              } else if (trackType == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                MediaFormat format = info.getFormat();
                if (format != null) {
                  if (format.containsKey("mime")) {
                    map.put("audioMime", format.getString("mime"));
                  }
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && format.containsKey("codecs-string")) {
                    map.put("audioCodec", format.getString("codecs-string"));
                  }
                }
              }
            }
            // A map with no entries, e.g. when no track has a format, sends no event.
            if (!map.isEmpty()) {
              playerView.eventListener.sendEvent("onMetadataEvent", map);
            }
          }
        }
        // Any set listener is cast to sd and its e() called, whether or not metadata was reported.
        PlaybackListener playbackListener = playerView.playbackListener;
        if (playbackListener != null) {
          ((sd) playbackListener).e();
        }
        return;
      }

      case 6: {
        EventSink sink = (WebEventSink) second;
        Map map = (Map) first;
        sink.sendEvent("onGcacheInfoEvent", map);
        return;
      }

      case 7: {
        Runnable runnable = (Runnable) first;
        MainThreadPoster poster = (MainThreadPoster) second;

        // A null poster throws NullPointerException here, before the runnable runs at all.
        Objects.requireNonNull(poster);
        try {
          // If tryPost returns false or throws RemoteException, the runnable runs directly on the
          // current thread instead of being dropped.
          if (!poster.delegate.tryPost(new ObjectHolder<>(runnable))) {
            runnable.run();
          }
        } catch (RemoteException e) {
          runnable.run();
        }

        return;
      }

      case 9: {
        ((AdLoadListener) second).onLoaded((LoadedAd) first);
        return;
      }

      case 8:
        ((ResultSlot) second).set((ResultValue) first);
        return;

      case 10: {
        try {
          ((n9) first).X1(((ViewSource) second).create());
        } catch (RemoteException e) {
          // A RemoteException from X1 is logged with an empty message and not rethrown.
          AdLogger.error("", e);
        }
        return;
      }

      case 11: {
        e2_2 holder = (e2_2) second;
        ((com.google.android.gms.internal.ads.mh) holder.d).d.p0((AdEvent) first);
        return;
      }

      case 12: {
        InputStream inputStream = (InputStream) second;
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) first;
        // Copies the input into the descriptor; I/O failures are dropped after both streams are closed.
        try {
          try {
            OutputStream autoCloseOutputStream = new ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor);
            try {
              com.google.android.gms.common.util.b_2.a(inputStream, autoCloseOutputStream, false, 1024);
            } catch (Throwable th) {
              try {
                autoCloseOutputStream.close();
              } catch (Throwable suppressed) {
                ThrowableUtil.INSTANCE.addSuppressed(th, suppressed);
              }
              throw th;
            }
            // On success the output is closed before the input.
            autoCloseOutputStream.close();
          } catch (Throwable th) {
            if (inputStream != null) {
              try {
                inputStream.close();
              } catch (Throwable suppressed) {
                ThrowableUtil.INSTANCE.addSuppressed(th, suppressed);
              }
            }
            throw th;
          }
          // Only IOException is swallowed at the end; runtime exceptions and errors still leave
          // run after both closes.
          inputStream.close();
        } catch (IOException ignored) {
        }
        return;
      }

      case 13: {
        ReportForwarder forwarder = (ReportForwarder) second;
        // The report string goes to the forwarder's target consumer; kind 14 does the same through
        // a relay.
        forwarder.target.accept((String) first);
        return;
      }
      case 14: {
        ReportRelay relay = (ReportRelay) second;
        relay.target.accept((String) first);
        return;
      }

      // Kind 15 behaves exactly like kind 8.
      case 15:
        ((ResultSlot) second).set((ResultValue) first);
        return;

      case 16:
        ((ResultSlot) second).setError((Exception) first);
        return;

      case 17: {
        AnalyticsComponent component = (AnalyticsComponent) second;
        component.checkInitialized();
        // On the main thread this same runnable is re-posted to the component's scheduler; the
        // task body runs only from a non-main thread.
        if (ThreadGuard.isMainThread()) {
          component.getScheduler().post(this);
        } else {
          // scheduledAt is read and then cleared before execute, so only a nonzero value triggers
          // the task. E.g. scheduledAt 500 runs it once, and a repeat run of the same instance
          // finds 0 and skips it.
          boolean wasScheduled = ((DelayedTask) first).scheduledAt != 0;
          DelayedTask delayedTask = (DelayedTask) first;
          delayedTask.scheduledAt = 0L;
          if (wasScheduled) {
            delayedTask.execute();
          }
        }
        return;
      }

      case 18: {
        AppDescriptor appDescriptor = (AppDescriptor) second;
        AnalyticsEngine engine = ((ServiceHost) first).engine;
        engine.ensureReady();
        engine.getScheduler().checkOnThread();
        engine.checkStarted();
        com.google.android.gms.common.internal.g_2.e(appDescriptor.appId);
        engine.handleAppDescriptor(appDescriptor);
        return;
      }

      case 19: {
        EventParamsManager manager = (EventParamsManager) second;
        Bundle bundle = (Bundle) first;
        if (bundle == null) {
          // A null bundle clears all defaults by storing a new empty Bundle, and nothing is
          // uploaded in that case.
          manager.runtime.getPrefs().defaultEventParams.set(new Bundle());
        } else {
          // Merges the given values into the stored default event parameters.
          Bundle params = manager.runtime.getPrefs().defaultEventParams.get();

          // Keys are checked one at a time; a rejected key is skipped while the others are still
          // merged.
          for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Only null, String, Long and Double values pass. An Integer or Boolean is rejected
            // with a warning, and if utils.p0 returns true for it an error with code 27 is also
            // reported.
            if (value != null && !(value instanceof String) && !(value instanceof Long)
                && !(value instanceof Double)) {
              if (manager.runtime.getUtils().p0(value)) {
                manager.runtime.getUtils().A(manager.errorListener, null, 27, null, null, 0,
                    manager.runtime.config.getInt(null, AnalyticsFlags.PARAM_ERROR_FLAG));
              }

              manager.runtime.getLogger().warning.logWithValues("Invalid default event parameter type. Name, value", key, value);
              continue;
            }
            // Keys for which s_2.F returns true are logged and skipped, even when their value is
            // null.
            if (com.google.android.gms.measurement.internal.s_2.F(key)) {
              manager.runtime.getLogger().warning.logWithValue("Invalid default event parameter name. Name", key);
            } else if (value == null) {
              // A null value deletes the key from the stored defaults.
              params.remove(key);
            } else {
              com.google.android.gms.measurement.internal.s_2 utils = manager.runtime.getUtils();
              Objects.requireNonNull(manager.runtime);
              // A value is added through z only when q0 accepts it with the "param" label and 100;
              // otherwise it is dropped without a log here.
              if (utils.q0("param", key, 100, value)) {
                manager.runtime.getUtils().z(params, key, value);
              }
            }
          }
          manager.runtime.getUtils();
          int maxParams = manager.runtime.config.getMaxEventParams();
          // Over the limit, keys are kept in sorted order and the rest removed. With a limit of 2
          // and keys b, a, c, the order a, b, c keeps a and b and drops c; error 26 is then
          // reported.
          if (params.size() > maxParams) {
            int i = 0;
            // The loop iterates a sorted copy of the keys, so removing from params does not
            // disturb it.
            TreeSet sortedKeys = new TreeSet(params.keySet());
            Iterator iterator = sortedKeys.iterator();
            while (iterator.hasNext()) {
              String key = (String) iterator.next();
              i++;
              if (i > maxParams) {
                params.remove(key);
              }
            }
            manager.runtime.getUtils().A(manager.errorListener, null, 26, null, null, 0,
                manager.runtime.config.getInt(null, AnalyticsFlags.PARAM_ERROR_FLAG));
            manager.runtime.getLogger().warning.log("Too many default event parameters set. Discarding beyond event parameter limit");
          }
          // The merged and trimmed Bundle is stored first, then the same object is uploaded with
          // an AppDescriptor from u(false).
          manager.runtime.getPrefs().defaultEventParams.set(params);
          com.google.android.gms.measurement.internal.q_2 serviceClient = manager.runtime.getServiceClient();
          serviceClient.f();
          serviceClient.g();
          AppDescriptor appDescriptor = serviceClient.u(false);
          serviceClient.s(new DefaultParamsUpload(serviceClient, appDescriptor, params));
        }
        return;
      }

      case 22: {
        ((AppMeasurementDynamiteService) first).a.getEventHub().setInterceptor((EventInterceptor) second);
        return;
      }

      case 23: {
        ((AppMeasurementDynamiteService) first).a.getUtils()
            .T((BundleReceiver) second, ((AppMeasurementDynamiteService) first).a.getRequestId());
        return;
      }
    }


    // Only kind 24 gets here. It passes dispatcher.c and the intent to dispatcher.b.a.
    com.google.android.play.core.assetpacks.h_2 dispatcher = (com.google.android.play.core.assetpacks.h_2) second;
    Intent intent = (Intent) first;
    dispatcher.b.a(dispatcher.c, intent);
  }
}
