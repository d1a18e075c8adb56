/*
 * Gson-mapped settings for one page: page name, sampling rate, a type code and a nested strategy
 * block, exposed through getters only, so every value comes from deserialization or the defaults
 * here.
 */
package app.hook;

import com.google.gson.annotations.SerializedName;

public final class DynamicConfig {
    /**
     * Field initializers act as the values used when the JSON leaves a key out.
     */
    @SerializedName("deserialize_on_launch")
    private boolean deserializeOnLaunch = true;
    @SerializedName("page")
    private String pageName = "";
    @SerializedName("sampling_rate")
    private float samplingRate;
    @SerializedName("strategy")
    private StrategyConfig strategy = new StrategyConfig();
    @SerializedName("type")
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
