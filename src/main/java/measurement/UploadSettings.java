/*
 * Holds the upload service's persisted timestamps as LongSettings, each bound to its own key in
 * one private preferences file, so they survive process restarts and every part of the service
 * reads the same values.
 */
package measurement;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The upload times that outlive the process.
 */
public class UploadSettings extends UploadComponent {
    public final LongSetting lastUploadTime;
    public final LongSetting lastFailureTime;
    /** When the server last asked to back off (503 or 429). */
    public final LongSetting lastBackoffTime;

    public UploadSettings(UploadService service) {
        super(service);
        // All four settings share this one preferences file, so each key must stay distinct or two
        // settings would overwrite each other.
        SharedPreferences preferences = service.context.getSharedPreferences("measurement.upload", Context.MODE_PRIVATE);
        this.lastUploadTime = new LongSetting(preferences, "last_upload");
        this.lastFailureTime = new LongSetting(preferences, "last_failure");
        this.lastBackoffTime = new LongSetting(preferences, "last_backoff");
        this.initTime = new LongSetting(preferences, "init_time");
    }

    /** When the service first started; 0 before. */
    public final LongSetting initTime;
}
