package engine;

import hosts.HostType;

import router.Router;

/**
 * Static helpers the shrinker gathered here; so far the base url of a kind of server.
 */
public final class EngineTypeChecker {

    private EngineTypeChecker() {
    }

    /** Scheme and host of the server of this kind, as the router picks it now. */
    public static String getHostUrl(HostType type) {
        return Router.INSTANCE.getHostUrl(type);
    }
}
