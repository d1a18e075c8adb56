package startup;

/**
 * Settings of the startup trackers.
 */
public class MonitorConfig {
    /** Each tracked event also opens a systrace section. */
    public boolean enableTrace;
}
