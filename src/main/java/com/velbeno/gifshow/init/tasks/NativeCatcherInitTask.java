/*
 * Schedules one background job when the base context is attached. The job picks by exact SDK level
 * at most one install call on NSCFacade, each behind its own AbTestConfig flag, and logs the
 * choice to IpcLogSink under tag "QNH". Throwables from these calls are caught and logged, not
 * rethrown. The job then reads the "native_swap_inline_catcher" preference and, only when
 * DeviceInfo2.debugEnabled is set, enables swap memory and records the result as a custom event.
 */
package com.velbeno.gifshow.init.tasks;

import android.os.Build;

import abtest.AbTestConfig;
import abtest.FoundationPreferenceHelper;
import scheduling.AsyncTasks;
import callback.SecurityCallback;
import com.velbeno.gifshow.lib.ksnsc.NSCFacade;
import com.velbeno.gifshow.log.CustomEventLogger;
import com.velbeno.gifshow.log.LogHookCallback;
import app.device.DeviceInfo2;
import fatal.LogFatalCallback;
import app.runtime.IpcLogSink;
import monitor.MonitorHelper;
import ssl.SslCallback;

import java.util.Objects;

public final class NativeCatcherInitTask extends BaseInitTask {
    public static final NativeCatcherInitTask INSTANCE = new NativeCatcherInitTask();

    @Override
    public String getTaskName() {
        return "NativeCatcherInitModule";
    }

    @Override
    public void onApplicationAttachBaseContext() {
        AsyncTasks.execute(new Runnable() {
            @Override
            public final void run() {
                Objects.requireNonNull(NativeCatcherInitTask.this);
                int sdkVer = Build.VERSION.SDK_INT;
                // Dispatch covers API 29, 26 to 27, 24 to 25 and 21; any other level, such as 28
                // or 30, installs nothing and goes straight to the preference check.
                if (sdkVer == Build.VERSION_CODES.Q) {
                    try {
                        if (AbTestConfig.isOptHwkSgc()) {
                            IpcLogSink.log("QNH", "10-sg3-on");
                            NSCFacade.getInstance().installSC(new MonitorHelper());
                            // This return also skips the swap preference check below, so on API 29
                            // with this flag on it never runs.
                            return;
                        }
                        if (AbTestConfig.isOptHwkArmQ()) {
                            IpcLogSink.log("QNH", "hwk-ink");
                            NSCFacade.getInstance().installInlineHwk(new SecurityCallback(), false);
                        } else {
                            IpcLogSink.log("QNH", "hwk-mark");
                            NSCFacade.getInstance().installHWk(new LogHookCallback(), false);
                        }
                    } catch (Throwable th) {
                        IpcLogSink.log("QNH", "-10-error");
                    }
                } else if (sdkVer == 26 || sdkVer == 27) {
                    try {
                        if (AbTestConfig.isOptHwkSsl()) {
                            IpcLogSink.log("QNH", "8-ssl-on");
                            NSCFacade.getInstance().installHwkSsl(new SslCallback(), false);
                        } else {
                            IpcLogSink.log("QNH", "8-ssl-off");
                        }
                    } catch (Throwable th) {
                        IpcLogSink.log("QNH", "ssl-ex");
                    }
                } else if (sdkVer != 21) {
                    if (sdkVer == 24 || sdkVer == 25) {
                        try {
                            if (AbTestConfig.isOptHwk7xLogftl()) {
                                IpcLogSink.log("QNH", "hwk-7x-on");
                                // The same callback instance is passed directly and also wrapped
                                // in an NSCallbackV2 named "log_fatal".
                                LogFatalCallback huxLogFatalCallback = new LogFatalCallback();
                                NSCFacade.getInstance().installHwkLogFatal(huxLogFatalCallback, new NSCFacade.NSCallbackV2("log_fatal", huxLogFatalCallback), false);
                            } else {
                                IpcLogSink.log("QNH", "hwk-7x-off");
                            }
                        } catch (Throwable th) {
                            IpcLogSink.log("QNH", "hwk-7x-ex");
                        }
                    }
                } else {
                    try {
                        if (AbTestConfig.isOptHwkArm21()) {
                            IpcLogSink.log("QNH", "hwk-21-on");
                            NSCFacade.getInstance().installInlineHwk21(new androidx.navigation.fragment.b_2(), false);
                        } else {
                            IpcLogSink.log("QNH", "hwk-21-off");
                        }
                    } catch (Throwable th) {
                        IpcLogSink.log("QNH", "hwk-21-ex");
                    }
                }
                // The key name is added to the helper's key set before the preference is read, as
                // with the other reads.
                FoundationPreferenceHelper.keys.add("NativeSwapInlineCatcher");
                if (FoundationPreferenceHelper.preferences.getBoolean("native_swap_inline_catcher", false)) {
                    // With the preference on but debug off, nothing is logged and the job returns;
                    // "swap-catch-off" is logged only when the preference is false.
                    if (DeviceInfo2.debugEnabled) {
                        FoundationPreferenceHelper.getDeviceModel();
                        IpcLogSink.log("QNH", "swap-catch-on");
                        // The argument 1 goes to enableSwapMemory and its return value is stored
                        // as a string.
                        CustomEventLogger.INSTANCE.addCustomEvent("native_catcher_swap_buffer", String.valueOf(NSCFacade.getInstance().enableSwapMemory(1)));
                    }
                    return;
                }
                IpcLogSink.log("QNH", "swap-catch-off");
            }
        });
    }
}
