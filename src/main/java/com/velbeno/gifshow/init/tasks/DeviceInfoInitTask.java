/*
 * Fills static device fields in DeviceInfo2 at startup: the device model, a release-tagged string,
 * the host's user-info pair and two memoized suppliers, then copies osName into LogDebugCheck. The
 * UI scheduler is prepared between reading the host info and handing osName to logging. When the
 * debug flag is on and the log SDK is ready, a startup-timing callback is registered with
 * ActivityStack at most once, guarded by a static flag on LoggingInitTask.
 */
package com.velbeno.gifshow.init.tasks;

import android.content.Context;
import android.os.Build;

import com.google.common.base.Suppliers;

import java.util.Objects;

import threads.ActivityStack;
import aegon.chrome.base.LogStringBuilder;
import channel.StartupTimingTaskSecond;
import com.velbeno.gifshow.log.LogSdkState;
import scheduler.AppContextHolder;
import logging.LogDebugCheck;
import app.device.AbiSupplier;
import app.device.ArchTypeSupplier;
import app.device.DeviceInfo2;
import app.device.HostInterface;
import app.launch2.InitScheduler;

public final class DeviceInfoInitTask extends BaseInitTask {
    public static final DeviceInfoInitTask INSTANCE = new DeviceInfoInitTask();

    public DeviceInfoInitTask() {
    }

    @Override
    public String getTaskName() {
        return "DeviceInfoInitTask";
    }

    @Override
    public void execute() {
        Context context = AppContextHolder.context;
        // The device model string is stored in the field named sdkVersion.
        DeviceInfo2.sdkVersion = DeviceInfo2.getDeviceModel();
        // abiType gets a fixed prefix followed by the OS release string, so release "12" gives the
        // prefix plus "12".
        DeviceInfo2.abiType = LogStringBuilder.create("KWAI_COINGAME_ANDROID_").append(Build.VERSION.RELEASE).toString();

        HostInterface hostInterface = DeviceInfo2.getHostInterface();
        // The key of the host's user info becomes osName and deviceId, the value osVersion.
        HostInterface.KeyValue userInfo = hostInterface.getUserInfo();
        DeviceInfo2.osName = userInfo.key;
        DeviceInfo2.deviceId = userInfo.key;
        DeviceInfo2.osVersion = userInfo.value;

        InitScheduler.HandlerScheduler scheduler = InitScheduler.uiScheduler;
        String osName = DeviceInfo2.osName;
        scheduler.prepare();
        LogDebugCheck.osName = DeviceInfo2.osName;

        // Guava's memoize runs each supplier on its first get and then returns the cached value,
        // so later reads skip recomputation.
        DeviceInfo2.archTypeSupplier = Suppliers.memoize(ArchTypeSupplier.INSTANCE);
        DeviceInfo2.abiSupplier = Suppliers.memoize(AbiSupplier.instance);

        if (DeviceInfo2.debugEnabled && LogSdkState.inited) {
            Objects.requireNonNull(LoggingInitTask.INSTANCE);
            // The static flag keeps repeated runs of this task from registering the timing
            // callback a second time.
            if (!LoggingInitTask.registered) {
                LoggingInitTask.registered = true;
                ActivityStack.register(StartupTimingTaskSecond.INSTANCE);
            }
        }
    }
}
