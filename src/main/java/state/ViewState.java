package state;

import com.torrotra.snaplaycoin.R;

/**
 * A state a panel shows over its root view, by the layout that draws it.
 */
public final class ViewState {
    public static final ViewState EMPTY = new ViewState(R.layout.j7);
    public static final ViewState LOADING = new ViewState(R.layout.j8);

    public final int layoutId;

    public ViewState(int layoutId) {
        this.layoutId = layoutId;
    }
}
