/*
 * Static wrappers over one java.util.logging logger, so callers need no logger of their own;
 * whether a message prints depends on that logger's configured level.
 */
package com.unity3d.mediation.logger;

import java.util.logging.Level;

/**
 * The SDK's log, at java.util.logging's levels, under the logger named "mediation".
 */
public final class Logger {

    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("mediation");

    public static void severe(String message) {
        LOG.severe(message);
    }

    /**
     * Goes through log with Level.SEVERE because the severe shortcut takes no Throwable.
     */
    public static void severe(String message, Throwable thrown) {
        LOG.log(Level.SEVERE, message, thrown);
    }

    public static void warning(String message) {
        LOG.warning(message);
    }

    public static void info(String message) {
        LOG.info(message);
    }

    public static void fine(String message) {
        LOG.fine(message);
    }

    public static void finer(String message) {
        LOG.finer(message);
    }
}
