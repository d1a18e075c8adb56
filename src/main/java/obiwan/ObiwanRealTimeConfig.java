package obiwan;

/**
 * Real-time log upload settings, stored as JSON by the A/B helpers.
 */
public class ObiwanRealTimeConfig {
}
