/*
 * Holds the window manager and debug window that the log tasks read when they run.
 */
package app.zendalin;

import android.view.WindowManager;

import com.velbeno.gifshow.webview.yoda.preload.KdsNetworkOptimizerDebugWindow;

public class DebugWindowHolder {
    public WindowManager windowManager;
    public KdsNetworkOptimizerDebugWindow debugWindow;
}
