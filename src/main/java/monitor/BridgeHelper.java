package monitor;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.kwai.yoda.bridge.YodaBaseWebView;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import bridge.BridgeCallNode;
import evvetra.EvveTraContext;
import app.device.DeviceInfo2;
import pe.LocationInfo;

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

    /** The last position the system knows, or null when there is none or it may not be read. */
    public static LocationInfo getLastLocation() {
        LocationManager manager = (LocationManager) DeviceInfo2.getApplication().getSystemService(Context.LOCATION_SERVICE);
        try {
            Location location = manager == null ? null : manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            return location == null ? null : new LocationInfo(location.getLatitude(), location.getLongitude());
        } catch (SecurityException e) {
            return null;
        }
    }
}
