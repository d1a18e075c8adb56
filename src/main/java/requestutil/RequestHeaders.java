package requestutil;

import okhttp3.Request;

/**
 * Header reads of a request.
 */
public final class RequestHeaders {

    private RequestHeaders() {
    }

    /** The last value of the header, or null. */
    public static Object getHeader(Request request, String name) {
        return request.header(name);
    }
}
