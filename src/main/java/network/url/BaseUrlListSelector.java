/*
 * Base-url selector that rotates through a fixed list, returning the current entry for each
 * request and advancing to the next entry after each response.
 */
package network.url;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public final class BaseUrlListSelector extends BaseUrlSelector {

    public final List<String> baseUrlList;

    /**
     * Index of the current entry; every advance is taken modulo the list size, so it stays between
     * 0 and size-1.
     */
    public int _callRecordTypeId = 0;

    public BaseUrlListSelector(List<String> baseUrlList) {
        this.baseUrlList = baseUrlList;
    }

    @Override
    public String i(Request request) {
        return baseUrlList.isEmpty() ? "" : baseUrlList.get(_callRecordTypeId);
    }

    @Override
    public void n(Response response) {
        // Round-robin to the next base url after each response
        if (!baseUrlList.isEmpty()) {
            // For example, with three urls the index goes 0, 1, 2, 0; the empty check avoids a
            // modulo by zero.
            _callRecordTypeId = (_callRecordTypeId + 1) % baseUrlList.size();
        }
    }
}
