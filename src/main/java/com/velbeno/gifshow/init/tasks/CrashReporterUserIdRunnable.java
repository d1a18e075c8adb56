package com.velbeno.gifshow.init.tasks;

import com.velbeno.bugly.CrashReporter;

import app.auth.AuthManager;
import app.device.DeviceInfo2;
import text.StringBuilders;

/**
 * Sets the crash reporter's user id only when DeviceInfo2.debugEnabled is true. A valid login
 * gives "<userId>#<osName>"; otherwise the id is just "#" followed by osName, so an osName of
 * "abc" gives "#abc".
 */
public final class CrashReporterUserIdRunnable implements Runnable {
    public static final CrashReporterUserIdRunnable INSTANCE = new CrashReporterUserIdRunnable();

    @Override
    public final void run() {
        if (DeviceInfo2.debugEnabled) {
            if (AuthManager.INSTANCE.isAuthValid()) {
                CrashReporter.setUserId(AuthManager.INSTANCE.getUserId() + "#" + DeviceInfo2.osName);
            } else {
                CrashReporter.setUserId(StringBuilders.startingWith('#').append(DeviceInfo2.osName).toString());
            }
        }
    }
}
