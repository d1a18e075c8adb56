package crash;

/**
 * The crash side's listener on the SD card state receiver (InitReceiver), added to its listener
 * list when the receiver class loads.
 */
public final class CrashLogger {
}
