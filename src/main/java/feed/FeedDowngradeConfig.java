package feed;

/**
 * Feed downgrade settings, stored as JSON by the A/B helpers.
 */
public class FeedDowngradeConfig {
}
