/*
 * Bundles many unrelated callbacks into one class: each constructor records a kind number and
 * stores its arguments in payload and target, and most methods cast those fields back to the types
 * their kind needs. Methods whose behaviour differs per kind switch on kind, while the others
 * assume the matching constructor was used and throw ClassCastException otherwise. The work
 * covered includes reading and writing a serialized cache file, finishing a measurement upload by
 * deleting or re-queueing its rows, parsing a transport stream program table, relaying mediation
 * and rewarded ad results, chaining loader futures, and looking up Gservices values through a
 * shared static cache.
 */
package ads.mediation;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.ads.b2_2;
import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.eb;
import com.google.android.gms.internal.ads.ee;
import com.google.android.gms.internal.ads.et;
import com.google.android.gms.internal.ads.ka;
import com.google.android.gms.internal.ads.p0_2;
import com.google.android.gms.internal.ads.ph;
import com.google.android.gms.internal.ads.rh;
import com.google.android.gms.internal.ads.ta;
import com.google.android.gms.internal.ads.uj;
import com.google.android.gms.internal.ads.wf;
import com.google.android.gms.internal.ads.xe;
import com.google.android.gms.internal.ads.yd;
import com.google.android.gms.internal.ads.zh;
import com.unity3d.mediation.IRewardedAdLoadListener;
import com.unity3d.mediation.RewardedAd;
import com.unity3d.mediation.errors.LoadError;

import provision.ContextProvider;
import provision.ContextService;
import provision.ServiceSettings;

import futures.AdapterInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import loading.AdLoadListener;

import org.json.JSONObject;

import task.AdClickListener;
import task.AdEvent;
import task.AdEventListener;
import task.AdExecutors;
import task.AdFlags;
import task.AdLoadRelay;
import task.AdLoaderTask;
import task.AdLog;
import task.AdWebView;
import task.AdapterAdCallback;
import task.ArtworkRequest;
import task.BitReader;
import task.ByteReader;
import task.ChainStep;
import task.CompletionCallback;
import task.DataSourceFactory;
import task.EmptyResultRunnable;
import task.EventConsumer;
import task.EventForwarder;
import task.EventSource;
import task.EventTarget;
import task.ExecutorBound;
import task.ExtractorOutput;
import task.FailureForwarder;
import task.ListenableTask;
import task.LoaderFactory;
import task.MediaLoader;
import task.NativeAdMapperWrapper;
import task.OverlayTracker;
import task.PlayerEventBridge;
import task.ProgramReader;
import task.ResponseHandler;
import task.ResponseParser;
import task.ResultCallback;
import task.ResultCombiner;
import task.SectionHandler;
import task.SectionReader;
import task.SignalSource;
import task.StateListener;
import task.TimestampAdjuster;
import task.TimingRecorder;
import task.TrackIdGenerator;
import task.UnifiedAdCallback;
import task.VideoListener;
import task.VideoPlayer;
import task.VideoSizeRunnable;

import storage.CachedSerializer;
import storage.FileUtils;
import storage.IoUtils;
import storage.Serializer;
import storage.ValueCodec;
import storage.VersionedSerializer;

import gservices.GservicesCache;
import gservices.GservicesLoader;
import gservices.GservicesObserver;
import gservices.ValueSupplier;

import measurement.MeasurementStore;
import measurement.NetworkCallback;
import measurement.UploadService;

