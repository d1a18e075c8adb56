/*
 * Builds the stability configuration with the application, startup flag supplier,
 * ChannelLogInvoker2 as logger, memory watermark uploader, device and app utilities and preference
 * supplier, then stores the built result in PushLaunchHandler.listener. It then applies the thread
 * stack shrink size from AbTestConfig. Nothing runs when EnvUtils.shouldSkip returns true.
 */
package channel;

import android.app.Application;

import abtest.AbTestConfig;

import checks.Checks;

import com.kwai.performance.stability.hack.StackSizeHacker;
import com.velbeno.gifshow.init.tasks.StabilityHackInitTask;
import com.velbeno.utility.EnvUtils;

import app.device.DeviceInfo2;

import app.device2.DeviceUtils;

import app.runtime.IpcLogSink;

import app.push.PushLaunchHandler;

import app.setting.PreferenceSupplier;

import app.splitinstall.AppUtils2;

import stability.StabilityConfig;

import app.switches2.StartupFlagSupplier;
import app.switches2.SwitchConfig;

import app.perf.watermark.MemoryWatermarkUploader;

import java.util.Objects;

public final class SdkInitTask implements Runnable {
    public static final SdkInitTask INSTANCE = new SdkInitTask();

    @Override
    public final void run() {
        StabilityHackInitTask stabilityHackInitTask = StabilityHackInitTask.INSTANCE;
        Objects.requireNonNull(stabilityHackInitTask);
        if (EnvUtils.shouldSkip()) {
            return;
        }
        StabilityConfig.Builder builder = new StabilityConfig.Builder();
        Application application = DeviceInfo2.getApplication();
        // The application is checked for null before it is set on the builder, so the build never
        // sees a missing application.
        Checks.throwIllegalArgumentIfNull(application, "application");
        builder.application = application;
        builder.flagSupplier = StartupFlagSupplier.oneInstance;
        builder.logger = ChannelLogInvoker2.INSTANCE;
        builder.watermarkUploader = MemoryWatermarkUploader.TYPE_ONE;
        builder.deviceUtils = new DeviceUtils();
        builder.preferenceSupplier = PreferenceSupplier.THIRD;
        builder.appUtils = new AppUtils2();
        PushLaunchHandler.listener = builder.build();
        Boolean cachedAbandonLog = SwitchConfig.cachedAbandonLog;
        int stackShrinkSize = AbTestConfig.getStackShrinkSize();
        // Only a positive size is recorded and applied; 0 or a negative value leaves stacks
        // unchanged.
        if (stackShrinkSize > 0) {
            // Records the raw value as a string in the IPC log config before the hack runs.
            IpcLogSink.putConfig("thread_stack_shrink_size", Integer.toString(stackShrinkSize));
        }
        if (stackShrinkSize > 0) {
            // The configured size is in kilobytes, e.g. 256 becomes 262144 bytes.
            StackSizeHacker.hack(stackShrinkSize * 1024, true);
        }
    }
}
