/*
 * Logs at fine level whether a diagnostic event of the stored type was delivered; sendEvent
 * creates one instance for each event it sends.
 */
package diagnostics;

import com.unity3d.mediation.logger.Logger;

import app.analytics.EventProto;
import app.mediation.LogBuilder;
import http.HttpResponse;

public class EventSendCallback implements DiagnosticSender.ResponseCallback {

    public final EventProto.EventType eventType;

    public EventSendCallback(EventProto.EventType eventType) {
        this.eventType = eventType;
    }

    @Override
    public void onResponse(HttpResponse response) {
        Logger.fine(LogBuilder.with("Diagnostic Event: ").append(eventType.toString()).toString());
        // Closed right after logging, because nothing else reads the response.
        response.close();
    }

    @Override
    public void onFailure(Exception exception) {
        // Only the event type is logged, not the exception itself.
        Logger.fine(LogBuilder.with("Failed to send Diagnostic Event: ").append(eventType.toString()).toString());
    }
}
