package com.velbeno.gifshow.init.country;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.velbeno.utility.AppContextHolder;

/**
 * The device's country as an ISO code: the SIM's country, else the network's, else "" when the
 * device has no telephony or neither is known.
 */
public final class CountryCodeFetcher {

    private CountryCodeFetcher() {
    }

    public static String fetch() {
        Context context = AppContextHolder.appContext;
        TelephonyManager telephonyManager =
                context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return "";
        }
        String iso = telephonyManager.getSimCountryIso();
        if (TextUtils.isEmpty(iso)) {
            iso = telephonyManager.getNetworkCountryIso();
        }
        return iso == null ? "" : iso;
    }
}
