package startuptasks;

import android.webkit.WebView;

import app.device.DeviceInfo2;

/**
 * Makes one WebView on the application's context and drops it, so the WebView provider and its
 * memory are set up before the first page opens. A device without a working WebView keeps going.
 */
public final class WebViewPreAllocRunnable implements Runnable {
    public static final WebViewPreAllocRunnable INSTANCE = new WebViewPreAllocRunnable();

    @Override
    public void run() {
        try {
            new WebView(DeviceInfo2.getApplication()).destroy();
        } catch (Throwable e) {
            // No WebView provider on this device: the first page sets it up instead.
        }
    }
}
