package app.bundle;

/**
 * Turns an event's payload into what a transport sends.
 */
public interface Transformer {
}
