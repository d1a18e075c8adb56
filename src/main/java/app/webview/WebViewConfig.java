package app.webview;

import app.lang.ConfigValue;

/**
 * The WebView settings of the remote config; the WebView path check reads it first so it is
 * loaded.
 */
public final class WebViewConfig {
    public static final ConfigValue config = new ConfigValue("webViewConfig");

    private WebViewConfig() {
    }
}
