package refresh.widget;

import android.content.Context;

import com.velbeno.utility.AppUtils2;

import display.DisplayUtils;

/**
 * Holds the display scale read once at construction.
 */
public class ScaleRefreshConfig implements RefreshMarker {
    public final float scale;

    public ScaleRefreshConfig(Context context) {
        // Read before measuring; the value itself is not used.
        int initValue = AppUtils2.sValue;
        scale = DisplayUtils.getScale(context);
    }
}
