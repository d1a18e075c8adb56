package engine;

import game.bridge.EngineType;

import hosts.HostType;

import router.Router;

/**
 * Static helpers the shrinker gathered here: the base url of a kind of server, and the game
 * engine types (5 the canvas engine, 6 Unity, as game.bridge.EngineType).
 */
public final class EngineTypeChecker {

    private EngineTypeChecker() {
    }

    /** Scheme and host of the server of this kind, as the router picks it now. */
    public static String getHostUrl(HostType type) {
        return Router.INSTANCE.getHostUrl(type);
    }

    /** True for the Unity engine type. */
    public static boolean isUnity(int engineType) {
        return engineType == EngineType.UNITY.value;
    }

    public static boolean isUnityEngineType(int engineType) {
        return isUnity(engineType);
    }

    /** Engine types the app can't run have no package to download. */
    public static boolean shouldSkipDownload(int engineType) {
        return !isValidType(engineType);
    }

    /** True for an engine type the app can run: the canvas engine or Unity. */
    public static boolean isValidType(Integer engineType) {
        return engineType != null
                && (engineType == EngineType.FROG_CANVAS.value || engineType == EngineType.UNITY.value);
    }
}
