/*
 * Mediation.initialize takes this holder and hands it on to the SDK's initialize; the fields are
 * final, but the options map is kept as given, not copied.
 */
package com.unity3d.mediation;

import java.util.Map;

/**
 * What an app initializes the SDK with: the game id, the listener told of the outcome (may be
 * null) and the options by name ("installation_id" is the one the SDK reads).
 */
public class InitializationConfiguration {
    public final String gameId;
    public final IInitializationListener listener;
    public final Map<String, String> options;

    public InitializationConfiguration(String gameId, IInitializationListener listener, Map<String, String> options) {
        this.gameId = gameId;
        this.listener = listener;
        this.options = options;
    }
}
