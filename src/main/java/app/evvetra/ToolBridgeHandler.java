/*
 * Permission policy for one web view. It is held by weak reference, and its checks use the url
 * field inherited from ApiPermissionPolicy. getAllowedApis returns an empty set when the view, the
 * url or Yoda's EvveTraHandler is missing. Otherwise it collects the handler's base APIs and the
 * APIs from each info source, filters them by url, and appends two tool APIs. isCommandAllowed
 * hands non-empty url, namespace and command to ApiAccessManager.
 */
package app.evvetra;

import access.ApiAccessManager;

import com.kwai.yoda.Yoda;
import com.kwai.yoda.bridge.YodaBaseWebView;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import permission.ApiInfo;
import permission.ApiPermissionPolicy;
import permission.ApiPermissionSource;
import setutil.SetBuilders;
import sets.EmptyReadOnlySet;

public class ToolBridgeHandler extends ApiPermissionPolicy {

    public final WeakReference<YodaBaseWebView> webViewRef;

    @Override
    public Set<ApiInfo> getToolPermissions() {
        // A new set of the same two tool APIs is built on every call.
        return SetBuilders.setOf(new ApiInfo[]{new ApiInfo("tool", "getApiList"), new ApiInfo("tool", "sendRadarLog")});
    }

    public ToolBridgeHandler(WeakReference<YodaBaseWebView> webViewRef) {
        this.webViewRef = webViewRef;
    }

    @Override
    public Set<ApiInfo> getAllowedApis(
            Map<String, ? extends Map<String, ? extends ApiPermissionSource>> extra
    ) {
        YodaBaseWebView webView = webViewRef.get();
        if (webView == null) {
            return EmptyReadOnlySet.INSTANCE;
        }

        String url = this.url;
        if (url == null || url.length() == 0) {
            return EmptyReadOnlySet.INSTANCE;
        }

        Yoda yoda = Yoda.get();
        EvveTraHandler bridgeHandler = yoda.getEvveTraHandler();
        if (bridgeHandler == null) {
            return EmptyReadOnlySet.INSTANCE;
        }

        // LinkedHashSet drops duplicates and keeps base APIs ahead of source APIs.
        Set<ApiInfo> allApis = new LinkedHashSet<>();
        allApis.addAll(bridgeHandler.getPermissionHandler().getApis(extra));

        // The source APIs are gathered in a HashSet, so their order among themselves is not kept.
        Set<ApiInfo> extraApis = new HashSet<>();
        Iterator iterator = bridgeHandler.infoSources.iterator();

        while (iterator.hasNext()) {
            BridgeInfoSource source = (BridgeInfoSource) iterator.next();
            extraApis.addAll(source.collect(webView));
        }

        allApis.addAll(extraApis);

        Set<ApiInfo> filteredApis = new LinkedHashSet<>();
        // Filtering uses the same url that was checked above.
        filteredApis.addAll(bridgeHandler.getPermissionHandler().filterApis(
                this.url,
                allApis
        ));

        // The tool APIs are added after filtering, so they are always in a non-empty result
        // whatever the url.
        filteredApis.addAll(getToolPermissions());

        return filteredApis;
    }

    @Override
    public boolean isCommandAllowed(String namespace, String command) {
        String url = this.url;
        if (url == null || url.length() == 0) {
            return false;
        }
        // The namespace and command are checked only for emptiness here; the access rules
        // themselves live in ApiAccessManager.
        if (namespace.length() == 0) {
            return false;
        }
        if (command.length() == 0) {
            return false;
        }

        return ApiAccessManager.Companion.getInstance()
                .isAllowed(this.url, namespace, command);
    }
}
