package app.remoteconfig;

public class FetchSettings {
    public final long fetchTimeoutInSeconds;
    public final long minimumFetchIntervalSeconds;

    public static class Builder {
        /**
         * Defaults to a_2.d; FetchSettings copies it unchanged as the minimum fetch interval in
         * seconds.
         */
        public long minimumFetchInterval = com.google.firebase.remoteconfig.internal.a_2.d;
    }

    // The fetch timeout is always 60 seconds; only the interval comes from the builder.
    public FetchSettings(Builder builder) {
        this.fetchTimeoutInSeconds = 60L;
        this.minimumFetchIntervalSeconds = builder.minimumFetchInterval;
    }
}
