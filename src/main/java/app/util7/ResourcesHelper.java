/*
 * Passes string and pixel-size reads straight to the Resources given, so the caller chooses whose
 * resources are read.
 */
package app.util7;

import android.content.res.Resources;

/**
 * Reads of string and dimension resources.
 */
public final class ResourcesHelper {

    private ResourcesHelper() {
    }

    public static String getString(Resources resources, int resId) {
        return resources.getString(resId);
    }

    public static int getDimensionPixelSize(Resources resources, int id) {
        return resources.getDimensionPixelSize(id);
    }
}
