/*
 * Runs the jemalloc memory setup at most once, only in the main process, and only when the A/B
 * config marks the device model as limited. It builds settings from A/B values and process, API
 * and ABI checks, passes them to the bridge, then starts the OOM monitor loop, swallowing any
 * Throwable.
 */
package com.velbeno.gifshow.init.tasks

import android.os.Build
import abtest.AbTestConfig
import app.device.DeviceInfo2 as AppEnv
import com.kwai.performance.stability.oom.monitor.OOMMonitor
import com.velbeno.utility.AbiUtils
import com.velbeno.utility.ProcessStats
import memopt.JemallocMemoryOptSettings
import perfmonitor.JemallocMemoryOptimizeBridge

/**
 * Initializes the jemalloc memory settings once, in the main process.
 */
object JemallocInitTask : BaseInitTask() {

    /** mark initialized to ensure init once  */
    @JvmField
    @Volatile
    var initialized: Boolean = false

    override fun execute() {
        if (initialized || !ProcessStats.isMainProcess(AppEnv.getApplication())) {
            return
        }
        // Set before the device-model check, so a device that is not limited also never runs this
        // again.
        initialized = true

        val isLimitDeviceModel = AbTestConfig.isLimitDeviceModel()
        val purgeVssRetainedThreshold: Int = AbTestConfig.getJemallocPurgeVssRetainedThreshold()

        if (!isLimitDeviceModel) {
            return
        }

        try {
            val settings = JemallocMemoryOptSettings.JemallocMemoryOptSettingsImpl()
            // The Marbas option needs all four checks: main process, API 23 or higher, an
            // armeabi-v7a CPU and the overseas jemalloc A/B switch.
            settings.applyMarbasOpt = ProcessStats.isMainProcess(AppEnv.getApplication())
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && AbiUtils.getCpuAbi() == AbiUtils.CpuAbi.ARMEABI_V7A
                    && AbTestConfig.isEnableOverseaJemallocOpt()
            settings.purgeVssRetainedThreshold = purgeVssRetainedThreshold

            JemallocMemoryOptimizeBridge.initialize(settings.build())
            // The loop starts only if initialize did not throw.
            JemallocMemoryOptimizeBridge.getMonitor(OOMMonitor::class.java).startLoop()
        } catch (ignored: Throwable) {
        }
    }

    override fun getTaskName(): String {
        return "JemallocInitTask"
    }
}
