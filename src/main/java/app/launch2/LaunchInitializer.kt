/*
 * Drives app startup. start copies the config's executors and device and process flags into
 * AppContextHolder, then gathers task nodes from the config and from the shared
 * StartupTaskRegistry. For each task it records its dependencies in BaseInitTask.dependencies and
 * adds it to AppContextHolder. resume must come after start; on its first run it builds the
 * dependency graph, sets each task's unresolved-dependency count, enqueues tasks that have none
 * and starts dispatch. Every resume call also sets InitScheduler to state 1 and reports the
 * "appAttach" stage.
 */
package app.launch2

import android.content.Context
import app.bridge2.BridgeCenterInitModule
import com.velbeno.gifshow.StartupTaskRegistry
import com.velbeno.gifshow.init.tasks.AdSdkInitTask
import com.velbeno.gifshow.init.tasks.AppInitTask
import com.velbeno.gifshow.init.tasks.AsyncSchedulerInitTask
import com.velbeno.gifshow.init.tasks.BaseInitTask
import com.velbeno.gifshow.init.tasks.EGidInitTask
import com.velbeno.gifshow.init.tasks.GgAppLinkInitTask
import com.velbeno.gifshow.init.tasks.GoogleInstallReferrerInitTask
import com.velbeno.gifshow.init.tasks.SharePlatform
import com.velbeno.gifshow.launch.apm.data.LaunchTaskRecorder
import com.velbeno.gifshow.webview.yoda.WebViewDataInitTask
import com.velbeno.gifshow.webview.yoda.YodaInitTask
import com.velbeno.gifshow.webview.yoda.YodaPreloadModule
import com.velbeno.utility.singleton.Singleton
import com.velbeno.gifshow.init.tasks.ConfigInitTask
import startup.cost.TaskCostLoader
import startup.cost.TaskCostStore
import app.device.DeviceInfo2
import dispatcher.TaskDispatcher
import graph.TaskGraphBuilder
import app.navbar.NavBarInsetsMonitorTask
import plugin.PluginInitTask
import app.runtime.ProcessNameHolder
import scheduler.AppContextHolder
import startup.DefaultHandlerInstaller
import startup.DuplicateTaskChecker
import startup.MissingDependencyChecker
import startup.TaskChecker
import startup.TaskSorter
import startup.TaskTimeoutMonitor
import app.startup6.AppLifecycleListener
import app.startup6.StartupConfig
import app.startup6.StartupScheduler

class LaunchInitializer : StartupScheduler {

    @JvmField
    @Volatile
    var started = false

    /**
     * AppContextHolder must be filled before any task is added, because the executors and flags
     * set here are read later by resume.
     */
    override fun start(context: Context, config: StartupConfig) {
        AppContextHolder.context = context
        AppContextHolder.lowDevice = config.isLowDevice
        AppContextHolder.mainProcess = config.isMainProcess
        AppContextHolder.realTimeExecutor = config.computeExecutor
        AppContextHolder.executor = config.ioExecutor
        // DefaultLaunchTask goes in first, ahead of every config task, so it always heads
        // AppContextHolder.tasks.
        AppContextHolder.addTask(DefaultLaunchTask.instance)

        for (taskNode in config.tasks) {
            val task = taskNode.task
            // BaseInitTask instances are keyed by getName and other tasks by getTaskName, so both
            // kinds share one dependency map.
            if (task is BaseInitTask) {
                BaseInitTask.dependencies[task.getName()] = taskNode.dependencies
                task.toString()
                val processName = ProcessNameHolder.getProcessName()
            } else {
                BaseInitTask.dependencies[task.getTaskName()] = taskNode.dependencies
                task.toString()
                val processName = ProcessNameHolder.getProcessName()
            }
            AppContextHolder.addTask(task)
        }

        // Runs after the config's own tasks, so registry tasks come after them in
        // AppContextHolder.tasks.
        registerInitTasks(config)
    }

