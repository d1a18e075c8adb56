package logpolicy;

/**
 * Where the log SDK keeps its records.
 */
public enum SessionPageInfo {
    DEFAULT
}
