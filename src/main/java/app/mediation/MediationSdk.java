/*
 * Contract for the SDK entry point: start initialization, read the game id, the installation id
 * and the state, and register listeners that are told when initialization completes.
 */
package app.mediation;

import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.InitializationConfiguration;
import com.unity3d.mediation.InitializationState;

public interface MediationSdk extends InstallationIdProvider {

    void initialize(InitializationConfiguration configuration);

    String getGameId();

    String getInstallationId();

    void addInitializationListener(IInitializationListener listener);

    InitializationState getState();
}