    private fun registerInitTasks(config: StartupConfig) {
        val startupTasks = StartupTaskRegistry.startupTasks
        // When debugEnabled is true, AppInitTask, ConfigInitTask and every task guarded by it are
        // added, but AdSdkInitTask is not. When it is false, only AdSdkInitTask, AppInitTask and
        // ConfigInitTask are added.
        if (DeviceInfo2.debugEnabled) {
            startupTasks.add(BridgeCenterInitModule.instance)
        }
        if (!DeviceInfo2.debugEnabled) {
            startupTasks.add(AdSdkInitTask.INSTANCE)
        }
        if (DeviceInfo2.debugEnabled) {
            startupTasks.add(AsyncSchedulerInitTask.INSTANCE)
        }
        if (DeviceInfo2.debugEnabled) {
            startupTasks.add(EGidInitTask.INSTANCE)
        }
        startupTasks.add(AppInitTask.INSTANCE)
        if (DeviceInfo2.debugEnabled) {
            startupTasks.add(GgAppLinkInitTask.INSTANCE)
        }
        if (DeviceInfo2.debugEnabled) {
            startupTasks.add(GoogleInstallReferrerInitTask.INSTANCE)
        }
        if (DeviceInfo2.debugEnabled) {
            startupTasks.add(SharePlatform())
        }
        if (DeviceInfo2.debugEnabled) {
            startupTasks.add(NavBarInsetsMonitorTask.INSTANCE)
        }
        if (DeviceInfo2.debugEnabled) {
            startupTasks.add(PluginInitTask.INSTANCE)
        }
        if (DeviceInfo2.debugEnabled) {
            startupTasks.add(WebViewDataInitTask.INSTANCE)
        }

        if (DeviceInfo2.debugEnabled) {
            // YodaPreloadModule is given to the lifecycle listener instead of the task list, so it
            // never passes through the dependency graph.
            val lifecycleModule = Singleton.get(AppLifecycleListener::class.java)
            lifecycleModule.addModule(YodaPreloadModule.INSTANCE)
        }

        if (DeviceInfo2.debugEnabled) {
            startupTasks.add(YodaInitTask.INSTANCE)
        }
        startupTasks.add(ConfigInitTask.INSTANCE)

        // The loop below reads the registry after this call, so it also handles any entry present
        // at that point.
        config.prepare()

        val tasks = StartupTaskRegistry.startupTasks
        for (task in tasks) {
            // Every registry entry must be a BaseInitTask; a single other entry aborts startup
            // with IllegalArgumentException, and tasks after it are never added.
            if (task !is BaseInitTask) {
                throw IllegalArgumentException("${task.javaClass.name} 不是继承自BaseInitTask")
            }
            // Dependencies come from the task itself here, not from a config node.
            BaseInitTask.dependencies[task.getName()] = task.provideDependencies().toTypedArray()
            task.toString()
            val processName = ProcessNameHolder.getProcessName()
            AppContextHolder.addTask(task)
        }

        // Emptying the shared registry means a later call does not add the same tasks to
        // AppContextHolder a second time.
        StartupTaskRegistry.startupTasks.clear()
    }

    override fun resume() {
        started = true
        LaunchTaskRecorder.getInstance().onSchedulerStart()
        // The tasksPrepared guard builds the graph and starts dispatch once, however often resume
        // is called.
        if (!AppContextHolder.tasksPrepared) {
            AppContextHolder.tasksPrepared = true
            val allTasks = AppContextHolder.tasks
            TaskDispatcher.graph = TaskGraphBuilder.build(allTasks)
            // Each task is added as a successor of each task it depends on, so a finished task can
            // find the tasks waiting on it.
            for (task in allTasks) {
                for (dep in task.getDependencies()) {
                    dep.successors.add(task)
                }
            }
            // Dependency configs are linked both ways after every task's own dependencies and
            // before any depCount is read, so they are included in the unresolved count wherever
            // the config stands in the list. A task with zero dependencies is enqueued immediately.
            for (task in allTasks) {
                for (dep in task.getDependencyConfigs()) {
                    dep.getDependencies().add(task)
                    task.successors.add(dep)
                }
            }
            // A task with two dependencies gets a count of 2. A task with none is enqueued now,
            // before the checkers run and before startDispatch.
            for (task in allTasks) {
                val depCount = task.getDependencies().size
                if (depCount > 0) {
                    task.unresolvedDependencies.set(depCount)
                } else {
                    TaskDispatcher.enqueue(task)
                }
            }

            // On low devices the checkers run in list order over the whole task list.
            if (AppContextHolder.lowDevice) {
                val checkers = listOf<TaskChecker>(
                    DuplicateTaskChecker(),
                    MissingDependencyChecker(),
                    TaskSorter(),
                    TaskTimeoutMonitor(),
                    DefaultHandlerInstaller()
                )
                for (checker in checkers) {
                    checker.check(allTasks)
                }
            }

            if (AppContextHolder.mainProcess) {
                val store = TaskCostStore.INSTANCE
                val processName = TaskCostStore.pendingTasks
                val tasks = allTasks
                var count = 0
                if (tasks.isNotEmpty()) {
                    // With five tasks of which two are blocking, count ends at 3, and that value
                    // goes into TaskCostStore.pendingTasks.
                    for (task in tasks) {
                        if (!task.isBlocking()) {
                            count++
                        }
                    }
                }
                processName.set(count)
                // The cost loader is submitted only once pendingTasks holds the count.
                store.submitTask(TaskCostLoader.INSTANCE as () -> Unit)
            }

            // These three calls run in this order after every count is set, so dispatch never sees
            // a task whose count is still missing.
            AppContextHolder.checkDependencies()
            AppContextHolder.startDispatch()
            AppContextHolder.finishInit()
        }

        // Runs on every resume, outside the one-time guard.
        InitScheduler.state = 1
        val executor = InitScheduler.serialExecutor
        executor.stage = "appAttach"
        executor.reportStage()
    }

    /**
     * Pausing does nothing; started stays true.
     */
    override fun pause() {}
}
