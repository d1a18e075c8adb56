/*
 * Provides three stateless shared instances that act as an ExoMediaDrm provider falling back to a
 * DummyExoMediaDrm, a Supplier2 whose get yields Boolean.FALSE, and a SharedPreferencesProvider
 * delegating to Context.getSharedPreferences. Static helpers cover arithmetic, string and format
 * building, one-property JSON objects and two-entry maps. There are two logging paths:
 * builder-based messages go to ZtGameLog with the exception message appended, and
 * message-plus-exception calls go to android Log.e with the throwable.
 */
package drm;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.DummyExoMediaDrm;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;

import checks.NullChecks;

import com.google.gson.JsonObject;
import com.kwai.frog.game.combus.log.ZtGameLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

import prefs.SharedPreferencesProvider;

import app.function.Supplier2;

public final class ErrorLogger implements Supplier2, ExoMediaDrm.Provider, SharedPreferencesProvider {
    /**
     * The instances carry no fields, so any of the three behaves the same in every role.
     */
    public static final ErrorLogger DRM_FACTORY = new ErrorLogger();
    public static final ErrorLogger ALT_FACTORY = new ErrorLogger();
    public static final ErrorLogger SHARED_UTILS = new ErrorLogger();

    @Override
    public ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        // Both wrapped failures land in the outer handler, so this method never throws
        // UnsupportedDrmException and returns a DummyExoMediaDrm instead.
        try {
            // newInstance wraps an unsupported scheme as reason 1, any other failure as reason 2.
            return FrameworkMediaDrm.newInstance(uuid);
        } catch (UnsupportedDrmException e) {
            // falls back when the DRM instance can't be created
            int length = String.valueOf(uuid).length() + 53;
            // 53 is the length of the fixed prefix plus the closing period, so a 36-character UUID
            // string gives an exact capacity of 89.
            StringBuilder sb = new StringBuilder(length);
            sb.append("Failed to instantiate a FrameworkMediaDrm for uuid: ").append(uuid).append(".");
            logError(sb.toString(), e, "ErrorLogger");
            return new DummyExoMediaDrm();
        }
    }

    public static double multiplyAdd(double d, double d4, double d5, double d6) {
        // For example, (2, 3, 4, 1) gives 2 * 3 * 4 + 1 = 25.
        return d * d4 * d5 + d6;
    }

    public static Format.Builder createBuilder(int i) {
        Format.Builder builder = new Format.Builder();
        builder.setId(i);
        return builder;
    }

    public static JsonObject createJsonObject(String key, String value) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(key, value);
        return jsonObject;
    }

    public static String concat(String str, int i, String str4, int i4) {
        // For example, ("w", 3, "h", 4) gives "w3h4".
        return str + i + str4 + i4;
    }

    public static String format(Object[] objArr, int i, String str, String str2) {
        // Only the first i elements become format arguments; if i exceeds the array length,
        // Arrays.copyOf pads the extra slots with null.
        String formatted = String.format(str, Arrays.copyOf(objArr, i));
        NullChecks.checkNotNullValue(formatted, str2);
        return formatted;
    }

    public static StringBuilder concatToBuilder(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static void logError(Throwable exc, StringBuilder v, String str) {
        // The caller's builder is changed in place; a null exception message is appended as
        // "null".
        v.append(exc.getMessage());
        ZtGameLog.e(str, v.toString());
    }

    @Override
    public Object get() {
        return Boolean.FALSE;
    }

    @Override
    public SharedPreferences obtain(Context context, String str, int i) {
        return context.getSharedPreferences(str, i);
    }

    /** Logs a caught exception with the caller's message under its tag. */
    public static void logError(String message, Throwable exc, String tag) {
        Log.e(tag, message, exc);
    }

    public static void logException(Throwable exc, StringBuilder v, String str) {
        logError(exc, v, str);
    }

    public static void logException(String message, Throwable exc, String tag) {
        logError(message, exc, tag);
    }

    public static void error(Throwable exc, StringBuilder v, String str) {
        logError(exc, v, str);
    }

    public static HashMap<String, String> newParamsMap(String key, String value, String key2, String value2) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        // If key equals key2, the second value replaces the first.
        map.put(key2, value2);
        return map;
    }
}
