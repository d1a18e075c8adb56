package state;

import android.content.Context;
import android.view.View;

/**
 * Shows a state layout in a root view (through StateManager), e.g. the full-page empty or error
 * state of a list.
 */
public final class StateInflater {
    private final int mLayoutId;
    private final boolean mClickable;

    /**
     * @param context the root's context, which inflates the view
     * @param clickable whether the state view takes the touches meant for the views under it
     */
    public StateInflater(Context context, int layoutId, boolean clickable) {
        mLayoutId = layoutId;
        mClickable = clickable;
    }

    /** The state view of the given layout (else the inflater's) in root. */
    public View showIn(View root, int layoutId) {
        View view = StateManager.show(root, new ViewState(layoutId != 0 ? layoutId : mLayoutId));
        if (view != null) {
            view.setClickable(mClickable);
        }
        return view;
    }
}
