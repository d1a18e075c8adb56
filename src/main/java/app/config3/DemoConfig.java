package app.config3;

import annotation.SerializedName;

/**
 * A single string field mapped from the demo key.
 */
public class DemoConfig {
    @SerializedName("demo")
    public String demo;
}
