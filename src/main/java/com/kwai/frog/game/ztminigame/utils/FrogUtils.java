package com.kwai.frog.game.ztminigame.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.velbeno.gifshow.Gsons;
import com.velbeno.utility.AppContextHolder;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * Helpers of the game container: JSON through the app's Gson, dotted version comparison, toasts and
 * the page scheme sent back to the main process.
 */
public class FrogUtils {

    /**
     * Null gives "" rather than "null", as in FrogJsonUtils.
     */
    public static String toJson(Object o) {
        if (o == null) {
            return "";
        }
        return Gsons.DEFAULT_GSON.toJson(o);
    }

    public static JSONObject toJsonAsJSONObject(Object o) {
        String json = toJson(o);
        if (!TextUtils.isEmpty(json)) {
            try {
                return new JSONObject(json);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return Gsons.DEFAULT_GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return Gsons.DEFAULT_GSON.fromJson(json, type);
    }

    /**
     * True when version is the same as or newer than base, compared part by part ("1.10" > "1.9");
     * an empty base is always met, an empty version never meets a set base.
     */
    public static boolean isNotLessThan(String version, String base) {
        if (TextUtils.isEmpty(base)) {
            return true;
        }
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        String[] parts = version.split("\\.");
        String[] baseParts = base.split("\\.");
        int count = Math.max(parts.length, baseParts.length);
        for (int i = 0; i < count; i++) {
            long value = i < parts.length ? toLong(parts[i]) : 0;
            long baseValue = i < baseParts.length ? toLong(baseParts[i]) : 0;
            if (value != baseValue) {
                return value > baseValue;
            }
        }
        return true;
    }

    private static long toLong(String part) {
        try {
            return Long.parseLong(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void showToast(String msg, int duration) {
        Context context = AppContextHolder.appContext;
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, duration).show();
    }

    /**
     * Adds the from value and ext to the scheme as query parameters (each only when set).
     */
    public static String mergeSchemaFromParams(String scheme, String from, String ext) {
        if (TextUtils.isEmpty(scheme)) {
            return scheme;
        }
        Uri.Builder builder = Uri.parse(scheme).buildUpon();
        if (!TextUtils.isEmpty(from)) {
            builder.appendQueryParameter("from", from);
        }
        if (!TextUtils.isEmpty(ext)) {
            builder.appendQueryParameter("ext", ext);
        }
        return builder.build().toString();
    }
}
