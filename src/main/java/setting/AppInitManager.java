package setting;

import android.app.Application;

import java.util.List;

import app.setting.AppInitTask;
import app.perf.block.BlockInitModule;
import app.perf.watermark.LeakMonitorModule;
import app.retrieve.RetrieveInitModule;
import app.setting2.HeapTrimmer;

/**
 * The app-level init tasks (AppInitTask) and whether the application has been handed to them: the
 * attach callbacks run only until attachApplication is called, the create callbacks after it.
 */
public final class AppInitManager {

    public static final AppInitManager INSTANCE = new AppInitManager();

    /** The registered tasks, in order: AppInitTask's shared list. */
    public static final List<AppInitTask> appTasks = AppInitTask.tasks;

    static {
        // The app init tasks of this build, attached by the performance monitor's start task.
        appTasks.add(HeapTrimmer.INSTANCE);
        appTasks.add(BlockInitModule.Companion.getMInstance());
        appTasks.add(LeakMonitorModule.INSTANCE);
        appTasks.add(RetrieveInitModule.INSTANCE);
    }

    public static volatile boolean started;
    public static volatile boolean preAttachEnabled;
    public static volatile Application application;

    private AppInitManager() {
    }

    public static void attachApplication(Application app) {
        application = app;
        started = true;
    }
}
