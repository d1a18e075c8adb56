/*
 * Works out the app locale from a language code stored under "choosen_language", giving it the
 * current system country and variant, or null when the stored value is missing or "lang_sys". The
 * result is computed once per instance under the instance lock and returned unchanged afterwards.
 */
package app.util7;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.velbeno.utility.TextUtils;

import java.util.Locale;

/**
 * @description 获取应用语言设置
 */

public class LocaleManager {
    public static final class PrefsHolder {
        public static final SharedPreferences preferences = (SharedPreferences) aegon.chrome.base.i_2.preferences("DefaultPreferenceHelper");
    }

    /**
     * Set to 1 after the first getAppLocale call; from then on appLocale is returned as is, even
     * when null, so later preference changes do not apply to this instance.
     */
    public int languageState = 0;
    public Locale appLocale;
    public Locale systemLocale;

    public static Locale getSystemLocale(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // Configuration.locale can be null; on API 24 and up the first entry of the locale list is
        // used instead.
        if (locale == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        }
        return locale;
    }

    public synchronized Locale getAppLocale(Context context) {
        if (languageState == 1) {
            return appLocale;
        }
        if (this.systemLocale == null) {
            Locale locale = getSystemLocale(context);
            if (locale != null) {
                this.systemLocale = new Locale(locale.getLanguage(), locale.getCountry(), locale.getVariant());
            }
        }
        // locale country language初始值
        String language = "";
        Locale locale;
        if (TextUtils.isEmpty(language)) {
            // Stored "fr" becomes new Locale("fr"); "lang_sys" in any letter case, or no value,
            // gives null.
            String lang = PrefsHolder.preferences.getString("choosen_language", "");
            locale = "lang_sys".equalsIgnoreCase(lang) || TextUtils.isEmpty(lang) ? null : new Locale(lang);
        } else {
            locale = new Locale(language);
        }
        // Keeps the chosen language but takes country and variant from the system, so "fr" on an
        // en_US device gives fr_US.
        if (locale != null) {
            Locale systemLocale = getSystemLocale(context);
            if (systemLocale != null)
                locale = new Locale(locale.getLanguage(), systemLocale.getCountry(), systemLocale.getVariant());
        }
        appLocale = locale;
        languageState = 1;
        return appLocale;
    }
}
