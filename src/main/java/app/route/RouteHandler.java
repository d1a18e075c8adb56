/*
 * Single callback that binds a route string to an Activity class.
 */
package app.route;

import android.app.Activity;

public interface RouteHandler {
    void registerRoute(String route, Class<? extends Activity> activityClass);
}
