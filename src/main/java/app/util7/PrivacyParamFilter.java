package app.util7;

import app.locale.LocaleUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Filters privacy-sensitive analytics parameters (country code, timezone,
 * location). Clears these fields when {@link #isPrivacyRestricted()} holds.
 */
public class PrivacyParamFilter {

    /** Privacy-sensitive keys that are cleared when restricted. */
    public static final List<String> PRIVACY_KEYS = Arrays.asList(
        "countryInfo",
        "country_code",
        "countryCode",
        "",
        "lat",
        "lon",
        "time_zone"
    );

    /**
     * Checks whether the current user is in a region where privacy keys should be restricted.
     */
    public static boolean isPrivacyRestricted() {
        return LocaleUtils.isUsa() && !PreferencesHolder.isEnabled();
    }

    /**
     * Clears all privacy-sensitive field values in the given parameter map
     * when privacy restrictions apply.
     */
    public static void blankPrivacyFields(Map<String, String> paramMap) {
        if (com.facebook.appevents.n.isEmptyMap(paramMap)) {
            return;
        }
        if (isPrivacyRestricted()) {
            for (String key : PRIVACY_KEYS) {
                paramMap.put(key, "");
            }
        }
    }

}
