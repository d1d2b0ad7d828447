/*
 * SQLiteOpenHelper over a single "queue" table. Each row is identified by SQLite's implicit rowid
 * and carries an app id, a data blob and a retry counter. UploadService reads row ids in rowid
 * order and marks the rows of failed batches for retry. The thin transaction wrappers all go
 * through getWritableDatabase, which opens the database on first use.
 */
package measurement;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The SQLite queue of measurement rows waiting for upload. Used on the upload service's worker.
 */
public class MeasurementStore extends SQLiteOpenHelper {
    public final UploadService host;

    public MeasurementStore(UploadService host, String name) {
        super(host.context, name, null, 1);
        this.host = host;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // retry_count starts at 0, so a row counts as retried only after markForRetry has run for
        // it.
        db.execSQL("CREATE TABLE queue (app_id TEXT NOT NULL, data BLOB, retry_count INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void verifyWorkerThread() {
        this.host.getWorker().checkOnWorkerThread();
    }

    public void checkInitialized() {
        if (!this.host.initialized) {
            throw new IllegalStateException("Measurement store used before the upload service was initialized");
        }
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    public void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getDatabase().endTransaction();
    }

    /** Counts one more try for each row, in one transaction. */
    public void markForRetry(List<Long> rowIds) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            for (Long rowId : rowIds) {
                // An id that is not in the table updates nothing. The transaction makes all the
                // increments take effect together, or none of them if one throws.
                db.execSQL("UPDATE queue SET retry_count = retry_count + 1 WHERE rowid = ?", new Object[]{rowId});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The queued row ids in order; with retriedOnly, those already marked for retry. */
    public List<Long> queuedRowIds(boolean retriedOnly) {
        List<Long> rowIds = new ArrayList<>();
        // Both lists are ordered by rowid, so the retried list comes out as an ordered subset of
        // the full list when both are read from the same table state. A null selection returns
        // every row.
        try (Cursor cursor = getDatabase().query("queue", new String[]{"rowid"}, retriedOnly ? "retry_count > 0" : null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                rowIds.add(cursor.getLong(0));
            }
        }
        return rowIds;
    }
}
