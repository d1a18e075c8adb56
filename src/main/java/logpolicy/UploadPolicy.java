package logpolicy;

/**
 * What the log store does with new logs, as the server's policy sets it: keep and send
 * (DEFAULT, NORMAL), keep and send later (DELAY), or drop (DROP).
 */
public enum UploadPolicy {
    DEFAULT,
    NORMAL,
    DROP,
    DELAY
}
