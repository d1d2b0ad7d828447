package session;

/** Token of an ad session. */
public class SessionToken {
}
