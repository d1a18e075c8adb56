/*
 * A crash lifecycle listener whose crash callback only reads the stability config singleton and
 * does nothing else.
 */
package com.velbeno.gifshow.apm.safemode;

import b90.StabilityConfig;

import com.kwai.performance.stability.crash.monitor.ExceptionLifecycleListener;

public final class SafeModeTestExceptionListener implements ExceptionLifecycleListener {
    @Override
    public void onCrashHappened(int type) {
        StabilityConfig stabilityConfig = StabilityConfig.INSTANCE;
    }
}
