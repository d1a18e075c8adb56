/*
 * Exposes a Drawable together with a Rect of bounds.
 */
package drawee;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public interface HierarchyDrawableSource {
    Drawable getDrawable();

    Rect getBounds();
}
