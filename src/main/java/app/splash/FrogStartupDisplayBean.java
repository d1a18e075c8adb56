package app.splash;

import annotation.SerializedName;

/**
 * Root wrapper that holds only the display area config under "startupDisplayArea".
 */
public final class FrogStartupDisplayBean {

    @SerializedName("startupDisplayArea")
    public FrogStartupDisplayConfig startupDisplayArea;
}
