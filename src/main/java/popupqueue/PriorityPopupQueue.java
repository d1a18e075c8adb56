package popupqueue;

import com.kwai.library.widget.popup.common.Popup;

import java.util.Comparator;
import java.util.List;

/**
 * A queue that hands its popups out sorted by the comparator, read afresh on each call since the
 * order may change while they wait. Equal popups keep the order they came in.
 */
public class PriorityPopupQueue<T extends Popup> extends PopupQueue<T> {
    private final Comparator mComparator;

    public PriorityPopupQueue(Comparator comparator) {
        mComparator = comparator;
    }

    @Override
    public List<T> toList() {
        List<T> list = super.toList();
        list.sort(mComparator);
        return list;
    }
}
