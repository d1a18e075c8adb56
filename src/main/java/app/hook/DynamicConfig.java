package app.hook;

import json.JsonKey;

public final class DynamicConfig {
    @JsonKey("deserialize_on_launch")
    private boolean deserializeOnLaunch = true;
    @JsonKey("page")
    private String pageName = "";
    @JsonKey("sampling_rate")
    private float samplingRate;
    @JsonKey("strategy")
    private StrategyConfig strategy = new StrategyConfig();
    @JsonKey("type")
    private int dynamicType;

    public final int getDynamicType() {
        return this.dynamicType;
    }

    public final String getPageName() {
        return this.pageName;
    }

    public final float getSamplingRate() {
        return this.samplingRate;
    }

    public final StrategyConfig getStrategy() {
        return this.strategy;
    }
}
