/*
 * When debug mode is on, starts main-thread block detection in one of two ways. A non-empty tag
 * starts only a watchdog. Otherwise a single shared task is posted to the UI scheduler, and that
 * task starts a block monitor, the ANR monitor and the watchdog. The task writes its results into
 * the volatile companion fields, so other threads can read them. In the fallback switch mode,
 * detected blocks are re-posted as BlockDetectedEvent on the default EventBus.
 */
package app.perf.block

import android.app.Activity
import android.os.Bundle
import app.device.DeviceInfo2
import app.errors.ReConfigFactory
import app.route.ConfigSupplier
import app.scheduler.InitStage
import app.scheduler.ScheduledTask
import app.scheduler.TaskScheduler
import app.setting.AppInitTask
import app.testconfig.TestConfig
import app.util7.SlowDeviceKt.isSlowDevice
import blockwatch.BlockWatchdog
import blockwatch.DefaultWatchdogListener
import com.dalrario.oversea.platform.kswitch.SwitchManager
import com.kwai.performance.fluency.block.monitor.BlockMonitor
import com.velbeno.gifshow.events.BlockDetectedEvent
import com.velbeno.utility.TextUtils
import com.velbeno.utility.singleton.Singleton
import perf.blockmonitor.BlockMonitorConfig
import perf.monitor.AppContext
import settings.AnrConfig
import tracing.AnrMonitor
import org.greenrobot.eventbus.EventBus

class BlockInitModule : AppInitTask() {
    /**
     * Forwards each block callback to the default EventBus, passing the block time, loop interval
     * and trace through unchanged.
     */
    internal class BlockDetectedListener : BlockMonitor.OnBlockListener {
        override fun onBlock(blockTime: Long, loopIntervalTime: Long, blockTrace: String?) {
            EventBus.getDefault().post(BlockDetectedEvent(blockTime, loopIntervalTime, blockTrace))
        }
    }

    override fun execute() {
        // Every path in this method needs debugEnabled; without it, nothing is scheduled or
        // started.
        if (!DeviceInfo2.debugEnabled) {
            return
        }
        // A non-empty tag skips the monitor task completely. The method returns here even on slow
        // devices, where nothing at all is started.
        if (!TextUtils.isEmpty(tag)) {
            if (!isSlowDevice()) {
               // The first argument is 2 * 60 * 1000 = 120000 ms.
               BlockWatchdog(
                    2 * 60 * 1000L,
                    DefaultWatchdogListener.INSTANCE
                ).start()
            }
            return
        }
        val prefs = TestConfig.prefs
        // Posts the shared instance, not a new one, traced under the FOUNDATION group and held
        // until the LAUNCH_FINISH stage.
        Singleton.get(TaskScheduler::class.java).postUiTask(
            BlockDetectTask.insance,
            ScheduledTask.buildTraceName(ScheduledTask.TaskGroup.FOUNDATION, "BlockInitModule", "init"),
            InitStage.LAUNCH_FINISH
        )
    }

    override fun onActivityCreated(activity: Activity?, bundle: Bundle?) {
        if (!DeviceInfo2.debugEnabled) {
            return
        }
    }

    internal class BlockDetectTask : Runnable {
        override fun run() {
            // A failure at any step jumps to the catch and skips the rest. For example, if the
            // monitor start throws, neither the ANR monitor nor the watchdog is started.
            try {
                val enableTest = SwitchManager.instance.getBoolean("kwai_apm_blocking_enable", false)
                blockingEnabled = enableTest
                if (blockingEnabled) {
                    // First mode: a default config and no listener, so this path posts no
                    // BlockDetectedEvent.
                    AppContext.addConfig(BlockMonitorConfig.Builder().build())
                    AppContext.getMonitor(BlockMonitor::class.java).startSection()
                } else {
                    val debugFriendEnableBlock =
                        SwitchManager.instance.getBoolean("live_blcok_detect", false)
                    // Checked only when the first switch is off.
                    if (debugFriendEnableBlock) {
                        val configBuilder = BlockMonitorConfig.Builder()
                        // Both lazy values are first read here, so they are computed only when
                        // this fallback path runs.
                        configBuilder.thresholdMs = blockThresholdMs.value.toLong()
                        configBuilder.intervalMs = (liveBlockThresholdMs.value as Number).toLong()
                        configBuilder.enabled = false
                        AppContext.addConfig(configBuilder.build())
                        val blockMonitor = BlockMonitor.INSTANCE
                        // The listener is registered before startSection is called.
                        blockMonitor.addOnBlockListener(BlockDetectedListener())
                        blockMonitor.startSection()
                    }
                }
                // The ANR samplers watch the main thread too; this task runs on it.
                anrMonitor = AnrMonitor.start(AnrConfig())
                // Slow devices skip the watchdog on this path too.
                if (!isSlowDevice()) {
                   BlockWatchdog(2 * 60 * 1000L, DefaultWatchdogListener.INSTANCE).start()
                }
            } catch (t: Throwable) {
                println(t.message)
            }
        }

        companion object {
            /**
             * The single instance that execute posts.
             */
            internal val insance = BlockDetectTask()
        }
    }

    companion object {
        @Volatile
        var blockingEnabled = false

        /** The ANR monitor the block detection task started. */
        @Volatile
        var anrMonitor: AnrMonitor? = null

        val mInstance = BlockInitModule()
        var tag = ""
        /**
         * The initializer runs once on first access, and the result is cached for the life of the
         * process.
         */
        val blockThresholdMs = lazy(ReConfigFactory.BLOCKING_THRESHOLD)
        val liveBlockThresholdMs = lazy(ConfigSupplier.BLOCKING_LOOP_INTERVAL)
    }
}
