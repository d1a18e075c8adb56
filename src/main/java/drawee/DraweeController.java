/*
 * Controller contract: attach and detach callbacks, touch handling, and a settable hierarchy
 * drawable source.
 */
package drawee;

import android.view.MotionEvent;

public interface DraweeController {
    void onAttach();

    void onDetach();

    boolean onTouchEvent(MotionEvent motionEvent);

    HierarchyDrawableSource getHierarchy();

    void setHierarchy(HierarchyDrawableSource hierarchyDrawableSource);
}
