package knet;

import android.util.Log;

import com.kuaishou.aegon.AegonLogger;

/**
 * Writes the network stack's request log lines to the app log.
 */
public final class KNetLogger implements AegonLogger {
    @Override
    public void onLog(String tag, String message) {
        Log.i("KNet", tag + ": " + message);
    }
}
