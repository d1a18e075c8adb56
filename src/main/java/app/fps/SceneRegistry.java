/*
 * Process-wide map from scene name to its SceneConfig, queried for whether one scene, or any scene
 * in a list, is enabled.
 */
package app.fps;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.connection.y_2;

public final class SceneRegistry {
    public static final ConcurrentHashMap<String, SceneConfig> sceneConfigs = new ConcurrentHashMap<>();

    public static final boolean isSceneActive(String scene) {
        y_2.k(scene, "scene");
        Object config = sceneConfigs.get(scene);
        y_2.h(config);
        return ((SceneConfig) config).enabled;
    }

    // Every scene in the list must already be registered.
    public static final boolean anyScenesEnabled(List<String> scenes) {
        Object obj;
        y_2.k(scenes, "scenes");
        Iterator<String> it = scenes.iterator();
        // The loop stops at the first enabled scene and keeps it in obj. An exhausted iterator
        // sets obj to null, so an empty list gives false. Example: for [a, b] with only b enabled,
        // obj ends as b and the result is true.
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                Object config = sceneConfigs.get((String) obj);
                y_2.h(config);
                if (((SceneConfig) config).enabled) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        return obj != null;
    }
}
