package filterconfig;

import java.util.List;

/**
 * Settings of the log upload filter: extra folders, relative to the app's external data folder,
 * whose files are never uploaded.
 */
public class LogFilterConfig {
    public List<String> blackListDirs;
}
