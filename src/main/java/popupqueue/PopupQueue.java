package popupqueue;

import com.kwai.library.widget.popup.common.Popup;

import java.util.ArrayList;
import java.util.List;

/**
 * The popups of one activity that a manager tracks, showing or waiting, in the order they came.
 */
public class PopupQueue<T extends Popup> {
    protected final List<T> mItems = new ArrayList<>();

    /**
     * A popup is held once; adding it again keeps its place.
     */
    public void add(T popup) {
        if (!mItems.contains(popup)) {
            mItems.add(popup);
        }
    }

    public boolean remove(Popup popup) {
        return mItems.remove(popup);
    }

    public boolean isEmpty() {
        return mItems.isEmpty();
    }

    /**
     * A copy in showing order, so callers may show or dismiss popups while they walk it.
     */
    public List<T> toList() {
        return new ArrayList<>(mItems);
    }
}
