/*
 * Drawable source that can also be set to loading states: reset, image with progress, progress
 * alone, failure, retry, or a new top drawable.
 */
package drawee;

import android.graphics.drawable.Drawable;

public interface HierarchyController extends HierarchyDrawableSource {
    void reset();

    void setFailure(Throwable throwable);

    void setImage(Drawable drawable, float progress, boolean immediate);

    void setProgress(float progress, boolean immediate);

    void setRetryFailure(Throwable throwable);

    void setTopLevelDrawable(Drawable drawable);
}
