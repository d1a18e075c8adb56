package obiwan;

/**
 * Real-time log upload settings, stored as JSON by the A/B helpers.
 */
public class ObiwanRealTimeConfig {
    /** Master switch of real-time logging. */
    public boolean enableObiwanRealLog;
    /** Flush once when the launch finishes. */
    public boolean launchEnable;
    /** Flush at a fixed interval after the launch. */
    public boolean timeIntervalEnable;
}
