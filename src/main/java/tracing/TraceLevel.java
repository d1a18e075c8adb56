package tracing;

/**
 * How much a trace section records.
 */
public enum TraceLevel {
    DEFAULT
}
