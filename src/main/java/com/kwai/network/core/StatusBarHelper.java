/*
 * Shows a black overlay the height of the status bar on top of an activity's content, with a
 * chosen alpha. The overlay is found by its fixed id and reused, or created once and added.
 */
package com.kwai.network.core;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torrotra.snaplaycoin.R;

public class StatusBarHelper {
    public static void setStatusBarAlpha(Activity activity, int i) {
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        View findViewById = viewGroup.findViewById(R.id.kwai_network_status_bar_translucent_view);
        if (findViewById != null) {
            // A hidden overlay is made visible again before its alpha is updated.
            if (findViewById.getVisibility() == View.GONE) {
                findViewById.setVisibility(View.VISIBLE);
            }
            // The alpha is passed to Color.argb, which takes 0 (clear) to 255 (opaque).
            findViewById.setBackgroundColor(Color.argb(i, 0, 0, 0));
            return;
        }
        // -16777216 is opaque black (0xFF000000). Only its RGB parts are kept, and the given alpha
        // replaces its own.
        viewGroup.addView(createTranslucentView(activity, -16777216, i));
    }

    public static View createTranslucentView(Activity activity, int color, int alpha) {
        View view = new View(activity);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, com.velbeno.utility.DisplayUtils.getStatusBarHeight(activity)));
        view.setBackgroundColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
        // This id lets later calls find and reuse the view instead of adding another.
        view.setId(R.id.kwai_network_status_bar_translucent_view);
        return view;
    }
}
