/*
 * Static locale helpers. The static block fills a fixed list of uppercase two-letter country codes
 * and creates one shared LocaleManager when the class loads. The other methods read or change the
 * locale in a Context's resource configuration, or compare the configured country code.
 * getExploreLocale reads that locale through getAppLocale, using the application Context.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import config.DynamicTabsConfig;
import app.util7.LocaleManager;
import app.device.DeviceInfo2;

public final class LocaleUtils {
    public static final List<String> euCountryCodes;
    public static LocaleManager sharedInstance;

    static {
        // The list is a public mutable ArrayList, so callers see any later additions. The codes
        // are uppercase, so lookups must use uppercase codes.
        ArrayList arrayList = new ArrayList();
        euCountryCodes = arrayList;
        arrayList.add("AT");
        euCountryCodes.add("BE");
        euCountryCodes.add("BG");
        euCountryCodes.add("CY");
        euCountryCodes.add("CZ");
        euCountryCodes.add("DE");
        euCountryCodes.add("DK");
        euCountryCodes.add("EE");
        euCountryCodes.add("ES");
        euCountryCodes.add("FI");
        euCountryCodes.add("FR");
        euCountryCodes.add("GB");
        euCountryCodes.add("GR");
        euCountryCodes.add("HR");
        euCountryCodes.add("HU");
        euCountryCodes.add("IE");
        euCountryCodes.add("IT");
        euCountryCodes.add("LT");
        euCountryCodes.add("LU");
        euCountryCodes.add("LV");
        euCountryCodes.add("MT");
        euCountryCodes.add("NL");

        euCountryCodes.add("PL");
        euCountryCodes.add("PT");
        euCountryCodes.add("RO");
        euCountryCodes.add("SE");
        euCountryCodes.add("SI");
        euCountryCodes.add("SK");

        euCountryCodes.add("CH");
        euCountryCodes.add("IS");
        euCountryCodes.add("LI");
        euCountryCodes.add("NO");

        sharedInstance = new LocaleManager();
    }

    public static boolean isUsa() {
        // This compares against lowercase "usa" exactly. Calling equals on the literal makes a
        // null country code give false instead of throwing.
        return "usa".equals(DynamicTabsConfig.getCountryCode());
    }

    public static Locale getAppLocale(Context context) {
        Locale locale;
        // The older locale field is read first. Only when it is null on API 24 or later does the
        // method take the first entry of the locale list. Below API 24 it can return null.
        locale = context.getResources().getConfiguration().locale;
        if (locale == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        }
        return locale;
    }

    public static void setAppLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // This configuration object is changed in place, and then the same Resources is updated
        // with it.
        Configuration configuration = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            configuration.setLocales(new LocaleList(locale));
            context.createConfigurationContext(configuration);
            resources.updateConfiguration(configuration, displayMetrics);
            return;
        }
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, displayMetrics);
    }

    /** The locale the user browses the app in, as a language tag (e.g. "en-US"). */
    public static String getExploreLocale() {
        Locale locale = getAppLocale(DeviceInfo2.getApplication());
        // When there is no locale, this returns an empty string rather than null, so callers never
        // need a null check.
        return locale == null ? "" : locale.toLanguageTag();
    }
}
