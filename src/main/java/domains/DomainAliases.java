package domains;

import java.util.Collections;
import java.util.List;

/**
 * Other names the web routes are registered under: brand domains (a route on http://www.kwai.com is
 * also registered on http://BRAND.com) and short-link hosts (one on http://kw.ai also on each host).
 * The code names none beyond the hosts UriRouteRegistry writes out, so both lists are empty.
 */
public final class DomainAliases {
    public static final List<String> brandNames = Collections.emptyList();
    public static final List<String> shortLinkHosts = Collections.emptyList();

    private DomainAliases() {
    }
}
