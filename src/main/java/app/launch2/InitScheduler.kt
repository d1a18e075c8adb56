/*
 * Holds process-wide executors for startup work: a scheduled pool with threads named
 * Init_Module#n, a single-thread serial executor that quits five minutes after its last post, and
 * a lazily made main-thread handler. LaunchInitializer.resume sets state and reports the serial
 * executor's stage.
 */
package app.launch2

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import app.device.DeviceInfo2
import app.runtime.IpcLogSink
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object InitScheduler {

    /**
     * Core size is zero and idle threads expire after 20 seconds; the cast holds because a
     * scheduled thread pool is a ThreadPoolExecutor.
     */
    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(0, object : ThreadFactory {
        private val counter = AtomicInteger(1)

        override fun newThread(r: Runnable): Thread {
            return Thread(r, "Init_Module#${counter.getAndIncrement()}")
        }
    }).apply {
        (this as ThreadPoolExecutor).setKeepAliveTime(20L, TimeUnit.SECONDS)
    }

    class SerialExecutor @JvmOverloads constructor(name: String, private val autoQuit: Boolean = true) : Executor {
        abstract class NamedRunnable(val name: String) : Runnable

        /**
         * Started first so its looper exists when handler is built below, since property
         * initializers and the init block run in written order.
         */
        internal val thread = HandlerThread(name, Process.THREAD_PRIORITY_MORE_FAVORABLE).apply {
            start()
        }

        @Volatile
        internal var quitting = false

        private val handler = SerialExecutorHandler(this, thread.looper)

        @JvmField
        var stage = ""

        init {
            if (autoQuit) {
                // Arms the idle quit: message 1000 fires after 300000 ms, five minutes, unless
                // execute replaces it.
                handler.sendEmptyMessageDelayed(1000, 300000L)
            }
        }

        fun reportStage() {
            IpcLogSink.putConfig("app_stage", "${DeviceInfo2.appVersion}:$stage")
        }

        /**
         * After quitting, every call is dropped. A null argument asks for an immediate quit. A
         * runnable cancels the pending quit, is posted, and re-arms the timer from this post.
         */
        override fun execute(r: Runnable?) {
            if (quitting) {
                return
            }
            if (r == null) {
                handler.sendEmptyMessage(1000)
            } else {
                handler.removeMessages(1000)
                handler.post(r)
                if (autoQuit) {
                    handler.sendEmptyMessageDelayed(1000, 300000L)
                }
            }
        }
    }

    @JvmField
    val serialExecutor = SerialExecutor(DeviceInfo2.channel)

    /** Posts work on the main thread's handler; prepare() makes the handler once, before the first post. */
    class HandlerScheduler {
        @JvmField
        @Volatile
        var handler: Handler? = null

        @Synchronized
        fun prepare() {
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
        }
    }

    @JvmField
    val uiScheduler = HandlerScheduler()

    @JvmField
    var state = -1
}
