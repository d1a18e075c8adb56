package obiwan;

/**
 * Log task filter settings, stored as JSON by the A/B helpers.
 */
public class ObiwanTaskFilterConfig {
}
