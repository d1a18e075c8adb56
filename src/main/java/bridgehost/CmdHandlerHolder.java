package bridgehost;

import com.velbeno.gifshow.webview.OverSeaWebServiceImpl;

import service.OverSeaWebService;

/**
 * Holds the web service that the web functions read their Gson and the current activity from.
 */
public final class CmdHandlerHolder {
    public volatile OverSeaWebService host;

    public static final class Holder {
        public static final CmdHandlerHolder INSTANCE = new CmdHandlerHolder();

        static {
            INSTANCE.host = new OverSeaWebServiceImpl();
        }
    }
}
