package app.task;

/**
 * The client's state: generation counts the clients created in this process.
 */
public final class ClientState {
    public static int generation;

    private ClientState() {
    }
}
