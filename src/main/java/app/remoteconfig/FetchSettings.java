package app.remoteconfig;

public class FetchSettings {
    public final long fetchTimeoutInSeconds;
    public final long minimumFetchIntervalSeconds;

    public static class Builder {
        /**
         * Defaults to ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS; FetchSettings copies it unchanged as the minimum fetch interval in
         * seconds.
         */
        public long minimumFetchInterval = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    }

    // The fetch timeout is always 60 seconds; only the interval comes from the builder.
    public FetchSettings(Builder builder) {
        this.fetchTimeoutInSeconds = 60L;
        this.minimumFetchIntervalSeconds = builder.minimumFetchInterval;
    }
}
