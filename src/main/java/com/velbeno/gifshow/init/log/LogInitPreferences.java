package com.velbeno.gifshow.init.log;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.DeviceInfo2;

/**
 * Preferences the log configuration reads, and the values it keeps from them for the process
 * (-1 until read).
 */
public final class LogInitPreferences {
    public static volatile int tinyStartCount = -1;
    public static volatile int tinyAppLaunched = -1;
    public static volatile int fileLockState = -1;

    private LogInitPreferences() {
    }

    public static SharedPreferences getPreferences() {
        return DeviceInfo2.getApplication().getSharedPreferences("log_init", Context.MODE_PRIVATE);
    }
}
