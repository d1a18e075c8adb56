package display;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;

/**
 * Display density and the size of an activity's window.
 */
public final class DisplayUtils {

    /** Whether the app is in the foreground, as the home navigator was last told. */
    public static volatile boolean isForeground;

    public static float getScale(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * The window's visible frame; the screen size when the window isn't laid out yet.
     */
    private static Rect getWindowFrame(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        if (frame.isEmpty()) {
            frame.set(0, 0, activity.getResources().getDisplayMetrics().widthPixels,
                    activity.getResources().getDisplayMetrics().heightPixels);
        }
        return frame;
    }

    public static int getWindowWidth(Activity activity) {
        return getWindowFrame(activity).width();
    }

    public static int getWindowHeight(Activity activity) {
        return getWindowFrame(activity).height();
    }
}
