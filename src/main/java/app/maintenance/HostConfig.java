/*
 * Supplies host lists, channel and device identifiers for the safe-mode requests. The two static
 * host getters read semicolon-separated overrides from preferences and cache them. They also set
 * the matching active flag, which the host suppliers read under the same class lock. With no
 * override, the getters return the built-in defaults. Instance methods depend on isGooglePlay,
 * which replaces channel and device id with fixed values. The channel and non-Play device info are
 * cached statically after the first lookup.
 */
package app.maintenance;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.common.collect.Lists;
import com.velbeno.utility.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.auth.AuthManager;
import app.device.DeviceInfo2;
import app.device.HostInterface;
import abtest.FoundationPreferenceHelper;
import app.startup3.SafeMode;
import app.safemode2.SafeModeConfiguration;

public class HostConfig implements SafeModeConfiguration {
    /**
     * Built by stripping the brackets and splitting on a comma plus space, which yields two host
     * entries.
     */
    public static final List<String> defaultUlogHosts = Lists.newArrayList("[ulog.gamehost.example, ulog.gamehost-app.example]".replace("[", "").replace("]", "").split(", "));
    /**
     * Cached override list. It is left empty when preferences hold no override, so the next call
     * reads preferences again.
     */
    public static List<String> safeModeUlogHosts;
    /**
     * Set by getSafeModeUlogHosts to show whether the override list rather than the defaults was
     * returned.
     */
    public static volatile boolean safeModeUlogActive = false;
    public static final List<String> defaultApiHosts = Lists.newArrayList("[api.gamehost.example, api.gamehost-app.example]".replace("[", "").replace("]", "").split(", "));
    public static List<String> safeModeApiHosts;
    /**
     * Set by getSafeModeApiHosts to show whether the override list rather than the defaults was
     * returned.
     */
    public static volatile boolean safeModeApiActive;
    public boolean isGooglePlay = false;
    /**
     * Cached non-Play device entry from resolveDid.
     */
    public static HostInterface.KeyValue deviceInfoCache;
    /**
     * Channel read once from the asset by readChannelFromAssets.
     */
    public static String channelCache = null;

    public String getChannel() {
        if (isGooglePlay) {
            return "google_play";
        }
        return readChannelFromAssets(DeviceInfo2.getApplication());
    }

    /**
     * Returns 0 for Google Play builds, or when the signed-in user id is missing or not numeric; a
     * user id of "123" gives 123.
     */
    public Long getDeviceId() {
        if (isGooglePlay) {
            return 0L;
        }

        long did = 0;
        try {
            did = Long.parseLong(AuthManager.INSTANCE.getUserId());
        } catch (Throwable ignored) {
        }
        return did;
    }

    /**
     * The signed-in user's id, or null when there is none that parses.
     */
    public Long getUserId() {
        try {
            return Long.parseLong(AuthManager.INSTANCE.getUserId());
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Example: a stored value "a;b" yields [a, b] and sets safeModeApiActive true. An empty or
     * missing value yields the defaults with the flag false. The result is never an empty list. A
     * preferences failure is caught, which leaves the defaults in use.
     */
    public synchronized static List<String> getSafeModeApiHosts() {
        if (safeModeApiHosts != null && !safeModeApiHosts.isEmpty()) {
            return safeModeApiHosts;
        }
        safeModeApiHosts = new ArrayList<>();

        try {
            FoundationPreferenceHelper.accessedKeys.add("SafeModeApiHosts");
            String apiHosts = FoundationPreferenceHelper.preferences.getString("safe_mode_api_hosts", "");

            if (!TextUtils.isEmpty(apiHosts)) {
                safeModeApiHosts.addAll(Arrays.asList(apiHosts.split(";")));
            }
        } catch (Throwable e) {
            SafeMode safeMode = SafeMode.INSTANCE;
        }

        if (safeModeApiHosts == null || safeModeApiHosts.isEmpty()) {
            safeModeApiActive = false;
            return defaultApiHosts;
        } else {
            safeModeApiActive = true;
            return safeModeApiHosts;
        }
    }

    /**
     * Same flow as getSafeModeApiHosts over the safe_mode_ulog_hosts key, with its own cache and
     * flag.
     */
    public synchronized static List<String> getSafeModeUlogHosts() {
        if (safeModeUlogHosts != null && !safeModeUlogHosts.isEmpty()) {
            return safeModeUlogHosts;
        }
        safeModeUlogHosts = new ArrayList<>();

        try {
            FoundationPreferenceHelper.accessedKeys.add("SafeModeUlogHosts");
            String ulogHosts = FoundationPreferenceHelper.preferences.getString("safe_mode_ulog_hosts", "");
            if (!TextUtils.isEmpty(ulogHosts)) {
                safeModeUlogHosts.addAll(Arrays.asList(ulogHosts.split(";")));
            }
            SafeMode safeMode = SafeMode.INSTANCE;
        } catch (Throwable e) {
        }

        if (safeModeUlogHosts == null || safeModeUlogHosts.isEmpty()) {
            safeModeUlogActive = false;
            return defaultUlogHosts;
        } else {
            safeModeUlogActive = true;
            return safeModeUlogHosts;
        }
    }

    public HostConfig(boolean googlePlay) {
        isGooglePlay = googlePlay;
    }

    /**
     * Reads only the first line of the channel.mf asset and caches it. An empty line or any read
     * failure caches UNKNOWN. Later calls return the cache without reading again.
     */
    public static String readChannelFromAssets(Context context) {
        if (channelCache == null) {
            AssetManager assetManager = context.getAssets();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open("channel.mf")))) {
                String channel = reader.readLine();
                channelCache = TextUtils.isEmpty(channel) ? "UNKNOWN" : channel;
            } catch (Throwable ignored) {
                channelCache = "UNKNOWN";
            }
        }
        return channelCache;
    }

    /**
     * Google Play builds get session info on every call. Other builds cache getDeviceInfo, fall
     * back to session info when it throws, and cache that fallback too.
     */
    public static HostInterface.KeyValue resolveDid(boolean isGooglePlay) {

        if (isGooglePlay) {
            return DeviceInfo2.getHostInterface().getSessionInfo();
        } else {
            if (deviceInfoCache == null) {
                try {
                    deviceInfoCache = DeviceInfo2.getHostInterface().getDeviceInfo();
                } catch (Throwable ignored) {
                    deviceInfoCache = DeviceInfo2.getHostInterface().getSessionInfo();
                }
            }
            return deviceInfoCache;
        }
    }
}
