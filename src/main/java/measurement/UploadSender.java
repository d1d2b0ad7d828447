/*
 * Passes one batch's app id and row ids. The outcome comes back through the callback, not as a
 * return value.
 */
package measurement;

import java.util.List;

/**
 * Sends a batch of queued rows and tells the callback what the server answered.
 */
public interface UploadSender {
    void send(String appId, List<Long> rowIds, NetworkCallback callback);
}
