/*
 * Holds a block monitor's threshold, sampling interval and enabled flag, with a Builder that fills
 * unset timings from defaults tiered by the device's total RAM. Total memory is read once through
 * ActivityManager, and both default lazies derive from it.
 */
package perf.blockmonitor

import android.app.ActivityManager
import android.content.Context
import bp.AppContext
import bp.CacheConfig
import com.kwai.performance.fluency.block.monitor.BlockMonitor

class BlockMonitorConfig(
  @JvmField val thresholdMs: Long,
  @JvmField val intervalMs: Long,
  @JvmField val enabled: Boolean,
  customParamsInvoker: () -> Map<String, Any>
) : CacheConfig<BlockMonitor>() {

  @JvmField
  val customParams: () -> Map<String, Any> = customParamsInvoker

  class Builder {
    @JvmField
    var thresholdMs: Long? = null
    @JvmField
    var intervalMs: Long? = null
    @JvmField
    var enabled: Boolean = true

    /**
     * Null builder fields fall back to the memory-based defaults, and a built config always
     * supplies an empty custom-params map.
     */
    fun build(): BlockMonitorConfig {
      return BlockMonitorConfig(
        thresholdMs ?: defaultThresholdMs.value,
        intervalMs ?: defaultIntervalMs.value,
        enabled,
        { emptyMap() }
      )
    }

    companion object {
      private const val ONE_GB: Long = 1024L * 1024 * 1024

      @JvmField
      val totalMemory: Lazy<Long> = lazy {
        val activityManager = AppContext.getContext()
          .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // getMemoryInfo fills the MemoryInfo in place, and its totalMem becomes the cached lazy
        // value.
        with(ActivityManager.MemoryInfo()) {
          activityManager.getMemoryInfo(this)
          this.totalMem
        }
      }

      // Devices with more memory get a shorter default threshold
      @JvmField
      val defaultThresholdMs: Lazy<Long> = lazy {
        // Comparisons are strict: 4 GB gives 1000 ms, 2 GB gives 2000 ms, and exactly 1.5 GB falls
        // through to 3000 ms.
        when {
          getTotalMemory() > 3.5 * ONE_GB -> 1_000L
          getTotalMemory() > 1.5 * ONE_GB -> 2_000L
          else -> 3_000L
        }
      }

      @JvmField
      val defaultIntervalMs: Lazy<Long> = lazy {
        // Uses the same RAM tiers as the threshold, so 4 GB gives 100 ms, 2 GB gives 250 ms, and 1
        // GB gives 500 ms.
        when {
          getTotalMemory() > 3.5 * ONE_GB -> 100L
          getTotalMemory() > 1.5 * ONE_GB -> 250L
          else -> 500L
        }
      }

      @JvmStatic
      fun getTotalMemory(): Long = totalMemory.value
    }
  }
}
