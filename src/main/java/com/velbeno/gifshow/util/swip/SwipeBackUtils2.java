package com.velbeno.gifshow.util.swip;

import android.app.Activity;

import com.velbeno.gifshow.webview.yoda.widget.SwipeBackLayout2;

/**
 * Lets a page close by dragging it from the left edge: wraps the activity's window content in a
 * SwipeBackLayout2.
 */
public final class SwipeBackUtils2 {

    private SwipeBackUtils2() {
    }

    public static void attach(Activity activity) {
        new SwipeBackLayout2(activity).attach(activity, activity.getWindow());
    }
}
