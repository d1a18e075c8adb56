package anr;

/**
 * ANR event reporting settings, stored as JSON by the A/B helpers.
 */
public class AnrEventConfig {
}
