/*
 * Contract for one page of results: its items and whether another page follows.
 */
package app.response;

import java.util.List;

public interface PagedResult<MODEL> {
    List<MODEL> getItems();
    boolean hasMore();
}
