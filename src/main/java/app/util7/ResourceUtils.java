/*
 * Resource and dimension helpers that read from the application context in AppContextHolder, which
 * must be set before any call. They delegate to ResourcesHelper and DisplayUtils.
 */
package app.util7;

import android.content.res.Resources;

import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.DisplayUtils;

public class ResourceUtils {
    public static String getString(int resId) {
        Resources resources = AppContextHolder.appContext.getResources();
        return ResourcesHelper.getString(resources, resId);
    }

    public static int getPixelSize(int id) {
        Resources resources = AppContextHolder.appContext.getResources();
        return ResourcesHelper.getDimensionPixelSize(resources, id);
    }

    public static int dpToPx(float f) {
        return DisplayUtils.dpToPx(AppContextHolder.appContext, f);
    }
}
