package metrics;

/**
 * The frame metrics that a jank record carries to its report.
 */
public final class JankMetrics {
}
