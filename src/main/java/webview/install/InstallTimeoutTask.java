/*
 * When run, ends the pending install as failed. It uses the given message, or "timeout:" plus the
 * timeout when the message is empty; for example, a null message with 30000 gives "timeout:30000".
 */
package webview.install;

import android.text.TextUtils;

public class InstallTimeoutTask implements Runnable {

    public final String message;
    public final long timeoutMs;

    @Override
    public void run() {
        InstallUtils.onInstallFinish(false, !TextUtils.isEmpty(message) ? message : "timeout:" + timeoutMs);
    }

    public InstallTimeoutTask(String message, long timeoutMs) {
        this.message = message;
        this.timeoutMs = timeoutMs;
    }
}
