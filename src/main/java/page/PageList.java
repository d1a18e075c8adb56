package page;

import java.util.List;

/**
 * A paged data source: the pages it has loaded, as one list of items. A bound callback hears how
 * each load goes; refresh() starts over from the first page, loadMore() asks for the next one.
 */
public interface PageList<PAGE, MODEL> {

    List<MODEL> getItems();

    void bind(PageCallback callback);

    void unbind(PageCallback callback);

    void refresh();

    void loadMore();

    boolean hasMore();
}
