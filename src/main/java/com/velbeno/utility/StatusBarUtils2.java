package com.velbeno.utility;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The ROM hooks for dark status bar icons, looked up once: Flyme's Activity.setStatusBarDarkIcon,
 * its statusBarColor window attribute, and the light status bar flag. Each is null (or 0) where
 * the system has none.
 */
public final class StatusBarUtils2 {
    public static Method setDarkIconMethod;
    public static Field statusBarColorField;
    public static int lightStatusBarFlag;

    static {
        try {
            setDarkIconMethod = Activity.class.getMethod("setStatusBarDarkIcon", boolean.class);
        } catch (NoSuchMethodException e) {
            setDarkIconMethod = null;
        }
        try {
            statusBarColorField = WindowManager.LayoutParams.class.getField("statusBarColor");
        } catch (NoSuchFieldException e) {
            statusBarColorField = null;
        }
        try {
            lightStatusBarFlag = View.class.getField("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR").getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            lightStatusBarFlag = 0;
        }
    }

    private StatusBarUtils2() {
    }
}
