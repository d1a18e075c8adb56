// Stand-in for the maker's middleware SDK (azeroth, not served here): the common params builder, sample ratio 1.0 unless set.
package com.kwai.middleware.azeroth.logger;

public final class LogCommonParamsImpl {
    private LogCommonParamsImpl() {
    }

    public static final class Builder extends LogCommonParams.Builder {
        public String sdkName = "NATIVE";
        public float sampleRatio = 1.0f;

        @Override
        public LogCommonParams.Builder sdkName(String sdkName) {
            this.sdkName = sdkName;
            return this;
        }

        @Override
        public CommonParams build() {
            AutoCommonParams.AutoCommonParamsBuilder builder = (AutoCommonParams.AutoCommonParamsBuilder) CommonParams.builder();
            builder.setSdkName(sdkName).provider("");
            builder.sampleRatio = sampleRatio;
            return builder.build();
        }
    }
}
