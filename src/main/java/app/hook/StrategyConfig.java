/*
 * Gson-mapped strategy block nested inside DynamicConfig: a network hook config, a render code,
 * and an init type read from the JSON key t_1.
 */
package app.hook;

import com.google.gson.annotations.SerializedName;

public final class StrategyConfig {
    @SerializedName("network")
    private HookConfig network = new HookConfig();
    @SerializedName("render")
    private int render;
    @SerializedName("t_1")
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
