package com.ralnetra.engine.internal;

import android.util.Log;

/**
 * The engine's log: a tag and a message per line, at the android.util.Log levels.
 */
public class FrogLog {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
