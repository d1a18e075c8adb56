/*
 * Picks a crash directory by the processor's type, has the processor parse each dump directory
 * listed there into a ReportMessage, and turns each into a JSON string with the raw Gson. The
 * directory is then passed to FileDeleter.delete.
 */
package app.hardware

import com.facebook.appevents.n
import java.io.File
import app.stability.crash.CrashLogProcessor
import app.stability.crash.JavaCrashLogProcessor
import app.stability.crash.NativeCrashLogProcessor
import app.stability.crash.ProfileViewModel
import com.velbeno.gifshow.init.log.RuntimeLogConfig
import crashfiles.FileDeleter
import crashfiles.GsonHolder
import monitor2.DumpDirFilter
import report.ReportMessage

/**
 * Split out of AppContextHolder: the crash reports a crash-log processor left, as JSON, for safe
 * mode.
 */
object SafeModeHandler {
        @JvmStatic
        fun getSafeModeExceptionInfos(cashLogProcessor: CrashLogProcessor): List<String> {
            var file: File
            // The first matching type wins, checked native, then Java, then profile.
            if (cashLogProcessor is NativeCrashLogProcessor) {
                file = RuntimeLogConfig.getNativeCrashDir()
            } else if (cashLogProcessor is JavaCrashLogProcessor) {
                file = RuntimeLogConfig.getJavaCrashDir()
            } else if (cashLogProcessor is ProfileViewModel) {
                file = RuntimeLogConfig.getProfileDir()
            } else {
                return emptyList()
            }
            var arrayList = ArrayList<String>()
            try {
                n.p("SafeModeHandler", "getSimpleExceptionInfo " + file + " " + cashLogProcessor)
                // Only entries DumpDirFilter accepts are read; a null listing, as when the path is
                // not a readable directory, yields an empty list.
                var listFiles: Array<File>? = file.listFiles(DumpDirFilter.INSTANCE)
                if (listFiles != null) {
                    for (dumpDir in listFiles) {
                        // The processor gets the "dump" and "message" files inside the entry, plus
                        // the entry itself.
                        var exceptionInfo: ReportMessage = cashLogProcessor.parseExceptionInfo(File(dumpDir, "dump"), File(dumpDir, "message"), dumpDir)
                        var str: String = GsonHolder.RAW_GSON.toJson(exceptionInfo)
                        arrayList.add(str)
                    }
                }
            } catch (throwable: Throwable) {
                n.p("SafeModeHandler", "failed to getSimpleExceptionInfo " + file + " " + throwable)
                // One failing entry discards every result already collected.
                return emptyList()
            } finally {
                // This runs after both a successful parse and a failed one. It does not run for
                // unknown processor types, which return earlier.
                FileDeleter.delete(file)
            }
            return arrayList
        }
}
