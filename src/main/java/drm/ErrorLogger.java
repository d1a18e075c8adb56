package drm;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.UnsupportedSchemeException;

import androidx.media3.common.h_2;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.drm.c_2;
import androidx.media3.exoplayer.drm.e_2;

import checks.NullChecks;

import com.google.gson.k_2;
import com.kwai.frog.game.combus.log.ZtGameLog;

import java.util.Arrays;
import java.util.UUID;

import prefs.SharedPreferencesProvider;

import app.function.Supplier2;

/**
 * All three constants are separate instances of this one class, so each answers every interface it
 * implements in the same way.
 */
public final class ErrorLogger implements Supplier2, ExoMediaDrm.b_2, SharedPreferencesProvider {
    public static final ErrorLogger DRM_FACTORY = new ErrorLogger();
    public static final ErrorLogger ALT_FACTORY = new ErrorLogger();
    public static final ErrorLogger SHARED_UTILS = new ErrorLogger();

    @Override
    public ExoMediaDrm a(UUID uuid) {
        int i = e_2.d;
        // Both wrapped failures land in the outer handler, so this method never throws
        // UnsupportedDrmException and returns a c_2 instead.
        try {
            try {
                return new e_2(uuid);
            } catch (UnsupportedSchemeException e) {
                // Reason 1 marks an unsupported scheme, 2 any other failure while creating the
                // instance.
                throw new UnsupportedDrmException(1, e);
            } catch (Exception e) {
                throw new UnsupportedDrmException(2, e);
            }
        } catch (UnsupportedDrmException e) {
            // falls back when the DRM instance can't be created
            int length = String.valueOf(uuid).length() + 53;
            new StringBuilder(length);
            return new c_2();
        }
    }

    /**
     * Computes d * d4 * d5 + d6; for example (2, 3, 4, 1) gives 25.
     */
    public static double multiplyAdd(double d, double d4, double d5, double d6) {
        return d * d4 * d5 + d6;
    }

    public static h_2.b_2 createBuilder(int i) {
        h_2.b_2 builder = new h_2.b_2();
        builder.b(i);
        return builder;
    }

    public static k_2 createJsonObject(String str, String str4) {
        k_2 jsonObject = new k_2();
        jsonObject.v(str, str4);
        return jsonObject;
    }

    public static String concat(String str, int i, String str4, int i4) {
        return str + i + str4 + i4;
    }

    /**
     * Only the first i elements of objArr become format arguments; an i beyond the array length
     * pads the arguments with nulls.
     */
    public static String format(Object[] objArr, int i, String str, String str2) {
        String formatted = String.format(str, Arrays.copyOf(objArr, i));
        NullChecks.checkNotNullValue(formatted, str2);
        return formatted;
    }

    public static StringBuilder concatToBuilder(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    /**
     * The message is appended after whatever the builder already holds; a null message appends the
     * text "null".
     */
    public static void appendAndLog(Exception exc, StringBuilder v, String str) {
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
}
