/*
 * Keeps one entry per name in PersistedInstallation.<name>.json, under the keys Fid and Status,
 * with the status stored by its enum name. read and write are synchronized on the store instance.
 * write first fills a .tmp file and then renames it over the store file, so the file is replaced
 * in one step rather than rewritten in place.
 */
package installstore;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Keeps the app's installation entry in a JSON file in the app's files directory. A missing or
 * unreadable file reads as an entry with no fid yet.
 */
public class InstallationStore {

    /** Where an installation stands; stored by name. */
    public enum Status {
        ATTEMPT_MIGRATION,
        NOT_GENERATED,
        UNREGISTERED,
        REGISTERED,
        REGISTER_ERROR
    }

    public final File file;

    public InstallationStore(Context context, String name) {
        this.file = new File(context.getFilesDir(), "PersistedInstallation." + name + ".json");
    }

    public synchronized InstallationEntry read() {
        try {
            // A missing file throws IOException, and corrupt JSON throws JSONException; both fall
            // to the catch below.
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            // optString with a null fallback leaves the fid null when Fid is absent. An absent
            // Status makes getString throw, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            return new StoredInstallation(json.optString("Fid", null), Status.valueOf(json.getString("Status")));
        } catch (IOException | JSONException | IllegalArgumentException e) {
            // Reading as NOT_GENERATED makes needsFid true, so callers treat the installation as
            // having no fid yet.
            return new StoredInstallation(null, Status.NOT_GENERATED);
        }
    }

    /**
     * Writes entry whole: to a new file first, which then takes the store file's place.
     */
    public synchronized void write(InstallationEntry entry) {
        try {
            JSONObject json = new JSONObject();
            // A null fid makes JSONObject.put remove the key, so the file then has no Fid, and
            // read gives null back.
            json.put("Fid", entry.getFid());
            json.put("Status", entry.getStatus().name());
            File temp = new File(file.getPath() + ".tmp");
            try (FileOutputStream out = new FileOutputStream(temp)) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
            // renameTo reports failure by returning false rather than by throwing, so this check
            // is what surfaces the error.
            if (!temp.renameTo(file)) {
                throw new IOException("unable to rename " + temp);
            }
        } catch (IOException | JSONException e) {
            // Failures become an unchecked IllegalStateException, so write declares no checked
            // exception, but callers must expect this one.
            throw new IllegalStateException("unable to write the installation entry", e);
        }
    }
}
