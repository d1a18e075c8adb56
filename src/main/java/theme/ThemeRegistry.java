/*
 * Process-wide singleton that maps a class name to a theme id. Unknown names return -1, and
 * registering a name again replaces its id.
 */
package theme;

import java.util.HashMap;
import java.util.Map;

public enum ThemeRegistry {
    INSTANCE;

    private final Map<String, Integer> mThemeCache = new HashMap<>();

    public int findThemeId(String className) {
        Integer themeId = mThemeCache.get(className);
        if (themeId != null) return themeId;
        return -1;
    }

    public void registerTheme(int themeId, String className) {
        mThemeCache.put(className, themeId);
    }
}
