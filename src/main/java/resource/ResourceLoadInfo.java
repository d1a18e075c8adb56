package resource;

import app.util7.ActivityContentHelper;

/**
 * Resource values read once, for constants of the widgets.
 */
public final class ResourceLoadInfo {

    /**
     * A dimension resource in pixels, from the application's resources.
     */
    public static float toPx(int dimenRes) {
        return ActivityContentHelper.appResources().getDimension(dimenRes);
    }
}
