/*
 * Process-wide map from game id to local icon path, filled by LocalIconResponseListener.
 */
package app.minigame.exitdialog;

import java.util.LinkedHashMap;
import java.util.Map;

public final class IconPathCache {
    public static final IconPathCache INSTANCE = null;
    public static final Map<String, String> iconPaths = new LinkedHashMap<>();
}
