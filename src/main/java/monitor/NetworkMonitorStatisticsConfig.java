package monitor;

/**
 * Network monitor statistics settings, stored as JSON by the A/B helpers.
 */
public class NetworkMonitorStatisticsConfig {
}
