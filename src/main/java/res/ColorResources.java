package res;

import android.content.Context;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Colours and drawables by resource id, with the context's theme.
 */
public final class ColorResources {
    /** Guards the shared resource lookups. */
    public static final Object LOCK = new Object();

    /** Drawables by resource id. */
    public static final class DrawableResources {
        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
