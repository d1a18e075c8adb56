/*
 * Shared switch: enabled is a nullable Boolean, so a missing JSON key leaves it null.
 */
package app.perf.config;

import com.google.gson.annotations.SerializedName;

/**
 * @remieber: 功能启用和禁用配置
 */
public class FunctionConfig {
    @SerializedName("enabled")
    public Boolean enabled;
    @SerializedName("threshold")
    public double threshold;
}
