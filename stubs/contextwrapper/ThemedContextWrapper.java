// Stand-in for the maker's themed context wrapper (contextwrapper, not served): a theme wrapper that takes an override configuration and tells its night mode.
package contextwrapper;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * A context with its own theme whose resources follow the configuration applied to it.
 */
public class ThemedContextWrapper extends ContextThemeWrapper {

    public ThemedContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
    }

    /** Makes the wrapper's resources use the given configuration (once, before they are first read). */
    public void applyConfiguration(Configuration configuration) {
        applyOverrideConfiguration(configuration);
    }

    /** The night-mode bits (Configuration.UI_MODE_NIGHT_MASK) of the wrapped context's configuration. */
    public int getNightMode() {
        return getBaseContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }
}
