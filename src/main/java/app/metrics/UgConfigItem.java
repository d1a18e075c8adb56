package app.metrics;

/**
 * One user-growth config entry, stored as JSON by the A/B helpers.
 */
public class UgConfigItem {
}
