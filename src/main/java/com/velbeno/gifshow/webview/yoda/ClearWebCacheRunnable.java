/*
 * Deletes the ks_webview and ks_webview_temp directories under the application's files directory
 * when run, through one stateless shared instance.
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
        // Reading the static field forces YodaPreloadModule to be initialized before the delete;
        // the non-null check itself changes nothing.
        Objects.requireNonNull(YodaPreloadModule.INSTANCE);
        String str = DeviceInfo2.getHostInterface().getApplication().getFilesDir().getAbsolutePath();
        File file = new File(str, "ks_webview");
        File file2 = new File(str, "ks_webview_temp");
        // Both deletes share one try, so an IOException from the first skips the second; a missing
        // path or one that is not a directory is left alone.
        try {
            if (file.isDirectory()) {
                FileUtils2.deleteDirectory(file);
            }
            if (file2.isDirectory()) {
                FileUtils2.deleteDirectory(file2);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
