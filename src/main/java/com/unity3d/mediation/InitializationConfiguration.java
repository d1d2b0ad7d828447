package com.unity3d.mediation;

import java.util.Map;

/**
 * What an app initializes the SDK with: a is the game id, b the listener told of the outcome (may
 * be null), c the options by name ("installation_id" is the one the SDK reads).
 */
public class InitializationConfiguration {
    public final String a;
    public final IInitializationListener b;
    public final Map<String, String> c;

    public InitializationConfiguration(String gameId, IInitializationListener listener, Map<String, String> options) {
        this.a = gameId;
        this.b = listener;
        this.c = options;
    }
}
