package placeholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Builds a placeholder page from a layout and shows it over a list.
 */
public final class PlaceholderViewBuilder {
    private final Context mContext;
    private final int mLayoutId;
    private final boolean mClickable;

    /**
     * @param clickable whether the page takes the touches meant for the list under it
     */
    public PlaceholderViewBuilder(Context context, int layoutId, boolean clickable) {
        mContext = context;
        mLayoutId = layoutId;
        mClickable = clickable;
    }

    /**
     * Inflates the layout (the given one, else the builder's) and shows it over the target.
     */
    public View show(View target, int layoutId) {
        View view = LayoutInflater.from(mContext).inflate(layoutId != 0 ? layoutId : mLayoutId,
            new FrameLayout(mContext), false);
        view.setClickable(mClickable);
        PlaceholderHelper.show(target, view);
        return view;
    }
}
