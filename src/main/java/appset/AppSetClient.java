package appset;

/**
 * The app's client of the app set id service. A DataHolder holding it is the remote call that asks
 * the service, through an AppSetServiceClient, for the app set id.
 */
public class AppSetClient {
}
