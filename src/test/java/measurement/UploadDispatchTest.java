/*
 * Sets up an UploadService with a fixed clock, a SQLite-backed MeasurementStore holding three
 * queue rows, upload settings and a sender that only records batches. Each test marks rows as the
 * upload in flight, then has TaskAdapter.dispatch deliver a status and optional error on the
 * worker, and reads back the rows as rowid and retry count, the settings timestamps and the
 * service's scheduling fields.
 */
package measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;

import com.google.android.gms.measurement.internal.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.mediation.TaskAdapter;

/** A measurement upload's answer (TaskAdapter kind 21) against the SQLite queue. */
@RunWith(RobolectricTestRunner.class)
public class UploadDispatchTest {
    /**
     * Every timestamp the service records comes from this value, so expected times are NOW or NOW
     * plus one of the service's delays.
     */
    private static final long NOW = 1_000_000L;

    private Context context;
    private UploadService service;
    private final List<List<Long>> sent = new ArrayList<>();

    @Before
    public void setUp() {
        this.context = RuntimeEnvironment.getApplication();
        // elapsedRealtime is fixed at 5000, the value that shows up as uploadDisabledTime when an
        // answer names a row that no longer exists.
        this.service = new UploadService(this.context, "app", new Worker(), new Clock() {
            @Override
            public long currentTimeMillis() {
                return NOW;
            }

            @Override
            public long elapsedRealtime() {
                return 5_000L;
            }
        });
        this.service.store = new MeasurementStore(this.service, null);
        this.service.settings = new UploadSettings(this.service);
        this.service.networkMonitor = new i_2(this.context);
        // Recording the batch and not sending it proves the next upload was started without a
        // network call or a later answer.
        this.service.sender = (appId, rowIds, callback) -> this.sent.add(rowIds);
        this.service.initialized = true;
        // In a fresh table SQLite gives these rows the rowids 1, 2 and 3, and the assertions
        // expect their retry count to start at 0.
        for (int i = 0; i < 3; i++) {
            ContentValues row = new ContentValues();
            row.put("app_id", "app");
            this.service.store.getDatabase().insert("queue", null, row);
        }
    }

    @After
    public void tearDown() {
        this.service.store.close();
    }

    /** Answers the upload of the given rows on the worker, then lets the worker finish what it queued. */
    private void answer(List<Long> rowIds, int status, Throwable error) throws Exception {
        // Imitates an upload in flight for exactly these rows, the state dispatch expects to find.
        this.service.pendingRowIds = rowIds;
        this.service.uploadInProgress = true;
        try {
            this.service.getWorker().submit(() -> new TaskAdapter(this.service, "app")
                    .dispatch("https://upload", status, error, null, null)).get();
        } finally {
            // Runs in finally so that work dispatch posted is finished even when it threw, before
            // the test reads rows or fields.
            this.service.getWorker().submit(() -> { }).get();
        }
    }

