/*
 * addInitCallback calls this at once if init is done; otherwise it keeps the callback by weak
 * reference.
 */
package com.velbeno.gifshow.webview.yoda;

public interface YodaInitCallback {
    void onInitFinished();
}
