package pagelist;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list loaded page by page: the items loaded so far and the listeners told of each load.
 */
public abstract class BasePageList<PAGE, MODEL> {

    public final List<MODEL> items = new ArrayList<>();

    public final ListenerHolder listenerHolder = new ListenerHolder();

    /** The listeners, safe to change while they are being told. */
    public static final class ListenerHolder {
        public final List<PageListener> listeners = new CopyOnWriteArrayList<>();
    }

    public abstract int getCount();

    public abstract List<MODEL> getItems();

    public abstract boolean hasMore();

    public abstract void loadNext();

    public abstract void addListener(PageListener listener);

    public abstract void removeListener(PageListener listener);
}
