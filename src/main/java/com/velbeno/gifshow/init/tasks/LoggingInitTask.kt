/*
 * Initializes the log manager, then arranges launch-finish reporting: it is posted to the UI task
 * scheduler when debugEnabled is set, or run on a scheduled pool 5 seconds later otherwise. It
 * then installs the default header provider. Events buffered by an in-memory reporter logger are
 * replayed into the log manager, and the default logger takes its place. A one-time user-ready
 * action runs, and activity lifecycles are recorded in A/B test builds.
 */
package com.velbeno.gifshow.init.tasks

import app.device.DeviceInfo2 as AppEnv
import app.scheduler.TaskScheduler
import app.scheduler.ScheduledTask as TaskTrace
import abtest.AbTestConfig
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask
import com.velbeno.gifshow.experiment.ABTestMemorizeHelper
import com.velbeno.gifshow.init.log.LogConfigurationImpl
import com.velbeno.gifshow.log.LogManagerHolder
import com.velbeno.utility.singleton.Singleton
import datastore.PreferenceContext
import logging.LogManager as EngineTypeChecker
import env.AppEnvInfo
import app.threads.ThreadPoolManager as ThreadUtils
import launch.ToastHelperInitTask
import lifecycle.ActivityLifecycleRecorder
import logtasks.CollectDeviceStatAction
import logtasks.DelayedLaunchFinishAction
import logtasks.LaunchFinishAction
import logtasks.UserReadyAction
import net.HeadProviders
import report.Reporter
import startup.Prerequisite
import worker.AsyncRunner
import java.util.concurrent.TimeUnit

object LoggingInitTask : BaseInitTask() {
    /**
     * Guards the user-ready action. It becomes true only when debugEnabled is set and the host
     * reports a user id.
     */
    @JvmField
    var initialized: Boolean = false

    /** Set once the cold-launch timing report is handed to the pool (by the device-info task). */
    @JvmField
    var registered: Boolean = false

    val prerequisites: List<Prerequisite>
        get() = listOf(ToastHelperInitTask)

    /**
     * Tasks this one depends on, returned to the startup scheduler.
     */
    override fun provideDependencies(): List<DependencyTask> {
        return listOf(
            AppVersionInitTask,
            UserInfoInitTask
        )
    }

    override fun execute() {
        LogManagerHolder.logManager.init(
            AppEnv.application,
            LogConfigurationImpl(),
            AppEnv.getApplication(), AppEnv.debugEnabled, ABTestMemorizeHelper.isABTestBuild
        )

        if (AppEnv.debugEnabled) {
            // Device stats are posted ahead of launch finish, and only when the TTI
            // delay-device-state A/B switch is on.
            if (AbTestConfig.isEnableTtiOptimizationDelayDevicesState()) {
                Singleton.get(TaskScheduler::class.java).postUiTask(
                    CollectDeviceStatAction.INSTANCE,
                    TaskTrace.buildTraceName(TaskTrace.TaskGroup.FOUNDATION, "LoggingInitTask", "collectDeviceStat")
                )
            }
            // 事件上报
            Singleton.get(TaskScheduler::class.java).postUiTask(
                LaunchFinishAction.INSTANCE,
                TaskTrace.buildTraceName(TaskTrace.TaskGroup.FOUNDATION, "LoggingInitTask", "onLaunchFinish")
            )
        } else {
            // Without debugEnabled, launch finish runs from the scheduled pool after 5000 ms, and
            // device stats are not posted here.
            ThreadUtils.getInstance().scheduledExecutor.schedule(
                DelayedLaunchFinishAction.INSTANCE,
                5000L,
                TimeUnit.MILLISECONDS
            )
        }

        AppEnvInfo.headProvider = HeadProviders.defaultProvider

        // Replay the logs buffered in memory, then switch to the regular logger
        val logger = Reporter.logger
        // Only a MemoryLogger holds a buffer. Each pair is sent as a custom event with key and
        // value. The buffer is then cleared and the reporter switches to the default logger.
        if (logger is PreferenceContext.MemoryLogger) {
            for (pair in logger.logs) {
                LogManagerHolder.logManager.logCustomEvent(pair.first, pair.second, 0)
            }
            logger.logs.clear()
            Reporter.logger = EngineTypeChecker.defaultLogger
        }

        if (AppEnv.debugEnabled && !initialized && AppEnv.getHostInterface().getUserId() != null) {
            initialized = true
            AsyncRunner.run(UserReadyAction.INSTANCE)
        }

        if (ABTestMemorizeHelper.isABTestBuild) {
            AppEnv.getApplication().registerActivityLifecycleCallbacks(ActivityLifecycleRecorder.Holder.INSTANCE)
        }
    }

    override fun getTaskName(): String {
        return "LoggingInitTask"
    }

    fun isCritical(): Boolean {
        return true
    }
}
