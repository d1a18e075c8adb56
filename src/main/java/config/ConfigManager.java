package config;

import java.util.Map;

/**
 * The web container's config from the backend: the text added to the web views' User-Agent and the
 * cookies written for the pages, by group ("yodaBusiness", "depractedKSCookies", ...).
 */
public class ConfigManager {
    private volatile String mUserAgent;
    private volatile Map<String, Map<String, String>> mCookies;

    public static final class Holder {
        private static final ConfigManager INSTANCE = new ConfigManager();

        public static ConfigManager getInstance() {
            return INSTANCE;
        }
    }

    /** Takes the config the backend sent. */
    public void update(String userAgent, Map<String, Map<String, String>> cookies) {
        mUserAgent = userAgent;
        mCookies = cookies;
    }

    public String getUserAgent() {
        return mUserAgent;
    }

    public Map<String, Map<String, String>> getCookies() {
        return mCookies;
    }
}
