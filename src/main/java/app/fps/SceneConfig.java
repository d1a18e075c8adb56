package app.fps;

public final class SceneConfig {
    @ed.c_2("scene")
    private String scene = "";
    @ed.c_2("stackSampleRate")
    private double stackSampleRate = 0.2d;
    @ed.c_2("monitorTime")
    private long monitorTime = 60000;
    /**
     * Transient, so it is kept out of serialization and starts false.
     */
    public transient boolean enabled;

    public final long getMonitorTime() {
        return this.monitorTime;
    }
}
