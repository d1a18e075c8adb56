/*
 * Function0 queued as StartupSchedulerOnAttach. It asks the launcher for its StartupConfig and,
 * when one exists, starts the shared StartupScheduler with it and pauses it straight away. A null
 * config skips the scheduler entirely.
 */
package app.launch2;

import android.content.Context;

import com.velbeno.utility.singleton.Singleton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.startup6.StartupConfig;
import app.startup6.StartupScheduler;

public final class StartupSchedulerAttachRunnable implements Function0 {
    public final AppStartupLauncher launcher;
    public final Context context;

    @Override
    public final Object invoke() {
        AppStartupLauncher appStartupLauncher = this.launcher;
        Context context2 = this.context;
        StartupConfig startupConfig = appStartupLauncher.getConfig();
        if (startupConfig != null) {
            StartupScheduler startupScheduler = Singleton.get(StartupScheduler.class);
            startupScheduler.start(context2, startupConfig);
            // Left paused until AppStartupLauncher.reset calls resume on the same singleton.
            startupScheduler.pause();
        }
        return Unit.INSTANCE;
    }

    public StartupSchedulerAttachRunnable(AppStartupLauncher appStartupLauncher, Context context2) {
        this.launcher = appStartupLauncher;
        this.context = context2;
    }
}
