// Stand-in for the Aegon network stack's base-url selector (aegon.chrome.net, not served here).
package aegon.chrome.net;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Picks the base url for a request, and hears each response so it can move on to another one.
 */
public abstract class UrlSelector {

    /** The base url for this request. */
    public abstract String i(Request request);

    /** Called with each response of a request this selector chose the url for. */
    public abstract void n(Response response);
}
