/*
 * Serializes tracking sends on one daemon thread. enqueue wraps a TrackingRequest in a task that
 * logs the description, calls send and hands the outcome to the callback. Callbacks therefore run
 * in queue order on that thread.
 */
package diagnostics;

import com.unity3d.mediation.logger.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import http.HttpResponse;

/**
 * Sends tracking requests one at a time, in the order they were queued, on a thread of its own.
 */
public class RequestQueue {

    /**
     * With a single thread, requests go out in the order they were submitted. The daemon flag lets
     * the process exit without waiting for queued sends.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "tracking-requests");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Queues request; its answer, or the failure that kept it from arriving, goes to callback on the
     * queue's thread.
     */
    public void enqueue(TrackingRequest request, String description, DiagnosticSender.ResponseCallback callback) {
        executor.execute(() -> {
            Logger.fine("Sending tracking request " + description);
            HttpResponse response;
            // Only send is inside the try, so an exception thrown by onResponse is not routed to
            // onFailure; it escapes the task instead.
            try {
                response = request.send();
            } catch (Exception e) {
                callback.onFailure(e);
                return;
            }
            callback.onResponse(response);
        });
    }
}
