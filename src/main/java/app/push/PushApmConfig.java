package app.push;

/**
 * Whether push reports go through the performance monitor (the switch "push_use_apm").
 */
public final class PushApmConfig {
    public static final PushApmConfig instance = new PushApmConfig();

    private static volatile boolean sUseApm;

    private PushApmConfig() {
    }

    public static void setUseApm(Boolean useApm) {
        sUseApm = useApm != null && useApm;
    }

    public static boolean isUseApm() {
        return sUseApm;
    }
}
