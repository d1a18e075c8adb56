/*
 * Watches /data/anr/ for files closed after writing. Each new file is scanned for its first line
 * that matches a pattern. When the number read from that line equals an expected value, the file's
 * path is handed on together with a value taken by getAndIncrement.
 */
package app.stability.crash

import android.os.FileObserver
import com.kwai.performance.stability.crash.monitor.internal.AnrHandler
import java.io.BufferedReader
import java.io.FileReader
import monitorlog.MonitorLogger

class AnrFileObserver : FileObserver("/data/anr/", FileObserver.CLOSE_WRITE) {
    override fun onEvent(event: Int, path: String?) {
        if (null == path) return
        val absolutePath = "/data/anr/$path"
        // Handle the file only if the third field of its first line matching AnrHandler.r equals AnrHandler.q
        val isMatched = try {
            BufferedReader(FileReader(absolutePath)).use { reader ->
                var id = -1
                while (true) {
                    val line = reader.readLine() ?: break
                    if (!AnrHandler.r.matcher(line).matches()) {
                        continue
                    }
                    // The line is split on single whitespace characters and field index 2 is
                    // parsed as an Int; too few fields or a non-number throws, which the catch
                    // turns into no match.
                    id = line.split("\\s".toRegex()).toTypedArray()[2].toInt()
                    break
                }
                // If no line matches, id stays -1.
                id == AnrHandler.q
            }
        } catch (e: Exception) {
            MonitorLogger.logEvent("anr_reason_fail", e.toString())
            false
        }
        if (isMatched) {
            AnrHandler.o.b(absolutePath, AnrHandler.o.b.getAndIncrement())
        }
    }
}