    /**
     * Each row reads as "rowid:retry_count", for example "3:0" for an untouched third row.
     */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = this.service.store.getDatabase().rawQuery("SELECT rowid, retry_count FROM queue", null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getLong(0) + ":" + cursor.getInt(1));
            }
        }
        return rows;
    }

    @Test
    public void successDeletesItsRowsAndStartsTheNextBatch() throws Exception {
        // A non-zero failure time shows that a success resets it to 0.
        this.service.settings.lastFailureTime.set(7L);
        answer(List.of(1L, 2L), 200, null);
        // A 200 for rows 1 and 2 deletes both and leaves row 3 untouched.
        assertEquals(List.of("3:0"), rows());
        assertEquals(NOW, this.service.settings.lastUploadTime.get());
        assertEquals(0L, this.service.settings.lastFailureTime.get());
        assertEquals(0L, this.service.uploadDisabledTime);
        // Row 3 is sent right away and becomes the new pending batch, so an upload is still in
        // progress.
        assertEquals(List.of(List.of(3L)), this.sent);
        assertEquals(List.of(3L), this.service.pendingRowIds);
        assertTrue(this.service.uploadInProgress);
    }

    @Test
    public void successOfflineSchedulesTheNextUploadInstead() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        // 204 counts as success and rows are deleted, but with no active network the next batch is
        // only scheduled UPLOAD_INTERVAL after NOW.
        answer(List.of(1L), 204, null);
        assertEquals(List.of("2:0", "3:0"), rows());
        assertEquals(NOW + UploadService.UPLOAD_INTERVAL, this.service.nextUploadTime);
        assertTrue(this.sent.isEmpty());
        assertFalse(this.service.uploadInProgress);

        // Once a success leaves no rows, the scheduled time drops back to 0.
        answer(List.of(2L, 3L), 200, null);
        assertTrue(rows().isEmpty());
        assertEquals(0L, this.service.nextUploadTime);
    }

    @Test
    public void failureKeepsTheRowsForRetry() throws Exception {
        // A 500 adds one to the retry count of rows 1 and 2 only and schedules the next try
        // RETRY_DELAY after NOW; lastBackoffTime stays 0.
        answer(List.of(1L, 2L), 500, null);
        assertEquals(List.of("1:1", "2:1", "3:0"), rows());
        assertEquals(NOW, this.service.settings.lastFailureTime.get());
        assertEquals(0L, this.service.settings.lastBackoffTime.get());
        assertEquals(NOW + UploadService.RETRY_DELAY, this.service.nextUploadTime);
        assertFalse(this.service.uploadInProgress);

        // A 503 also sets lastBackoffTime and schedules with BACKOFF_DELAY instead.
        answer(List.of(1L), 503, null);
        assertEquals(NOW, this.service.settings.lastBackoffTime.get());
        assertEquals(NOW + UploadService.BACKOFF_DELAY, this.service.nextUploadTime);

        // A 200 that carries an error is a failure too.
        answer(List.of(3L), 200, new RuntimeException("broken body"));
        // Row 1 has now failed twice, giving 1:2, while rows 2 and 3 have failed once each.
        assertEquals(List.of("1:2", "2:1", "3:1"), rows());
        // No success happened yet, so the upload time is still unset.
        assertEquals(0L, this.service.settings.lastUploadTime.get());
    }

    @Test
    public void missingRowRollsBackUnlessItWasMarkedForRetry() throws Exception {
        // Row 9 does not exist, so the whole success is undone: row 1 stays and uploads are
        // disabled from elapsedRealtime 5000.
        answer(List.of(1L, 9L), 200, null);
        assertEquals(List.of("1:0", "2:0", "3:0"), rows());
        assertEquals(5_000L, this.service.uploadDisabledTime);

        // With row 9 marked for retry, its absence is accepted: row 1 is deleted, rows 2 and 3 go
        // out as the next batch and uploads are enabled again.
        this.service.retryRowIds = List.of(9L);
        answer(List.of(1L, 9L), 200, null);
        assertEquals(List.of("2:0", "3:0"), rows());
        assertEquals(List.of(List.of(2L, 3L)), this.sent);
        assertEquals(0L, this.service.uploadDisabledTime);
    }

    @Test
    public void answerWithoutPendingRowsOrOffTheWorkerFails() throws Exception {
        // Without pending rows the dispatch throws a NullPointerException on the worker, yet
        // uploadInProgress is still cleared.
        ExecutionException noBatch = assertThrows(ExecutionException.class, () -> answer(null, 200, null));
        assertTrue(noBatch.getCause() instanceof NullPointerException);
        assertFalse(this.service.uploadInProgress);

        TaskAdapter adapter = new TaskAdapter(this.service, "app");
        // Dispatch must run on the worker, and an uninitialized service refuses it even there; all
        // three rows remain after these calls.
        assertThrows(IllegalStateException.class, () -> adapter.dispatch("https://upload", 200, null, null, null));
        this.service.initialized = false;
        ExecutionException notStarted = assertThrows(ExecutionException.class, () -> answer(List.of(1L), 200, null));
        assertTrue(notStarted.getCause() instanceof IllegalStateException);
        assertEquals(3, rows().size());
    }
}
