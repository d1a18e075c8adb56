package com.facebook.internal;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.splash.FrogStartupDisplayConfig;
import app.splash.FrogStartupDisplayImageDescBean;
import app.splash.FrogStartupDisplayItemBean;
import app.startup.display.StartupDisplayDownloadListener;

import bridge.BridgeCallNode;
import bubble.popup.BubbleSide;

import com.kwai.frog.game.KSFrogGameLaunchManager;
import com.kwai.frog.game.service.IFrogDownloadService;
import com.kwai.frog.game.ztminigame.storage.FrogStorage;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;

import java.io.Closeable;
import java.io.File;

/**
 * App helpers the shrinker placed in a library package: log lines by level, quiet close, and a
 * printable activity name.
 */
public final class f_2 {

    private static final String TAG = "App";

    private f_2() {
    }

    /**
     * Downloads the images and lottie zips of a game's startup display config (its JSON) into the
     * startup display cache, under the names the display player looks for; what is there is kept.
     */
    public static void downloadStartupDisplayFiles(String config) {
        FrogStartupDisplayConfig display = FrogUtils.fromJson(config, FrogStartupDisplayConfig.class);
        IFrogDownloadService service = KSFrogGameLaunchManager.getInstance().getIFrogDownloadService();
        if (display == null || display.content == null || service == null) {
            return;
        }
        String dir = FrogStorage.getStartupDisPlayCachePath();
        for (FrogStartupDisplayItemBean item : display.content) {
            FrogStartupDisplayImageDescBean desc = item.imageDesc;
            if (desc == null || TextUtils.isEmpty(desc.url)) {
                continue;
            }
            // A lottie zip is unpacked into dir, where its folder is lottieDirectoryName.
            String name = "lottie".equals(desc.imageType) ? desc.lottieDirectoryName : desc.imageName;
            if (!TextUtils.isEmpty(name) && !new File(dir, name).exists()) {
                String fileName = "lottie".equals(desc.imageType) ? name + ".zip" : name;
                service.download(0, Integer.MIN_VALUE,
                        new StartupDisplayDownloadListener(desc.imageType, desc.url, dir, fileName), desc.url, dir, fileName);
            }
        }
    }

    /** Debug line. */
    public static void logDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /** Info line. */
    public static void logInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    /** Error line. */
    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /** Warning line without a tag of its own. */
    public static void logWarning(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    /** Error line with its cause. */
    public static void logError(String message, Throwable error) {
        Log.e(TAG, String.valueOf(message), error);
    }

    /** Closes a stream, ignoring null and any failure to close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
            // closing is best effort
        }
    }

    /** The activity's class name and identity, e.g. "MainActivity@1a2b3c". */
    public static String nameOf(Activity activity) {
        if (activity == null) {
            return "null";
        }
        return activity.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(activity));
    }

    /**
     * Puts the view's pivot on the edge that faces the host, so a bubble grows out of its arrow: a
     * bubble on top grows from its bottom edge, one on the left from its right edge.
     */
    public static void setPivotTowardHost(View view, BubbleSide side) {
        int width = view.getWidth();
        int height = view.getHeight();
        switch (side) {
            case LEFT:
                view.setPivotX(width);
                view.setPivotY(height / 2f);
                break;
            case TOP:
                view.setPivotX(width / 2f);
                view.setPivotY(height);
                break;
            case RIGHT:
                view.setPivotX(0f);
                view.setPivotY(height / 2f);
                break;
            default:
                view.setPivotX(width / 2f);
                view.setPivotY(0f);
                break;
        }
    }

    /** The activity a bridge call comes from (its node's context); null when it has none. */
    public static Activity activityOf(BridgeCallNode node) {
        return node == null || node.getContext() == null ? null : com.airbnb.lottie.d.activityOf(node.getContext());
    }
}
