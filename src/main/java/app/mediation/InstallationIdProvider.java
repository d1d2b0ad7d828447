/*
 * Gives the game and installation ids; tracking reports read the installation id from it.
 */
package app.mediation;

/**
 * The game and installation the SDK was initialized for.
 */
public interface InstallationIdProvider {
    String getGameId();

    String getInstallationId();
}
