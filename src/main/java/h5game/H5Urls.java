package h5game;

import app.device.DeviceInfo2;

/**
 * Links into the app's games: gameUrl opens the game entrance by the app's own scheme, the route
 * that app.route.UriRouteRegistry gives the entrance activity; its query names the game.
 */
public final class H5Urls {
    public static final H5Urls INSTANCE = new H5Urls();

    public static final String gameUrl = DeviceInfo2.schemePrefix + "minigame/launch";

    private H5Urls() {
    }
}
