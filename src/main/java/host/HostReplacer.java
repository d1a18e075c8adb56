package host;

import com.dalrario.oversea.platform.kswitch.SwitchManager;

import java.util.Map;

/**
 * Moves web pages to another host: the switch "webHostReplaceMap" maps a host to the one used
 * instead. Null when a host has no replacement.
 */
public final class HostReplacer {
    public static final HostReplacer INSTANCE = new HostReplacer();

    private HostReplacer() {
    }

    public String getReplacedHost(String host) {
        if (host == null) {
            return null;
        }
        Map<String, String> map = SwitchManager.INSTANCE.getValue("webHostReplaceMap",
                new com.google.gson.reflect.TypeToken<Map<String, String>>() { }.getType(), null);
        return map == null ? null : map.get(host);
    }
}
