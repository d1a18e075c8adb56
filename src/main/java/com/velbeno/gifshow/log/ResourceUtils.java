package com.velbeno.gifshow.log;

import app.util7.ActivityContentHelper;

/**
 * Colours and sizes by resource id, read from the application's resources.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static int getColorById(int resId) {
        return ActivityContentHelper.getColor(resId);
    }

    /**
     * The dimension in whole pixels.
     */
    public static int getDimensionById(int resId) {
        return ActivityContentHelper.getDimensionPixelSize(ActivityContentHelper.appResources(), resId);
    }
}
