package fetch;

/**
 * The caller's side of a location fetch: what it is told while the fetch runs.
 */
public interface ApisConfig {
}
