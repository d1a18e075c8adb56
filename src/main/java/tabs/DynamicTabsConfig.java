package tabs;

import java.util.Collections;
import java.util.List;

/**
 * The dynamic tabs' config; gameHosts are the hosts whose web pages are games (UriRouteRegistry
 * sends routes on them, http and https, to the game entrance). The code names no such host, so the
 * list is empty.
 */
public final class DynamicTabsConfig {
    public static final List<String> gameHosts = Collections.emptyList();

    private DynamicTabsConfig() {
    }
}
