package com.velbeno.gifshow.util.swipe;

import java.lang.reflect.Method;

/**
 * Helpers of swipe-back screens, which start translucent and are made opaque once shown.
 */
public final class SwipeBackUtils {
    /** Activity's hidden convertFromTranslucent, looked up once and shared by every screen. */
    public static Method sConvertFromTranslucentMethod;

    private SwipeBackUtils() {
    }
}
