// Stands in for the measurement runtime: its context, config, log, preferences, utilities, event
// hub and service client.
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.task.Flag;
import bridge.EventInterceptor;

public class l_2 {
    public final Context context;
    public final Config config = new Config();
    private final Logger logger = new Logger();
    private final j_2 prefs = new j_2();
    private final s_2 utils = new s_2(this);
    private final q_2 serviceClient = new q_2(this);
    private final EventHub eventHub = new EventHub();
    private final AtomicInteger requestIds = new AtomicInteger();

    public l_2(Context context) {
        this.context = context;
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
}
