// Stand-in for the maker's web kernel view (com.kuaishou.webkit, not served here): the system WebView does the work.
package com.kuaishou.webkit;

import android.content.Context;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }
}
