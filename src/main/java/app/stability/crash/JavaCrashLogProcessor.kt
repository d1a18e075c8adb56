/*
 * Builds Java crash reports from crash files on disk for upload. Both parse methods read the
 * detail file and try it as JSON; if that fails, they fall back to an empty message that carries
 * the raw text. They then rebuild a backtrace from the '#'-separated crash detail. Failures do not
 * abort: each one is added to the inherited mErrorMessages, which is then appended to the
 * message's mErrorMessage. parseDetailedMessage also collects thread, memory, log and meminfo data
 * from the dump directory.
 */
package app.stability.crash

import com.google.gson.JsonSyntaxException
import com.velbeno.gifshow.init.log.RuntimeLogConfig
import crashmodel.JavaBacktrace
import crashmodel.JavaReportMessage
import crashmodel.MemoryInfo
import crashmodel.ReportMessage
import crashutil.FileDeleter
import crashutil.GsonHolder
import java.io.File
import java.io.IOException

class JavaCrashLogProcessor : CrashLogProcessor() {

    override fun getUploadDir(): File {
        // apply runs the call on the directory File before it is returned.
        return File(RuntimeLogConfig.mRootDir, "java_crash_log/upload").apply {
            aegon.chrome.base.i_2.u(this)
        }
    }

    /**
     * Null entries are skipped. Each remaining file is uploaded with the same callback and a null
     * third argument.
     */
    override fun uploadFiles(files: Array<File?>, callback: Function0<Unit>) {
        files.forEach {
            if (it != null){
                uploadFile(it, callback, null)
            }
        }
    }

    override fun parseMessage(uuid: File, detailFile: File, dumpDir: File?): ReportMessage {
        // A read failure becomes a null detail, and the error is recorded.
        val detail = try {
            detailFile.readText()
        } catch (e: IOException) {
            e.printStackTrace()
            mErrorMessages += "$e\n"
            null
        }
        var message: JavaReportMessage? = null
        if (detail != null) {
            try {
                // Gson can also return null here, for example for empty text. The fallback below
                // handles that case.
                message = GsonHolder.GSON.fromJson(detail, JavaReportMessage::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                mErrorMessages += "$e\n"
            }
        }
        // Text that is not JSON is kept as the crash detail, so "boom" becomes mCrashDetail =
        // "boom". An empty or unreadable file leaves the default detail in place.
        if (message == null) {
            message = JavaReportMessage()
            if (!detail.isNullOrEmpty()) {
                message.mCrashDetail = detail
            }
        }

        try {
            // Only the "Unknown" placeholder is replaced, and only when a dump directory was
            // given.
            if ("Unknown" == message.mLogUUID && null != dumpDir) {
                message.mLogUUID = FileDeleter.parseUuid(dumpDir.name)
            }
            // "##" must be replaced before "#", or it would become two line breaks. For example,
            // "A#B##C" becomes "A\nB\n\tC", which splits into "A", "B" and "\tC".
            val crashDetail =
                message.mCrashDetail.replace("##", "\n\t").replace("#", "\n")
                    .split("\n".toRegex()).toTypedArray()

            val javaBacktrace = JavaBacktrace()
            for (kv in crashDetail) {
                parseBacktraceLine(kv, javaBacktrace, true)
            }
            // The backtrace is stored as a JSON string, not as an object.
            message.mJavaBacktrace = GsonHolder.GSON.toJson(javaBacktrace)

        } catch (e: Exception) {
            e.printStackTrace()
            // The message is still returned with whatever fields were set before the exception.
            mErrorMessages.let {
                mErrorMessages += "$e\n"
            }
        }
        if (mErrorMessages.isNotEmpty()) {
            message.mErrorMessage += mErrorMessages
        }
        return message
    }

    override fun parseDetailedMessage(
        uuid: File,
        detailFile: File,
        extraFile: File,
        files: File,
        dumpDir: File
    ): ReportMessage {
        val detail = try {
            detailFile.readText()
        } catch (e: IOException) {
            e.printStackTrace()
            mErrorMessages += "$e\n"
            null
        }
        var message: JavaReportMessage? = null
        if (detail != null) {
            try {
                message = GsonHolder.GSON.fromJson(detail, JavaReportMessage::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                mErrorMessages += "$e\n"
            }
        }
        if (message == null) {
            message = JavaReportMessage()
            if (!detail.isNullOrEmpty()) {
                message.mCrashDetail = detail
            }
        }
        try {
            // Here the dump directory is always present, so only the "Unknown" check applies.
            if ("Unknown" == message.mLogUUID) {
                message.mLogUUID = FileDeleter.parseUuid(dumpDir.name)
            }
            val crashDetail =
                message.mCrashDetail.replace("##", "\n\t").replace("#", "\n")
                    .split("\n".toRegex()).toTypedArray()

            val javaBacktrace = JavaBacktrace()
            for (kv in crashDetail) {
                parseBacktraceLine(kv, javaBacktrace, true)
            }
            message.mJavaBacktrace = GsonHolder.GSON.toJson(javaBacktrace)

            val allThreadInfo = File(dumpDir, "all_java_backtrace")
            // Any failure from this point jumps to the catch, skipping the thread, log and meminfo
            // steps. The backtrace set above is kept.
            val memoryInfo: MemoryInfo = GsonHolder.GSON.fromJson(
                message.mMemoryInfo,
                MemoryInfo::class.java
            )
            parseAllThreads(allThreadInfo, message, memoryInfo)
            parseLogFile(files, message)
            android.util.Log.d("JavaCrashReporter", "------ Java Crash Report Begin ------\n" + message.mCrashDetail)

            val memInfoFile = File(dumpDir, "meminfo")
            // The raw meminfo text is stored only when the file exists; otherwise mDumpsys is left
            // unchanged.
            if (memInfoFile.exists()) {
                message.mDumpsys = memInfoFile.readText()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mErrorMessages.let {
                mErrorMessages += "$e\n"
            }
        }
        if (mErrorMessages.isNotEmpty()) {
            message.mErrorMessage += mErrorMessages
        }
        return message
    }

    override fun getCrashType() = 1
}
