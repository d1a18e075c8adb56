package app.hook;

import json.JsonKey;

public final class StrategyConfig {
    @JsonKey("network")
    private HookConfig network = new HookConfig();
    @JsonKey("render")
    private int render;
    /**
     * The JSON key t_1 fills initType.
     */
    @JsonKey("t_1")
    private int initType;

    public final int getInitType() {
        return this.initType;
    }

    public final HookConfig getNetwork() {
        return this.network;
    }

    public final int getRender() {
        return this.render;
    }
}
