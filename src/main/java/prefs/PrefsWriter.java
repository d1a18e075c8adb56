package prefs;

import android.content.SharedPreferences;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.Set;

import network.ApiResponse;
import request.RequestTransformer;
import schedulers.AppSchedulers;

/**
 * Static helpers the shrinker merged into one class: preference writes, a float hash step,
 * string joins and a new set.
 */
public final class PrefsWriter {

    /**
     * Stores value under key and applies the edit.
     */
    public static void d(SharedPreferences prefs, String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /** The same boolean write under the names other callers use. */
    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        d(prefs, key, value);
    }

    public static void write(SharedPreferences prefs, String key, boolean value) {
        d(prefs, key, value);
    }

    /**
     * Stores value under key and applies the edit.
     */
    public static void putString(SharedPreferences prefs, String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * One step of a generated hashCode: the float's hash added to the running hash, times the
     * multiplier.
     */
    public static int hashFloat(float value, int hash, int multiplier) {
        return (hash + Float.floatToIntBits(value)) * multiplier;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String join(String first, String second) {
        return first + second;
    }

    /** Appends the three parts in order. */
    public static StringBuilder append(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third);
    }

    public static <T> Set<T> newSet() {
        return new HashSet<>();
    }

    /**
     * A backend call's body, requested on the IO scheduler and delivered on the main thread.
     */
    public static <T> Observable<T> schedule(Observable<ApiResponse<T>> request) {
        return RequestTransformer.transform(request).subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.MAIN);
    }
}
