/*
 * Stores a country and a consent flag in two preference stores, then runs blankPrivacyFields on a
 * small param map and checks which values are blanked.
 */
package app.util7;

import static org.junit.Assert.assertEquals;

import com.velbeno.utility.AppContextHolder;

import abtest.DefaultPreferenceHelper;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Privacy params are blanked only for a "usa" install whose user did not allow sending them. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyParamFilterTest {
    @Before
    public void setUp() {
        // AppContextHolder is set before each test so that code reading the application context
        // finds one.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    /**
     * The country and the consent flag go to two separate preference stores, and both are
     * committed synchronously so the filter sees them.
     */
    private Map<String, String> filtered(String country, boolean enabled) {
        DefaultPreferenceHelper.preferences.edit().putString("country_iso", country).commit();
        PreferencesHolder.preferences.edit().putBoolean("privacy_params_enabled", enabled).commit();
        Map<String, String> params = new HashMap<>();
        params.put("lat", "52.1");
        params.put("ua", "x");
        PrivacyParamFilter.blankPrivacyFields(params);
        return params;
    }

    @Test
    public void blanksOnlyForUsaWithoutConsent() {
        Map<String, String> params = filtered("usa", false);
        assertEquals("", params.get("lat"));
        // time_zone was never put in the map yet comes back empty, so blanking also adds privacy
        // keys that were missing.
        assertEquals("", params.get("time_zone"));
        assertEquals("x", params.get("ua"));
        assertEquals("52.1", filtered("usa", true).get("lat"));
        // The country match is case-sensitive, so "USA" is not blanked.
        assertEquals("52.1", filtered("USA", false).get("lat"));
    }
}
