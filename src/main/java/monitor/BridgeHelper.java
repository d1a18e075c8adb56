package monitor;

import com.kwai.yoda.bridge.YodaBaseWebView;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import bridge.BridgeCallNode;
import evvetra.EvveTraContext;

/**
 * Emptiness checks for arrays and collections (null counts as empty), and the bridge's view of web
 * pages: the node a page's calls come from and the app's own web hosts, whose pages may call every
 * bridge function.
 */
public final class BridgeHelper {

    /** The app's own web domains (its game center pages), as the host whitelist names them. */
    private static final List<String> HOSTS = Arrays.asList("gamehub.example", "gamehub-app.example");

    private BridgeHelper() {
    }

    public static BridgeCallNode getCallNode(YodaBaseWebView webView) {
        return new EvveTraContext(webView);
    }

    public static List<String> getHosts() {
        return HOSTS;
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
