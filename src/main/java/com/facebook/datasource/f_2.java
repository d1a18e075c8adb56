package com.facebook.datasource;

import java.util.Set;
import java.util.List;
import java.util.HashSet;
import java.util.ArrayList;
import com.velbeno.gifshow.zygote.share.misc.ShareTarget;
import app.response.SharePanelResponse;
import android.os.DeadObjectException;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.LaunchModel;

/**
 * App helper the shrinker placed in a library package: whether a failed system call died with
 * the system server (a DeadObjectException anywhere in its causes), which the binder proxies
 * swallow.
 */
public final class f_2 {
    /** Host of the first API request that went over QUIC; null until one did. */
    public static volatile String quicApiHost;


    private f_2() {
    }

    /** The CRC32 of the file's bytes; null when it can't be read. */
    public static Long crc32Of(String path) {
        java.util.zip.CRC32 crc32 = new java.util.zip.CRC32();
        try (java.io.InputStream in = new java.io.FileInputStream(path)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                crc32.update(buffer, 0, read);
            }
        } catch (java.io.IOException e) {
            return null;
        }
        return crc32.getValue();
    }

    /** The host as Aegon's router path takes it: "" for a missing host. */
    public static String hostOrEmpty(String host) {
        return host == null ? "" : host;
    }

    public static boolean diedWithSystemServer(Throwable throwable) {
        for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
            if (cause instanceof DeadObjectException || "DeadSystemException".equals(cause.getClass().getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    /** Sets the page's physical back behaviour as a page's bridge call asked for it. */
    public static void setPhysicalBackBehavior(YodaBaseWebView webView, String behavior) {
        LaunchModel model = webView.getLaunchModel();
        if (model != null) {
            model.setPhysicalBackBehavior(behavior, 70);
        }
    }

    /** The string under the key; anything but a JSON string gives the fallback. */
    public static String stringOr(com.google.gson.JsonObject object, String key, String fallback) {
        com.google.gson.JsonElement element = object.get(key);
        if (element != null && element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            return element.getAsString();
        }
        return fallback;
    }

    /** The int under the key; anything but a JSON number gives the fallback. */
    public static int intOr(com.google.gson.JsonObject object, String key, int fallback) {
        com.google.gson.JsonElement element = object.get(key);
        if (element != null && element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber()) {
            return element.getAsInt();
        }
        return fallback;
    }

    /**
     * The share panel's third-party row less the targets that its action row already holds (by
     * platform name), in a new list.
     */
    public static List<ShareTarget> withoutActionTargets(List<ShareTarget> thirdPartyTargets, SharePanelResponse.SharePanelData panelData, List<ShareTarget> actionTargets) {
        Set<String> actionNames = new HashSet<>();
        for (ShareTarget target : actionTargets) {
            actionNames.add(target.mPlatformName);
        }
        ArrayList<ShareTarget> row = new ArrayList<>();
        for (ShareTarget target : thirdPartyTargets) {
            if (!actionNames.contains(target.mPlatformName)) {
                row.add(target);
            }
        }
        return row;
    }
}
