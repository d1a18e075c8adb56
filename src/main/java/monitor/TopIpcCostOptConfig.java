package monitor;

/**
 * Top IPC cost settings, stored as JSON by the A/B helpers.
 */
public class TopIpcCostOptConfig {
}
