package placeholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Puts one placeholder view over a target view (an empty page, an error page, a spinner), in the
 * nearest FrameLayout around the target; a new placeholder replaces the last one.
 */
public final class PlaceholderHelper {
    private static final Map<View, View> sShown = new WeakHashMap<>();

    private PlaceholderHelper() {
    }

    public static void setState(View target, PlaceholderState state) {
        remove(target);
        if (state == PlaceholderState.LOADING) {
            show(target, new ProgressBar(target.getContext()));
        }
    }

    /** Shows the view over the target; false when the target has no FrameLayout around it. */
    public static boolean show(View target, View placeholder) {
        remove(target);
        ViewGroup host = target.getParent() instanceof ViewGroup ? (ViewGroup) target.getParent() : null;
        while (host != null && !(host instanceof FrameLayout)) {
            host = host.getParent() instanceof ViewGroup ? (ViewGroup) host.getParent() : null;
        }
        if (host == null) {
            return false;
        }
        host.addView(placeholder, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sShown.put(target, placeholder);
        return true;
    }

    public static void remove(View target) {
        View shown = sShown.remove(target);
        if (shown != null && shown.getParent() instanceof ViewGroup) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
    }
}
