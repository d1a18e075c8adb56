package com.velbeno.utility;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import app.device.DeviceInfo2;

/**
 * The build type of the running package.
 */
public final class GameReadyChecker {

    private GameReadyChecker() {
    }

    /** "debug" for a debuggable package, else the given type. */
    public static String getBuildType(String releaseType) {
        Application application = DeviceInfo2.application;
        if (application != null && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            return "debug";
        }
        return releaseType;
    }
}
