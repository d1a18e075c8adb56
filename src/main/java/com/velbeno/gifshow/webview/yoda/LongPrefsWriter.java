/*
 * Writes long values to SharedPreferences and forwards LogFacade messages to Android's Log, with
 * two shared instances for the consumer and log-delegate roles.
 */
package com.velbeno.gifshow.webview.yoda;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import logging.LogFacade;
import app.task.ValueConsumer;

import java.util.Map;

public final class LongPrefsWriter implements ValueConsumer, LogFacade.LogDelegate {
    public static final LongPrefsWriter INSTANCE = new LongPrefsWriter();
    public static final LongPrefsWriter LOG_INSTANCE = new LongPrefsWriter();

    public static void putLongPreference(
            SharedPreferences sp, String key, long value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failure.
        editor.apply();
    }

    @Override
    public void accept(Object map) {
        Map params = (Map) map;
        boolean initialized = KwaiYoda.initialized;
    }

    @Override
    public void log(
            LogFacade.LogLevel logLevel, String tag, String msg,
            Throwable error) {
        LogFacade.LogDelegate delegate = LogFacade.delegate;
        // Only the ASSERT level produces output; WARN and every other level return without writing
        // anything.
        switch (logLevel) {
            case WARN:
                if (error == null) {
                    break;
                }
                TextUtils.isEmpty(msg);
                break;
            case ASSERT:
                // Picks the Log.wtf overload by what is present: the message alone when error is
                // null, the error alone when msg is null or empty, otherwise both.
                if (error == null) {
                    Log.wtf(tag, msg);
                    break;
                }
                if (TextUtils.isEmpty(msg)) {
                    Log.wtf(tag, error);
                    break;
                }
                Log.wtf(tag, msg, error);
                break;
            default:
                break;
        }
    }
}
