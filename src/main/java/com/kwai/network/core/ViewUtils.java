package com.kwai.network.core;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.View;

import java.util.Map;

/**
 * View helpers of the ad renderer.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * The colour of a "#RRGGBB" or "#AARRGGBB" string, or the fallback when it can't be parsed.
     */
    public static int parseColor(Context context, String color, int fallback) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            AdLogger.warn("ViewUtils", "parseColor failed: " + color);
            return fallback;
        }
    }

    /**
     * The holder kept under the view key with its view (null when the holder has none), or null
     * when no holder is kept under the key.
     */
    public static Pair<ViewHolder, View> findViewPair(Map<Integer, ViewHolder> viewHolders, int viewKey) {
        ViewHolder holder = viewHolders == null ? null : viewHolders.get(viewKey);
        return holder == null ? null : new Pair<>(holder, holder.getView());
    }
}
