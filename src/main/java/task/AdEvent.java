package task;

/**
 * An event of a shown ad.
 */
public class AdEvent {
}
