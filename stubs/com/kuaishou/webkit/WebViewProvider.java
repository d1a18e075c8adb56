// Stand-in for the maker's web kernel provider (com.kuaishou.webkit, not served here): the kernel side of a web view and its view delegate.
package com.kuaishou.webkit;

public interface WebViewProvider {
    /** The view calls the kernel hands back to the web view. */
    interface ViewDelegate {
    }
}
