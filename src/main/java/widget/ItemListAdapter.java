/*
 * Abstract list adapter whose count and items are read straight from the public mutable items
 * list.
 */
package widget;

import com.velbeno.gifshow.widget.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter<T> extends BaseListAdapter {
    public List<T> items = new ArrayList<>();

    @Override // com.velbeno.gifshow.widget.BaseListAdapter
    public int getCount() {
        return this.items.size();
    }

    @Override // com.velbeno.gifshow.widget.BaseListAdapter
    public T getItem(int i) {
        // A position outside the list returns null instead of throwing, so callers must handle a
        // null item.
        if (i < 0 || i >= this.items.size()) {
            return null;
        }
        return this.items.get(i);
    }
}
