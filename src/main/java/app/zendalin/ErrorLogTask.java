/*
 * Runnable posted by PreloadManager.logError that appends one message to the debug window using
 * the R.color.mw color resource.
 */
package app.zendalin;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.webview.yoda.preload.KdsNetworkOptimizerDebugWindow;

public class ErrorLogTask implements Runnable {

    public final DebugWindowHolder holder;
    public final String message;

    public ErrorLogTask(DebugWindowHolder holder, String message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void run() {
            // The window is read when the task runs, not when it was posted, so a window cleared
            // in between is skipped.
            KdsNetworkOptimizerDebugWindow debugWindow = holder.debugWindow;
            if (debugWindow != null) {
                debugWindow.appendLog(message, R.color.mw);
            }
    }
}
