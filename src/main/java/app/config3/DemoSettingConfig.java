/*
 * Gson holder with a single string field, demo, mapped to the JSON key "demo".
 */
package app.config3;

import com.google.gson.annotations.SerializedName;

public class DemoSettingConfig {
    @SerializedName("demo")
    public String demo;
}
