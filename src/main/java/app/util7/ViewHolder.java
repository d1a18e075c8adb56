/*
 * Caches child views of one item view by id and stores itself as the item view's tag.
 */
package app.util7;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    public final View itemView;
    public final SparseArray<View> viewCache;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
        this.viewCache = new SparseArray<>();
        itemView.setTag(this);
    }

    public <T extends View> T getView(int viewId) {
        View view = viewCache.get(viewId);
        // SparseArray returns null both for missing keys and for stored nulls, so ids not found
        // are searched again on each call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return (T) view;
    }
}
