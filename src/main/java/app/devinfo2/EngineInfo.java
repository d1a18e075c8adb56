package app.devinfo2;

/**
 * State of one fingerprint request that the token code passes along.
 */
public class EngineInfo {
    /** Set while the app runs as a clone copy and no token has been found yet. */
    public boolean cloneFlag;
}
