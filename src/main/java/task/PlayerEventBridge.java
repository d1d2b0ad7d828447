/*
 * Holds only the VideoPlayer that events are passed to.
 */
package task;

/**
 * Passes loader events on to the player.
 */
public class PlayerEventBridge {
    public final VideoPlayer player;

    public PlayerEventBridge(VideoPlayer player) {
        this.player = player;
    }
}
