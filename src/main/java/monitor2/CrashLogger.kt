/*
 * Supplies the hooks of a crash reporter's ReportListener. fillReportMessage enriches a
 * ReportMessage with exception and log details from FileDeleter, foreground state and the current
 * activity, and values read lazily from MonitorConfig's optional invokers.
 * writeRecentLifeCycleLogs dumps GameReadyChecker's recent lifecycle lines into a file. logEvent
 * forwards to Android's info log. writeEmptyLog does nothing and getLogFile returns null.
 */
package monitor2

import bp.ActivityUtils
import bp.AppContext
import com.velbeno.gifshow.init.utils.NetworkUtils2
import sp.AnrExceptionMessage
import sp.JavaExceptionMessage
import sp.JsExceptionMessage
import sp.ReportMessage
import up.FileDeleter
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream

internal class CrashLogger(
    private val monitorConfig: MonitorConfig
): ReportListener {
    override fun writeEmptyLog(stream: File?) {
    }

    override fun getLogFile(message: ReportMessage?, howOld: NetworkUtils2?): File? {
        return null
    }

    /**
     * 将近期的生命周期日志写入到文件中
     */
    override fun writeRecentLifeCycleLogs(
        stream: File?
    ) {
        // A null or unopenable file throws here, and the method returns without writing; errors
        // while writing below are swallowed as well.
        val out = try {
            FileOutputStream(stream)
        } catch (e: Throwable) {
            return
        }
        try {
            out.use {
                out.write("RecentLifeCycleLogs: \n".toByteArray())
                // Entries are written exactly as stored, with a single newline after the last one.
                for (lifeCycle in GameReadyChecker.recentLifeCycleLogs) {
                    out.write(lifeCycle.toByteArray())
                }
                out.write("\n".toByteArray())
            }
        } catch (e: Throwable) {
            return
        }
    }

    override fun fillReportMessage(e: Throwable?, message: ReportMessage): ReportMessage {
        FileDeleter.fillExceptionInfo(e, message, AppContext.getContext())
        // Without a tag invoker, or when it returns null, the log tag is an empty string.
        val logTag = monitorConfig.logTagInvoker?.invoke() ?: ""
        FileDeleter.fillLogInfo(message, AppContext.getContext(), logTag)

        // In the foreground with no current activity found, the name becomes "Unknown".
        message.mCurrentActivity =
            if (ActivityUtils.isAppOnForeground(AppContext.getContext())) {
                ActivityUtils.getCurrentActivity(AppContext.getContext())?.localClassName ?: "Unknown"
            } else "App in background"
        message.mIsAppOnForeground =
            if (ActivityUtils.isAppOnForeground(AppContext.getContext())) "Foreground" else "Background"
        // The message kind is passed as a code (JS 4, Java 1, ANR 3, anything else 0); a returned
        // map becomes a JSON string in mCustomMsg, while a null invoker or map leaves mCustomMsg
        // untouched.
        monitorConfig.customContentsInvoker?.invoke(
            when (message) {
                is JsExceptionMessage -> {
                    4
                }

                is JavaExceptionMessage -> {
                    1
                }

                is AnrExceptionMessage -> {
                    3
                }

                else -> {
                    0
                }
            })?.let { map ->
                JSONObject().apply {
                    map.forEach { put(it.key, it.value) }
                }.let { message.mCustomMsg = it.toString() }
            }
        // Only non-null ids are added, so with none available mRobustInfo becomes "{}".
        JSONObject().apply {
            monitorConfig.robustIdInvoker?.invoke()?.let { put("robust_id", it) }
            monitorConfig.robustPatchIdInvoker?.invoke()?.let { put("robust_patch_id", it) }
            monitorConfig.robustPatchId2Invoker?.invoke()?.let { put("robust_patch_id2", it) }
        }.let { message.mRobustInfo = it.toString() }
        // A missing invoker or null result falls back to "Unknown" here and to -1 for usage time.
        message.mLaunched = monitorConfig.launchedInvoker?.invoke()?.toString() ?: "Unknown"
        message.mUsageTimeMills = monitorConfig.usageTimeMillsInvoker?.invoke() ?: -1L
        return message
    }

    override fun logEvent(key: String?, value: String?) {
        // A null value is logged as an empty string.
        android.util.Log.i(key, value ?: "")
    }
}
