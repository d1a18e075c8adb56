package whitelist;

import android.net.Uri;

import com.dalrario.oversea.platform.kswitch.SwitchManager;

import java.util.List;

/**
 * Url lists kept in the switch config under their own key: a url is in a list when its host
 * equals an entry or ends with "." and the entry.
 */
public final class UrlWhiteList {
    public static final Companion Companion = new Companion();

    private UrlWhiteList() {
    }

    public static final class Companion {
        private Companion() {
        }

        public boolean isInWhiteList(String key, String url) {
            List<String> hosts = SwitchManager.INSTANCE.getValue(key,
                    new com.google.gson.reflect.TypeToken<List<String>>() { }.getType(), null);
            String host = url == null ? null : Uri.parse(url).getHost();
            if (hosts == null || host == null) {
                return false;
            }
            for (String entry : hosts) {
                if (host.equals(entry) || host.endsWith("." + entry)) {
                    return true;
                }
            }
            return false;
        }
    }
}
