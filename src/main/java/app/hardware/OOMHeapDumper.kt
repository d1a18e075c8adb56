package app.hardware

import com.facebook.appevents.n
import android.util.Log
import java.io.File
import java.util.Date
import heapdump.HeapDumper
import hprof.HprofFileFactory

/**
 * Split out of AppContextHolder: dumps the heap into a new hprof file after an out-of-memory.
 */
object OOMHeapDumper {
        @JvmStatic
        fun dumpHeapToFile(dumpHeapListenerList: HeapDumper, str: String) {
            try {
                Log.d("OOMHeapDumper", "dump hprof start")
                var hprofFile: File = HprofFileFactory.create(Date(), str)
                // The measured dumpTime covers both file creation and the heap dump. Sizes are
                // logged in MiB. Failures are logged and not rethrown.
                var currentTimeMillis: Long = System.currentTimeMillis()
                hprofFile.createNewFile()
                dumpHeapListenerList.dump(hprofFile.getAbsolutePath())
                n.logInfo("OOMHeapDumper", "dump hprof complete, dumpTime:" + (System.currentTimeMillis() - currentTimeMillis) + " fileName:" + hprofFile.getName() + " origin fileSize:" + hprofFile.length() / 1024.0f / 1024.0f + " JVM max memory:" + (Runtime.getRuntime().maxMemory() / 1024.0f / 1024.0f) + " JVM " + " free memory:" + (Runtime.getRuntime().freeMemory() / 1024.0f / 1024.0f) + " JVM total memory:" + (Runtime.getRuntime().totalMemory() / 1024.0f / 1024.0f), true)
            } catch (th: Throwable) {
                Log.d("OOMHeapDumper", "dumpStripHprof failed: " + th.message)
            }
        }
}
