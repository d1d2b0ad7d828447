package app.task;

/** An ad request handed from a forwarder to its handler. */
public class RequestInfo {
}
