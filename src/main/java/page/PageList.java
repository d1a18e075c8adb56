package page;

import java.util.List;

/**
 * A paged data source: the pages it has loaded, as one list of items.
 */
public interface PageList<PAGE, MODEL> {

    List<MODEL> getItems();
}
