package com.facebook.appevents;

import android.net.Uri;
import android.util.Log;

import engine.EngineTypeChecker;

import hosts.HostType;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * App helpers the shrinker moved into this package: collection checks, log lines.
 */
public final class n {

    /** The helpers' handle that Yoda start hands the plugin registry as its delegate. */
    public static final Object f = new Object();

    /** Whether the global crash handler has been set up; it may be set up once per process. */
    public static boolean crashHandlerSet;

    /** The global crash handler's listener, left here by its setup. */
    public static Object crashListener;

    /**
     * True for a null or empty collection.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * True for a null or empty map.
     */
    public static boolean isEmptyMap(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * An info log line under the tag (the flag asks for it to be kept; Android's log keeps all).
     */
    public static void logInfo(String tag, String message, boolean keep) {
        Log.i(tag, message);
    }

    /**
     * The query parameter of a hierarchical uri; null when the uri is null, opaque or lacks it.
     */
    /**
     * The query parameter's value, or the default when the uri is opaque or the value is missing
     * or empty.
     */
    public static String queryParameter(Uri uri, String key, String defaultValue) {
        String value = queryParameter(uri, key);
        return value == null || value.isEmpty() ? defaultValue : value;
    }

    public static String queryParameter(Uri uri, String key) {
        if (uri == null || uri.isOpaque()) {
            return null;
        }
        return uri.getQueryParameter(key);
    }

    /** The names of the uri's query parameters; empty when the uri is null or opaque. */
    public static Set<String> queryParameterNames(Uri uri) {
        if (uri == null || uri.isOpaque()) {
            return Collections.emptySet();
        }
        return uri.getQueryParameterNames();
    }

    /**
     * The full url of a backend path on the host of this kind, as the router picks it now, e.g.
     * "https://host/rest/osa/log/client/collect".
     */
    public static String restUrl(String path, HostType type) {
        return EngineTypeChecker.getHostUrl(type) + "/rest/" + path;
    }

    /** Whether the app's process is in the background now (its last activity stopped). */
    public static volatile boolean inBackground;

    /** Records whether the process went to the background. */
    public static void setInBackground(boolean background) {
        inBackground = background;
    }
}
