package region;

/**
 * Region settings, stored as JSON by the A/B helpers.
 */
public class RegionConfig {
}
