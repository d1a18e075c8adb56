package com.velbeno.gifshow.log;

import android.graphics.drawable.Drawable;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.ButtonParams;

import app.util7.ActivityContentHelper;

/**
 * Resource lookups by id on the application's resources (colour, pixel size, drawable).
 */
public final class AppUtils2 {
    /** Read by the density scaler when it can't set the density; stays 0. */
    public static int defaultValue;

    private AppUtils2() {
    }

    public static int getColorById(int resId) {
        return ActivityContentHelper.getColor(resId);
    }

    /** The dimension in whole pixels. */
    public static int getDimensionById(int resId) {
        return ActivityContentHelper.getDimensionPixelSize(ActivityContentHelper.appResources(), resId);
    }

    public static Drawable getDrawableById(int resId) {
        return ActivityContentHelper.getDrawable(resId);
    }

    /** Sets the page title from a bridge's button params (the helper is MmapCache's). */
    public static void setWebViewTitle(YodaBaseWebView webView, ButtonParams params) {
        MmapCache.setWebViewTitle(webView, params);
    }
}
