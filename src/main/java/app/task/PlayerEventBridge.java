/*
 * Holds the fixed player whose events are passed on to the ad.
 */
package app.task;

/**
 * Passes a player's events on to the ad: player is the player they come from.
 */
public class PlayerEventBridge {
    public final PlayerHandle player;

    public PlayerEventBridge(PlayerHandle player) {
        this.player = player;
    }
}
