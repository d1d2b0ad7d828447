/*
 * Exercises SignInClient under Robolectric by building each client through signInClient, joining
 * it to a ClientConnection over the shared apiClient, and then delivering a sign-in result. The
 * result comes either by connecting the service client to a service or by calling onSignInComplete
 * directly. Answers are posted to the main looper, so each case idles it before asserting. Failure
 * statuses collect in the shared failures list, and assertFailure consumes them one at a time so
 * later checks start from an empty list. The last test covers ActivityHolder's null check and
 * DefaultFalseThreadLocal's per-thread default.
 */
package app.signin.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.b_2;
import com.google.android.gms.common.internal.j_2;
import com.google.android.gms.signin.internal.SignInService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.ClientConfig;
import connection.ConnectionStatus;
import signin.SignInResult;
import signinapi.SignInApiOptions;
import storage.AccountStore;

@RunWith(RobolectricTestRunner.class)
public class SignInClientTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Two scopes reused as the requested set; the success cases compare what the connection and
     * apiClient received against this same set.
     */
    private final Set<Scope> scopes = Set.of(new Scope("profile"), new Scope("email"));
    /**
     * JUnit builds a fresh test instance per method, so stopping this service in one test leaves
     * other tests' services running.
     */
    private final SignInService service = new SignInService();
    /**
     * Failure callback target handed to every ClientConnection; assertFailure expects exactly one
     * entry per failed sign-in and removes it.
     */
    private final List<ConnectionStatus> failures = new ArrayList<>();
    /** The client of the API whose connection is being signed in. */
    private final b_2 apiClient = new b_2() {
        @Override
        protected Object createServiceInterface(IBinder binder) {
            // Returns the binder unchanged, so apiClient.connect(new Binder()) needs no real
            // remote interface.
            return binder;
        }
    };
    /**
     * Reassigned by every signInClient call, so assertions always read the connection of the most
     * recently built client.
     */
    private ClientConnection connection;

    /** A sign-in client joined as the program joins it, its service client built by the default factory. */
    private SignInClient signInClient(Account account, Set<Scope> scopes) {
        SignInClient signIn = new SignInClient(context, new Handler(Looper.getMainLooper()), new ClientConfig(account, scopes, 7));
        // The service client is built from the sign-in client's own clientSettings with signIn as
        // its callback target, so connecting that client drives the sign-in.
        signIn.client = SignInClient.defaultBuilder.build(context, signIn.clientSettings, new SignInApiOptions(), signIn);
        // apiClient is connected before the connection wraps it, so assertFailure can prove that a
        // failure disconnects it.
        apiClient.connect(new Binder());
        connection = new ClientConnection(apiClient, failures::add);
        // Callbacks must be set before any result is delivered, since every answer is handed to
        // this connection.
        signIn.callbacks = connection;
        return signIn;
    }

    /** The service's binder arrives, the client signs in, and the answer is handled on the main thread. */
    private void connect(SignInClient signIn) {
        ((b_2) signIn.client).connect(service);
        // Without idling, the posted answer would not yet have run and failures or
        // accessorAccessor would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Requires exactly one failure with the given code and consumes it. Also requires that both
     * apiClient and the sign-in service client ended disconnected.
     */
    private void assertFailure(int code, SignInClient signIn) {
        assertEquals(1, failures.size());
        assertEquals(code, failures.remove(0).code);
        assertFalse(apiClient.isConnected());
        assertFalse(((b_2) signIn.client).isConnected());
    }

    @Test
    public void signInHandsTheAccountAndScopesToTheConnection() {
        // The placeholder signs in with the saved account; a ready connection fetches its remote service.
        AccountStore.getInstance(context).saveAccount(new GoogleSignInAccount("42", "saved@example.com"));
        SignInClient signIn = signInClient(null, scopes);
        // A ready connection goes on to fetch its remote service, which fills
        // apiClient.remoteAccessor and remoteScopes with the same accessor and scopes.
        connection.ready = true;
        connect(signIn);
        assertEquals(new Account("saved@example.com", "com.google"), connection.accountAccessor.account);
        assertEquals(scopes, connection.requestedScopes);
        assertSame(connection.accountAccessor, apiClient.remoteAccessor);
        assertEquals(scopes, apiClient.remoteScopes);
        // Even after a successful sign-in, the service client is left disconnected.
        assertFalse(((b_2) signIn.client).isConnected());

        // A configured account is signed in as it is; a connection not ready only keeps the result.
        Account configured = new Account("user@example.com", "com.google");
        signIn = signInClient(configured, scopes);
        // apiClient is shared across both clients, so clearing this lets assertNull below prove
        // that the not-ready connection fetched nothing.
        apiClient.remoteAccessor = null;
        connect(signIn);
        assertEquals(configured, connection.accountAccessor.account);
        assertEquals(scopes, connection.requestedScopes);
        assertNull(apiClient.remoteAccessor);
        // Neither success path recorded a failure.
        assertTrue(failures.isEmpty());
    }

    @Test
    public void signInFailuresReachTheConnection() {
        // A failed resolve status is handed on as it is.
        SignInClient signIn = signInClient(null, scopes);
        // The outer status is 0 and the inner status is 6, so the inner code is the one reported;
        // no service connect is involved.
        signIn.onSignInComplete(new SignInResult(1, new ConnectionStatus(0), new j_2(new ConnectionStatus(6), null)));
        shadowOf(Looper.getMainLooper()).idle();
        assertFailure(6, signIn);
        // A failed result never sets an accessor on the connection.
        assertNull(connection.accountAccessor);

        // A failed outer status is handed on as it is.
        signIn = signInClient(null, scopes);
        signIn.onSignInComplete(new SignInResult(1, new ConnectionStatus(13), null));
        shadowOf(Looper.getMainLooper()).idle();
        assertFailure(13, signIn);

        // Success without an accessor, or with no scopes, is reported as code 4.
        signIn = signInClient(null, scopes);
        // Both statuses are 0, but j_2 is given null as its second argument, which yields code 4.
        signIn.onSignInComplete(new SignInResult(1, new ConnectionStatus(0), new j_2(new ConnectionStatus(0), null)));
        shadowOf(Looper.getMainLooper()).idle();
        assertFailure(4, signIn);
        // Null scopes with a configured account also end as code 4 once connected.
        signIn = signInClient(new Account("user@example.com", "com.google"), null);
        connect(signIn);
        assertFailure(4, signIn);

        // A dead service becomes status 8 on the same path.
        service.stop();
        signIn = signInClient(new Account("user@example.com", "com.google"), scopes);
        connect(signIn);
        assertFailure(8, signIn);

        // A failed connection goes to the connection; a suspended one disconnects the client.
        signIn = signInClient(null, scopes);
        signIn.onConnectionFailed(new ConnectionStatus(7));
        // onConnectionFailed reaches failures without idling the looper, so it is handled
        // synchronously.
        assertEquals(7, failures.remove(0).code);
        ((b_2) signIn.client).connect(new SignInService());
        signIn.onConnectionSuspended(1);
        assertFalse(((b_2) signIn.client).isConnected());
    }

    @Test
    public void activityHolderRefusesNullAndThreadLocalReadsFalseUntilSet() throws Exception {
        NullPointerException e = assertThrows(NullPointerException.class, () -> new ActivityHolder(null));
        assertEquals("Activity must not be null", e.getMessage());
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertSame(activity, new ActivityHolder(activity).activity);

        DefaultFalseThreadLocal flag = new DefaultFalseThreadLocal();
        // Reads false before any set on this thread.
        assertFalse(flag.get());
        flag.set(true);
        assertTrue(flag.get());
        Boolean[] other = new Boolean[1];
        // The other thread reads its own value, which is still false after this thread set true.
        Thread thread = new Thread(() -> other[0] = flag.get());
        thread.start();
        thread.join();
        assertFalse(other[0]);
    }
}
