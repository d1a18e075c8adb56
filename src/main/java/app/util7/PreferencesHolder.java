package app.util7;

import android.content.SharedPreferences;

import java.util.Set;

import abtest.DefaultPreferenceHelper;

/**
 * The app's default preference file.
 */
public final class PreferencesHolder {
    public static final SharedPreferences preferences =
            (SharedPreferences) aegon.chrome.base.i_2.preferences("DefaultPreferenceHelper");
    /** Keys read from this file; the same set as DefaultPreferenceHelper's, as it is the same file. */
    public static final Set<String> accessedKeys = DefaultPreferenceHelper.keys;

    /** The same file under the name the launch report reads. */
    public static final SharedPreferences sharedPreferences = preferences;

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /** The Google advertising id last stored, or "" when none was read yet. */
    public static String getAdvertiserId() {
        accessedKeys.add("AdvertiserId");
        return preferences.getString("advertiser_id", "");
    }

    public static boolean isLimitAdTrackingEnabled() {
        accessedKeys.add("LimitAdTrackingEnabled");
        return preferences.getBoolean("limit_ad_tracking_enabled", false);
    }

    /** Why the stored advertising id can't be used: "" when it can. */
    public static String getAdInvalidReason() {
        if (getAdvertiserId().isEmpty()) {
            return "empty";
        }
        return isLimitAdTrackingEnabled() ? "limitAdTracking" : "";
    }

    public static String advertiserId() {
        return getAdvertiserId();
    }

    public static String adInvalidReason() {
        return getAdInvalidReason();
    }

    public static boolean limitAdTrackingEnabled() {
        return isLimitAdTrackingEnabled();
    }

    /** Whether the user let the app send the privacy-sensitive params (off until set). */
    public static boolean isEnabled() {
        accessedKeys.add("PrivacyParamsEnabled");
        return preferences.getBoolean("privacy_params_enabled", false);
    }

    /** Whether the stored advertising id may be used. */
    public static boolean isAdAvailable() {
        return getAdInvalidReason().isEmpty();
    }
}
