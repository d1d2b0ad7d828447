package app.task;

/** Loads the app's ad settings into a pending result. */
public class AppSettingsLoader {
    /** Where its loads run. */
    public java.util.concurrent.Executor executor;
}
