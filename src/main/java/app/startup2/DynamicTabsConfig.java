package app.startup2;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.gifshow.init.tasks.AppVersionInitTask;
import com.velbeno.gifshow.init.tasks.UserInfoInitTask;
import com.velbeno.gifshow.init.tasks.BaseInitTask;
import com.velbeno.gifshow.init.tasks.PerformanceMonitorInitTask;
import com.velbeno.gifshow.init.tasks.WebPerformanceInitTask;
import com.velbeno.gifshow.init.tasks.DeviceInfoInitTask;
import com.velbeno.gifshow.init.tasks.PerformanceMonitorFirstInitTask;
import com.velbeno.gifshow.init.tasks.JemallocInitTask;
import com.velbeno.gifshow.init.tasks.KNetInitTask;
import com.velbeno.gifshow.init.tasks.PopupInitTask;
import com.velbeno.gifshow.init.tasks.ScreenSizeInitTask;
import com.velbeno.gifshow.init.tasks.AbTestSpInitTask;
import com.velbeno.gifshow.init.tasks.AdjustThreadPriorityTask;
import com.velbeno.gifshow.init.tasks.DnsResolverInitTask;
import com.velbeno.gifshow.init.tasks.KwaiRouterInitTask;
import channel.PhoneHookModule;
import com.velbeno.gifshow.init.tasks.PreInstallInitTask;
import com.velbeno.gifshow.init.tasks.PmHookInitTask;
import com.velbeno.gifshow.init.tasks.StabilityHackInitTask;
import com.velbeno.gifshow.init.tasks.BinderCacheInitTask;
import com.velbeno.gifshow.init.tasks.CoreInitTask;
import com.velbeno.gifshow.init.tasks.DesignInitTask;
import com.velbeno.gifshow.init.tasks.DownloadManagerInitTask;
import com.velbeno.gifshow.init.tasks.FbAppLinkInitTask;
import com.velbeno.gifshow.init.tasks.IjkMediaPlayerInitModule;
import com.velbeno.gifshow.init.tasks.PromotionLoginResponse;
import com.velbeno.gifshow.init.tasks.SecurityDependencyTask;
import com.velbeno.gifshow.init.tasks.SoPreloadTask;
import com.velbeno.gifshow.init.tasks.WidgetLoggerInitTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.holder.AppHolder;
import app.startup6.StartupConfig;
import app.startup6.TaskNode;
import initcore.PrerequisiteTask;
import channel.CrashTrackerInitTask;
import launch.ToastHelperInitTask;
import prestart.PreStartTask;
import tasksupport.FoundationPrerequisite;

/**
 * Base of the start-up task graphs: the scheduler's process flags and executors, and the entries
 * every graph starts from (CoreInitTask, PreStartTask, and the steps that tasks name as their own
 * dependencies: logging waits for AppVersionInitTask and UserInfoInitTask, the activity-context and install-referrer
 * tasks for PrerequisiteTask, logging's prerequisite ToastHelperInitTask, foundation info
 * for FoundationPrerequisite and PromotionLoginResponse, the security SDK's start for SecurityDependencyTask). The graph is built
 * for the app version it was made with.
 */
public abstract class DynamicTabsConfig implements StartupConfig {
    public final String appVersion;
    private ExecutorService mComputeExecutor;
    private ExecutorService mIoExecutor;

