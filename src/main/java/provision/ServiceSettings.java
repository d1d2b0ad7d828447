package provision;

/**
 * Settings a service is built with.
 */
public class ServiceSettings {
}