// Shared callback whose behaviour is selected by kind, which each constructor sets.
public class TaskAdapter implements RewardedLoadCallback, MediationAdLoadCallback, SectionReader, DataSourceFactory,
        LoaderFactory, ResultCallback, EventConsumer, StateListener, ValueSupplier, NetworkCallback, AdLoadListener {

    /**
     * Chosen by the constructor and never changed; get, both onFailure methods, onSuccess,
     * onResult and onError switch on it, and any kind without its own case takes their default
     * branch.
     */
    public final int kind;
    /**
     * The only non-final field; kind 15 leaves it null, and kind 18 fills it with a scratch
     * BitReader rather than an argument.
     */
    public Object payload;
    /**
     * Kind 1 builds this in its constructor; the other constructors store an argument here.
     */
    public final Object target;

    /**
     * The ka goes into payload here, whereas the kind 4 constructor stores it in target; onFailure
     * and onSuccess read it from the matching field for each kind.
     */
    public TaskAdapter(ta adapter, ka callback) {
        kind = 3;
        target = adapter;
        payload = callback;
    }

    public TaskAdapter(eb listener, ka callback) {
        kind = 4;
        payload = listener;
        target = callback;
    }

    public TaskAdapter(xe source, AdWebView view) {
        kind = 9;
        payload = source;
        target = view;
    }

    public TaskAdapter(wf source) {
        kind = 15;
        target = source;
    }

    public TaskAdapter(ph first, rh second) {
        kind = 11;
        payload = first;
        target = second;
    }

    /**
     * Kind 0 feeds onLoaded and onLoadFailed, which hand the stored ad back to the listener.
     */
    public TaskAdapter(IRewardedAdLoadListener listener, RewardedAd ad) {
        kind = 0;
        payload = listener;
        target = ad;
    }

    public TaskAdapter(String name, ResponseHandler handler) {
        kind = 19;
        payload = name;
        target = handler;
    }

    /**
     * Kind 13 for getFuture: the set holds SignalSource items and the executor runs the combining
     * step.
     */
    public TaskAdapter(Executor executor, Set sources) {
        kind = 13;
        target = executor;
        payload = sources;
    }

    /**
     * Kind 22 is served by the default branch of get, which reads a context from payload and
     * settings from target.
     */
    public TaskAdapter(AdLoadListener contextProvider, AdLoadListener settingsProvider) {
        kind = 22;
        payload = contextProvider;
        target = settingsProvider;
    }

    public TaskAdapter(JSONObject json, ResponseParser parser) {
        kind = 10;
        payload = json;
        target = parser;
    }

    /**
     * Kind 6 for createDataSource, which wraps the byte array again on each call.
     */
    public TaskAdapter(DataSourceFactory factory, byte[] data) {
        kind = 6;
        payload = factory;
        target = data;
    }

    public TaskAdapter(VideoPlayer player, LoaderFactory factory) {
        kind = 7;
        payload = player;
        target = factory;
    }

    public TaskAdapter(AdLoaderTask loaderTask, zh request) {
        kind = 14;
        target = loaderTask;
        payload = request;
    }

    /**
     * Kind 8 for onResult and onError, where results arrive as an ArtworkRequest.
     */
    public TaskAdapter(MediaLoader loader, ResultCallback callback) {
        kind = 8;
        target = loader;
        payload = callback;
    }

    public TaskAdapter(EventSource source, EventTarget eventTarget) {
        kind = 5;
        payload = source;
        target = eventTarget;
    }

    public TaskAdapter(OverlayTracker tracker, AdWebView view) {
        kind = 12;
        payload = tracker;
        target = view;
    }

    /**
     * Kind 20 for fetch, which looks target up as a key.
     */
    public TaskAdapter(GservicesLoader loader, String key) {
        kind = 20;
        payload = loader;
        target = key;
    }

    /**
     * Kind 21 for dispatch, which works on the UploadService in target.
     */
    public TaskAdapter(UploadService service, String appId) {
        kind = 21;
        target = service;
        payload = appId;
    }

    public TaskAdapter(long[] first, long[] second) {
        kind = 17;
        payload = first;
        target = second;
    }

    /**
     * Checking the handler here makes a null one fail at construction rather than later in
     * postVideoSize.
     */
    public TaskAdapter(Handler handler, VideoListener listener) {
        kind = 2;
        Objects.requireNonNull(handler);
        payload = handler;
        target = listener;
    }

    public TaskAdapter(et extractor) {
        kind = 18;
        target = extractor;
        // A 4-byte scratch reader reused by consume, which copies each 4-byte program entry into
        // it before reading bits.
        payload = new BitReader(new byte[4], 4, 0);
    }

    public TaskAdapter(File file, String name, int version, ValueCodec codec) {
        kind = 1;
        payload = file;
        // get reads the file through this serializer and writeFile writes through it; the
        // CachedSerializer wraps a VersionedSerializer built from name, version and codec.
        target = new CachedSerializer<>(new VersionedSerializer<>(name, version, codec));
    }

    @Override
    public Object get() {
        // Kind 1 reads the cache file; every other kind, as built by the kind 22 constructor,
        // builds a ContextService.
        switch (kind) {
            case 1: {
                File file = (File) payload;
                Object result = null;
                boolean failed = false;

                // A null file or one that does not exist yields null without touching the
                // serializer.
                if (file != null) {
                    if (!file.exists()) {
                        file.getName();

                    } else {
                        FileInputStream fileInputStream = null;
                        try {
                            try {
                                fileInputStream = new FileInputStream(file);
                                // Any exception from opening or reading is caught, so a corrupt
                                // file yields null rather than a thrown error.
                                result = ((Serializer) target).read(fileInputStream);

                            } catch (Exception e) {
                                file.getName();
                                Log.getStackTraceString(e);
                                failed = true;
                            }
                        } finally {
                            // Closing in finally releases the stream even after a failed read, and
                            // happens before the delete below.
                            IoUtils.closeQuietly(fileInputStream);
                        }

                        // An unreadable cache file is removed
                        if (failed) {
                            file.getName();
                            file.delete();
                        }
                    }
                }
                return result;
            }
            default: {
                // Both are fetched on each call, so each call returns a new ContextService.
                Context context = ((ContextProvider) payload).get();
                Object settings = ((AdLoadListener) target).get();
                return new ContextService(context, (ServiceSettings) settings);
            }
        }
    }

    @Override
    public void dispatch(String url, int status, Throwable error, byte[] response, Map<String, List<String>> headers) {
        UploadService service = (UploadService) target;
        // Must run on the upload worker thread; the service is started before its state is
        // touched.
        service.getWorker().checkOnWorkerThread();
        service.ensureStarted();

        try {
            byte[] body = response;
            // A null response becomes an empty array so body.length can be logged as 0.
            if (body == null) {
                body = new byte[0];
            }
            // The pending batch is taken and cleared at once, so a second response for the same
            // batch fails the null check; that NullPointerException still passes through the
            // finally below.
            List<Long> rowIds = service.pendingRowIds;
            Objects.requireNonNull(rowIds, "null reference");
            service.pendingRowIds = null;

            // Only 200 or 204 with no exception count as success; a 201, or a 200 that came with
            // an error, takes the retry path.
            if ((status == 200 || status == 204) && error == null) {
                try {
                    // Success records the upload time and resets the failure time to 0 before the
                    // next upload is scheduled.
                    service.settings.lastUploadTime.set(service.getClock().currentTimeMillis());
                    service.settings.lastFailureTime.set(0L);
                    service.scheduleNextUpload();

                    service.getLog().verbose.logValues("Successful upload. Got network response. code, size", status, body.length);

                    MeasurementStore store = service.store;
                    UploadService.checkRegistered(store);
                    // The whole batch is deleted in one transaction, marked successful only if
                    // every row was handled.
                    store.beginTransaction();

                    try {
                        for (Long id : rowIds) {
                            try {
                                MeasurementStore rowStore = service.store;
                                UploadService.checkRegistered(rowStore);
                                long rowId = id.longValue();
                                rowStore.verifyWorkerThread();
                                rowStore.checkInitialized();

                                SQLiteDatabase database = rowStore.getDatabase();
                                String[] whereArgs = {String.valueOf(rowId)};
                                try {
                                    // Each row id must match exactly one row; 0 deleted raises
                                    // SQLiteException, which is logged and rethrown.
                                    int deleted = database.delete("queue", "rowid=?", whereArgs);
                                    if (deleted != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                } catch (SQLiteException e) {
                                    rowStore.host.getLog().error.logValue("Failed to delete a bundle in a queue table", e);
                                    throw e;
                                }
                            } catch (SQLiteException e) {
                                // Rows already marked for retry may fail to delete
                                List<Long> retryRowIds = service.retryRowIds;
                                // Otherwise the exception leaves the loop, the transaction ends in
                                // the finally without being marked successful, and the outer catch
                                // disables uploads.
                                if (retryRowIds == null || !retryRowIds.contains(id)) {
                                    throw e;
                                }
                            }
                        }

                        MeasurementStore commitStore = service.store;
                        UploadService.checkRegistered(commitStore);
                        commitStore.setTransactionSuccessful();
                    } finally {
                        MeasurementStore endStore = service.store;
                        UploadService.checkRegistered(endStore);
                        // Ends the transaction on every path, including the rethrow above.
                        endStore.endTransaction();
                    }

                    service.retryRowIds = null;

                    com.google.android.gms.measurement.internal.i_2 network = service.networkMonitor;
                    UploadService.checkRegistered(network);

                    // If network.j() returns true and more uploads are pending, the next one
                    // starts at once; otherwise nextUploadTime is set to -1 and a new schedule is
                    // computed.
                    if (network.j() && service.hasPendingUploads()) {
                        service.startUpload();
                    } else {
                        service.nextUploadTime = -1L;
                        service.scheduleNextUpload();
                    }
                    // A successful pass clears any earlier upload disable time.
                    service.uploadDisabledTime = 0L;

                    return;
                } catch (SQLiteException e) {
                    service.getLog().error.logValue("Database error while trying to delete uploaded bundles", e);
                    // A database error stores the elapsed realtime as uploadDisabledTime and
                    // returns without marking the batch for retry.
                    service.uploadDisabledTime = service.getClock().elapsedRealtime();
                    service.getLog().verbose.logValue("Disable upload, time", service.uploadDisabledTime);
                    return;
                }
            }

            // Any other status or a non-null error lands here and stores the failure time.
            service.getLog().verbose.logValues("Network upload failed. Will retry later. code, error", status, error);
            service.settings.lastFailureTime.set(service.getClock().currentTimeMillis());

            // 503 and 429 also set the backoff time; a failure such as 500 sets only the failure
            // time.
            if (status == 503 || status == 429) {
                service.settings.lastBackoffTime.set(service.getClock().currentTimeMillis());
            }
            MeasurementStore retryStore = service.store;
            UploadService.checkRegistered(retryStore);
            // The batch rows go to markForRetry before the next upload is scheduled.
            retryStore.markForRetry(rowIds);

            service.scheduleNextUpload();
        } finally {
            // Runs after both returns above as well, so the in-progress flag is cleared and
            // onUploadComplete is called however the response was handled.
            service.uploadInProgress = false;
            service.onUploadComplete();
        }
    }

    // Reads the program entries of a section and registers a reader for each new PID
    @Override
    public void consume(ByteReader data) {
        et extractor = (et) target;

        // The first byte must be 0, the table id of an MPEG-2 program association section; other
        // tables are ignored.
        if (data.readUnsignedByte() != 0) {
            return;
        }

        // The top bit of the next byte is the section syntax indicator; without it the section is
        // skipped.
        if ((data.readUnsignedByte() & 0x80) == 0) {
            return;
        }

        // Skips the rest of the header: the low length byte, the two-byte stream id, the version
        // byte and the two section number bytes.
        data.skipBytes(6);

        // Each program entry is 4 bytes, so the count is the remaining bytes over 4, rounded down;
        // 12 bytes left gives 3 entries.
        int times = data.bytesLeft() / 4;

        for (int i = 0; i < times; i++) {
            data.readInto((BitReader) payload, 4);

            // An entry 00 01 E1 00 gives program number 1, three reserved bits 111, and PID 256
            // from the remaining 13 bits.
            int programNumber = ((BitReader) payload).readBits(16);
            ((BitReader) payload).skipBits(3);

            // Program number 0 carries a network PID, which gets no reader.
            if (programNumber == 0) {
                ((BitReader) payload).skipBits(13);
            } else {
                int pid = ((BitReader) payload).readBits(13);

                // A PID already present keeps its handler, so a repeated table adds no duplicate
                // and does not raise extractor.k again.
                if (extractor.e.get(pid) == null) {
                    extractor.e.put(pid, new SectionHandler(new ProgramReader(extractor, pid)));
                    extractor.k++;
                }
            }
        }
        // Key 0 is dropped from extractor.e once all entries are read.
        extractor.e.remove(0);
    }


    /**
     * Kind 1: serializes value into the file, creating its parent directory first; a directory
     * that cannot be made is handled like any write failure.
     */
    public void writeFile(Object value) {
        boolean failed = false;

        FileOutputStream fileOutputStream = null;
        try {
            if (!FileUtils.ensureParentDirectory((File) payload)) {
                throw new IOException("Cannot create parent directory!");
            }
            fileOutputStream = new FileOutputStream((File) payload);
            ((Serializer) target).write(fileOutputStream, value);

        } catch (Exception e) {
            ((File) payload).getName();
            Log.getStackTraceString(e);
            failed = true;
        } finally {
            IoUtils.closeQuietly(fileOutputStream);
        }
        // On failure the possibly partial file is deleted, so a later get finds no file instead of
        // a corrupt one.
        if (failed) {
            ((File) payload).getName();
            ((File) payload).delete();
        }
    }

    /**
     * Returns false for a null file, otherwise what File.delete reports, which is also false when
     * the file does not exist.
     */
    public boolean deleteFile() {
        File file = (File) payload;
        if (file == null) {
            return false;
        }
        return file.delete();
    }

    /**
     * Kind 13: starts one load per SignalSource in set iteration order and combines them on the
     * target executor, with fallback handed to ResultCombiner.
     */
    public ListenableTask getFuture(Object fallback) {
        ArrayList futures = new ArrayList(((Set) payload).size());
        for (SignalSource source : (Set<SignalSource>) payload) {
            ListenableTask future = source.load();
            // When the timing flag is on, the start time is taken right after load() returns and a
            // TimingRecorder runs on the background executor once that future completes.
            if (((Boolean) AdFlags.timingEnabled.get()).booleanValue()) {
                long startTime = zzt.zzj().c();
                future.addListener(new TimingRecorder(source, startTime), AdExecutors.background);
            }
            futures.add(future);
        }
        return uj.D(futures).b(new ResultCombiner(futures, fallback), (Executor) target);
    }

    /**
     * Neither listener method reads the fields; each returns a one-element immutable set binding
     * the listener to the background executor.
     */
    public Set<ExecutorBound<AdEventListener>> eventListeners(EventForwarder listener) {
        return Collections.singleton(new ExecutorBound(listener, AdExecutors.background));
    }

    public Set<ExecutorBound<AdClickListener>> clickListeners(EventForwarder listener) {
        return Collections.singleton(new ExecutorBound(listener, AdExecutors.background));
    }

    /**
     * Kind 2: the size change is posted to the handler's thread rather than delivered on the
     * caller's thread.
     */
    public void postVideoSize(int width, int height, int rotation, float pixelRatio) {
        ((Handler) payload).post(new VideoSizeRunnable(this, width, height, rotation, pixelRatio));
    }

    @Override
    public void onFailure(AdError adError) {
        // Kind 3 logs the error and reports it to the ka in payload; every other kind forwards it
        // to the eb in payload.
        switch (kind) {
            case 3:
                try {
                    ka callback = (ka) payload;
                    String canonicalName = ((ta) target).a_6.getClass().getCanonicalName();
                    int code = adError.getCode();
                    String message = adError.getMessage();
                    String domain = adError.getDomain();
                    AdLog.info(canonicalName + "failed to load mediation ad: ErrorCode = " + code
                            + ". ErrorMessage = " + message + ". ErrorDomain = " + domain);
                    // The three calls run in this order; a RemoteException from one skips those
                    // after it and is only logged.
                    callback.M1(adError.zza());
                    callback.Q2(adError.getCode(), adError.getMessage());
                    callback.k(adError.getCode());
                } catch (RemoteException e) {
                    AdLog.error("", e);
                }
                return;
            default:
                try {
                    ((eb) payload).b(adError.zza());
                } catch (RemoteException e) {
                    AdLog.error("", e);
                }
                return;
        }
    }

    @Override
    public void onFailure(String message) {
        switch (kind) {
            case 3:
                // Both branches wrap the message as an AdError with code 0 and domain "undefined",
                // so onFailure("timeout") reports code 0 and message "timeout".
                onFailure(new AdError(0, message, "undefined"));
                return;
            default:
                onFailure(new AdError(0, message, "undefined"));
                return;
        }
    }

    @Override
    public Object onSuccess(Object o) {
        switch (kind) {
            // Kind 3 stores the mapper on target before notifying payload, and returns a
            // UnifiedAdCallback even when that notice fails.
            case 3: {
                UnifiedNativeAdMapper mapper = (UnifiedNativeAdMapper) o;
                try {
                    ((ta) target).g = mapper;
                    ((ka) payload).zzj();
                } catch (RemoteException e) {
                    AdLog.error("", e);
                }
                return new UnifiedAdCallback((ka) payload);
            }
            default: {
                UnifiedNativeAdMapper mapper = (UnifiedNativeAdMapper) o;
                AdapterAdCallback adCallback = null;
                // Other kinds report a null mapper through a and return null; otherwise the
                // wrapped mapper goes to M0 and the ka in target backs the returned callback.
                if (mapper == null) {
                    AdLog.warn("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        ((eb) payload).a("Adapter returned null.");
                    } catch (RemoteException e) {
                        AdLog.error("", e);
                    }
                } else {
                    try {
                        ((eb) payload).M0(new NativeAdMapperWrapper(mapper));
                    } catch (RemoteException e) {
                        AdLog.error("", e);
                    }
                    adCallback = new AdapterAdCallback((ka) target);
                }
                return adCallback;
            }
        }
    }

    @Override
    public com.google.android.gms.internal.ads.c2_2 createDataSource() {
        // Kind 6: a fresh source from the wrapped factory is combined with the stored bytes and
        // their length in a new yd.
        DataSourceFactory factory = (DataSourceFactory) payload;
        byte[] data = (byte[]) target;
        com.google.android.gms.internal.ads.c2_2 source = factory.createDataSource();
        return new yd(
                new b2_2(data),
                data.length,
                source);
    }

    @Override
    public p0_2 createLoader() {
        // Kind 7: builds a ce from the player's uri, retryCount and bufferSize, a new loader from
        // the factory in target, the player itself and a PlayerEventBridge over it.
        return new ce(
                ((VideoPlayer) payload).uri,
                ((LoaderFactory) target).createLoader(),

                ((VideoPlayer) payload).retryCount,
                ((VideoPlayer) payload).bufferSize,


                ((VideoPlayer) payload),
                new PlayerEventBridge((VideoPlayer) payload));
    }

    @Override
    public void accept(Object o) {
        // Only the cast runs: a non-AdEvent argument throws ClassCastException, and an AdEvent is
        // otherwise ignored.
        AdEvent event = (AdEvent) o;
    }

    // Looks the key up in the cached content provider values, reloading them after invalidation
    @Override
    public Object fetch() {
        GservicesLoader loader = (GservicesLoader) payload;
        String key = (String) target;

        ContentResolver contentResolver = loader.context.getContentResolver();

        Object token;
        String result;
        // The shared caches are set up or reset under the class lock, so concurrent fetches see
        // one consistent state.
        synchronized (GservicesCache.class) {
            // The first fetch creates the cache and registers an observer for contentUri and its
            // descendants; later fetches reset only after invalidated was set.
            if (GservicesCache.stringCache == null) {
                GservicesCache.invalidated.set(false);
                GservicesCache.stringCache = new HashMap();
                GservicesCache.versionToken = new Object();
                contentResolver.registerContentObserver(GservicesCache.contentUri, true, new GservicesObserver());
            } else if (GservicesCache.invalidated.getAndSet(false)) {
                GservicesCache.stringCache.clear();
                GservicesCache.booleanCache.clear();
                GservicesCache.intCache.clear();
                GservicesCache.longCache.clear();
                GservicesCache.floatCache.clear();
                // A new token object is made whenever the caches start empty, marking a new cache
                // generation that the captured token identifies.
                GservicesCache.versionToken = new Object();
            }
            token = GservicesCache.versionToken;
            boolean containsKey = GservicesCache.stringCache.containsKey(key);
            result = null;
            // A key cached with null returns null without a query, so a known absence is not
            // looked up again.
            if (containsKey) {
                String cached = GservicesCache.stringCache.get(key);
                if (cached != null) {
                    result = cached;
                }
                return result;
            }
        }


        // The query runs outside the lock, passing the key as the only selection argument and
        // reading column 1 of the first row.
        Cursor cursor = contentResolver.query(GservicesCache.contentUri, null, null, new String[]{key}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {

                    String value = cursor.getString(1);
                    if (value != null && value.equals(null)) {
                        value = null;
                    }
                    // Both a found value and a missing row are cached, the latter as null; a null
                    // cursor caches nothing and fetch returns null.
                    GservicesCache.cacheValue(token, key, value);

                    if (value != null) {


                        return value;
                    }
                } else {
                    GservicesCache.cacheValue(token, key, null);
                }


            } finally {
                // Closes the cursor on every path, including the early return of a value.
                cursor.close();
            }
        }
        return result;
    }

    @Override
    public void onResult(Object current) {
        switch (kind) {
            case 8: {
                ArtworkRequest request = (ArtworkRequest) current;
                MediaLoader loader = (MediaLoader) target;
                List references = request.references;
                ResultCallback callback = (ResultCallback) payload;

                // A null or empty reference list skips chaining and reports an empty result on the
                // loader's executor.
                if (references != null && !references.isEmpty()) {
                    ListenableTask chain = uj.d(null);

                    // Each future runs after the previous one, whether it failed or not
                    for (ListenableTask next : (List<ListenableTask>) references) {
                        // Each step is appended to the chain built so far, starting from
                        // uj.d(null), so the futures are handled in list order.
                        chain = uj.A(uj.y(chain, Throwable.class, new FailureForwarder(callback), loader.executor), new ChainStep(loader, callback, next), loader.executor);
                    }

                    CompletionCallback completion = new CompletionCallback(loader, callback);
                    // The AdapterInfo holding the chain and a CompletionCallback listens on the
                    // last link and runs on the loader's executor.
                    chain.addListener(new AdapterInfo(chain, completion), loader.executor);
                } else {
                    loader.executor.execute(new EmptyResultRunnable(callback));
                }
                return;
            }
            // Kind 11 attaches the stored ph and rh to the view it receives.
            case 11:
                ((AdWebView) current).attach((ph) payload, (rh) target);
                return;
            // Other kinds, as built by the kind 14 constructor, report the stored request as
            // loaded through the loader task's relay listener.
            default:
                ((AdLoadRelay) ((AdLoaderTask) target).delegate).listener.onAdLoaded((zh) payload);
                return;
        }
    }

    @Override
    public void onError(Throwable e) {
        switch (kind) {
            // Kind 8 reports the error to the callback first and then finishes the loader.
            case 8:
                ((ResultCallback) payload).onError(e);
                MediaLoader.finish((MediaLoader) target);
                return;
            case 11:
                return;
            // Other kinds report the stored request as failed with the error; kind 11 above
            // ignores errors.
            default:
                ((AdLoadRelay) ((AdLoaderTask) target).delegate).listener.onAdFailed((zh) payload, e);
                return;
        }
    }

    @Override
    public void onStateChanged(boolean state) {
        // Kind 12: the state value is not read; each change updates the tracker, refreshes the
        // view and calls K on its controller, in that order.
        OverlayTracker tracker = (OverlayTracker) payload;
        AdWebView view = (AdWebView) target;

        tracker.update();
        view.refresh();
        ((ee) view.getController()).K();
    }

    /**
     * Does nothing for any kind.
     */
    @Override
    public void onApply(TimestampAdjuster adjuster, ExtractorOutput output, TrackIdGenerator generator) {
    }

    /**
     * Kind 0: forwards success with the stored ad to the listener.
     */
    @Override
    public void onLoaded() {
        ((IRewardedAdLoadListener) payload).onRewardedLoaded((RewardedAd) target);
    }

    /**
     * Kind 0: forwards the load error and message along with the stored ad.
     */
    @Override
    public void onLoadFailed(LoadError loadError, String message) {
        ((IRewardedAdLoadListener) payload).onRewardedFailedLoad((RewardedAd) target, loadError, message);
    }

}
