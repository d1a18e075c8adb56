// Stand-in for the maker's web kernel render process handle (com.kuaishou.webkit, not served here): names the process a page renders in.
package com.kuaishou.webkit;

public abstract class WebViewRenderProcess {
}
