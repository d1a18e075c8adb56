package state;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows and hides state views inside a root view group, at most one view per state layout.
 */
public final class StateManager {
    private static final Map<View, Map<Integer, View>> sShown = new WeakHashMap<>();

    private StateManager() {
    }

    /**
     * Adds the state's view to the root (a view group) unless it is there already, and returns it;
     * null for a root that can hold no views.
     */
    public static View show(View root, ViewState state) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        Map<Integer, View> shown = sShown.get(root);
        if (shown == null) {
            shown = new HashMap<>();
            sShown.put(root, shown);
        }
        View view = shown.get(state.layoutId);
        if (view == null) {
            view = LayoutInflater.from(root.getContext()).inflate(state.layoutId, (ViewGroup) root, false);
            ((ViewGroup) root).addView(view);
            shown.put(state.layoutId, view);
        }
        return view;
    }

    public static void hide(View root, ViewState state) {
        Map<Integer, View> shown = root != null ? sShown.get(root) : null;
        View view = shown != null ? shown.remove(state.layoutId) : null;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
