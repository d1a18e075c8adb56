/*
 * Static helpers for the container behind an AdCanvas: one clears all of its child views, the
 * other adds a view only when that view has no parent.
 */
package ad.sdk;

import android.view.View;

import com.kwai.network.core.AdCanvas;
import com.kwai.network.core.AdLogger;

public final class AdCanvasHelper {

    public static void clearViews(AdCanvas card) {
        card.getCanvas().removeAllViews();
    }

    public static void addViewSafely(AdCanvas card, View view) {
        // Android throws when a view that already has a parent is added, so a parented view is
        // skipped and only a log line is written.
        if (view.getParent() == null) {
            card.getCanvas().addView(view);
        } else {
            AdLogger.log("ADBrowserLogger",
                    "FeedADCanvas 要添加的View.getParent不为空");
        }
    }
}
