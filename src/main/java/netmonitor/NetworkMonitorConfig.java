package netmonitor;

/**
 * Network monitor settings; a fresh one holds the defaults.
 */
public class NetworkMonitorConfig {
}
