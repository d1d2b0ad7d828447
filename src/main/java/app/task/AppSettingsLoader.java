package app.task;

/** Loads the app's ad settings into a pending result. */
public class AppSettingsLoader {
}
