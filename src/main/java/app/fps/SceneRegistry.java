package app.fps;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SceneRegistry {
    public static final ConcurrentHashMap<String, SceneConfig> sceneConfigs = new ConcurrentHashMap<>();

    public static final boolean isSceneActive(String scene) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        // An unregistered scene gives null here, and that null is passed to Intrinsics.checkNotNull before the cast.
        Object config = sceneConfigs.get(scene);
        Intrinsics.checkNotNull(config);
        return ((SceneConfig) config).enabled;
    }

    // Every scene in the list must already be registered.
    public static final boolean anyScenesEnabled(List<String> scenes) {
        Object obj;
        Intrinsics.checkNotNullParameter(scenes, "scenes");
        Iterator<String> it = scenes.iterator();
        // Stops at the first enabled scene, so later scenes are not looked up.
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                Object config = sceneConfigs.get((String) obj);
                Intrinsics.checkNotNull(config);
                if (((SceneConfig) config).enabled) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        // True once any scene is enabled. An empty list gives false.
        return obj != null;
    }
}
