/*
 * Holds the request configuration and the OkHttp client created by GameReadyChecker for safe-mode
 * calls. The static host suppliers are memoized. The API host and the ulog host are each picked
 * once, on the first get, and reused for the life of the process.
 */
package app.maintenance;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import app.safemode2.SafeModeConfiguration;

public class NetworkClient {
    public final SafeModeConfiguration paramsProvider;
    public final OkHttpClient httpClient;
    public static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    public static final Supplier<String> ULOG_HOST_SUPPLIER = Suppliers.memoize(RandomUlogHostSupplier.INSTANCE);

    public static final Supplier<String> API_HOST_SUPPLIER = Suppliers.memoize(RandomApiHostSupplier.INSTANCE);

    public NetworkClient(SafeModeConfiguration paramsProvider) {
        this.paramsProvider = paramsProvider;
        httpClient = GameReadyChecker.createClient();
    }

}
