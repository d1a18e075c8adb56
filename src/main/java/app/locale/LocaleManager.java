package app.locale;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * The locale the app shows its texts in: the one of the app's resources.
 */
public final class LocaleManager {
    public static final LocaleManager instance = new LocaleManager();

    private LocaleManager() {
    }

    public static LocaleManager getInstance() {
        return instance;
    }

    @SuppressWarnings("deprecation")
    public Locale getLocale(Context context) {
        if (context == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return context.getResources().getConfiguration().locale;
    }
}
