package app.task;

/** Brings an ad's result messages from its web view client. */
public class ResultBridge {
}
