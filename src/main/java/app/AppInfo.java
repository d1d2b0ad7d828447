/*
 * Holds this run's identity; each new AppInfo gets a new session id.
 */
package app;

import java.util.UUID;

/**
 * The app's run: sessionId is a random id made once per AppInfo.
 */
public class AppInfo {

    public final String sessionId = UUID.randomUUID().toString();
}
