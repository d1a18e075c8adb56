// Stand-in for the maker's web kernel loader (com.kuaishou.webkit, not served here): the system WebView needs no kernel loaded.
package com.kuaishou.webkit;

/**
 * Loads the web kernel. Here the pages run in the system WebView, which the platform has loaded
 * already, so there is nothing to load.
 */
public final class WebViewFactory {
    private WebViewFactory() {
    }

    public static void init() {
    }

    /** The kernel's entry for a child process service: none, the system WebView starts its own. */
    public static com.kuaishou.webkit.process.ChildProcessInterface getChildProcessInterface(android.content.Intent intent) {
        return null;
    }
}
