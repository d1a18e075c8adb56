package com.velbeno.gifshow.log;

import android.graphics.drawable.Drawable;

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
}
