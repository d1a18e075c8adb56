package com.velbeno.gifshow.webview.yoda.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.kwai.yoda.view.YodaWebTitleBar;

/**
 * The web page's title bar, laid out from the end in right-to-left languages.
 */
public class RtlYodaWebTitleBar extends YodaWebTitleBar {
    public RtlYodaWebTitleBar(Context context) {
        super(context);
        setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
    }

    public RtlYodaWebTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
    }
}
