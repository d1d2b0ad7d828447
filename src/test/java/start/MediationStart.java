package start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.protobuf.TextFormat;
import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.InitializationConfiguration;
import com.unity3d.mediation.Mediation;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.analytics.ActionsProto.InitializationAction;
import app.analytics.AdEventsProto.ConfigurationEvent;
import app.analytics.EventHeaderProto.EventHeader;
import app.analytics.EventProto.EventType;
import app.mediation.MediationServices;
import collector.Collector;
import collector.MediationService;
import i8.y_2;

/**
 * The SDK example (README): starts the stand-in mediation, tracking and diagnostics server with
 * stubs/collector/mediation-settings.txt, points the code's URLs at it, initializes the SDK as an
 * app would, and prints the listener's result and every request the server received.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationStart {

    @Test
    public void start() throws Exception {
        try (Collector server = new Collector(0)) {
            server.service = MediationService.read(Path.of(MediationService.SETTINGS_FILE));
            System.setProperty(y_2.COLLECTOR_URL, server.url());
            System.out.println("stand-in server at " + server.url());
            AtomicBoolean heard = new AtomicBoolean();
            Mediation.initialize(RuntimeEnvironment.getApplication(), new InitializationConfiguration("stand-in-game",
                    new IInitializationListener() {
                        @Override
                        public void onInitializationComplete() {
                            System.out.println("listener: initialization complete (main thread: "
                                    + (Looper.myLooper() == Looper.getMainLooper()) + ")");
                            heard.set(true);
                        }

                        @Override
                        public void onInitializationFailed(SdkInitializationError error, String message) {
                            System.out.println("listener: initialization failed: " + error + " " + message);
                            heard.set(true);
                        }
                    }, Map.of("installation_id", "example-installation")));
            for (int i = 0; i < 500 && !heard.get(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("state: " + Mediation.getInitializationState());
            Collector.Received request;
            while ((request = server.next(1000)) != null) {
                System.out.println("server received " + request.path + ": " + describe(request));
            }
        } finally {
            System.clearProperty(y_2.COLLECTOR_URL);
            MediationServices.instance = null;
        }
    }

    private static String describe(Collector.Received request) throws Exception {
        if (request.path.equals(MediationService.INITIALIZATION_PATH)) {
            return TextFormat.shortDebugString(Sdk.InitializationRequest.parseFrom(request.body));
        }
        if (request.message instanceof EventHeader) {
            EventHeader header = (EventHeader) request.message;
            return "diagnostic " + name(EventType.values(), header.eventType_) + " "
                    + header.internalGetStringTags().h();
        }
        if (request.message instanceof ConfigurationEvent) {
            return "tracking " + name(InitializationAction.values(), ((ConfigurationEvent) request.message).action_);
        }
        return request.body.length + " bytes";
    }

    private static String name(Enum<?>[] values, int number) throws Exception {
        for (Enum<?> value : values) {
            if (value.getClass().getField("number").getInt(value) == number) {
                return value.name();
            }
        }
        return String.valueOf(number);
    }
}
