/*
 * Sends a bridge result into page script on a web view it holds directly, then records the end
 * time on an optional BridgeCallback. The callback id is escaped into a quoted argument, the
 * result is passed through as script, and the typeof guard skips the call when the page lacks
 * __evveTraCallback__.
 */
package app.evvetra;

import com.kwai.yoda.bridge.YodaBaseWebView;

import app.device2.DeviceUtils;

public final class CallbackScriptTask implements Runnable {

    public final YodaBaseWebView webView;

    public final String callbackId;

    public final String result;

    public final BridgeCallback callback;

    public CallbackScriptTask(YodaBaseWebView yodaBaseWebView, String callbackId, String result, BridgeCallback bridgeCallback) {
        this.webView = yodaBaseWebView;
        this.callbackId = callbackId;
        this.result = result;
        this.callback = bridgeCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // There is no null check on webView, so the caller must supply a live view; result must
        // already be a valid JavaScript expression.
        this.webView.evaluateJavascript(DeviceUtils.format("typeof __evveTraCallback__ === 'function' && __evveTraCallback__('%s', %s)", escapeJsString(this.callbackId), this.result));
        BridgeCallback bridgeCallback = this.callback;
        if (bridgeCallback != null) {
            // evaluateJavascript only queues the script on Android, so this timestamp marks when
            // the script was handed over, not when the page callback finished.
            bridgeCallback.callbackEndTime = System.currentTimeMillis();
        }
    }

    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default:
                    if (c < 0x20 || c == '<' || c == '>' || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }
}
