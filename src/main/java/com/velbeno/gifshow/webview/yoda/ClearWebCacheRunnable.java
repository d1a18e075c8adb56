/*
 * Deletes the WebView cache directories "ks_webview" and "ks_webview_temp" under the application's
 * internal files directory. YodaPreloadModule posts the shared INSTANCE to the UI thread each time
 * an activity is created.
 */
package com.velbeno.gifshow.webview.yoda;

import app.device.DeviceInfo2;
import fileio.FileUtils2;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public final class ClearWebCacheRunnable implements Runnable {
    public static final ClearWebCacheRunnable INSTANCE = new ClearWebCacheRunnable();

    @Override
    public final void run() {
        Objects.requireNonNull(YodaPreloadModule.INSTANCE);
        String filesDir = DeviceInfo2.getHostInterface().getApplication().getFilesDir().getAbsolutePath();
        File webviewDir = new File(filesDir, "ks_webview");
        File webviewTempDir = new File(filesDir, "ks_webview_temp");
        // Each directory is deleted only if it currently exists as a directory. An IOException
        // from the first deletion skips the second one and is only printed, so the caller never
        // sees it.
        try {
            if (webviewDir.isDirectory()) {
                FileUtils2.deleteDirectory(webviewDir);
            }
            if (webviewTempDir.isDirectory()) {
                FileUtils2.deleteDirectory(webviewTempDir);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
