/*
 * Supplies the default IDC host map from a raw resource. The resource id and the Gson parser come
 * from the shared AppConfig in d.v0, the JSON is read into RouterUrls, and buildHostMap groups its
 * hosts by HostType name. Each host list is shuffled in place, then every API_HTTPS host's domain
 * is reported to the config with the label native. No config, a non-positive resource id, no Gson
 * or no parsed result gives the empty host map instead.
 */
package tortafen;

import android.content.Context;

import com.airbnb.lottie.d;
import com.google.gson.Gson;
import com.kuaishou.godzilla.idc.KwaiDefaultIDCStorage;
import com.kuaishou.godzilla.idc.KwaiIDCHost;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jsonio.JsonStreamReader;
import net.fendarel.RouterUrls;
import net.fendarel.util.RouterMapFactory;
import net.fendarel.util.SetUtils;

import app.config.AppConfig;
import app.config.HostType;
import fenvelio.EngineTypeChecker;

public final class RawHostListStorage implements KwaiDefaultIDCStorage.DefaultHostsProvider {
    public final Context context;

    public RawHostListStorage(Context context) {
        this.context = context;
    }

    @Override
    public Map<String, List<KwaiIDCHost>> readDefaultHosts() {
        Map<String, List<KwaiIDCHost>> hostMap;
        InputStream inputStream = null;
        try {
            AppConfig config = d.v0;
            // A missing config yields -1, which the check below sends down the same empty-map path
            // as a zero id.
            int rawResId = config != null ? config.getRawResId() : -1;
            if (rawResId <= 0) {
                hostMap = RouterMapFactory.emptyHostMap();
            } else {
                inputStream = this.context.getResources().openRawResource(rawResId);
                RouterUrls routerUrls = null;
                AppConfig parserConfig = d.v0;
                if (parserConfig != null) {
                    Gson gson = parserConfig.getGson();
                    if (gson != null) {
                        JsonStreamReader reader = gson.newJsonReader(new InputStreamReader(inputStream));
                        Object parsed = gson.fromJson(reader, RouterUrls.class);
                        Gson.assertFullConsumption(parsed, reader);
                        routerUrls = (RouterUrls) androidx.navigation.fragment.b_2.boxedType(RouterUrls.class).cast(parsed);
                    }
                }

                if (routerUrls == null) {
                    hostMap = RouterMapFactory.emptyHostMap();
                } else {
                    hostMap = buildHostMap(routerUrls);
                    Iterator<List<KwaiIDCHost>> it = hostMap.values().iterator();
                    while (it.hasNext()) {
                        Collections.shuffle(it.next());
                    }
                }
            }
        } catch (Exception e) {
            // Parse and resource failures alike surface as an unchecked error. The finally block
            // still closes the stream and ignores a failure to close it.
            throw new RuntimeException("load host list from raw error.", e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        // Runs after the stream is closed. d.v0 is read again for each host, so with no config
        // nothing is reported.
        List<KwaiIDCHost> hosts = hostMap.get("API_HTTPS");
        if (hosts != null) {
            for (KwaiIDCHost host : hosts) {
                AppConfig instance = d.v0;
                if (instance != null) {
                    instance.reportHost(host.mDomain, "native");
                }
            }
        }
        return hostMap;
    }

    /**
     * HostType values are visited in declaration order, and the LinkedHashMap keeps that order. A
     * type whose resolved collection is null or empty gets no key, so with hosts for only two
     * types the map holds exactly two keys.
     */
    public final Map<String, List<KwaiIDCHost>> buildHostMap(RouterUrls routerUrls) {
        Map<String, List<KwaiIDCHost>> m = new LinkedHashMap<>();
        HostType[] hostTypeArr = HostType.values();
        int factor = 0;
        int length = hostTypeArr.length;
        while (factor < length) {
            HostType hostType = hostTypeArr[factor];
            ++factor;
            Collection list = EngineTypeChecker.resolveHosts(hostType, routerUrls);
            if (list != null && !list.isEmpty()) {
                m.put(hostType.name(), SetUtils.toList(list));
            }
        }
        return m;
    }
}
