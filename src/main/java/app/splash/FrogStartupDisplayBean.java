/*
 * Top-level Gson shape wrapping the startup display area configuration.
 */
package app.splash;

import com.google.gson.annotations.SerializedName;

public final class FrogStartupDisplayBean {

    @SerializedName("startupDisplayArea")
    public FrogStartupDisplayConfig startupDisplayArea;
}
