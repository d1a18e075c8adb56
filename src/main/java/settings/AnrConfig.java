package settings;

/**
 * Settings of the ANR monitor's sampling threads.
 */
public class AnrConfig {
    /** How long the check thread sleeps between two rounds, in ms. */
    public long checkTimeInterval = 1000L;
}
