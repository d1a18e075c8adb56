package heartbeat;

/**
 * Heart-beat degrade settings, stored as JSON by the A/B helpers.
 */
public class HeartBeatDegradeConfig {
}
