/*
 * Keeps the persisted count of safe-mode entries and classifies crash reports by type prefix. The
 * singleton is created lazily through SafeModeHolder, and its constructor fills the static prefs.
 * incrementEnterCount must therefore be reached through that instance.
 */
package app.maintenance;

import android.content.SharedPreferences;

import com.dalrario.oversea.game.PreferenceHelper;

import crash.ReportMessage;

public class SafeModeManager {

    public static SharedPreferences prefs;

    public static class SafeModeHolder {
        public static final SafeModeManager INSTANCE = new SafeModeManager();
    }

    /**
     * Reads, increments and writes back with commit, which writes synchronously. A stored 2
     * becomes 3 and 3 is returned; the first call returns 1.
     */
    public int incrementEnterCount() {
        int enterCount = prefs.getInt("SAFE_MODE_ENTER_COUNT", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("SAFE_MODE_ENTER_COUNT", ++enterCount).commit();
        return enterCount;
    }

    private SafeModeManager() {
        prefs = (SharedPreferences) PreferenceHelper.get("safe_mode", "PreferenceContext.get(name)");
    }

    /**
     * Maps the type string by prefix, checked in this order, to 1, 4, 3, 6 or 21. Any other prefix
     * gives 0.
     */
    public final int classifyCrashType(ReportMessage reportMessage) {
        int crashType = 0;
        if (reportMessage.getTypeCommon().startsWith("COMMON")) {
            crashType = 1;
        } else if (reportMessage.getTypeCommon().startsWith("NATIVE_")) {
            crashType = 4;
        } else if (reportMessage.getTypeCommon().startsWith("ANR_")) {
            crashType = 3;
        } else if (reportMessage.getTypeCommon().startsWith("FLUTTER_")) {
            crashType = 6;
        } else if (reportMessage.getTypeCommon().startsWith("EXTRA_")) {
            crashType = 21;
        }
        return crashType;
    }
}
