/*
 * Per-scene settings read by Gson; the field initializers supply the values when a key is absent.
 */
package app.fps;

public final class SceneConfig {
    @com.google.gson.annotations.SerializedName("scene")
    private String scene = "";
    @com.google.gson.annotations.SerializedName("stackSampleRate")
    private double stackSampleRate = 0.2d;
    @com.google.gson.annotations.SerializedName("monitorTime")
    private long monitorTime = 60000;
    /**
     * Being transient, Gson neither reads nor writes it, so it stays false until it is set
     * directly.
     */
    public transient boolean enabled;

    public final long getMonitorTime() {
        return this.monitorTime;
    }
}
