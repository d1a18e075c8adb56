/*
 * Download-start hook that wraps each runnable in DownloadRunnableWrapper and posts it as a work
 * task on the TaskScheduler singleton. The task gets a foundation-group trace name and is tied to
 * the LAUNCH_FINISH stage.
 */
package channel;

import app.scheduler.InitStage;
import app.scheduler.ScheduledTask;
import app.scheduler.TaskScheduler;
import com.dalrario.oversea.framework.download.OnDownLoadStartListener;
import com.velbeno.gifshow.init.tasks.DownloadManagerInitTask;
import com.velbeno.utility.singleton.Singleton;

import java.util.Objects;

public final class DownloadScheduler implements OnDownLoadStartListener {
    @Override
    public void scheduleDownLoadRunnable(Runnable runnable) {
        TaskScheduler scheduler = Singleton.get(TaskScheduler.class);
        DownloadRunnableWrapper wrapper = new DownloadRunnableWrapper(runnable);
        ScheduledTask.TaskGroup group = ScheduledTask.TaskGroup.FOUNDATION;
        // Forces DownloadManagerInitTask to be initialized, and throws if its instance is null,
        // before the task is posted.
        Objects.requireNonNull(DownloadManagerInitTask.INSTANCE);
        scheduler.postWorkTask(wrapper, ScheduledTask.buildTraceName(group, "DownloadManagerInitTask", "AzerothDownloaderRunnable"), InitStage.LAUNCH_FINISH);
    }
}
