/*
 * Funnels all game-side logging through one private dispatcher. The public level methods only pick
 * an android.util.Log priority, or the console sentinel, and hand it to log. log replaces null
 * text with empty text, prefixes the tag, and routes the message to LogManager3.INSTANCE.
 */
package com.kwai.frog.game.combus.log;

import aegon.chrome.base.ConcatHelper;
import aegon.chrome.base.o_2;

import android.util.Log;

import com.velbeno.utility.TextUtils;

import app.device.DeviceInfo2;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.logging2.LogManager3;

public class ZtGameLog {

    /**
     * Negative, so it never collides with the android.util.Log priorities (VERBOSE 2 through
     * ASSERT 7); log treats it as a separate console route.
     */
    private static final int CONSOLE_SHOW = -77;
    public static List<Object> sLogList = Collections.synchronizedList(new LinkedList<Object>());


    public static void consoleLog(String tag, String msg) {
        log(CONSOLE_SHOW, tag, msg);
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void v(String tag, String msg) {
        log(Log.VERBOSE, tag, msg);
    }

    public static void w(String tag, String msg) {
        log(Log.WARN, tag, msg);
    }

    private static void log(int level, String tag, String msg) {
        msg = TextUtils.emptyIfNull(msg);
        tag = TextUtils.emptyIfNull(tag);

        // The prefix follows DeviceInfo2.debugEnabled: true passes "[MAIN]" with the tag to
        // o_2.concat, false passes "[GAME]".
        if (DeviceInfo2.debugEnabled) {
            tag = o_2.concat("[MAIN]", tag);
        } else {
            tag = o_2.concat("[GAME]", tag);
        }

        // A level outside these cases is dropped silently, and ASSERT shares the error route. A
        // console message goes to info with its already prefixed tag wrapped between "[VC]" and
        // "_start_proc".
        switch (level) {
            case Log.VERBOSE:
                LogManager3.INSTANCE.log("minigame", 1, tag, msg, new Object[0]);
                break;
            case Log.DEBUG:
                LogManager3.INSTANCE.debug(tag, msg);
                break;
            case Log.INFO:
                LogManager3.INSTANCE.info(tag, msg);
                break;
            case Log.WARN:
                LogManager3.INSTANCE.warn(tag, msg);
                break;
            case Log.ERROR:
            case Log.ASSERT:
                LogManager3.INSTANCE.error(tag, msg);
                break;
            case CONSOLE_SHOW:
                LogManager3.INSTANCE.info(ConcatHelper.concat("[VC]", tag, "_start_proc"), msg);
                break;
        }
    }

}
