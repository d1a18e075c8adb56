/*
 * Delivers a bridge result to page script. When run, it takes the web view from the holder's
 * reference and, if both the view and the result are present, evaluates a script that calls
 * __evveTraCallback__ with the escaped callback id and the result. The typeof guard makes the call
 * do nothing when the page has not defined that function.
 */
package app.evvetra;

import com.kwai.yoda.bridge.YodaBaseWebView;

import app.device2.DeviceUtils;

public final class BridgeCallbackTask implements Runnable {

    public final WebViewHolder holder;

    public final String result;

    public final String callbackId;

    public BridgeCallbackTask(WebViewHolder webViewHolder, String result, String callbackId) {
        this.holder = webViewHolder;
        this.result = result;
        this.callbackId = callbackId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A null view means the holder no longer has one, so the result is dropped with no error.
        YodaBaseWebView ybWebView = this.holder.webViewRef.get();
        if (ybWebView != null) {
            String str = this.result;
            // The result is spliced in unquoted as a JavaScript expression, so it must already be
            // valid script such as JSON text; only the callback id is escaped.
            if (str != null) {
                ybWebView.evaluateJavascript(DeviceUtils.format("typeof __evveTraCallback__ === 'function' && __evveTraCallback__('%s', %s)", escapeJsString(this.callbackId), str));
            }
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
                    // Other control characters, plus U+2028 and U+2029, which end a line inside
                    // older JavaScript string literals, become four-digit hex escapes.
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
