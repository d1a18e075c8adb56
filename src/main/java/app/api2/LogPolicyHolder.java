package app.api2;

import com.google.gson.annotations.SerializedName;

/**
 * Upload policy of the client log as the backend hands it out with the config; the store's state
 * says whether new logs are kept, held back or dropped.
 */
public final class LogPolicyHolder {
    @SerializedName("policy")
    public LogPolicy mPolicy = LogPolicy.NORMAL;

    /** Which logs are uploaded: all at once, in the normal batches, or none. */
    public enum LogPolicy {
        NORMAL,
        ALL,
        NONE
    }

    /** What the log store does with a new record. */
    public enum LogState {
        DEFAULT,
        DELAY,
        DROP
    }
}
