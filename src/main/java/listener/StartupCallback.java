package listener;

/**
 * Told of what the start-up monitor finds; the host hands one in with the monitor's settings.
 */
public interface StartupCallback {
}
