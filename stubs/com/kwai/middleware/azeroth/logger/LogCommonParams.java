// Stand-in for the maker's middleware SDK (azeroth, not served here): builds a stat event's common params (sdk name, sample ratio).
package com.kwai.middleware.azeroth.logger;

public abstract class LogCommonParams {
    public static Builder builder() {
        return new LogCommonParamsImpl.Builder();
    }

    public abstract static class Builder {
        public abstract Builder sdkName(String sdkName);

        public abstract CommonParams build();
    }
}
