package fontscale;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Keeps the app's text at its designed size: a system font scale other than 1 is reset on the
 * resources the pages use.
 */
public final class FontScaleUtils {
    private FontScaleUtils() {
    }

    @SuppressWarnings("deprecation")
    public static void adjustFontScale(Resources resources) {
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
