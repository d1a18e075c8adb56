package app.devinfo;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import app.devinfo2.CommonUtils;
import app.devinfo2.DeviceInfo2;
import app.devinfo2.EngineInfo;

import com.kuaishou.romid.inlet.OaidHelper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Where the device token is asked for, and under which id it is kept.
 */
public class RequestHostInfo {
    public static final RequestHostInfo instance = new RequestHostInfo();

    /** The key the shared egid store keeps this device's token under: its device id. */
    public String getStorageKey() {
        return DeviceIdProvider.getDeviceId();
    }

    /**
     * Collects the device's fields and posts them to the fingerprint host, whose reply carries the
     * egid. The host is the "dfp_host" setting (preferences "kspocfp").
     */
    public static final class DeviceIdProvider {
        static final String DEFAULT_HOST = "https://dfp.example";
        /** How long a request waits for the fields to be collected. */
        static final long COLLECT_TIMEOUT_SECONDS = 30;
        static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

        private DeviceIdProvider() {
        }

        static Context appContext() {
            try {
                Class<?> at = Class.forName("android.app.ActivityThread");
                return (Application) at.getDeclaredMethod("currentApplication").invoke(null);
            } catch (Throwable t) {
                return null;
            }
        }

        /** The OAID once known, else the Android id; "" without either. */
        public static String getDeviceId() {
            String oaid = OaidHelper.OAID;
            if (!TextUtils.isEmpty(oaid) && !oaid.startsWith("KWE")) {
                return oaid;
            }
            Context context = appContext();
            String androidId = context == null ? null
                    : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return androidId != null ? androidId : "";
        }

        /** The package of the store that installed the app, or "" when unknown. */
        @SuppressWarnings("deprecation")
        public static String getAppSource() {
            Context context = appContext();
            try {
                String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installer != null ? installer : "";
            } catch (Throwable t) {
                return "";
            }
        }

        public static String getHostInfo() {
            Context context = appContext();
            return context == null ? DEFAULT_HOST
                    : context.getSharedPreferences("kspocfp", Context.MODE_PRIVATE).getString("dfp_host", DEFAULT_HOST);
        }

        /**
         * Sends one request off the calling thread. A reply is handed to listener whole; no reply
         * counts as a failure (-5) and raises CommonUtils.errorCount.
         */
        public static void request(Context context, FingerprintListener listener, boolean reset, EngineInfo se,
                int mode, boolean packageBroadcast) {
            EXECUTOR.execute(() -> {
                try {
                    ConcurrentHashMap<String, String> fields = new ConcurrentHashMap<>();
                    CountDownLatch done = new CountDownLatch(1);
                    boolean external = CommonUtils.hasPermissions(context,
                            new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                    new DeviceInfoCollector(new DeviceInfo2(context, external), fields, se, done).run();
                    done.await(COLLECT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
                    JSONObject body = new JSONObject();
                    for (Map.Entry<String, String> e : fields.entrySet()) {
                        body.put(e.getKey(), e.getValue());
                    }
                    body.put("mode", mode);
                    body.put("reset", reset);
                    body.put("sdkVersion", CommonUtils.versionCode);
                    listener.onSuccess(new JSONObject(post(getHostInfo() + "/egid", body.toString())));
                } catch (Throwable t) {
                    CommonUtils.errorCount++;
                    listener.onFailed(-5, CommonUtils.getErrorMessage(t));
                }
            });
        }

        static String post(String url, String json) throws java.io.IOException {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                conn.setConnectTimeout(10_000);
                conn.setReadTimeout(10_000);
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
                if (conn.getResponseCode() / 100 != 2) {
                    throw new java.io.IOException("HTTP " + conn.getResponseCode());
                }
                try (InputStream in = conn.getInputStream()) {
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    byte[] chunk = new byte[4096];
                    int n;
                    while ((n = in.read(chunk)) > 0) {
                        buf.write(chunk, 0, n);
                    }
                    return buf.toString("UTF-8");
                }
            } finally {
                conn.disconnect();
            }
        }
    }
}
