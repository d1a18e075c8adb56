/*
 * Reads and writes string values in private SharedPreferences files, opened through the
 * ServiceManager context, with CryptoUtil on the way in and out. Failing to open a file is logged
 * and treated as a missing file: reads return the default and writes are dropped.
 */
package com.kwai.network.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import app.audio.aac.PreferenceUtils;

public class PreferenceStore {

    public static String getString(String prefsName, String key, String defaultValue) {
        SharedPreferences sharedPreferences = null;
        try {
            sharedPreferences = ServiceManager.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        } catch (Throwable throwable) {
            AdLogger.logThrowable(throwable);
        }
        // Covers both a thrown lookup and a null result; either way the caller gets defaultValue.
        if (sharedPreferences == null) {
            return defaultValue;
        }
        String string = sharedPreferences.getString(key, defaultValue);
        if (string == null || TextUtils.isEmpty(string)) {
            return defaultValue;
        }
        // A stored value equal to the default, or one CryptoUtil does not report as encrypted, is
        // returned as stored; only other values are decrypted.
        return (TextUtils.equals(string, defaultValue) || !CryptoUtil.isEncrypted(string)) ? string : CryptoUtil.decrypt(string);
    }

    /**
     * The value comes first here, unlike putStringValue. It encrypts the value itself and passes
     * encrypt=false, so a value already reported as encrypted is not written at all.
     */
    public static void putString(String value, String prefsName, String key) {
        if (!CryptoUtil.isEncrypted(value)) {
            putStringValue(prefsName, key, CryptoUtil.encrypt(value), false);
        }
    }

    public static void putStringValue(String prefsName, String key, String value, boolean encrypt) {
        SharedPreferences sharedPreferences = null;
        try {
            sharedPreferences = ServiceManager.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        } catch (Throwable throwable) {
            AdLogger.logThrowable(throwable);
        }
        if (sharedPreferences != null) {
            if (encrypt && !CryptoUtil.isEncrypted(value)) {
                value = CryptoUtil.encrypt(value);
            }
            PreferenceUtils.putString(sharedPreferences, key, value);
        }
    }
}
