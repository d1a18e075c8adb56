package app.net;

/**
 * What the safe-mode API client is handed to as a callback; it names no member of its own.
 */
public interface ApiCallback {
}
