package router;

/**
 * Told when the router's device-specific routes change.
 */
public interface RouteManager {

    void onRouteUpdate(String device);
}
