/*
 * Runs the upload cycle on its worker. startUpload reads the queued and the retried row ids, flags
 * an upload as running and hands the batch to the sender. uploadInProgress, pendingRowIds and
 * retryRowIds are state shared with the callback side, and inside this class they change only
 * within worker tasks. scheduleNextUpload derives nextUploadTime from the stored upload and
 * failure times, while startUploads plans a separate time one hour ahead through UploadScheduler.
 * The component fields are public and are filled in by other code, so checkRegistered and
 * checkReady guard their use.
 */
package measurement;

import android.content.Context;
import android.database.DatabaseUtils;

import com.google.android.gms.measurement.internal.i_2;

import java.util.List;

import ads.mediation.TaskAdapter;

/**
 * Uploads the queued measurement rows in batches on its worker and keeps the upload schedule.
 * A batch's row ids stay in pendingRowIds until the server's answer reaches a TaskAdapter (kind
 * 21), which deletes them on success or marks them for retry.
 */
public class UploadService {
    /** Wait after a successful upload, after a failed one, and after the server asked to back off. */
    public static final long UPLOAD_INTERVAL = 60 * 60 * 1000L;
    /**
     * Fifteen minutes; the other two constants are one hour and six hours, all in milliseconds.
     */
    public static final long RETRY_DELAY = 15 * 60 * 1000L;
    public static final long BACKOFF_DELAY = 6 * 60 * 60 * 1000L;

    public final Context context;
    public final String appId;
    private final Worker worker;
    private final Clock clock;
    private final MeasurementLog log = new MeasurementLog();
    public UploadSettings settings;
    public MeasurementStore store;
    public i_2 networkMonitor;
    public UploadSender sender;
    public boolean initialized;
    public boolean uploadInProgress;
    /** Row ids of the batch being uploaded. */
    public List<Long> pendingRowIds;
    /** Row ids of that batch that had been marked for retry before. */
    public List<Long> retryRowIds;
    /** Wall time of the next upload; 0 when nothing is queued, -1 when not worked out. */
    public long nextUploadTime = -1L;
    /** Time since boot when a database error disabled uploads; 0 while they are enabled. */
    public long uploadDisabledTime;

    public UploadService(Context context, String appId, Worker worker, Clock clock) {
        this.context = context;
        this.appId = appId;
        this.worker = worker;
        this.clock = clock;
    }

    public Worker getWorker() {
        return this.worker;
    }

    public Clock getClock() {
        return this.clock;
    }

    public MeasurementLog getLog() {
        return this.log;
    }

    public void ensureStarted() {
        if (!this.initialized) {
            throw new IllegalStateException("Upload service is not initialized");
        }
    }

    /** Throws when a component the service needs has not been made. */
    public static void checkRegistered(Object component) {
        // Components are public fields assigned by other code, so null here means one was never
        // set.
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    public boolean hasPendingUploads() {
        // Counts every row, including rows waiting for retry, and opens the database if it is not
        // open yet.
        return DatabaseUtils.queryNumEntries(this.store.getDatabase(), "queue") > 0;
    }

    /** Queues the next batch on the worker: every queued row, unless an upload is already running. */
    public void startUpload() {
        this.worker.execute(() -> {
            // The check runs when the task runs rather than when it is queued, so it sees a batch
            // started by any task that ran before it.
            if (this.uploadInProgress || !hasPendingUploads()) {
                return;
            }
            // Both lists are read from the same table state within one task. For example, rows 1,
            // 2 and 3 with row 2 retried once give pendingRowIds [1, 2, 3] and retryRowIds [2].
            this.pendingRowIds = this.store.queuedRowIds(false);
            this.retryRowIds = this.store.queuedRowIds(true);
            this.uploadInProgress = true;
            // The TaskAdapter gets this service and the app id, so the server's answer can reach
            // pendingRowIds and retryRowIds.
            this.sender.send(this.appId, this.pendingRowIds, new TaskAdapter(this, this.appId));
        });
    }

    /**
     * Works out nextUploadTime: nothing queued clears it; after a failure the next try waits
     * RETRY_DELAY, or BACKOFF_DELAY when that failure asked to back off; else UPLOAD_INTERVAL
     * after the last upload.
     */
    public void scheduleNextUpload() {
        if (!hasPendingUploads()) {
            // An empty queue gives 0, meaning nothing is queued, which is distinct from -1,
            // meaning not worked out yet.
            this.nextUploadTime = 0L;
            return;
        }
        long lastFailure = this.settings.lastFailureTime.get();
        if (lastFailure == 0L) {
            // No failure recorded: for example, a last upload at 1,000,000 gives 1,000,000 +
            // 3,600,000 = 4,600,000.
            this.nextUploadTime = this.settings.lastUploadTime.get() + UPLOAD_INTERVAL;
        } else if (this.settings.lastBackoffTime.get() == lastFailure) {
            // The failure asked to back off when its time equals the stored backoff time. For
            // example, both at 2,000,000 give 2,000,000 + 21,600,000 = 23,600,000.
            this.nextUploadTime = lastFailure + BACKOFF_DELAY;
        } else {
            // An ordinary failure at 2,000,000 gives 2,000,000 + 900,000 = 2,900,000.
            this.nextUploadTime = lastFailure + RETRY_DELAY;
        }
    }

    public void onUploadComplete() {
        // Logs the value last worked out, which is still -1 if scheduleNextUpload has never run.
        this.log.verbose.logValue("Upload finished. Next upload at", this.nextUploadTime);
    }

    /** The measurement config the service reads its flags from. */
    public MeasurementConfig config;
    public ConfigOverrides overrides;
    public EventStore eventStore;
    public UploadValidator validator;
    public UploadScheduler scheduler;
    public UploadReporter reporter;
    public UploadConnection connection;
    /** Components made, and components initialized. */
    public int registeredComponents;
    public int initializedComponents;

    public MeasurementConfig getConfig() {
        return this.config;
    }

    /** Throws unless the store was made and initialized. */
    public void checkReady() {
        checkRegistered(this.eventStore);
        // checkRegistered throws first, so checkInitialized is never called on a null store.
        this.eventStore.checkInitialized();
    }

    public ConsentSettings getConsent(String packageName) {
        // Reads straight through to the store; a package with nothing stored gives DEFAULT.
        return this.eventStore.getConsent(packageName);
    }

    public void storeConsent(String packageName, ConsentSettings consent) {
        this.eventStore.putConsent(packageName, consent);
    }

    /** Takes the app's metadata afresh and plans an upload for it. */
    public void refreshApp(AppMetadata app) {
        // Replaces any earlier metadata for the same package name before planning the upload.
        this.eventStore.apps.put(app.packageName, app);
        startUploads();
    }

    /** Plans the next upload from now. */
    public void startUploads() {
        checkRegistered(this.scheduler);
        // Plans one hour after the current wall-clock time in UploadScheduler; nextUploadTime in
        // this class is left unchanged.
        this.scheduler.schedule(getClock().currentTimeMillis());
    }
}
