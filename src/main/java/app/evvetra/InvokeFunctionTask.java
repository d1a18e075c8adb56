/*
 * Calls a named page function with a raw argument list on a web view. The name is first checked as
 * a dotted chain of identifiers. If it passes, a typeof-guarded call is evaluated; if not, nothing
 * is evaluated. In both cases the optional BridgeCallback gets its end time.
 */
package app.evvetra;

import com.kwai.yoda.bridge.YodaBaseWebView;

import app.device2.DeviceUtils;

public final class InvokeFunctionTask implements Runnable {

    public final YodaBaseWebView webView;

    public final String functionName;

    public final String args;

    public final BridgeCallback callback;

    public InvokeFunctionTask(YodaBaseWebView yodaBaseWebView, String functionName, String args, BridgeCallback bridgeCallback) {
        this.webView = yodaBaseWebView;
        this.functionName = functionName;
        this.args = args;
        this.callback = bridgeCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (isFunctionReference(this.functionName)) {
            // The name appears twice unquoted, in the typeof test and the call, which is why it
            // must pass the identifier check; args must already be valid script.
            this.webView.evaluateJavascript(DeviceUtils.format("typeof %s === 'function' && %s(%s)", this.functionName, this.functionName, this.args));
        }
        BridgeCallback bridgeCallback = this.callback;
        if (bridgeCallback != null) {
            // The time is stamped even when the name was rejected and no script ran.
            bridgeCallback.callbackEndTime = System.currentTimeMillis();
        }
    }

    /**
     * Accepts paths such as window.app.run or $_x. It rejects an empty name, a..b, a trailing dot,
     * 1a, and f(), because '(' is not an identifier character.
     */
    private static boolean isFunctionReference(String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        // The -1 limit keeps trailing empty parts, so a name ending in a dot fails the empty-part
        // test.
        for (String part : name.split("\\.", -1)) {
            if (part.isEmpty() || !Character.isJavaIdentifierStart(part.charAt(0))) {
                return false;
            }
            for (int i = 1; i < part.length(); i++) {
                if (!Character.isJavaIdentifierPart(part.charAt(i)) || Character.isIdentifierIgnorable(part.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }
}
