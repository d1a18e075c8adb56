package com.velbeno.gifshow.util.swip;

import android.app.Activity;

import com.velbeno.gifshow.webview.yoda.widget.SwipeBackLayout2;

/**
 * Lets a page be closed by swiping it to the right: its window's content goes into a swipe-back
 * layout.
 */
public final class SwipeBackUtils2 {

    private SwipeBackUtils2() {
    }

    public static SwipeBackLayout2 attach(Activity activity) {
        SwipeBackLayout2 layout = new SwipeBackLayout2(activity);
        layout.attach(activity, activity.getWindow());
        return layout;
    }
}
