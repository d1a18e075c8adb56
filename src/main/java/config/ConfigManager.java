package config;

import java.util.HashMap;
import java.util.Map;

import bridgehost.CmdHandlerHolder;

/**
 * The web container's config: the text added to the web views' User-Agent, and the cookies written
 * for the pages, by group ("yodaBusiness", "depractedKSCookies", ...), as the app's web service
 * gives them at each page load.
 */
public class ConfigManager {
    private volatile String mUserAgent;

    public static final class Holder {
        private static final ConfigManager INSTANCE = new ConfigManager();

        public static ConfigManager getInstance() {
            return INSTANCE;
        }
    }

    /** Takes the User-Agent text the backend sent. */
    public void update(String userAgent) {
        mUserAgent = userAgent;
    }

    public String getUserAgent() {
        return mUserAgent;
    }

    public Map<String, Map<String, String>> getCookies() {
        return new HashMap<>(CmdHandlerHolder.Holder.INSTANCE.host.getCookies());
    }
}
