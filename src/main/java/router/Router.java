package router;

import android.text.TextUtils;

import app.testconfig.TestConfig;

import hosts.HostType;

import java.io.IOException;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.fendarel.RouterHost;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Picks the host of each kind of server: the test config's host when the debug tools replace the
 * IDC hosts, else the default host of the kind. Its interceptor moves a request made for a default
 * host to the host picked now, so a host switched after a client was built still applies.
 */
public final class Router {

    public static final Router INSTANCE = new Router();

    private static final Map<HostType, String> DEFAULT_HOSTS = new EnumMap<>(HostType.class);

    static {
        DEFAULT_HOSTS.put(HostType.API, "api.app.example");
        DEFAULT_HOSTS.put(HostType.API_HTTPS, "api.app.example");
        DEFAULT_HOSTS.put(HostType.LIVE, "live.app.example");
        DEFAULT_HOSTS.put(HostType.LIVE_HTTPS, "live.app.example");
        DEFAULT_HOSTS.put(HostType.HTTPS, "api.app.example");
        DEFAULT_HOSTS.put(HostType.MERCHANT_WEB, "merchant.app.example");
        DEFAULT_HOSTS.put(HostType.UPLOAD, "upload.app.example");
        DEFAULT_HOSTS.put(HostType.UPLOAD_HTTPS, "upload.app.example");
        DEFAULT_HOSTS.put(HostType.ULOG, "ulog.app.example");
        DEFAULT_HOSTS.put(HostType.ULOG_HTTPS, "ulog.app.example");
        DEFAULT_HOSTS.put(HostType.AD_HTTPS, "ad.app.example");
    }

    /**
     * Hosts the code names in full urls (the passport's token exchange, the bridge registry); the
     * API's test server stands for them once the debug tools replace the IDC hosts.
     */
    private static final List<String> TEST_IDC_HOSTS = Arrays.asList("id.service.example", "bridge-registry.example");

    public static final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HostType type = INSTANCE.typeOfDefaultHost(request.url().host());
            if (type == null && TEST_IDC_HOSTS.contains(request.url().host()) && INSTANCE.testHost(HostType.API) != null) {
                type = HostType.API;
            }
            if (type != null) {
                HttpUrl target = HttpUrl.parse(INSTANCE.getHostUrl(type));
                if (target != null && !target.host().equals(request.url().host())) {
                    HttpUrl url = request.url().newBuilder()
                            .scheme(target.scheme())
                            .host(target.host())
                            .port(target.port())
                            .build();
                    request = request.newBuilder().url(url).build();
                }
            }
            return chain.proceed(request);
        }
    };

    private Router() {
    }

    /** The host for this kind of server now; never null. */
    public RouterHost getHost(HostType type) {
        RouterHost host = testHost(type);
        if (host != null && !TextUtils.isEmpty(host.host)) {
            return host;
        }
        return new RouterHost(DEFAULT_HOSTS.get(type), isHttpsType(type));
    }

    /** Scheme and host (with its port, when the host names one), e.g. "https://api.app.example". */
    public String getHostUrl(HostType type) {
        RouterHost host = getHost(type);
        boolean https = host.isHttps || forceHttps(type);
        return (https ? "https://" : "http://") + host.host;
    }

    private RouterHost testHost(HostType type) {
        try {
            return TestConfig.idcResolver.resolveHost(type);
        } catch (NullPointerException e) {
            // no debug tools plugin or test config store: the default hosts stay
            return null;
        }
    }

    private boolean forceHttps(HostType type) {
        try {
            return TestConfig.idcResolver.resolveHost(type) != null && TestConfig.idcResolver.isForceHttps();
        } catch (NullPointerException e) {
            return false;
        }
    }

    private static boolean isHttpsType(HostType type) {
        return type.name().endsWith("HTTPS");
    }

    /** The kind whose default host this is, or null for any other host. */
    HostType typeOfDefaultHost(String host) {
        for (Map.Entry<HostType, String> entry : DEFAULT_HOSTS.entrySet()) {
            if (entry.getValue().equals(host)) {
                return entry.getKey();
            }
        }
        return null;
    }
}
