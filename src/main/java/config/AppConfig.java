package config;

import java.util.ArrayList;
import java.util.List;

/**
 * App-level config: the start-up tasks whose sampling flags are read at start.
 */
public class AppConfig {
    public static volatile List<String> taskList = new ArrayList<>();

    /**
     * The host's settings handed to the game SDK at init.
     */
    public String deviceId;
    public boolean vConsoleEnabled;
    public String appName;
    public boolean debug;
    public boolean reportPrefLogger;
    public Boolean useNative2D = Boolean.FALSE;
}
