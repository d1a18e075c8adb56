/*
 * Builds HTTP headers and common request parameters. buildHeaders returns fixed connection
 * headers, and fillCommonParams writes device, app, channel and time values into a map the caller
 * supplies. Google Play builds get placeholder values for origin channel, network type and encoded
 * global id. Any failure reading those three also falls back to the same placeholders.
 */
package app.maintenance;

import android.os.Build;
import android.os.SystemClock;

import com.google.common.base.Suppliers;
import com.velbeno.gifshow.retrofit.NetworkParams;
import com.velbeno.gifshow.retrofit.RetrofitConfig;

import java.util.Map;

import app.device.ArchTypeSupplier;
import app.device.DeviceInfo2;
import app.device.HostInterface;
import abtest.DefaultPreferenceHelper;
import abtest.FoundationPreferenceHelper;
import app.safemode2.SafeModeConfiguration;
import app.util7.DeviceInfoUtils;

public final class HeaderUtils {
    public static final Map<String, String> buildHeaders() {
        Map<String, String> result = new androidx.collection.ArrayMap<>();
        result.put("User-Agent", "examplecorp-android");
        // Time since boot in milliseconds, so it changes per call but restarts after a reboot.
        result.put("X-REQUESTID", String.valueOf(SystemClock.elapsedRealtime()));
        result.put("Connection", "keep-alive");
        return result;
    }

    /**
     * Returns "" when a non-empty cached device model differs from the one built from
     * Build.MANUFACTURER and Build.MODEL. An empty or missing cached model counts as unchanged.
     */
    public static final String getEncodedGlobalId() {
        String deviceModel = aegon.chrome.base.LogStringBuilder.appendWithSuffix(new StringBuilder().append(Build.MANUFACTURER).append('('), Build.MODEL, ')');
        String cachedDeviceModel = FoundationPreferenceHelper.getDeviceModel();
        boolean isDeviceChanged = (cachedDeviceModel != null && cachedDeviceModel.length() != 0) && !kotlin.jvm.internal.Intrinsics.areEqual(deviceModel, cachedDeviceModel);
        if (isDeviceChanged) {
            return "";
        }
        // The key is recorded as accessed before reading; a missing or empty stored id also yields
        // "".
        FoundationPreferenceHelper.accessedKeys.add("EncodedGlobalId");
        String egid = FoundationPreferenceHelper.preferences.getString("encoded_global_id", "");
        if (egid != null && egid.length() > 0) {
            return egid;
        }
        return "";
    }

    /**
     * Overwrites any existing keys in headers. config must be a HostConfig or the cast throws
     * ClassCastException. requestScene is stored as given.
     */
    public static final void fillCommonParams(Map<String, String> headers, SafeModeConfiguration config, String requestScene) {
        headers.put("ver", RetrofitConfig.VERSION);
        HostConfig hostConfig = (HostConfig) config;
        headers.put("ud", String.valueOf(hostConfig.getDeviceId()));
        String osName = DeviceInfo2.osName;
        headers.put("sys", "EXAMPLECORP_COINGAME_ANDROID_" + Build.VERSION.RELEASE);
        headers.put("c", hostConfig.getChannel());
        // Skips the three lookups and uses the same placeholders as the catch branch below.
        if (hostConfig.isGooglePlay) {
            headers.put("oc", "UNKNOWN");
            headers.put("net", "");
            headers.put("egid", "");
        } else {
            try {
                headers.put("oc", DefaultPreferenceHelper.getOriginChannel());
                headers.put("net", NetworkParams.getNetworkType());
                headers.put("egid", getEncodedGlobalId());
            } catch (Throwable e) {
                headers.put("oc", "UNKNOWN");
                headers.put("net", "");
                headers.put("egid", "");
            }
        }

        HostInterface.KeyValue entity = HostConfig.resolveDid(hostConfig.isGooglePlay);
        // A null result from resolveDid sends the literal "custom_did".
        headers.put("did", entity != null ? entity.key : "custom_did");
        headers.put("mod", DeviceInfo2.getDeviceModel());
        // "1" when the channel equals "google_play" ignoring case, else "0"; this is separate from
        // isGooglePlay.
        headers.put("app", kotlin.text.StringsKt.equals("google_play", hostConfig.getChannel(), true) ? "1" : "0");
        headers.put("time_zone", NetworkParams.getTimeZone());
        headers.put("appver", DeviceInfo2.appVersion);
        headers.put("mcc", DeviceInfoUtils.getMccCode(DeviceInfo2.getApplication()));
        headers.put("kpn", "EXAMPLECORP_COINGAME");
        headers.put("pkg", DeviceInfo2.getApplication().getPackageName());
        headers.put("kpf", "ANDROID_PHONE");
        headers.put("abi", (String) Suppliers.memoize(ArchTypeSupplier.INSTANCE).get());
        // Wall-clock milliseconds, unlike X-REQUESTID, which uses time since boot.
        headers.put("timestamp", String.valueOf(System.currentTimeMillis()));
        headers.put("requestScene", requestScene);
    }
}
