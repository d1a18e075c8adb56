/*
 * When startup tracking reports that it has finished, posts the singleton Dex2OatTask as a UI task
 * on the shared TaskScheduler. The task is traced under the foundation group as "Dex2OatInitTask"
 * "start".
 */
package channel;

import android.app.Activity;

import app.scheduler.ScheduledTask;
import app.scheduler.TaskScheduler;
import com.kwai.performance.fluency.startup.monitor.StartupMonitor;
import com.velbeno.gifshow.init.module.Dex2OatInitData;
import com.velbeno.gifshow.init.tasks.Dex2OatInitTask;
import com.velbeno.utility.singleton.Singleton;
import dex2oat.Dex2OatConfig;

import java.util.Objects;

public final class Dex2OatFinishListener implements StartupMonitor.OnFinishTrackListener {
    @Override
    public void onFinishTrack(String mode, String source, Activity activity) {
        Objects.requireNonNull(Dex2OatInitTask.INSTANCE);
        // Nothing is scheduled while Dex2OatInitData.config is null, because Dex2OatTask requires
        // that config to be non-null.
        if (Dex2OatInitData.config != null) {
            Dex2OatConfig config = Dex2OatInitData.config;
            kotlin.jvm.internal.Intrinsics.checkNotNull(config);
            config.isForceRun();
            Singleton.get(TaskScheduler.class).postUiTask(Dex2OatTask.INSTANCE, ScheduledTask.buildTraceName(ScheduledTask.TaskGroup.FOUNDATION, "Dex2OatInitTask", "start"));
        }
    }
}
