// Stands in for the measurement runtime: its context, config, log, preferences, utilities, event
// hub and service client; for its start, also its context (a), config (g), preferences (h), log
// (l), components, the counts of its registered (F) and initialized (G) components, its start time
// (H) and whether its start completed (y).
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.task.Flag;
import bridge.EventInterceptor;
import measurement.LogChannel;
import measurement.MeasurementConfig;
import measurement.MeasurementState;
import measurement.MeasurementWorker;
import measurement.StateTracker;
import wrappers.PackageManagerWrapper;

public class l_2 {
    public final Context context;
    public final Config config = new Config();
    private final Logger logger = new Logger();
    private final j_2 prefs = new j_2(this);
    private final s_2 utils = new s_2(this);
    private final q_2 serviceClient = new q_2(this);
    private final EventHub eventHub = new EventHub();
    private final AtomicInteger requestIds = new AtomicInteger();

    public l_2(Context context) {
        this(context, System.currentTimeMillis());
    }

    public Logger getLogger() {
        return this.logger;
    }

    public j_2 getPrefs() {
        return this.prefs;
    }

    public s_2 getUtils() {
        return this.utils;
    }

    public q_2 getServiceClient() {
        return this.serviceClient;
    }

    public EventHub getEventHub() {
        return this.eventHub;
    }

    /** A new request id on each call. */
    public int getRequestId() {
        return this.requestIds.incrementAndGet();
    }

    /** Config values by flag key; a flag with none set gives its default. */
    public static class Config {
        public static final Flag<Integer> MAX_EVENT_PARAMS = new Flag<>("max_event_params", 25);
        public final Map<String, Integer> values = new HashMap<>();

        public int getInt(String appId, Flag<Integer> flag) {
            return this.values.getOrDefault(flag.key, flag.defaultValue);
        }

        public int getMaxEventParams() {
            return getInt(null, MAX_EVENT_PARAMS);
        }
    }

    /** The runtime's log channels, written under the tag "FA". */
    public static class Logger {
        public final Channel error = new Channel(Log.ERROR);
        public final Channel warning = new Channel(Log.WARN);
    }

    public static class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(this.priority, "FA", message);
        }

        public void logWithValue(String message, Object value) {
            log(message + ": " + value);
        }

        public void logWithValues(String message, Object first, Object second) {
            log(message + ": " + first + ", " + second);
        }
    }

    /** Where events are logged; the interceptor sees them first. */
    public static class EventHub {
        public EventInterceptor interceptor;

        public void setInterceptor(EventInterceptor interceptor) {
            this.interceptor = interceptor;
        }
    }

    public final Context a;
    /** The service this runtime runs for; empty for an app's own runtime. */
    public String b = "";
    public final MeasurementConfig g;
    public final j_2 h;
    public final RuntimeLog l;
    public g_2 t;
    public q_2 u;
    public StateTracker v;
    public e_2 w;
    public MeasurementWorker x;
    public boolean y;
    public int F;
    public final AtomicInteger G = new AtomicInteger();
    public final long H;
    private final Scheduler scheduler = new Scheduler();
    private final MeasurementState state;
    private final Sessions sessions = new Sessions();

    /** Makes the runtime with its config, preferences and log, which its start initializes. */
    public l_2(Context context, long startTime) {
        this.context = context;
        this.a = context;
        this.H = startTime;
        this.g = new MeasurementConfig(this);
        this.h = this.prefs;
        this.l = new RuntimeLog(this);
        this.F = 3;
        this.state = new MeasurementState(this);
    }

    public Scheduler b() {
        return this.scheduler;
    }

    public RuntimeLog q() {
        return this.l;
    }

    public j_2 p() {
        return this.h;
    }

    public s_2 t() {
        return this.utils;
    }

    public MeasurementState s() {
        return this.state;
    }

    public e_2 d() {
        return this.w;
    }

    public StateTracker v() {
        return this.v;
    }

    public q_2 z() {
        return this.u;
    }

    public Sessions r() {
        return this.sessions;
    }

    /** Whether collection is enabled: the stored setting, else the manifest's, else true. */
    public boolean h() {
        Boolean stored = p().p();
        if (stored != null) {
            return stored;
        }
        return !Boolean.FALSE.equals(this.g.getBooleanSetting("firebase_analytics_collection_enabled"));
    }

    /**
     * Whether uploading is possible: both network permissions, and the measurement receiver and
     * service unless the app is an instant app or runs in a test environment.
     */
    public boolean j() {
        return t().E("android.permission.INTERNET") && t().E("android.permission.ACCESS_NETWORK_STATE")
                && (PackageManagerWrapper.of(this.a).isInstantApp() || this.g.isTestEnvironment()
                        || (s_2.X(this.a) && s_2.D(this.a)));
    }

    /** The runtime's worker: f throws unless called on its thread, any thread while none is set. */
    public static class Scheduler {
        public Thread workerThread;

        public void f() {
            if (this.workerThread != null && Thread.currentThread() != this.workerThread) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }

    /** The start's log: errors (f), warnings (i), info (l), debug (m) and verbose (n). */
    public static class RuntimeLog extends o_2 {
        public final LogChannel f = new LogChannel(Log.ERROR);
        public final LogChannel i = new LogChannel(Log.WARN);
        public final LogChannel l = new LogChannel(Log.INFO);
        public final LogChannel m = new LogChannel(Log.DEBUG);
        public final LogChannel n = new LogChannel(Log.VERBOSE);

        public RuntimeLog(l_2 a_6) {
            super(a_6);
        }

        /** Initializes it. */
        public void m() {
            initialize();
        }
    }

    /** The sessions: d is the current one, which a starts. */
    public static class Sessions {
        public final Session d = new Session();
    }

    public static class Session {
        /** When it last started; 0 before. */
        public long startTime;

        public void a() {
            this.startTime = System.currentTimeMillis();
        }
    }
}
