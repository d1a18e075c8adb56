// Stand-in for the maker's design-system library (design, not served here): the context its views read resources from.
package design;

import android.content.Context;

/**
 * The application context the design system reads its resources from, with an optional theme
 * source.
 */
public final class DesignContext {
    public final Context context;
    public final Object themeSource;

    public DesignContext(Context context, Object themeSource) {
        this.context = context;
        this.themeSource = themeSource;
    }
}
