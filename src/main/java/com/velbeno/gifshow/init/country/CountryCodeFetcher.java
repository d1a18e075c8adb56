package com.velbeno.gifshow.init.country;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

import com.torrotra.snaplaycoin.R;
import com.velbeno.utility.AppContextHolder;

/**
 * The device's country as an ISO code: the SIM's country, else the network's, else "" when the
 * device has no telephony or neither is known.
 */
public final class CountryCodeFetcher {

    /** Gets the country's name and dialling code ("+86"). */
    public interface OnCountryCodeFetchedListener {
        void onCountryCodeFetched(String country, String code);
    }

    private CountryCodeFetcher() {
    }

    /**
     * Looks the device's country up in the country picker's list (R.array.e, "name,code", by the
     * country's English name) and hands its name and dialling code to the listener at once; the
     * listener hears nothing when the country is unknown.
     */
    public CountryCodeFetcher(Context context, OnCountryCodeFetchedListener listener) {
        String iso = fetch();
        if (context == null || TextUtils.isEmpty(iso)) {
            return;
        }
        String name = new Locale("", iso).getDisplayCountry(Locale.ENGLISH);
        for (String entry : context.getResources().getStringArray(R.array.e)) {
            int comma = entry.indexOf(',');
            if (comma > 0 && entry.substring(0, comma).trim().equalsIgnoreCase(name)) {
                listener.onCountryCodeFetched(name, entry.substring(comma + 1).trim());
                return;
            }
        }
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
