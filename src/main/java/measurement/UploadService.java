package measurement;

import android.content.Context;

/**
 * The upload service: its start makes its components (store, settings, validator, scheduler,
 * reporter, connection) on its worker, and its binder's calls store the consent of the apps it
 * measures.
 */
public class UploadService {
    public final Context context;
    public final String appId;
    private final Worker worker;
    private final Clock clock;
    private final MeasurementLog log = new MeasurementLog();
    public UploadSettings settings;
    public boolean initialized;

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
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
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
        this.eventStore.j();
    }

    public ConsentSettings getConsent(String packageName) {
        return this.eventStore.getConsent(packageName);
    }

    public void storeConsent(String packageName, ConsentSettings consent) {
        this.eventStore.putConsent(packageName, consent);
    }

    /** Takes the app's metadata afresh and plans an upload for it. */
    public void refreshApp(AppMetadata app) {
        this.eventStore.apps.put(app.packageName, app);
        startUploads();
    }

    /** Plans the next upload from now. */
    public void startUploads() {
        checkRegistered(this.scheduler);
        this.scheduler.schedule(getClock().currentTimeMillis());
    }
}