    public DynamicTabsConfig(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * The entries of the base graph; subclasses add theirs after these.
     */
    public List<TaskNode<BaseInitTask>> buildTaskList() {
        List<TaskNode<BaseInitTask>> tasks = new ArrayList<>();
        tasks.add(new TaskNode(CoreInitTask.INSTANCE, new DependencyTask[0]));
        tasks.add(new TaskNode(PreStartTask.INSTANCE, new DependencyTask[0]));
        tasks.add(new TaskNode(AppVersionInitTask.INSTANCE, new DependencyTask[0]));
        tasks.add(new TaskNode(UserInfoInitTask.INSTANCE, new DependencyTask[0]));
        tasks.add(new TaskNode(ToastHelperInitTask.INSTANCE, new DependencyTask[0]));
        tasks.add(new TaskNode(PrerequisiteTask.INSTANCE, new DependencyTask[0]));
        tasks.add(new TaskNode(FoundationPrerequisite.Holder.INSTANCE, new DependencyTask[0]));
        tasks.add(new TaskNode(PromotionLoginResponse.INSTANCE, new DependencyTask[0]));
        tasks.add(new TaskNode(SecurityDependencyTask.INSTANCE, new DependencyTask[0]));
        // Tasks no graph names, on no other entry: the binder cache, native preload and player
        // module (priority 100), the design context, the pager callbacks, and the app-link fetch
        // that the GG app-link task waits on.
        tasks.add(new TaskNode(BinderCacheInitTask.INSTANCE, new DependencyTask[0]));
        tasks.add(new TaskNode(SoPreloadTask.INSTANCE, new DependencyTask[0]));
        tasks.add(new TaskNode(new IjkMediaPlayerInitModule(), new DependencyTask[0]));
        tasks.add(new TaskNode(DesignInitTask.INSTANCE, new DependencyTask[0]));
        // The download manager, which the web container's start waits on.
        tasks.add(new TaskNode(DownloadManagerInitTask.INSTANCE, new DependencyTask[0]));
        tasks.add(new TaskNode(WidgetLoggerInitTask.INSTANCE, new DependencyTask[0]));
        tasks.add(new TaskNode(FbAppLinkInitTask.INSTANCE, new DependencyTask[0]));
        // The steps the async scheduler waits on: the performance monitor and the crash tracker.
        tasks.add(new TaskNode(PerformanceMonitorInitTask.INSTANCE, new DependencyTask[0]));
        tasks.add(new TaskNode(CrashTrackerInitTask.InstanceHolder.INSTANCE, new DependencyTask[0]));
        // The steps the device id task waits on in debug builds.
        tasks.add(new TaskNode(WebPerformanceInitTask.INSTANCE, new DependencyTask[0]));
        tasks.add(new TaskNode(DeviceInfoInitTask.INSTANCE, new DependencyTask[0]));
        // The package-manager hook, the stability set-up (release builds) and the performance
        // monitors' create pass over the app init tasks (after the attach pass, listed before).
        tasks.add(new TaskNode(PmHookInitTask.INSTANCE, new DependencyTask[0]));
        tasks.add(new TaskNode(StabilityHackInitTask.INSTANCE, new DependencyTask[0]));
        tasks.add(new TaskNode(PerformanceMonitorFirstInitTask.INSTANCE, new DependencyTask[0]));
        // The allocator tuning of limited device models.
        tasks.add(new TaskNode(JemallocInitTask.INSTANCE, new DependencyTask[0]));
        // The network stack's start with the server's QUIC config.
        tasks.add(new TaskNode(KNetInitTask.INSTANCE, new DependencyTask[0]));
        // The pre-install channel check (debug builds).
        tasks.add(new TaskNode(PreInstallInitTask.INSTANCE, new DependencyTask[0]));
        // Start-up tasks that no graph named: the popup manager, the screen-size and A/B-to-prefs
        // listeners, the main thread's priority, the DNS resolver, the router preload (debug), the
        // phone-identifier hook.
        tasks.add(new TaskNode(PopupInitTask.INSTANCE, new DependencyTask[0]));
        tasks.add(new TaskNode(ScreenSizeInitTask.INSTANCE, new DependencyTask[0]));
        tasks.add(new TaskNode(AbTestSpInitTask.INSTANCE, new DependencyTask[0]));
        tasks.add(new TaskNode(AdjustThreadPriorityTask.INSTANCE, new DependencyTask[0]));
        tasks.add(new TaskNode(DnsResolverInitTask.INSTANCE, new DependencyTask[0]));
        tasks.add(new TaskNode(KwaiRouterInitTask.INSTANCE, new DependencyTask[0]));
        tasks.add(new TaskNode(PhoneHookModule.InstanceHolder.INSTANCE, new DependencyTask[0]));
        // The MVP framework's start (debug builds).
        tasks.add(new TaskNode(com.velbeno.gifshow.init.tasks.MVPInitTask.INSTANCE, new DependencyTask[0]));
        return tasks;
    }

    /**
     * Runs before the scheduler takes the tasks.
     */
    public void onStart() {
    }

    /**
     * Secondary processes start lite: only the work they need.
     */
    public boolean isLiteStartup() {
        return !isMainProcess();
    }

    @Override
    public List<TaskNode<? extends DependencyTask>> getTasks() {
        return new ArrayList<TaskNode<? extends DependencyTask>>(buildTaskList());
    }

    @Override
    public void prepare() {
        onStart();
    }

    @Override
    public boolean isMainProcess() {
        Context context = AppHolder.current;
        if (context == null) {
            return true;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    @Override
    public synchronized ExecutorService getComputeExecutor() {
        if (mComputeExecutor == null) {
            mComputeExecutor = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
        }
        return mComputeExecutor;
    }

    @Override
    public synchronized ExecutorService getIoExecutor() {
        if (mIoExecutor == null) {
            mIoExecutor = Executors.newCachedThreadPool();
        }
        return mIoExecutor;
    }

    @Override
    public boolean isLowDevice() {
        Context context = AppHolder.current;
        if (context == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isLowRamDevice();
    }
}
